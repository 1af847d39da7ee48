/*
 * Runs under a sw600dp configuration, which reaches MainActivity's 600 dp threshold. It expects
 * zoom 2.5, and that Menu disposes the game scene and calls System.exit.
 */
package com.galbetia.allprincesses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A tablet zooms in less; its player leaves with the Menu key. */
@Config(qualifiers = "sw600dp-w600dp-h960dp")
public class TabletTest extends GameTest {

	@Test
	public void tabletZoomsToTwoAndAHalf() {
		startGame();
		assertTrue(MainActivity.isTablet);
		assertEquals(2.5f, activity.getEngine().getCamera().getZoomFactor(), 0);
		GameScene game = scene();
		assertExits(() -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertTrue(game.isDisposed());
	}
}
