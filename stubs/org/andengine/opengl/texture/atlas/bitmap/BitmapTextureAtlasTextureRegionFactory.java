package org.andengine.opengl.texture.atlas.bitmap;

import java.io.DataInputStream;
import java.io.IOException;

import android.content.Context;

import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region's size is read from
 * the PNG asset's header, so a missing or broken asset fails here.
 */
public class BitmapTextureAtlasTextureRegionFactory {

	private static String assetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath) {
		return createTiledFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, 1, 1);
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		TextureRegion region = createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath);
		if (pTextureX + region.getWidth() > pBitmapTextureAtlas.getWidth() || pTextureY + region.getHeight() > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " does not fit the texture atlas");
		}
		return region;
	}

	public static TextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(assetBasePath + pAssetPath))) {
			byte[] header = new byte[16];
			in.readFully(header);
			// Only PNG assets are accepted, unlike AndEngine, which decodes any format
			// BitmapFactory reads, such as JPEG.
			if ((header[1] != 'P') || (header[2] != 'N') || (header[3] != 'G') || (header[12] != 'I') || (header[13] != 'H')) {
				throw new IOException("not a PNG");
			}
			return new TextureRegion(in.readInt(), in.readInt(), pTileColumns, pTileRows);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + assetBasePath + pAssetPath, e);
		}
	}
}
