/*
 * Plays a beep through one SoundPool, loading four raw sounds and playing the first. When that
 * first sound finishes loading it plays once, but only if beepEnabled, false by default, was set
 * true by then.
 */
package com.quasavex.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class BeepPlayer {

	public static SoundPool soundPool;
	public boolean beepEnabled = false;
	public int soundId;
	public final int firstSoundId;

	public final synchronized void playBeep() {
		if (beepEnabled) {
			soundPool.play(soundId, 1, 1, 0, 0, 1);
		}
	}

	public BeepPlayer(Context context) {
		// The pool is static, so constructing another player replaces the pool every instance
		// plays through.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);
		// Raw sound resources
		firstSoundId = soundPool.load(context, 2131951616, 1);
		soundPool.load(context, 2131951617, 1);
		soundPool.load(context, 2131951618, 1);
		soundPool.load(context, 2131951646, 1);
		soundId = firstSoundId;
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int soundId, int status) {
				if (soundId == BeepPlayer.this.firstSoundId) {
					playBeep();
				}
			}
		});
	}
}
