/*
 * A React Native view manager that exposes CCTVLinearLayout to JavaScript as "CCTVPlayerView".
 * Each camera prop setter writes its value into the layout's camera object and then calls
 * checkAllDetailsSet(true, mApp), so the layout re-checks its details after every single prop,
 * whatever order the props arrive in. A manufacturer change, or a non-empty file name, first stops
 * an attached stream view. Commands from JavaScript are dispatched to the layout in
 * receiveCommand, and the native events the layout may emit are mapped to JavaScript callback
 * names in getExportedCustomDirectEventTypeConstants.
 */
package com.garlanor.cctv;

import android.app.Application;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import javax.annotation.Nullable;

public class CCTVPlayerView extends SimpleViewManager<CCTVLinearLayout> {

    public static final String PROP_TIMESTAMP = "timestamp";
    public static final String REACT_CLASS = "CCTVPlayerView";
    public static final String PROP_IP = "ip";
    public static final String PROP_PORT = "port";
    public static final String PROP_CHANNEL = "channel";
    public static final String PROP_MANUFACTURER = "manufacturer";
    public static final String PROP_USER = "username";
    public static final String PROP_PASS = "password";
    public static final String PROP_SERIAL = "serialNumber";
    public static final String PROP_IS_P2P = "isP2p";
    public static final String PROP_P2P_USER = "p2pUsername";
    public static final String PROP_P2P_PASSWORD = "p2pPassword";
    public static final String PROP_FILENAME = "fileName";
    public static final String PROP_P2P_PORT = "p2pPort";
    private LoadingStreamView loadingStreamView;

    /**
     * Stays -1 when no timestamp has parsed. The field lives on the manager, so each setTimestamp
     * first takes the view's own timestamp: a null timestamp keeps that view's value.
     */
    private int mTimestamp = -1;
    private boolean filePlayer = false;
    /**
     * The Application given at construction, handed to every checkAllDetailsSet and playFile call
     * for every view this manager creates.
     */
    private Application mApp;
    public CCTVPlayerView(Application app)
    {
        super();
        this.mApp = app;
    }

    @Override
    public String getName()
    {
        return REACT_CLASS;
    }

    @Override
    protected CCTVLinearLayout createViewInstance(ThemedReactContext reactContext) {
        // The layout gets both the application context and the themed React context; it fills its
        // parent and has no padding.
        CCTVLinearLayout streamView = new CCTVLinearLayout(reactContext.getApplicationContext(), reactContext);
        streamView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        streamView.setPadding(0, 0, 0, 0);
        return streamView;
    }


    /**
     * Every camera setter from here to setSerial has the same two steps: store the value on the
     * layout's camera, then run checkAllDetailsSet(true, mApp) so the layout can decide again
     * whether it has enough details to start.
     */
    @ReactProp(name = CCTVPlayerView.PROP_P2P_USER)
    public void setPropP2pUser(CCTVLinearLayout streamView, String p2pUsername) {
        streamView.getCamera().setP2pUsername(p2pUsername);
        streamView.checkAllDetailsSet(true, mApp);
    }
    @ReactProp(name = CCTVPlayerView.PROP_P2P_PASSWORD)
    public void setP2pPassword(CCTVLinearLayout streamView, String p2pPassword) {
        streamView.getCamera().setP2pPassword(p2pPassword);
        streamView.checkAllDetailsSet(true, mApp);
    }

    @ReactProp(name = CCTVPlayerView.PROP_P2P_PORT)
    public void setP2pPort(CCTVLinearLayout streamView, String p2pPort) {
        streamView.getCamera().setP2pPort(p2pPort);
        streamView.checkAllDetailsSet(true, mApp);
    }

    @ReactProp(name = CCTVPlayerView.PROP_PORT)
    public void setPort(CCTVLinearLayout streamView, String port) {
        streamView.getCamera().setPort(port);
        streamView.checkAllDetailsSet(true, mApp);
    }

    @ReactProp(name = CCTVPlayerView.PROP_USER)
    public void setUser(CCTVLinearLayout streamView, String username) {
        streamView.getCamera().setUsername(username);
        streamView.checkAllDetailsSet(true, mApp);
    }

    @ReactProp(name = CCTVPlayerView.PROP_PASS)
    public void setPassword(CCTVLinearLayout streamView, String password) {
        streamView.getCamera().setPassword(password);
        streamView.checkAllDetailsSet(true, mApp);
    }

    /**
     * React passes false for a boolean prop that is omitted, so leaving out isP2p sets the camera
     * to non-P2P and still triggers the details check.
     */
    @ReactProp(name = CCTVPlayerView.PROP_IS_P2P)
    public void setIsP2P(CCTVLinearLayout streamView, boolean isP2P) {
        streamView.getCamera().setIsP2P(isP2P);
        streamView.checkAllDetailsSet(true, mApp);
    }
    @ReactProp(name = CCTVPlayerView.PROP_IP)
    public void setIp(CCTVLinearLayout streamView, String ipAddress) {
        streamView.getCamera().setIpAddress(ipAddress);
        streamView.checkAllDetailsSet(true, mApp);
    }

    @ReactProp(name = CCTVPlayerView.PROP_CHANNEL)
    public void setChannel(CCTVLinearLayout streamView, String channel) {
        streamView.getCamera().setChannel(channel);
        streamView.checkAllDetailsSet(true, mApp);
    }
    @ReactProp(name = CCTVPlayerView.PROP_SERIAL)
    public void setSerial(CCTVLinearLayout streamView, String serial) {
        streamView.getCamera().setSerial(serial);
        streamView.checkAllDetailsSet(true, mApp);
    }

    @ReactProp(name = CCTVPlayerView.PROP_MANUFACTURER)
    public void setManufacturer(CCTVLinearLayout streamView, String manufacturer) {
        streamView.getCamera().setManufacturer(manufacturer);
        // A running stream is stopped before the check, so the old stream is not left playing
        // while the check runs with the new manufacturer; with no stream view, or one not yet
        // added, nothing is stopped.
        if(streamView.getStreamView() != null) {
            if( streamView.isStreamViewAdded())
                streamView.stopCCTV(false);
        }
        streamView.checkAllDetailsSet(true, mApp);
    }

    @ReactProp(name = CCTVPlayerView.PROP_FILENAME)
    public void setFileName(CCTVLinearLayout streamView, String fileName) {
        // Null or empty file names only log and stop nothing. Otherwise the manufacturer defaults
        // to "Dahua" and switches to "Provision" when the name contains "Provision-", e.g.
        // "Provision-cam2.dav" gives Provision. Any attached stream is stopped before playFile
        // starts the file.
        if(fileName != null && !"".equalsIgnoreCase(fileName)) {
            streamView.getCamera().setManufacturer("Dahua");
            if(fileName.contains("Provision-"))
                streamView.getCamera().setManufacturer("Provision");
            if (streamView.getStreamView() != null) {
                if (streamView.isStreamViewAdded())
                    streamView.stopCCTV(false);
            }
            filePlayer = true;
            streamView.playFile(true, mApp, fileName);
        }else {
            Log.d("PLAYFILE", "Stopped from play because file was cleared");
        }
    }

    @ReactProp(name = CCTVPlayerView.PROP_TIMESTAMP)
    public void setTimestamp(CCTVLinearLayout streamView, String timestamp) {
        // A null timestamp keeps the view's previous timestamp. Text that does not parse falls
        // back to -1, so "90" gives 90 and "1.5" gives -1. The value is pushed to the layout and,
        // if present, to its stream view.
        mTimestamp = streamView.getTimestamp();
        if(timestamp != null)
            try {
                mTimestamp = Integer.parseInt(timestamp);
            } catch (Exception e) {
                mTimestamp = -1;
            }
        streamView.setTimestamp(mTimestamp);
        if(streamView.getStreamView() != null)
            streamView.getStreamView().setTimestamp(mTimestamp);
        // The check runs even when the timestamp is unchanged, so a timestamp update can also
        // start playback once the other details are set.
        streamView.checkAllDetailsSet(true, mApp);
    }

    /**
     * Handles all commands
     * @param root  The view which the command has been called for
     * @param commandId The ID of the command e.g. "playCCTV"
     * @param args  arguments passed with the command
     */
    @Override
    public void receiveCommand(CCTVLinearLayout root, String commandId, ReadableArray args) {
        // Only the listed command names do anything; any other commandId falls through the switch
        // without effect.
        super.receiveCommand(root, commandId, args);
        switch (commandId) {
            case "snapShotCCTV" :
                root.snapShotCCTV();
                break;
            case "saveVideoCCTV" :
                root.saveVideoCCTV();
                break;
            case "pauseCCTV" :
                root.pauseCCTV();
                break;
            case "playCCTV" :
                // Unlike the other commands, play goes to the stream view's playBack and not to
                // the layout, and it is dropped when no stream view exists yet.
                if(root.getStreamView() != null)
                    root.getStreamView().playBack();
                break;
            case "stopCCTV" :
                root.stopCCTV();
                break;
            case "fastForwardTenCCTV" :
                root.fastForwardTenCCTV();
                break;
            case "fastRewindTenCCTV" :
                root.fastRewindTenCCTV();
                break;
        }
    }

    @Nullable
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {

        // MapBuilder.of takes at most seven key/value pairs, so the other five events are added
        // with put afterwards. Each key is the event name sent from native code, and
        // registrationName is the JavaScript prop that receives it, e.g. "disconnectCCTV" reaches
        // onDisconnect.
        Map map = MapBuilder.of(
                "play", MapBuilder.of("registrationName", "onPlay"),
                "pause", MapBuilder.of("registrationName", "onPause"),
                "disconnectCCTV", MapBuilder.of("registrationName", "onDisconnect"),
                "login", MapBuilder.of("registrationName", "onLogin"),
                "start", MapBuilder.of("registrationName", "onStart"),
                "sliderProgress", MapBuilder.of("registrationName", "onSliderProgress"),
                "snapShotSaved", MapBuilder.of("registrationName", "onSnapShotSaved")
                );
        map.put("videoSaved", MapBuilder.of("registrationName", "onVideoSaved"));
        map.put("downloadStopped", MapBuilder.of("registrationName", "onDownloadStopped"));
        map.put("videoStartRecording", MapBuilder.of("registrationName", "onVideoStartRecording"));
        map.put("leftSwiped", MapBuilder.of("registrationName", "onLeftSwiped"));
        map.put("rightSwiped", MapBuilder.of("registrationName", "onRightSwiped"));
        return map;
    }
}
