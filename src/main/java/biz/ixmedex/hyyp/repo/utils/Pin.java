/*
 * Reads a signed-in user's stored login details, per-site PIN preferences and alert sound names
 * for a React Native bridge. The constructor loads UserPrefs through LocalStorageDao and sets the
 * static sharedPreferences field, which getOldAppWasInstalled and getUserDetails then pass on, so
 * a Pin must be constructed before those calls. Preference keys come from getPreferenceKey and are
 * read through the private getPreference, which yields "" when nothing is found. useStoredPin
 * treats only the exact value "true" as a stored PIN. The static sound methods each open the
 * separate "sound" file and read a JSON "name" field.
 */
package biz.ixmedex.hyyp.repo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import biz.ixmedex.hyyp.api.response.LoginResponse;
import biz.ixmedex.hyyp.api.response.dto.UserPreference;
import biz.ixmedex.hyyp.repo.dao.LocalStorageDao;
import biz.ixmedex.hyyp.repo.entities.UserPrefs;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;

import org.json.JSONObject;

public class Pin {

    public static final String PARAM_PIN = "pin";
    public static final String PARAM_PIN_STORED = "pin_stored";
    public static final String PARAM_PIN_REMOVED = "pin_removed";
    private static final String PARAM_TRIGGER_ID = "trigger_id";
    private static final String PARAM_PARTITION_ID = "partition_id";
    private static final String PARAM_SITE_ID = "id";
    private static final String TAG = Pin.class.getSimpleName();

    public static final String TAG_PREFERENCES = "INHEP_PREFERENCES";
    public static final Integer KEY_TYPE_PARTITION = 1;
    public static final Integer KEY_TYPE_TRIGGER = 2;

    /**
     * TYPE_SAVE and TYPE_ARM reuse the values 1 and 2 of the key types, so a type and a keyType
     * are told apart only by the parameter they are passed in; type 1 adds no suffix in
     * getPreferenceKey.
     */
    public static final Integer TYPE_SAVE = KEY_TYPE_PARTITION;
    public static final Integer TYPE_ARM = KEY_TYPE_TRIGGER;
    public static final Integer TYPE_BYPASS = 3;
    public static final Integer TYPE_SHOW_PANIC = 4;
    private ReactApplicationContext reactContext;
    UserPrefs userPrefs;
    /**
     * Static, so each new Pin replaces it for every instance.
     */
    private static SharedPreferences sharedPreferences;


    public Pin(ReactApplicationContext reactContext){
        this.reactContext = reactContext;
        userPrefs = LocalStorageDao.getUserPrefs(reactContext);
        userPrefs = LocalStorageDao.getUserPrefs(reactContext);
        sharedPreferences =  reactContext.getSharedPreferences(TAG_PREFERENCES, Context.MODE_PRIVATE);
    }

    // Holds a single "YES" entry when an earlier login e-mail is stored, otherwise empty
    public ArrayList<String> getOldAppWasInstalled(Context context) {
        ArrayList<String> stringList = new ArrayList<>();
        String email = LocalStorageDao.getLastEmail(context,sharedPreferences);
        if (email != null && email.length() > 0) {
            stringList.add("YES");
        }
        return stringList;
    }

    /**
     * The result is read by position: token, user id, e-mail, first name, last name, mobile
     * number, site ordering, VividId, user data id. It is empty unless remember-me is set and a
     * non-empty token is stored, and it holds only the token when the user entity is null.
     */
    public ArrayList<String> getUserDetails(Context context) {
        ArrayList<String> stringList = new ArrayList<>();
        if(LocalStorageDao.getRememberMe(context,sharedPreferences)){
            Log.d("Remember", "Remember");
            LoginResponse loginResponse = LocalStorageDao.getLoginDetails(context);
            if(loginResponse !=null){
                if (loginResponse != null && loginResponse.getToken() != null && loginResponse.getToken().length() > 0) {
                    stringList.add(loginResponse.getToken());
                    if (loginResponse.getUserEntity() != null) {

                        stringList.add("" + loginResponse.getUserEntity().getId());
                        stringList.add(loginResponse.getUserEntity().getEmail());
                        stringList.add(loginResponse.getUserEntity().getUserData().getFirstName());
                        stringList.add(loginResponse.getUserEntity().getUserData().getLastName());
                        stringList.add(loginResponse.getUserEntity().getUserData().getMobileNumber());
                        stringList.add(loginResponse.getUserEntity().getSiteOrdering());
                        stringList.add(loginResponse.getUserEntity().getUserData().getVividId());
                        stringList.add("" + loginResponse.getUserEntity().getUserData().getId());
                    }
                }
            }

        }

        return stringList;
    }

    public ArrayList<UserPreference> getAllPreferences(Long userId){
        Log.d(TAG,"UsergetAllPreferences   "+userId);
        // userPrefs is null when LocalStorageDao returned none; an empty list is returned then.
        if(userPrefs == null){
            return new ArrayList<>();
        }
        ArrayList<UserPreference> userPreferences = userPrefs.getAllPreference(userId);
        Log.d(TAG,"User predsss ISZE  "+userPreferences.size());
        return userPreferences;
    }

    /**
     * Builds the partition- or trigger-specific key from siteId, id, type and keyType, then reads
     * it for this user.
     */
    public String getPreference(Long userId, Long siteId, Long id, int type, int keyType) {
        return getPreference(userId,siteId,getPreferenceKey(siteId, id, type, keyType));
    }

    public String getPreference(Long userId, Long siteId, int type) {
        // keyType 0 matches neither partition nor trigger, so the key has no entity segment and
        // the 0 id is never used. For example, siteId 7 with TYPE_ARM reads "site.7.storeForArm".
        return getPreference(userId,siteId,getPreferenceKey(siteId, (long) 0, type, 0));
    }

    /**
     * Returns "" rather than null, also when no preferences are stored, so callers can call equals
     * on the result directly.
     */
    private String getPreference(Long userId,Long siteId, String preference) {
        if (userPrefs != null && userPrefs.getUserPreference(userId, siteId, preference) != null) {
            Log.d("PREFS",userPrefs.getUserPreference(userId, siteId, preference).toString());
            return userPrefs.getUserPreference(userId, siteId, preference).getValue();
        }
        return "";
    }

    /**
     * Keys are built as site, then an optional entity segment, then an optional type suffix. For
     * example, siteID 7, entityID 3, TYPE_BYPASS and KEY_TYPE_PARTITION give
     * "site.7.partition.3.storeForBypass". A keyType or type that matches none of the branches
     * adds nothing, and TYPE_SAVE gives just "site.7.partition.3".
     */
    public static String getPreferenceKey(Long siteID,Long entityID, int type, int keyType) {
        String preference = "site." + siteID;
        if (keyType == KEY_TYPE_PARTITION) {
            preference += ".partition." + entityID;
        } else if (keyType == KEY_TYPE_TRIGGER) {
            preference += ".trigger." + entityID;
        }
        if (type == TYPE_ARM) {
            preference += ".storeForArm";
        } else if (type == TYPE_BYPASS) {
            preference += ".storeForBypass";
        } else if (type == TYPE_SHOW_PANIC) {
            preference += ".panicDisabled";
        }
        return preference;
    }

    /**
     * A trigger is checked only against its own key, with no site-wide fallback. Arm and bypass
     * check the partition key first and then the site-wide key. Any other type, such as TYPE_SAVE
     * or TYPE_SHOW_PANIC, returns false.
     */
    public boolean useStoredPin(Long userId,Long siteID,Long ID, Integer type, Integer keyType) {
        if (keyType != null && keyType == KEY_TYPE_TRIGGER) {
            String preference = getPreference(userId,siteID,ID,type, keyType);
            if (preference.equals("true")) {
                return true;
            }
        } else if (type == TYPE_ARM) {
            String preference = getPreference(userId,siteID,ID,type, KEY_TYPE_PARTITION);
            if (preference.equals("true")) {
                return true;
            }
            // Site-wide fallback, so a site setting of "true" applies to every partition that has
            // no "true" of its own.
            preference = getPreference(userId, siteID,type);
            if (preference.equals("true")) {
                return true;
            }
        } else if (type == TYPE_BYPASS) {
            String preference = getPreference(userId,siteID,ID,type,KEY_TYPE_PARTITION);
            if (preference.equals("true")) {
                return true;
            }
            preference = getPreference(userId, siteID,type);
            if (preference.equals("true")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each value under these keys is a JSON string whose "name" field is the sound name returned
     * to callers.
     */
    private static final String KEY_SOUND_SETTINGS_EMERGENCY_SOUND = "sound_settings_emergency_sound";
    private static final String KEY_SOUND_SETTINGS_EMERGENCY_OVERRIDE_SILENT_MODE = "sound_settings_emergency_override_silent";

    private static final String KEY_SOUND_SETTINGS_TROUBLE_SOUND = "sound_settings_trouble_sound";
    private static final String KEY_SOUND_SETTINGS_INFORMATION_SOUND = "sound_settings_information_sound";
    private static final String KEY_SOUND_SETTINGS_USER_SOUND = "sound_settings_user_sound";


    public static final String PREFERENCE_KEY_SOUND = "sound";


    /**
     * Returns "" when context is null, nothing is stored, or the JSON cannot be parsed or has no
     * "name". Every exception is swallowed.
     */
    public static String getEmergencySound(Context context) {
        if(context != null){
            // This local variable shadows the static field and reads the "sound" file, not
            // INHEP_PREFERENCES.
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_KEY_SOUND, Context.MODE_PRIVATE);
            try {
                String str = sharedPreferences.getString(KEY_SOUND_SETTINGS_EMERGENCY_SOUND, null);
                if (str != null) {
                    return new JSONObject(str).getString("name");
                }
            } catch (Exception e) {

            }
        }
        return "";
    }

    /**
     * Loops over indices 1 to 5 and returns five names in the order emergency, user, trouble,
     * information, information, since 4 and 5 map to the same key.
     */
    public static ArrayList<String> getSounds(Context context){
        ArrayList<String> strings = new ArrayList<>();
        for(int i=1; i < 6; i++){
            strings.add(getSound(context,i));
        }
        return strings;
    }
    /**
     * Any soundType outside 1 to 5 falls back to the emergency key. After the key is chosen, the
     * read and the "" fallbacks work as in getEmergencySound.
     */
    public static String getSound(Context context, int soundType){
        String key;
        switch (soundType){
            case 1 : key = KEY_SOUND_SETTINGS_EMERGENCY_SOUND ; break;
            case 2 : key = KEY_SOUND_SETTINGS_USER_SOUND ; break;
            case 3 : key = KEY_SOUND_SETTINGS_TROUBLE_SOUND ; break;
            case 4 : key = KEY_SOUND_SETTINGS_INFORMATION_SOUND ; break;
            case 5 : key = KEY_SOUND_SETTINGS_INFORMATION_SOUND ; break;
            default: key = KEY_SOUND_SETTINGS_EMERGENCY_SOUND ;
        }


        if(context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_KEY_SOUND, Context.MODE_PRIVATE);
            try {
                String str = sharedPreferences.getString(key, null);
                if (str != null) {
                    return new JSONObject(str).getString("name");
                }
            } catch (Exception e) {

            }
        }
        return "";
    }
}
