package org.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

/** Stand-in for AndEngine's SoundFactory: loads an asset into the SoundPool. */
public class SoundFactory {

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		// Path used as given; AndEngine prefixes the setAssetBasePath value.
		AssetFileDescriptor descriptor = pContext.getAssets().openFd(pAssetPath);
		int soundID = pSoundManager.getSoundPool().load(descriptor, 1);
		descriptor.close();
		return new Sound(pSoundManager, soundID);
	}
}
