package org.andengine.engine.options;

import org.andengine.engine.camera.ZoomCamera;

/** Stand-in for AndEngine's EngineOptions: only the camera is used. */
public class EngineOptions {

	private final ZoomCamera camera;

	/**
	 * Camera only; AndEngine's constructor also takes fullscreen, orientation and resolution
	 * policy.
	 */
	public EngineOptions(ZoomCamera pCamera) {
		camera = pCamera;
	}

	public ZoomCamera getCamera() {
		return camera;
	}
}
