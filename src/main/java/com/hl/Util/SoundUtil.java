/*
 * Loads twenty short effects from assets into one SoundPool and plays them by index. initSound
 * must run before play, which otherwise returns without sound; calling initSound again releases
 * the old pool and builds a new one.
 */
package com.hl.Util;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.hl.commdata.Data;

/**
 * 音效: sound/sound0..19.wav
 */
public class SoundUtil {
	private static final int SOUND_NUM = 20;
	private static SoundUtil dis;
	private SoundPool pool;
	private int[] soundIds = new int[SOUND_NUM];

	public static SoundUtil getDis() {
		if (dis == null) {
			dis = new SoundUtil();
		}
		return dis;
	}

	public void initSound() {
		release();
		// At most eight streams play at once.
		pool = new SoundPool.Builder().setMaxStreams(8)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
						.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
				.build();
		for (int i = 0; i < SOUND_NUM; i++) {
			try (AssetFileDescriptor fd = Data.context.getAssets().openFd("sound/sound" + i + ".wav")) {
				// SoundPool.load works in the background, so a sound played straight after
				// initSound may stay silent until its loading ends.
				soundIds[i] = pool.load(fd, 1);
			} catch (Exception e) {
				e.printStackTrace();
				// Zero marks a file that failed to load; play skips it.
				soundIds[i] = 0;
			}
		}
	}

	/** loop: 重复次数, priority: 优先级, rate: 播放速率 */
	public void play(int id, int loop, int priority, int rate) {
		if (Data.isSound == 0 || pool == null || id < 0 || id >= SOUND_NUM || soundIds[id] == 0) {
			return;
		}
		pool.play(soundIds[id], 1f, 1f, priority, loop, rate);
	}

	public void release() {
		if (pool != null) {
			pool.release();
			pool = null;
		}
	}
}
