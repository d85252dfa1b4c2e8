/*
 * Plays PCM audio frames through an Android AudioTrack in stream mode. StartAudioPlay creates the
 * track, a lock-guarded frame queue and a background thread. AddAudioFrame appends frames while
 * playing, and the thread takes them from the queue head and writes them to the track.
 * StopAudioPlay clears the play flag, waits for the thread to confirm it has left its loop, then
 * empties the queue and releases the track. AddAudioFrame does nothing until StartAudioPlay has
 * created the lock.
 */
package com.sdk.network;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class AudioPlay {
	private AudioTrack m_AudioTrack = null;
	private ArrayList<CFrameData> m_AudioFrameList = null;
	private ReentrantLock m_AudioFrameListLock = null;
	/**
	 * Set true by the play thread when it starts, not by StartAudioPlay, so frames added before
	 * the thread runs are ignored by AddAudioFrame.
	 */
	private volatile boolean m_bAudioPlaying = false;
	/**
	 * Handshake flag: StopAudioPlay sets it and the play thread clears it as it exits, which is
	 * how the stop waits for the thread.
	 */
	private volatile boolean m_bAudioCloseing = false;
	private boolean mPauseDecodeState = false;

	public AudioPlay(int nDevID) {

	}

	public boolean StartAudioPlay(int iSamplePerSec, boolean b8BitWidth, boolean bMono) {
		// The minimum buffer size is asked for with the same rate, channel and encoding as the
		// track below, and is used as its buffer size.
		int iBuffSize = AudioTrack.getMinBufferSize(iSamplePerSec, bMono ? AudioFormat.CHANNEL_CONFIGURATION_MONO : AudioFormat.CHANNEL_CONFIGURATION_STEREO, b8BitWidth ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT);
		// 創建播放所需的AudioTrack實體

		m_AudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, iSamplePerSec, bMono ? AudioFormat.CHANNEL_CONFIGURATION_MONO : AudioFormat.CHANNEL_CONFIGURATION_STEREO, b8BitWidth ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT, iBuffSize, AudioTrack.MODE_STREAM);
		m_AudioFrameListLock = new ReentrantLock();
		m_AudioFrameList = new ArrayList<CFrameData>();
		m_AudioTrack.play();

		// 開始播放執行緒
		StartAudioThread();
		// Returns true on every path; there is no failure result.
		return true;
	}

	public void StopAudioPlay() {
		// If playing
		if (m_bAudioPlaying) {
			// Set before the play flag is cleared, so the thread cannot have cleared it already
			m_bAudioCloseing = true;
			m_bAudioPlaying = false;
			// Wait until the play thread has left its loop
			while (m_bAudioCloseing) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					Log.v(e.getStackTrace()[0].getMethodName(), e.toString());
				}
			}
		}

		// The queue is emptied and dropped under the lock, then the lock itself is dropped, so
		// later AddAudioFrame calls return at once.
		if (m_AudioFrameListLock != null) {
			m_AudioFrameListLock.lock();
			if (m_AudioFrameList != null) {
				while (m_AudioFrameList.size() > 0) {
					CFrameData frame_data = m_AudioFrameList.get(0);
					if (frame_data != null)
						m_AudioFrameList.remove(0);
				}
				m_AudioFrameList = null;
			}
			m_AudioFrameListLock.unlock();
			m_AudioFrameList = null;
		}
		m_AudioFrameListLock = null;

		// Stopped and released last, after the wait above.
		if (m_AudioTrack != null) {
			m_AudioTrack.stop();
			m_AudioTrack.release();
			m_AudioTrack = null;
		}
	}

	public void AddAudioFrame(final CFrameData frame_data) {
		if (m_AudioFrameListLock == null || !m_bAudioPlaying) {
			return;
		}
		m_AudioFrameListLock.lock();
		int iFrameCount = m_AudioFrameList.size();
		m_AudioFrameListLock.unlock();

		// A frame is dropped only when more than 20 are queued: at 20 the frame is added, making
		// 21, and at 21 it is dropped. The count is read and the add done under separate locks, so
		// another caller can add in between.
		if (iFrameCount > 20) {
			return;
		}
		m_AudioFrameListLock.lock();
		if (m_AudioFrameList != null)
			m_AudioFrameList.add(frame_data);
		m_AudioFrameListLock.unlock();
	}

	void StartAudioThread(){
		Thread t = new Thread("Audio Play Thread") {
			public void run() {
				m_bAudioPlaying = true;

				// The loop ends once StopAudioPlay clears the play flag.
				while (m_bAudioPlaying && m_AudioFrameList != null) {
					m_AudioFrameListLock.lock();
					int iFrameCount = m_AudioFrameList.size();
					m_AudioFrameListLock.unlock();
					if (iFrameCount > 0) {
						CFrameData frame;
						m_AudioFrameListLock.lock();
						// Frames are taken from the head, so they play in the order added.
						frame = m_AudioFrameList.get(0);
						m_AudioFrameList.remove(0);
						m_AudioFrameListLock.unlock();
						if (frame != null) {
							// In stream mode this write blocks until the data is queued to the
							// track, which paces the loop to playback.
							m_AudioTrack.write(frame.bFrameData, 0, frame.iFrameLen);
							frame.bFrameData = null;
						}
					}else {
						// With an empty queue the thread polls every millisecond.
						SystemClock.sleep(1);
					}
				}
				// Tells StopAudioPlay that the loop has ended.
				m_bAudioCloseing = false;
			}
		};
		t.start();
	}
}
