package org.andengine.opengl.texture.atlas.buildable.builder;

/** Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: keeps its spacing; packs nothing. */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {

	public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing, int pTextureAtlasSourceSpacing, int pTextureAtlasSourcePadding) {
	}
}
