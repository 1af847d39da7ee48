/*
 * Checks that Back in the game scene calls System.exit after it disposes the scene, removes the
 * camera's HUD and clears ResourcesManager's tile map.
 */
package com.galbetia.allprincesses;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

public class BackKeyTest extends GameTest {

	@Test
	public void backDisposesTheGameAndEndsTheProcess() {
		startGame();
		GameScene game = scene();
		assertExits(() -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(game.isDisposed());
		assertNull(activity.getEngine().getCamera().getHUD());
		assertNull(ResourcesManager.getInstance().tiledMap_v);
	}
}
