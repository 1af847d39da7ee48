package org.andengine.engine;

import java.util.ArrayList;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Engine (no registry serves AndEngine). No rendering: it holds the
 * camera, the scene and update handlers, updates them and hands touches to the HUD, then the scene.
 */
public class Engine {

	private final ZoomCamera camera;
	private final ArrayList<TimerHandler> updateHandlers = new ArrayList<TimerHandler>();
	private final SoundManager soundManager = new SoundManager();
	private final VertexBufferObjectManager vbom = new VertexBufferObjectManager();
	private Scene scene;

	public Engine(EngineOptions pEngineOptions) {
		camera = pEngineOptions.getCamera();
	}

	public ZoomCamera getCamera() {
		return camera;
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene pScene) {
		scene = pScene;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vbom;
	}

	/**
	 * Takes only TimerHandlers; AndEngine's Engine accepts any IUpdateHandler.
	 */
	public void registerUpdateHandler(TimerHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (TimerHandler handler : new ArrayList<TimerHandler>(updateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		HUD hud = camera.getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Passes the event on as given; AndEngine's Engine first converts surface coordinates to scene
	 * coordinates through the camera.
	 */
	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		HUD hud = camera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(pTouchEvent)) {
			return true;
		}
		return scene != null && scene.onSceneTouchEvent(pTouchEvent);
	}
}
