package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound: a sound loaded into the SoundManager's pool. */
public class Sound {

	private final SoundManager soundManager;
	private final int soundID;

	public Sound(SoundManager pSoundManager, int pSoundID) {
		soundManager = pSoundManager;
		soundID = pSoundID;
	}

	public void play() {
		soundManager.getSoundPool().play(soundID, 1.0f, 1.0f, 1, 0, 1.0f);
	}
}
