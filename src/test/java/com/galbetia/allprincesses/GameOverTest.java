/*
 * Goes D, D, L into a dead end at (11,16). It expects only the game-over text at once, the exit
 * text added 3 s later and System.exit after 3 s more.
 */
package com.galbetia.allprincesses;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class GameOverTest extends GameTest {

	@Test
	public void noWayLeftEndsTheGame() {
		startGame();
		// Two princesses, then into the pocket at (11,16): walls around, the chain behind.
		move("DDL");
		assertEquals("11,16", position());
		assertEquals(Arrays.asList(activity.getString(R.string.game_over)), texts());

		idle(3.0);
		assertEquals(Arrays.asList(activity.getString(R.string.game_over), activity.getString(R.string.exit)), texts());
		assertExits(() -> idle(3.0));
	}
}
