package biz.ixmedex.hyyp.cctv.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Small helpers shared by the Dahua views and modules.
 */
public class ToolKits {
    private static final String TAG = "NetSDK";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void writeLog(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Shows a toast on the main thread. A null context shows nothing.
     */
    public static void showMessage(final Context context, final String msg) {
        if (context == null) {
            writeLog("No context for message: " + msg);
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Asks for the storage permissions when they are missing; it does not wait for the answer.
     */
    public static void verifyStoragePermissions(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
