/*
 * Playback control command codes numbered 0 to 10 without gaps. They cover pause, fast forward,
 * rewind, resume, stop, single frame, normal speed, audio start, stop and volume, and setting the
 * playback position.
 */
package com.sdk.interfance;

public class NET_SDK_PLAYCTRL_TYPE {



/* 暂停*/
	public static final int NET_SDK_PLAYCTRL_PAUSE = 0;
	
/* 快进*/
	public static final int NET_SDK_PLAYCTRL_FF = 1;
	
/* 慢退*/
	public static final int NET_SDK_PLAYCTRL_REW = 2;
	
/* 继续*/
	public static final int NET_SDK_PLAYCTRL_RESUME = 3;
	
/* 停止*/
	public static final int NET_SDK_PLAYCTRL_STOP = 4;
	
/* 单帧后退*/
    public static final int NET_SDK_PLAYCTRL_FRAME = 5;
	
 /* 正常速度*/
	public static final int NET_SDK_PLAYCTRL_NORMAL = 6;
	
/* 启动音频*/
	public static final int NET_SDK_PLAYCTRL_STARTAUDIO = 7;
	
/* 停止音频*/
	public static final int NET_SDK_PLAYCTRL_STOPAUDIO = 8;

/* 调节音频音量*/
	public static final int NET_SDK_PLAYCTRL_AUDIOVOLUME = 9;
	
/* 设置文件回放的位置*/
	public static final int NET_SDK_PLAYCTRL_SETPOS = 10;
	

}
