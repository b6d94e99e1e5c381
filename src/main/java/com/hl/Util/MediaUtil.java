/*
 * Plays one background track at a time through a single lazily made instance holding one
 * MediaPlayer. play loads music/music<id>.wav from assets unless that id is already loaded, in
 * which case it only resumes; pauseAll pauses and releaseAll drops the player.
 */
package com.hl.Util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.hl.commdata.Data;

/**
 * 背景音乐: 0 菜单, 1 游戏; 同时只播一首
 */
public class MediaUtil {
	private static MediaUtil dis;
	private MediaPlayer player;
	private int curId = -1;

	public static MediaUtil getDis() {
		if (dis == null) {
			dis = new MediaUtil();
		}
		return dis;
	}

	public void initMedia() {
		releaseAll();
	}

	public synchronized void play(int id, boolean loop) {
		// With music switched off nothing starts, and a track already loaded keeps its current
		// state.
		if (Data.isMusic == 0) {
			return;
		}
		try {
			if (player != null && curId == id) {
				// 同一首: 暂停后继续
				player.setLooping(loop);
				if (!player.isPlaying()) {
					player.start();
				}
				return;
			}
			releaseAll();
			AssetFileDescriptor fd = Data.context.getAssets().openFd("music/music" + id + ".wav");
			player = new MediaPlayer();
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			player.setLooping(loop);
			player.prepare();
			player.start();
			curId = id;
		} catch (Exception e) {
			e.printStackTrace();
			// A failed load leaves no player and curId -1, so the next play makes a fresh attempt.
			releaseAll();
		}
	}

	public synchronized void pauseAll() {
		try {
			if (player != null && player.isPlaying()) {
				player.pause();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void releaseAll() {
		if (player != null) {
			player.release();
			player = null;
		}
		curId = -1;
	}
}
