package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/** Stand-in for AndEngine's ZoomCamera: centre, size, zoom factor and HUD; nothing is drawn. */
public class ZoomCamera {

	private float centerX;
	private float centerY;
	private final float width;
	private final float height;
	private float zoomFactor = 1.0f;
	private HUD hud;

	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
		centerX = pX + pWidth / 2;
		centerY = pY + pHeight / 2;
	}

	/**
	 * Unzoomed here; AndEngine's ZoomCamera divides its width and height by the zoom factor.
	 */
	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		centerX = pCenterX;
		centerY = pCenterY;
	}

	public float getZoomFactor() {
		return zoomFactor;
	}

	public void setZoomFactor(float pZoomFactor) {
		zoomFactor = pZoomFactor;
	}

	public HUD getHUD() {
		return hud;
	}

	public void setHUD(HUD pHUD) {
		hud = pHUD;
	}
}
