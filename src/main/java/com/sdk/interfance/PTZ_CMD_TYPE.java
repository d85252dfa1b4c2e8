/*
 * Defines the integer command codes for pan, tilt, zoom, focus, iris, presets, cruise routes,
 * tracks and auto scan as static final constants. Stop is 0x00, the eight directions are 0x01 to
 * 0x08, and focus, zoom and iris are 0x09 to 0x0E. Presets take 0x0F to 0x11, cruise commands 0x12
 * to 0x18, tracks 0x19 to 0x1C and auto scan 0x1D to 0x1E.
 */
package com.sdk.interfance;

/**
 * Every value from 0x00 to 0x1E is used exactly once, with reset set apart at 0xF0. The cruise
 * mode codes are declared out of numeric order: enter is 0x13, set is 0x14 and leave is 0x15. A
 * new code must avoid these values to stay unique. The fields are compile-time constants, so
 * callers get them inlined and must be recompiled if a value changes.
 */
public class PTZ_CMD_TYPE {
	    /**
     * 停止
     */
    final public static int PTZ_CMD_STOP = 0x00;
    
    /**
     * 向左移动
     */
    final public static int PTZ_CMD_LEFT = 0x01;
    
    /**
     * 向右移动
     */
    final public static int PTZ_CMD_RIGHT = 0x02;
    
    /**
     * 向上移动
     */
    final public static int PTZ_CMD_UP = 0x03;
    
    /**
     * 向下移动
     */
    final public static int PTZ_CMD_DOWN = 0x04;
    
    /**
     * 向左上移动 
     */
    final public static int PTZ_CMD_LEFT_UP = 0x05;
    
    /**
     * 向左下移动 
     */
    final public static int PTZ_CMD_LEFT_DOWN = 0x06;
    
    /**
     * 向右上移动 
     */
    final public static int PTZ_CMD_RIGHT_UP = 0x07;
    
    /**
     * 向右下移动 
     */
    final public static int PTZ_CMD_RIGHT_DOWN = 0x08;
    
    /**
     * 调整焦距，焦距后移
     */
    final public static int PTZ_CMD_NEAR = 0x09;
    
    /**
     * 调整焦距，焦距前移
     */
    final public static int PTZ_CMD_FAR = 0x0A;
    
    /**
     * 缩小
     */
    final public static int PTZ_CMD_ZOOM_OUT = 0x0B;
    
    /**
     * 放大
     */
    final public static int PTZ_CMD_ZOOM_IN = 0x0C;
    
    /**
     * 光圈开大
     */
    final public static int PTZ_CMD_IRIS_OPEN = 0x0D;
    
    /**
     * 光圈缩小
     */
    final public static int PTZ_CMD_IRIS_CLOSE = 0x0E;
    
    /**
     * 设置预置点
     */
    final public static int PTZ_CMD_PRESET_SET = 0x0F;
    
    /**
     * 转到预置点
     */
    final public static int PTZ_CMD_PRESET_GO = 0x10;
    
    /**
     * 删除预置点
     */
    final public static int PTZ_CMD_PRESET_DEL = 0x11;
    
    /**
     * 云台设置巡航
     */
    final public static int PTZ_CMD_CRUISE_CFG = 0x12;
    
    /**
     * 进入巡航预置点设定模式
     */
    final public static int PTZ_CMD_ENTER_CURISE_MODE = 0x13;
    
    /**
     * 退出巡航预置点设定模式
     */
    final public static int PTZ_CMD_LEAVE_CURISE_MODE = 0x15;
    
    /**
     * 巡航点线路通道数据设定
     */
    final public static int PTZ_CMD_CRUISE_SET = 0x14;
    
    /**
     * 运行巡航命令，巡航点开始巡航，一条线路
     */
    final public static int PTZ_CMD_CRUISE_RUN = 0x16;
    
    /**
     * 巡航点停止巡航
     */
    final public static int PTZ_CMD_CRUISE_STOP = 0x17;
    
    /**
     * 删除一条巡航点线路
     */
    final public static int PTZ_CMD_CRUISE_DEL = 0x18;
    
    /**
     * 开始轨迹
     */
    final public static int PTZ_CMD_TRACK_START = 0x19;
    
    /**
     * 停止轨迹
     */
    final public static int PTZ_CMD_TRACK_STOP = 0x1A;
    
    /**
     * 开始记录轨迹
     */
    final public static int PTZ_CMD_TRACK_START_RECORD = 0x1B;
    
    /**
     * 停止记录轨迹
     */
    final public static int PTZ_CMD_TRACK_STOP_RECORD = 0x1C;
    
    /**
     * 开始自动扫描
     */
    final public static int PTZ_CMD_AUTO_SCAN_START = 0x1D;
    
    /**
     * 结束自动扫描
     */
    final public static int PTZ_CMD_AUTO_SCAN_STOP = 0x1E;
    
    /**
     * 复位
     */
    final public static int PTZ_CMD_RESET = 0xF0;
}
