package org.andengine.input.touch.detector;

import android.util.SparseArray;

import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's PinchZoomDetector. The pinch starts at the first MOVE while two pointers
 * are down; the factor is their distance over the distance when the second went down.
 */
public class PinchZoomDetector {

	private final IPinchZoomDetectorListener listener;
	private final SparseArray<float[]> pointers = new SparseArray<float[]>();
	private float startDistance;
	private boolean pinching;

	public PinchZoomDetector(IPinchZoomDetectorListener pListener) {
		listener = pListener;
	}

	public void onTouchEvent(TouchEvent pTouchEvent) {
		int id = pTouchEvent.getPointerID();
		if (pTouchEvent.isActionDown()) {
			pointers.put(id, new float[] {pTouchEvent.getX(), pTouchEvent.getY()});
			if (pointers.size() == 2) {
				startDistance = distance();
			}
		} else if (pointers.get(id) != null) {
			pointers.put(id, new float[] {pTouchEvent.getX(), pTouchEvent.getY()});
			// Only an up stops tracking a pointer; any other action, cancel included, counts as a
			// move below, whereas AndEngine's detector also ends the pinch on cancel.
			if (pTouchEvent.isActionUp()) {
				if (pinching) {
					pinching = false;
					listener.onPinchZoomFinished(this, pTouchEvent, distance() / startDistance);
				}
				pointers.remove(id);
			} else if (pointers.size() == 2 && startDistance > 0) {
				if (!pinching) {
					pinching = true;
					listener.onPinchZoomStarted(this, pTouchEvent);
				}
				listener.onPinchZoom(this, pTouchEvent, distance() / startDistance);
			}
		}
	}

	private float distance() {
		float[] a = pointers.valueAt(0);
		float[] b = pointers.valueAt(1);
		return (float) Math.hypot(a[0] - b[0], a[1] - b[1]);
	}

	public interface IPinchZoomDetectorListener {
		void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent);

		void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

		void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
	}
}
