package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene: the root entity that dispatches touches. A pointer bound on DOWN
 * keeps its area for MOVE and UP; else the touch areas under the point are asked in registration
 * order (reversed front to back) and the first that returns true takes it; else the listener.
 */
public class Scene extends Entity {

	private final ArrayList<Entity> touchAreas = new ArrayList<Entity>();
	private final HashMap<Integer, Entity> boundAreas = new HashMap<Integer, Entity>();
	private final Background background = new Background();
	private boolean frontToBack;
	private boolean bindingOnActionDown;
	private IOnSceneTouchListener onSceneTouchListener;

	public Background getBackground() {
		return background;
	}

	public void registerTouchArea(Entity pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(Entity pTouchArea) {
		return touchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		touchAreas.clear();
		boundAreas.clear();
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		frontToBack = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		bindingOnActionDown = pEnabled;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		onSceneTouchListener = pListener;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		int pointerID = pSceneTouchEvent.getPointerID();
		if (!pSceneTouchEvent.isActionDown()) {
			Entity bound = pSceneTouchEvent.isActionUp() ? boundAreas.remove(pointerID) : boundAreas.get(pointerID);
			if (bound != null && touchArea(bound, pSceneTouchEvent)) {
				return true;
			}
		}
		int count = touchAreas.size();
		for (int i = 0; i < count; i++) {
			Entity area = touchAreas.get(frontToBack ? count - 1 - i : i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touchArea(area, pSceneTouchEvent)) {
				if (bindingOnActionDown && pSceneTouchEvent.isActionDown()) {
					boundAreas.put(pointerID, area);
				}
				return true;
			}
		}
		return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private static boolean touchArea(Entity pArea, TouchEvent pEvent) {
		// The local point comes only from the area's own centre and size, ignoring scale, rotation
		// and parents; AndEngine converts scene coordinates to local ones through the full
		// transformation.
		return pArea.onAreaTouched(pEvent, pEvent.getX() - pArea.getX() + pArea.getWidth() / 2, pEvent.getY() - pArea.getY() + pArea.getHeight() / 2);
	}
}
