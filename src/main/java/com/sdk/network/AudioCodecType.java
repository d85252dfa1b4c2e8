/*
 * Holds integer codec and audio format codes: video codecs 1 to 4, audio codecs 100 to 109, and a
 * separate set of format and G.711 variant codes.
 */
package com.sdk.network;

public class AudioCodecType {

	public static final int CODEC_VIDEO_H264=1;
	public static final int CODEC_VIDEO_H265=2;
	public static final int CODEC_VIDEO_MJPEG=3;
	public static final int CODEC_VIDEO_HIK=4;
	
	/**
	 * Audio codec ids start at 100, apart from the video ids 1 to 4; CFrameData.iEncodeType takes
	 * values from this numbering.
	 */
	public static final int CODEC_AUDIO_PCM=100;
	public static final int CODEC_AUDIO_G711a=101;	
	
	public static final int CODEC_AUDIO_G711u=102;
	public static final int CODEC_AUDIO_G722=103;
	public static final int CODEC_AUDIO_G729=104;
	
	public static final int CODEC_AUDIO_MP3=105;
	public static final int CODEC_AUDIO_AAC=106;	
	
	public static final int CODEC_AUDIO_HI_ADPCM=107;
	public static final int CODEC_AUDIO_HI_G711a=108;	
	public static final int CODEC_AUDIO_HI_G711u=109;	
	
	public static final int AUDIO_FORMAT_ADPCM=0x11;/*!< 17 - ADPCM编码 */
	public static final int AUDIO_FORMAT_ALAW = 0x6;
	
	/**
	 * Same value 6 as AUDIO_FORMAT_ALAW, so a switch cannot have a case for both.
	 */
	public static final int AUDIO_FORMAT_G711=6;
			
	public static final int AUDIO_FORMAT_MULAW = 0x7;
	
	/**
	 * These two use their own small numbering, distinct from CODEC_AUDIO_G711u and
	 * CODEC_AUDIO_G711a.
	 */
	public static final int G711_U = 0x02;    // G.711u
	public static final int G711_A = 0x01;    // G.711a 
	
};
