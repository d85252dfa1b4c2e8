/*
 * Stores app data as Java-serialized objects in private files, one file per key name, and reads
 * small flags from a SharedPreferences the caller passes in. User prefs go through a static
 * in-memory cache guarded by one lock. getUserPrefs fills the cache from the file on first use,
 * and setUserPrefs writes the file and then clears the cache so the next read reloads from disk.
 * save writes the current prefs back through the same pair. Login details are read and deleted
 * straight from their file without caching, and read failures give null while write failures give
 * false.
 */
package biz.ixmedex.hyyp.repo.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import biz.ixmedex.hyyp.api.response.LoginResponse;
import biz.ixmedex.hyyp.repo.entities.UserPrefs;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class LocalStorageDao {

    private static final String TAG = "LocalStorageDao";

    private static final String DASHBOARD = "dashboard";

    private static final String USER_DETAILS = "userDetails";


    private static final String LOGIN_DETAILS = "loginDetails";

    private static final String NOTIFICATIONS = "notification";

    private static final String SETTINGS = "settings";

    private static final String SECURITY_COMPANIES = "securityCompanies";

    private static final String LAST_EMAIL = "lastEmail";

    /**
     * Both getUserPrefs and setUserPrefs hold this lock, so a cache fill cannot interleave with a
     * write of the same file.
     */
    private static final Object userPrefsLock = new Object();

    /**
     * Null means the prefs are not loaded, either because nothing was read yet or because the last
     * write succeeded and the file is now the source.
     */
    private static UserPrefs cachedUserPrefs = null;

    public static final String REMEMBER = "remember";

    public static final String KEY_SILENT_SYNC = "silentSync";

    private LocalStorageDao() {

    }

    public static UserPrefs getUserPrefs(Context context) {

        synchronized (userPrefsLock) {

            if (cachedUserPrefs == null) {

                Log.d(TAG, "Fetching prefs from file");

                // When the file is absent or cannot be deserialized, the result is null and the
                // cache stays null, so every later call tries the file again.
                cachedUserPrefs = (UserPrefs) readObjectFromFile(context, USER_DETAILS);

            }

            return cachedUserPrefs;

        }

    }

    /**
     * Returns false when the file could not be written; the cache then keeps userPrefs, so the
     * change is not lost.
     */
    public static boolean setUserPrefs(Context context, UserPrefs userPrefs) {

        synchronized (userPrefsLock) {

            Log.d(TAG, "Writing prefs to file");

            boolean written = writeObjectToFile(context, userPrefs, USER_DETAILS);

            // Once written, the cache is cleared instead of holding userPrefs, so the next read
            // returns what was actually written to the file.
            cachedUserPrefs = written ? null : userPrefs;

            return written;

        }

    }



    /**
     * Gives false both for a null preferences object and when the remember key was never stored.
     */
    public static boolean getRememberMe(Context context, SharedPreferences preferences) {
        if (preferences == null) {
            return false;
        }
        return preferences.getBoolean(REMEMBER, false);
    }

    /**
     * Gives null both for a null preferences object and when no last email was stored.
     */
    public static String getLastEmail(Context context, SharedPreferences preferences) {
        if (preferences == null) {
            return null;
        }
        return preferences.getString(LAST_EMAIL, null);
    }


    /**
     * Not cached, so each call opens and deserializes the file again; it returns null when nothing
     * is stored or the read fails.
     */
    public static LoginResponse getLoginDetails(Context context) {
        return (LoginResponse) readObjectFromFile(context, LOGIN_DETAILS);
    }

    public static void removeLoginDetails(Context context) {
        remove(context, LOGIN_DETAILS);
    }

    /**
     * Returns true only when opening, serializing, syncing, flushing and closing all finish; any
     * IOException is logged and turns into false, and the finally block still closes the object
     * stream.
     */
    private static boolean writeObjectToFile(Context context, Object object, String objectName) {

        FileOutputStream fileOutputStream;

        ObjectOutputStream objectOutputStream = null;

        try {
            // MODE_PRIVATE replaces any earlier content of the file, and going through the
            // application context makes the file location the same whichever Context the caller
            // passes.
            fileOutputStream = context.getApplicationContext().openFileOutput(objectName, Context.MODE_PRIVATE);

            objectOutputStream = new ObjectOutputStream(fileOutputStream);

            objectOutputStream.writeObject(object);

            fileOutputStream.getFD().sync();

            fileOutputStream.flush();

            fileOutputStream.close();

            return true;

        } catch (IOException e) {

            Log.e(TAG, e.getMessage(), e);

            return false;

        } finally {

            try {

                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }

            } catch (IOException e) {

                Log.e(TAG, e.getMessage(), e);

            }

        }

    }

    /**
     * A missing file is expected and silently yields null; other I/O errors and unknown classes
     * are logged and also yield null, so callers cannot tell these cases apart.
     */
    private static Object readObjectFromFile(Context context, String objectName) {

        FileInputStream fileInputStream = null;

        ObjectInputStream objectInputStream = null;

        Object object = null;

        try {

            fileInputStream = context.getApplicationContext().openFileInput(objectName);

            objectInputStream = new ObjectInputStream(fileInputStream);

            object = objectInputStream.readObject();

        } catch (FileNotFoundException e) {

            // nothing stored yet, null is returned

        } catch (IOException e) {

            Log.e(TAG, e.getMessage(), e);

        } catch (ClassNotFoundException e) {

            Log.e(TAG, e.getMessage(), e);

        } finally {

            try {

                // Closing the object stream also closes the file stream it wraps; when the file
                // holds no stream header, the file stream is closed on its own.
                if (objectInputStream != null) {
                    objectInputStream.close();
                } else if (fileInputStream != null) {
                    fileInputStream.close();
                }

            } catch (IOException e) {

                Log.e(TAG, e.getMessage(), e);

            }

        }

        return object;

    }

    /**
     * The boolean result of delete is ignored, so removing a file that does not exist is not
     * treated as an error.
     */
    private static void remove(Context context, String objectName) {

        context.getFileStreamPath(objectName).delete();

    }


    /**
     * Writes the current prefs back to the file. If nothing was stored, this writes a serialized
     * null. Returns false when the write fails.
     */
    public static boolean save(Context context) {

        return setUserPrefs(context, getUserPrefs(context));

    }

    /**
     * Returns true for any non-null preferences object without reading any key from it.
     */
    public static boolean hasOldAppSharedPreference(Context context, SharedPreferences appSharedPreferences) {
        if(appSharedPreferences==null) return false;
        return true;
    }


}
