/*
 * Callback that receives each CFrameData for playback.
 */
package com.sdk.test.utils;

import com.sdk.network.CFrameData;

public interface ReadCFrameDataInterface {
     void PlayCFrameData(CFrameData cFrameData);
}
