/*
 * A tap while the logos show moves nothing. After them, each step gives the expected cell and
 * player tile, and six taps with one blocked U leave step at 5.
 */
package com.galbetia.allprincesses;

import static org.junit.Assert.assertEquals;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class MoveTest extends GameTest {

	@Test
	public void eachTriangleMovesOneCell() {
		launch();
		idle(2.1);
		move("L");
		assertEquals("a tap while the logos show", "12,18", position());

		idle(3.0);
		int sounds = soundsPlayed();
		AnimatedSprite player = field("player");
		// Tiles: 0 down, 2 right, 4 up, 6 left; the blocked U still turns the player to tile 4.
		String[] steps = {"L11,18,6", "U11,18,4", "D11,17,0", "L10,17,6", "R11,17,2", "U11,18,4"};
		for (String step : steps) {
			move(step.substring(0, 1));
			String[] expected = step.substring(1).split(",");
			assertEquals(step, expected[0] + "," + expected[1], position());
			assertEquals(step, Integer.parseInt(expected[2]), player.getCurrentTileIndex());
		}
		assertEquals("no tap sound when off", sounds, soundsPlayed());
		assertEquals(20 * 11 + 7 + 12, player.getX(), 0.001);
		assertEquals(20 * 18 + 200 + 11, player.getY(), 0.001);
		assertEquals(5, (int) field("step"));
	}
}
