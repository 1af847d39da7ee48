/*
 * Base for every game test. Its helpers read GameScene's private fields by name through
 * reflection, so renaming a field breaks them at run time. Input goes through
 * activity.dispatchTouchEvent, and engine time moves only when the main Looper is idled.
 * assertExits lets a test expect System.exit without the JVM ending.
 */
package com.galbetia.allprincesses;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the game as the launcher does and plays it through the activity: taps and drags as
 * MotionEvents in view pixels (480 x 800, y down), time through the main Looper. App statics live
 * as long as the JVM, so each test class launches once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public abstract class GameTest {

	protected MainActivity activity;

	protected void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Launches and waits out the splash (2 s) and the logos (3 s). */
	protected void startGame() {
		launch();
		// 5 s of splash and logos plus a 0.5 s margin, so the logo timer has fired.
		idle(5.5);
	}

	protected void idle(double seconds) {
		// Nothing advances unless idled here; 2.1 s becomes 2100 ms, and the cast drops any
		// fraction of a millisecond.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected GameScene scene() {
		// Throws ClassCastException while the splash is still current.
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	protected <T> T field(String name) {
		return ReflectionHelpers.getField(scene(), name);
	}

	/** The texts shown on the game's HUD. */
	protected List<String> texts() {
		List<String> texts = new ArrayList<String>();
		// Entity's private children list, in attach order; only Text entries are kept.
		List<Entity> children = ReflectionHelpers.getField(field("hud"), "children");
		for (Entity child : children) {
			if (child instanceof Text) {
				texts.add(((Text) child).getText().toString());
			}
		}
		return texts;
	}

	protected String position() {
		return field("positionX") + "," + field("positionY");
	}

	protected void touch(int action, float... xy) {
		// xy holds one x,y pair per pointer; an odd last value is dropped.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// The down time equals the event time even for MOVE and UP; the precisions are 1 and every
		// other field is 0.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the screen triangle of each move: U, D, L or R. */
	protected void move(String moves) {
		for (char move : moves.toCharArray()) {
			switch (move) {
			// View pixels with y down: 200 is above and 600 below the middle row at 400.
			case 'U': tap(240, 200); break;
			case 'D': tap(240, 600); break;
			case 'L': tap(60, 400); break;
			case 'R': tap(420, 400); break;
			default: throw new IllegalArgumentException("move " + move);
			}
		}
	}

	protected int soundsPlayed() {
		// The shadow SoundPool's private list grows by one for each play() through the engine's
		// SoundManager.
		List<?> played = ReflectionHelpers.getField(shadowOf(activity.getEngine().getSoundManager().getSoundPool()), "playedSounds");
		return played.size();
	}

	/**
	 * A type of its own, so assertExits catches only the exit.
	 */
	private static class ExitCalled extends SecurityException {
	}

	/** Runs the action and expects it to end the process with System.exit. */
	protected void assertExits(Runnable action) {
		SecurityManager previous = System.getSecurityManager();
		// Every permission is allowed, so only System.exit is stopped.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitCalled();
			}
		});
		try {
			action.run();
			// fail throws AssertionError, which the catch below lets through.
			fail("System.exit was not called");
		} catch (ExitCalled expected) {
		} finally {
			System.setSecurityManager(previous);
		}
	}
}
