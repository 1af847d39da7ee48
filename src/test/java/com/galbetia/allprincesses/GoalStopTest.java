/*
 * Steps down and back up past the single follower, then onto the goal at (12,19). It expects the
 * stop text formatted with 38, the exit text 3 s later, no share intent and System.exit after 3 s
 * more.
 */
package com.galbetia.allprincesses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Test;

public class GoalStopTest extends GameTest {

	@Test
	public void goalWithFewerPrincessesStops() {
		startGame();
		move("DU");
		assertEquals("the tail does not block", "12,18", position());
		move("U");
		assertEquals("12,19", position());
		assertEquals(Arrays.asList(activity.getString(R.string.game_stop, 38)), texts());

		idle(3.0);
		assertEquals(activity.getString(R.string.exit), texts().get(1));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertExits(() -> idle(3.0));
	}
}
