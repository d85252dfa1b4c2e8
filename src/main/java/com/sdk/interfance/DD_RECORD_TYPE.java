/*
 * Record types are single-bit flags that can be OR-ed into one mask, with 0 meaning no recording;
 * the intelligent mask 0x1F00 equals 0x100|0x200|0x400|0x800|0x1000.
 */
package com.sdk.interfance;

public class DD_RECORD_TYPE {

	 public static final int DD_RECORD_TYPE_NONE        = 0x00000000;        // 无录像
	    public static final int DD_RECORD_TYPE_MANUAL      = 0x00000001;        // 手动录像
	    public static final int DD_RECORD_TYPE_SCHEDULE    = 0x00000002;        // 计划录像
	    public static final int DD_RECORD_TYPE_MOTION      = 0x00000004;        // 移动侦测
	    public static final int DD_RECORD_TYPE_SENSOR      = 0x00000008;        // 报警录像
	    public static final int DD_RECORD_TYPE_BEHAVIOR    = 0x00000010;        // 行为录像
	    /**
	     * The values jump from 0x10 to 0x100, which leaves bits 0x20 to 0x80 unassigned.
	     */
	    public static final int DD_RECORD_TYPE_OSC         = 0x00000100;        // OSC录像
	    public static final int DD_RECORD_TYPE_AVD         = 0x00000200;        // AVD录像
	    public static final int DD_RECORD_TYPE_TRIPWIRE    = 0x00000400;        // 绊线录像
	    public static final int DD_RECORD_TYPE_PEA         = 0x00000800;        // PEA录像
	    public static final int DD_RECORD_TYPE_VFD         = 0x00001000;        // VFD录像
	    
	    // 智能录像类型
	    public static final int DD_RECORD_TYPE_INTELLIGENT = 0x00001F00;

	    /**
	     * Every one of the 32 bits is set, so as a Java int this equals -1 and covers any
	     * combination of the flags above.
	     */
	    public static final int DD_RECORD_TYPE_ALL         = 0xFFFFFFFF;        // 全部录像
}
