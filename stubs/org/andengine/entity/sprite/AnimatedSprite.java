package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's AnimatedSprite: steps through its frames as the engine updates it. */
public class AnimatedSprite extends TiledSprite {

	private long[] frameDurations;
	private int firstTileIndex;
	private int lastTileIndex;
	private boolean loop;
	private int frame;
	private float frameMillis;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * Unchecked here; AndEngine rejects durations whose count differs from the tile span.
	 */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		frameDurations = pFrameDurations;
		firstTileIndex = pFirstTileIndex;
		lastTileIndex = pLastTileIndex;
		loop = pLoop;
		frame = 0;
		frameMillis = 0;
		setCurrentTileIndex(pFirstTileIndex);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (frameDurations == null) {
			return;
		}
		frameMillis += pSecondsElapsed * 1000;
		while (frameMillis >= frameDurations[frame]) {
			frameMillis -= frameDurations[frame];
			frame++;
			if (firstTileIndex + frame > lastTileIndex) {
				frame = 0;
				if (!loop) {
					frameDurations = null;
					return;
				}
			}
			setCurrentTileIndex(firstTileIndex + frame);
		}
	}
}
