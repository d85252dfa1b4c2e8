/*
 * Logs in to a camera on a background AsyncTask in two steps: P2PLoginModule first starts a P2P
 * service from the camera's IP, P2P and login fields, and only if that succeeds logs in with the
 * camera username and password. Only a reference to the Camera is kept, so the worker thread reads
 * its values when the task runs. A service that did not start is reported as a generic error
 * before the login result is looked at. On success the handle and device info are stored on
 * NetSDKApplication. The LoginHelperComs callbacks declared here are also used by IPLoginHelper.
 */
package biz.ixmedex.hyyp.cctv;

import android.app.Application;
import android.content.res.Resources;
import android.os.AsyncTask;

import biz.ixmedex.hyyp.cctv.common.Camera;
import biz.ixmedex.hyyp.cctv.module.P2PLoginModule;

import com.zenvidor.home.staging.R;

/**
 * Logs in to a camera over P2P in the background.
 * <p>
 * Progress and results are reported through a LoginHelperComs, which is
 * implemented by the caller.
 */
public class P2PLoginHelper {

    private NetSDKApplication mApp;
    private LoginTask mLoginTask;
    private P2PLoginModule mP2pLoginModule;
    private LoginHelperComs mLoginHelperComs;

    /**
     * A reference, not a copy: changes made to this Camera before doInBackground runs reach the
     * login.
     */
    private Camera mCamera;

    public P2PLoginHelper(Application app, LoginHelperComs loginHelperComs) {
        mApp = (NetSDKApplication) app;
        this.mLoginHelperComs = loginHelperComs;
        mP2pLoginModule = new P2PLoginModule();

    }

    /**
     * Starts the P2P service and then logs in via P2P.
     */
    public P2PLoginHelper initP2P(Camera camera) {

        mCamera = camera;

        if (canLogin()) {
            mLoginTask = new LoginTask();
            mLoginTask.execute();
        } else {
            // clearSharedPrefs is called on invalid input, in logout and after a failed login;
            // putSharePrefs is called only after a successful one.
            clearSharedPrefs();
            mLoginHelperComs.onFailed("Invalid camera details");
        }

        return this;
    }

    /**
     * Cancels a pending or running login and logs out of the module.
     */
    public void logout() {
        try {
            if (mP2pLoginModule != null) {
                if (mLoginTask != null && (mLoginTask.getStatus() == AsyncTask.Status.PENDING ||
                        mLoginTask.getStatus() == AsyncTask.Status.RUNNING))
                    mLoginTask.cancel(true);
                // Runs before the module logout and also when no task exists. Exceptions from
                // these calls are swallowed.
                clearSharedPrefs();
                mP2pLoginModule.logout();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Validates only password, username, P2P port and serial. The IP address, port and P2P
     * credentials go to startP2pService unchecked.
     */
    private boolean canLogin() {

        if (mCamera.getPassword() == null || mCamera.getUsername() == null || mCamera.getP2pPort() == null
                || mCamera.getSerial() == null) {

            return false;
        }

        return !mCamera.getPassword().equals("") &&
                !mCamera.getUsername().equals("") &&
                !mCamera.getP2pPort().equals("") &&
                !mCamera.getSerial().equals("");
    }

    private class LoginTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mLoginHelperComs.onStarted();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // && short-circuits, so login is attempted only after startP2pService returns true. If
            // the service fails to start, the result is false without any login call.
            return mP2pLoginModule.startP2pService(
                    mCamera.getIpAddress(), mCamera.getP2pPort(), mCamera.getP2pUsername(), mCamera.getP2pPassword(),
                    mCamera.getSerial(), mCamera.getPort(), mCamera.getUsername(), mCamera.getPassword()) &&
                    mP2pLoginModule.login(mCamera.getUsername(), mCamera.getPassword());
        }

        @Override
        protected void onPostExecute(Boolean ret) {

            // The service state is checked before ret. A service that never started is always
            // reported with code -1, which is not a listed case and so yields NET_ERROR.
            if (!mP2pLoginModule.isServiceStarted()) {

                mLoginHelperComs.onFailed(getErrorCode(mApp.getResources(), -1));

            } else if (ret) {

                // The handle and device info are set on the application before onSuccess, so the
                // callback can read them.
                putSharePrefs();
                mApp.setLoginHandle(mP2pLoginModule.getLoginHandle());
                mApp.setDeviceInfo(mP2pLoginModule.getDeviceInfo());
                mLoginHelperComs.onSuccess();
            } else {

                clearSharedPrefs();
                mLoginHelperComs.onFailed(getErrorCode(mApp.getResources(), mP2pLoginModule.errorCode()));
            }
        }
    }

    public P2PLoginModule getLoginModule() {
        return mP2pLoginModule;
    }

    /**
     * Translate error code
     */
    private static String getErrorCode(Resources res, int nError) {

        String err;

        // The same table as in IPLoginHelper. Unlisted codes map to NET_ERROR, so a new code must
        // be added to both helpers.
        switch (nError) {
            case -2147483548:
                err = res.getString(R.string.NET_LOGIN_ERROR_PASSWORD);
                break;
            case -2147483547:
                err = res.getString(R.string.NET_LOGIN_ERROR_USER);
                break;
            case -2147483546:
                err = res.getString(R.string.NET_LOGIN_ERROR_TIMEOUT);
                break;
            case -2147483545:
                err = res.getString(R.string.NET_LOGIN_ERROR_RELOGGIN);
                break;
            case -2147483544:
                err = res.getString(R.string.NET_LOGIN_ERROR_LOCKED);
                break;
            case -2147483543:
                err = res.getString(R.string.NET_LOGIN_ERROR_BLACKLIST);
                break;
            case -2147483542:
                err = res.getString(R.string.NET_LOGIN_ERROR_BUSY);
                break;
            case -2147483541:
                err = res.getString(R.string.NET_LOGIN_ERROR_CONNECT);
                break;
            case -2147483540:
                err = res.getString(R.string.NET_LOGIN_ERROR_NETWORK);
                break;
            case -2147483562:
                err = res.getString(R.string.NET_USER_FLASEPWD_TRYTIME);
                break;
            default:
                err = res.getString(R.string.NET_ERROR);
                break;
        }

        return err;
    }

    // Currently does nothing.
    private void putSharePrefs() {
    }

    // Currently does nothing.
    private void clearSharedPrefs() {
    }

    /**
     * Callbacks through which the caller is told about login progress and results.
     */
    public interface LoginHelperComs {

        /**
         * Called from onPreExecute on the main thread before the background work begins. It is not
         * called when validation fails.
         */
        void onStarted();

        /**
         * Called on the main thread after the login handle and device info have been stored on the
         * application.
         */
        void onSuccess();

        /**
         * Receives either the literal "Invalid camera details", delivered synchronously from the
         * init method, or a localized string from getErrorCode after the task.
         */
        void onFailed(String errorMsg);

    }

}
