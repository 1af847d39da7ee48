package org.andengine.entity.scene.background;

/** Stand-in for AndEngine's Background: keeps its colour, draws nothing. */
public class Background {

	private float red;
	private float green;
	private float blue;

	public void setColor(float pRed, float pGreen, float pBlue) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
	}
}
