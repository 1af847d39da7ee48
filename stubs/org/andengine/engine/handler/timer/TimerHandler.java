package org.andengine.engine.handler.timer;

/** Stand-in for AndEngine's TimerHandler: calls its callback once, after its seconds. */
public class TimerHandler {

	private final float timerSeconds;
	private final ITimerCallback callback;
	private float secondsElapsed;
	private boolean timerCallbackTriggered;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		timerSeconds = pTimerSeconds;
		callback = pTimerCallback;
	}

	public void onUpdate(float pSecondsElapsed) {
		if (!timerCallbackTriggered) {
			secondsElapsed += pSecondsElapsed;
			if (secondsElapsed >= timerSeconds) {
				timerCallbackTriggered = true;
				callback.onTimePassed(this);
			}
		}
	}
}
