package org.andengine.opengl.font;

/** Stand-in for AndEngine's Font: a font asset that was found; no glyphs are drawn. */
public class Font {

	public void load() {
	}

	public void unload() {
	}
}
