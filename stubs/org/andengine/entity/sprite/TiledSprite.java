package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's TiledSprite: a sprite showing one tile of its region. */
public class TiledSprite extends Sprite {

	private final int tileCount;
	private int currentTileIndex;

	public TiledSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		tileCount = pTiledTextureRegion.getTileCount();
	}

	public int getTileCount() {
		return tileCount;
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	public void setCurrentTileIndex(int pCurrentTileIndex) {
		currentTileIndex = pCurrentTileIndex;
	}
}
