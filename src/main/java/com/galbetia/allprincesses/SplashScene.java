/*
 * Splash scene: one sprite from ResourcesManager's splash region, centred in the camera, with key
 * handlers and the HUD left empty.
 */
package com.galbetia.allprincesses;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {

	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(MainActivity.cameraWidth / 2.0f, MainActivity.cameraHeight / 2.0f, resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void disposeScene() {
		// The sprite leaves the scene first, then the scene leaves its own parent; both end up
		// flagged as disposed.
		splash.detachSelf();
		splash.dispose();
		detachSelf();
		dispose();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void onMenuKeyPressed() {
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public void createHUD() {
	}
}
