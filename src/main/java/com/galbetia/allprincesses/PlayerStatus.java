/*
 * A mutable holder with no range checks, kept as a princess sprite's user data and rewritten as
 * the chain moves.
 */
package com.galbetia.allprincesses;

/**
 * A princess's cell, colour number, place in the chain (move: 0 waiting, 1 right behind the
 * player) and facing direction.
 */
public class PlayerStatus {

	private int x;
	private int y;
	private int number;
	private int move;
	private int direction;

	/**
	 * Leaves direction as it was (0 for a new object), so a turn needs setDirection as well.
	 */
	public void setStatus(int x, int y, int number, int move) {
		this.x = x;
		this.y = y;
		this.number = number;
		this.move = move;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setMove(int move) {
		this.move = move;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getNumber() {
		return number;
	}

	public int getMove() {
		return move;
	}

	public int getDirection() {
		return direction;
	}
}
