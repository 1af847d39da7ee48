package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** Stand-in for AndEngine's BitmapTextureAtlas: only a size; no GL texture to load. */
public class BitmapTextureAtlas implements ITexture {

	private final int width;
	private final int height;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
		this(pTextureManager, pWidth, pHeight, TextureOptions.NEAREST);
	}

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		width = pWidth;
		height = pHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Does nothing, unlike AndEngine, where load hands the atlas to its TextureManager for upload.
	 */
	@Override
	public void load() {
	}

	@Override
	public void unload() {
	}
}
