package biz.ixmedex.hyyp.cctv.module;

import android.content.Context;

import biz.ixmedex.hyyp.cctv.NetSDKApplication;
import biz.ixmedex.hyyp.cctv.common.ToolKits;

import com.company.NetSDK.CB_fSnapRev;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.SNAP_PARAMS;
import com.company.PlaySDK.Constants;
import com.company.PlaySDK.IPlaySDK;

/**
 * Pictures: a local capture of the decoded frame, or a snapshot taken by the device, which arrives
 * later through the callback set with setSnapRevCallBack.
 */
public class CapturePictureModule {
    private final Context mContext;

    public CapturePictureModule(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Registers the one receiver of device snapshots; the last registration wins.
     */
    public static void setSnapRevCallBack(CB_fSnapRev snapReceiveCB) {
        INetSDK.SetSnapRevCallBack(snapReceiveCB);
    }

    /**
     * Asks the device of the current login for a picture of channel (0-based).
     */
    public boolean remoteCapturePicture(int channel) {
        SNAP_PARAMS params = new SNAP_PARAMS();
        params.Channel = channel;
        long loginHandle = ((NetSDKApplication) mContext).getLoginHandle();
        if (!INetSDK.SnapPictureEx(loginHandle, params)) {
            ToolKits.writeLog("SnapPictureEx failed: " + INetSDK.GetLastError());
            return false;
        }
        return true;
    }

    /**
     * Saves the frame on show on the play port as a JPEG at path.
     */
    public static boolean localCapturePicture(int playPort, String path) {
        if (IPlaySDK.PLAYCatchPicEx(playPort, path, Constants.PicFormat_JPEG) == 0) {
            ToolKits.writeLog("PLAYCatchPicEx failed: " + IPlaySDK.PLAYGetLastError(playPort));
            return false;
        }
        return true;
    }
}
