package org.andengine.entity.scene.background;

/** Stand-in for AndEngine's Background: nothing is drawn, so the colour is not kept. */
public class Background {

	public void setColor(float pRed, float pGreen, float pBlue) {
	}
}
