package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TextureRegion and TiledTextureRegion: an image cut into tiles. */
public class TextureRegion implements ITiledTextureRegion {

	private final int width;
	private final int height;
	private final int tileColumns;
	private final int tileRows;

	public TextureRegion(int pWidth, int pHeight, int pTileColumns, int pTileRows) {
		width = pWidth;
		height = pHeight;
		tileColumns = pTileColumns;
		tileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return width / tileColumns;
	}

	@Override
	public float getHeight() {
		return height / tileRows;
	}

	@Override
	public int getTileCount() {
		return tileColumns * tileRows;
	}
}
