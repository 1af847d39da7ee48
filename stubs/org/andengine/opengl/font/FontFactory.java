package org.andengine.opengl.font;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's FontFactory: opens the font asset, so a missing one fails. */
public class FontFactory {

	public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		try {
			InputStream in = pAssetManager.open(pAssetPath);
			in.close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Font asset not found: " + pAssetPath, e);
		}
		return new Font();
	}
}
