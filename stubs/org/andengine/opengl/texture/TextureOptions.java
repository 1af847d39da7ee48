package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: the filters only matter when drawing. */
public class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();
}
