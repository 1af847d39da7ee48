/*
 * Singleton that owns the splash and game scenes and switches the engine between them.
 * createSplashScene loads the splash assets and hands the splash scene to the engine callback.
 * createGameScene then loads the remaining resources, shows a new GameScene and disposes the
 * splash. The engine reference is read from ResourcesManager when this class is first used, so
 * prepareManager must run before that.
 */
package com.galbetia.allprincesses;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	private BaseScene splashScene;
	private BaseScene gameScene;
	private BaseScene currentScene;
	private Engine engine = ResourcesManager.getInstance().engine;

	public enum SceneType {
		SCENE_SPLASH, SCENE_GAME
	}

	public void setScene(BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	/**
	 * Passing the type of a scene that was never created or has been disposed calls
	 * setScene(null), which throws on getSceneType.
	 */
	public void setScene(SceneType sceneType) {
		switch (sceneType) {
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_GAME:
			setScene(gameScene);
			break;
		default:
			break;
		}
	}

	public void createGameScene() {
		ResourcesManager.getInstance().loadMenuResources();
		gameScene = new GameScene();
		setScene(gameScene);
		// The splash is disposed only after the game scene is set, so the engine never shows a
		// released scene.
		disposeSplashScene();
	}

	public void disposeGameScene() {
		ResourcesManager.getInstance().unloadGameScreen();
		gameScene.disposeScene();
		gameScene = null;
		// Ends the whole process after releasing the resources.
		System.exit(0);
	}

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// currentSceneType keeps its initial SCENE_SPLASH here, because the engine receives the
		// scene through the callback rather than through setScene.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene() {
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

}
