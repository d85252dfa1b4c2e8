/*
 * Checks a camera's IP login details and then logs in on a background AsyncTask through an
 * IPLoginModule, reporting progress to the caller's LoginHelperComs. initIPCameraLogin copies the
 * address, port, username and password out of the Camera into fields, and the task reads those
 * fields on its worker thread. On success the module's login handle and device info are stored on
 * the NetSDKApplication. On failure the module's error code is turned into a localized message.
 */
package biz.ixmedex.hyyp.cctv;

import android.app.Application;
import android.content.res.Resources;
import android.os.AsyncTask;

import biz.ixmedex.hyyp.cctv.common.Camera;
import biz.ixmedex.hyyp.cctv.module.IPLoginModule;

import com.zenvidor.home.staging.R;

/**
 * Logs in to a camera by IP address in the background.
 *
 * Progress and results are reported through a LoginHelperComs, which is
 * implemented by the caller.
 */
public class IPLoginHelper {

    private NetSDKApplication mApp;
    /**
     * Holds the most recently started task and stays null if validation has never passed; logout
     * reads it to decide whether there is anything to cancel.
     */
    private LoginTask mLoginTask;
    /**
     * Created once per helper and reused for every login and logout; getLoginModule hands out this
     * same instance.
     */
    private IPLoginModule mLoginModule;
    private P2PLoginHelper.LoginHelperComs mLoginHelperComs;

    private String mAddress;
    private String mPort;
    private String mPassword;
    private String mUsername;

    public IPLoginHelper( Application app, P2PLoginHelper.LoginHelperComs loginHelperComs) {
        // The cast throws ClassCastException if the Application is not a NetSDKApplication.
        mApp = (NetSDKApplication)app;
        this.mLoginHelperComs = loginHelperComs;
        mLoginModule = new IPLoginModule();
    }

    /**
     * Returns this so calls can be chained. When validation fails, onFailed runs at once on the
     * calling thread and no task is created.
     */
    public IPLoginHelper initIPCameraLogin(Camera camera){

        mAddress = camera.getIpAddress();
        mPort = camera.getPort();
        mPassword = camera.getPassword();
        mUsername = camera.getUsername();

        if(canLogin()){

            mLoginTask = new LoginTask();
            mLoginTask.execute();
        } else {
            mLoginHelperComs.onFailed("Invalid camera details");
        }
        return this;
    }

    /**
     * Cancels a pending or running login and logs out of the module.
     */
    public void logout(){
        try{
            if(mLoginModule!=null){
                // Only a PENDING or RUNNING task is cancelled. AsyncTask skips onPostExecute for a
                // cancelled task, so neither onSuccess nor onFailed arrives and the handle is not
                // stored on the application.
                if (mLoginTask != null && (mLoginTask.getStatus() == AsyncTask.Status.PENDING ||
                        mLoginTask.getStatus() == AsyncTask.Status.RUNNING))
                    mLoginTask.cancel(true);
                // Runs even when no task was ever started. Any exception from cancel or logout is
                // caught and discarded.
                mLoginModule.logout();
            }
        } catch (Exception e){
        }
    }

    private boolean canLogin(){

        // The nulls are checked first so that equals is never called on null. Empty strings are
        // also rejected: a port of "" makes this return false.
        if(mPassword == null || mUsername == null || mPort == null || mAddress == null ){
            return false;
        }

        return !mPassword.equals("") &&
                !mUsername.equals("") &&
                !mPort.equals("") &&
                !mAddress.equals("");
    }

    private class LoginTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mLoginHelperComs.onStarted();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Runs off the main thread and blocks until the module answers. The varargs params are
            // not used, because the credentials come from the fields.
            return mLoginModule.login(mAddress, mPort, mUsername, mPassword);
        }

        @Override
        protected void onPostExecute(Boolean ret) {

            // Runs on the main thread. true stores the handle and device info; false maps the
            // module's errorCode() through getErrorCode.
            if(ret){

                //keep instance of login/device info so it can be accessed
                //throughout the app via singletons.
                mApp.setLoginHandle(mLoginModule.getLoginHandle());
                mApp.setDeviceInfo(mLoginModule.getDeviceInfo());

                mLoginHelperComs.onSuccess();
            } else {
                //otherwise notifying user of error that occured.
                mLoginHelperComs.onFailed(getErrorCode(mApp.getResources(), mLoginModule.errorCode()));
            }
        }
    }

    public IPLoginModule getLoginModule(){
        return mLoginModule;
    }


    /**
     * Translate error code
     */
    private static String getErrorCode(Resources res, int nError){
        String err;
        // Each listed code selects its own string resource. Any other value, including codes not
        // listed here, falls through to NET_ERROR.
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

}
