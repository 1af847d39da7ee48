package org.andengine.input.touch;

import android.view.MotionEvent;

/** Stand-in for AndEngine's TouchEvent: one pointer's action and position in camera coordinates. */
public class TouchEvent {

	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final int action;
	private final float x;
	private final float y;
	private final int pointerID;

	public TouchEvent(int pAction, float pX, float pY, int pPointerID) {
		action = pAction;
		x = pX;
		y = pY;
		pointerID = pPointerID;
	}

	public int getAction() {
		return action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getPointerID() {
		return pointerID;
	}

	public boolean isActionDown() {
		return action == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return action == ACTION_UP;
	}
}
