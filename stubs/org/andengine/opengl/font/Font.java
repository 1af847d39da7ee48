package org.andengine.opengl.font;

/** Stand-in for AndEngine's Font: a loaded font asset; no glyphs are drawn. */
public class Font {

	private final float size;
	private boolean loaded;

	public Font(float pSize) {
		size = pSize;
	}

	public void load() {
		loaded = true;
	}

	public void unload() {
		loaded = false;
	}
}
