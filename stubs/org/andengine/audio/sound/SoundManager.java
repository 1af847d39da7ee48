package org.andengine.audio.sound;

import android.media.SoundPool;

/** Stand-in for AndEngine's SoundManager: owns the SoundPool that sounds play through. */
public class SoundManager {

	private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(5).build();

	public SoundPool getSoundPool() {
		return soundPool;
	}
}
