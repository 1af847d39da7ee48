/*
 * Follows the sound key of the private setting preferences. The key is absent before the game
 * starts and false after the first run, and the slider plays no sound while it is off. setSound
 * writes it at once, but it is read only when a GameScene is built, so the running scene keeps
 * false. deleteFile empties the file.
 */
package com.galbetia.allprincesses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.junit.Test;

public class SoundSettingTest extends GameTest {

	@Test
	public void settingIsSavedAtOnceAndReadByLaterScenes() {
		launch();
		SharedPreferences setting = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
		assertFalse(setting.contains("sound"));
		idle(5.5);
		assertFalse("the first run stores false", setting.getBoolean("sound", true));
		int sounds = soundsPlayed();
		touch(MotionEvent.ACTION_DOWN, 470, 40);
		touch(MotionEvent.ACTION_UP, 470, 40);
		assertEquals("no slider sound when off", sounds, soundsPlayed());

		ResourcesManager resources = ResourcesManager.getInstance();
		resources.setSound(true);
		assertTrue(setting.getBoolean("sound", false));
		assertFalse(scene().isSound);
		assertTrue(new GameScene().isSound);

		resources.deleteFile();
		assertTrue(setting.getAll().isEmpty());
	}
}
