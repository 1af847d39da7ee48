/*
 * Turns sound on in the preferences before launch, so the slider press plays one sound. It then
 * zooms three ways (slider drag, two-finger pinch and the map icon), checking the camera's zoom
 * and centre each time and that the banner is visible only at zoom 1.
 */
package com.galbetia.allprincesses;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.engine.camera.hud.HUD;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class ZoomTest extends GameTest {

	/**
	 * ACTION_POINTER_DOWN (5) with pointer index 1 shifted by 8 gives 0x105; SECOND_UP gives 0x106
	 * the same way.
	 */
	private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	private ZoomCamera camera;
	private View ad;

	private void assertZoom(float zoom, float centerX, float centerY, int adVisibility) {
		assertEquals(zoom, camera.getZoomFactor(), 0.001);
		assertEquals(centerX, camera.getCenterX(), 0.001);
		assertEquals(centerY, camera.getCenterY(), 0.001);
		assertEquals(adVisibility, ad.getVisibility());
	}

	@Test
	public void sliderPinchAndMapIconZoom() {
		// commit writes at once, so the game reads true when it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("sound", true).commit();
		startGame();
		camera = activity.getEngine().getCamera();
		ad = ReflectionHelpers.getField(activity, "adView");
		HUD hud = field("hud");
		Entity slider = hud.getChildByTag(100);
		// Zoomed in, the camera follows the player (259) but is pinned below the map's top.
		assertZoom(4.0f, 259, 550, View.INVISIBLE);

		int sounds = soundsPlayed();
		touch(MotionEvent.ACTION_DOWN, 470, 40);
		assertEquals("sound on press", sounds + 1, soundsPlayed());
		// The slider bound on DOWN keeps following MOVE even away from its own area.
		touch(MotionEvent.ACTION_MOVE, 300, 40);
		assertEquals(300, slider.getX(), 0.001);
		assertZoom(2.5f, 259, 520, View.INVISIBLE);
		touch(MotionEvent.ACTION_MOVE, 0, 40);
		assertEquals("clamped to the bar", 120, slider.getX(), 0.001);
		assertZoom(1.0f, 240, 400, View.VISIBLE);
		touch(MotionEvent.ACTION_UP, 0, 40);
		assertEquals(sounds + 1, soundsPlayed());

		touch(MotionEvent.ACTION_DOWN, 200, 400);
		touch(SECOND_DOWN, 200, 400, 280, 400);
		// The pointers start 80 px apart and spread to 240 px, so the zoom goes from 1 to 1 x 240
		// / 80 = 3.
		touch(MotionEvent.ACTION_MOVE, 120, 400, 360, 400);
		assertEquals(3.0f, camera.getZoomFactor(), 0.001);
		// 470 / 80 gives 5.875, above the maximum of 4.
		touch(MotionEvent.ACTION_MOVE, 0, 400, 470, 400);
		touch(SECOND_UP, 0, 400, 470, 400);
		touch(MotionEvent.ACTION_UP, 0, 400);
		assertEquals("clamped to zoomMax", 4.0f, camera.getZoomFactor(), 0.001);
		assertEquals("a pinch does not move", "12,18", position());

		List<Entity> icons = ReflectionHelpers.getField(hud, "children");
		// By attach order, the third HUD child is the map icon.
		TiledSprite mapIcon = (TiledSprite) icons.get(2);
		// Each tap toggles between the whole map at zoom 1 and zoom 4 back on the player.
		tap(48, 40);
		assertZoom(1.0f, 240, 400, View.VISIBLE);
		assertEquals(1, mapIcon.getCurrentTileIndex());
		tap(48, 40);
		assertZoom(4.0f, 259, 550, View.INVISIBLE);
		assertEquals(0, mapIcon.getCurrentTileIndex());
		assertEquals("12,18", position());
	}
}
