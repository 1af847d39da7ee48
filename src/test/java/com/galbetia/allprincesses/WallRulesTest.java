/*
 * Each step is a tap and the cell expected after it, so a step that repeats the previous cell was
 * blocked; for example, the second L8,18 stays put at an id-1 wall.
 */
package com.galbetia.allprincesses;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Wall ids in the map's layer 1: 1 blocks left and up, 2 up and down, 3 left and right. */
public class WallRulesTest extends GameTest {

	@Test
	public void wallIdsBlockTheirEdgesOnly() {
		startGame();
		String[] steps = {
			"L11,18", "U11,18", // id 2 above: blocks up
			"L10,18", "D10,18", // id 2 passes sideways, blocks down
			"L9,18", "D9,17", "L9,17", "U9,18", // id 3 passes up and down, blocks left
			"L8,18", "L8,18", "U8,18", // id 1 blocks left and up
			"D8,17", "R8,17", // id 3 blocks right
			"L7,17", "U7,18", "R7,18", // id 1 blocks right
		};
		for (String step : steps) {
			move(step.substring(0, 1));
			assertEquals(step, step.substring(1), position());
		}
	}
}
