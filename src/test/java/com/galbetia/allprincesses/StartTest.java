/*
 * Checks each launch stage. After setup the splash is both SceneManager's and the engine's scene,
 * with the banner showing. At 2.1 s the game scene holds the shared tile map, 39 princess sprites
 * and the player at 12,18; the banner is hidden, the splash region is released, and the sounds and
 * princess positions are loaded. The HUD mask, logo and slider stay, with touch off, until the
 * logos leave 3 s later.
 */
package com.galbetia.allprincesses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The README's start command: launcher, splash, then the game scene. */
public class StartTest extends GameTest {

	@Test
	public void splashThenGameScene() {
		launch();
		SceneManager manager = SceneManager.getInstance();
		assertTrue(manager.getCurrentScene() instanceof SplashScene);
		assertSame(manager.getCurrentScene(), activity.getEngine().getScene());
		View ad = ReflectionHelpers.getField(activity, "adView");
		assertEquals(View.VISIBLE, ad.getVisibility());

		// 2.1 s gives the 2 s splash timer room to fire.
		idle(2.1);
		assertEquals(SceneManager.SceneType.SCENE_GAME, manager.getCurrentSceneType());
		GameScene game = scene();
		assertSame(game, activity.getEngine().getScene());
		assertSame(ResourcesManager.getInstance().tiledMap_v, field("tiledMap"));
		assertEquals(39, ((AnimatedSprite[]) field("princess")).length);
		assertEquals("12,18", position());
		// 4 on a phone; TabletTest expects 2.5.
		assertEquals(4.0f, activity.getEngine().getCamera().getZoomFactor(), 0);
		assertEquals(View.INVISIBLE, ad.getVisibility());
		ResourcesManager resources = ResourcesManager.getInstance();
		assertNull(resources.splash_region);
		assertNotNull(resources.pi_sound);
		assertEquals(39, resources.princessPosition.length);
		assertEquals(12, resources.princessPosition[0][0]);
		assertEquals(17, resources.princessPosition[0][1]);

		HUD hud = field("hud");
		assertNotNull(hud.getChildByTag(GameScene.TYPE_MASK));
		assertNotNull(hud.getChildByTag(GameScene.TYPE_LOGO));
		// Tag 100 is the zoom slider that ZoomTest drags.
		assertNotNull(hud.getChildByTag(100));
		assertFalse(game.isTouchOK);

		idle(3.0);
		assertTrue(game.isTouchOK);
		assertNull(hud.getChildByTag(GameScene.TYPE_MASK));
		assertNull(hud.getChildByTag(GameScene.TYPE_LOGO));
		assertNull(hud.getChildByTag(GameScene.TYPE_LOGO_C));
	}
}
