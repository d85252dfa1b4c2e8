/*
 * A StreamViewLayout that only shows a loading spinner. init inflates stream_view and finds the
 * progress indicator, and checkAllDetailsSet makes that indicator visible. The playback, camera
 * and gesture overrides do nothing: getCamera returns null, setCamera ignores its argument, and
 * playCCTV and stopCCTV only forward to methods that are empty here.
 */
package com.garlanor.cctv;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import biz.ixmedex.hyyp.cctv.common.Camera;

import com.garlanor.cctv.extend.StreamViewLayout;
import com.zenvidor.home.staging.R;

public class LoadingStreamView extends StreamViewLayout {

    private ProgressBar mProgressIndicator;

    public LoadingStreamView(Application application, CCTVLinearLayout parentView)
    {
        super(application, parentView);
    }

    @Override
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.stream_view, this, true);

        // Set progress indicator
        mProgressIndicator = findViewById(R.id.progress_indicator);
    }

    @Override
    public void setCamera(Camera camera)
    {
    }

    @Override
    public Camera getCamera()
    {
        // Callers get null here, not a camera, so code that reads camera details from this view
        // must handle null.
        return null;
    }

    public void playLiveStream()
    {

    }

    @Override
    public void playFile(String mFileName)
    {
    }

    public void setPlayButtonState(boolean isPlaying)
    {

    }

    @Override
    public void checkAllDetailsSet(Boolean startPlay)
    {
        // This relies on init having set mProgressIndicator; if it runs before init, the call
        // throws a NullPointerException.
        mProgressIndicator.setVisibility(VISIBLE);
    }

    @Override
    public void playBack()
    {

    }

    @Override
    public void playFast()
    {
    }

    @Override
    public void playSlow()
    {
    }

    @Override
    public void playNormal()
    {
    }

    /**
     * Turns a speed label into a multiplier: "2x" gives 2.0, "1/4" gives 0.25, and any label with
     * neither "x" nor "/" gives 1. A label whose pieces are not numbers throws
     * NumberFormatException, and a null label throws NullPointerException.
     */
    public double getCurrentSpeedSecond(String currentSpeed)
    {
        if(currentSpeed.contains("x"))
        return Double.parseDouble(currentSpeed.replace("x", ""));
        if(currentSpeed.contains("/")) {
            String[] parts = currentSpeed.split("/");
            return Double.parseDouble(parts[0]) / Double.parseDouble(parts[1]);
        }
        return 1;
    }

    protected void onDestroy()
    {
    }


    @Override
    public void saveVideoCCTV() {

    }

    @Override
    public void playCCTV()
    {
        // setPlayButtonState is empty in this class, so this has no visible effect.
        setPlayButtonState(true);
    }

    @Override
    public void pauseCCTV() {

    }

    @Override
    public void stopCamera() {

    }

    @Override
    public void setTimestamp(int sec)
    {

    }

    @Override
    public void stopCCTV() {
        // Forwards to stopCamera, which is empty here.
        stopCamera();
    }

    private void initPlayBackTime()
    {

    }



    @Override
    public void fastForwardTenCCTV()
    {
    }

    @Override
    public void fastRewindTenCCTV()
    {
    }

    @Override
    public void showLoaderOnSwipe()
    {
    }

    @Override
    public void onLeftSwiped()
    {
    }

    @Override
    public void onRightSwiped()
    {
    }

    @Override
    public void snapShotCCTV()
    {
    }
}
