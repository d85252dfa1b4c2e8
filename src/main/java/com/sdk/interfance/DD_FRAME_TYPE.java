/*
 * Integer codes for the kind of frame: 0 means an unknown type, 1 to 7 cover media frames and
 * their format frames, 8 and 9 are reserved, and 10 marks the end.
 */
package com.sdk.interfance;

public class DD_FRAME_TYPE {
	public static final int DD_FRAME_TYPE_NONE        = 0;   // 未知类型
	public static final int DD_FRAME_TYPE_VIDEO       = 1;   // 视频
	public static final int DD_FRAME_TYPE_AUDIO       = 2;   // 音频
	public static final int DD_FRAME_TYPE_TALK_AUDIO  = 3;   // 对讲音频
	public static final int DD_FRAME_TYPE_JPEG        = 4;   // JPEG图片
	public static final int DD_FRAME_TYPE_VIDEO_FORMAT     = 5;   // 视频格式
	public static final int DD_FRAME_TYPE_AUDIO_FORMAT     = 6;   // 音频格式
	public static final int DD_FRAME_TYPE_TALK_AUDIO_FORMAT= 7;   // 对讲格式
	public static final int DD_FRAME_TYPE_RESV1       = 8;   // 保留
	public static final int DD_FRAME_TYPE_RESV2       = 9;   // 保留
	public static final int DD_FRAME_TYPE_END         = 10;  // 结束标志
}
