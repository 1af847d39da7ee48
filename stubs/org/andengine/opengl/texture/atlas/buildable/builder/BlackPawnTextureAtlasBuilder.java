package org.andengine.opengl.texture.atlas.buildable.builder;

/** Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: keeps its spacing; packs nothing. */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {

	private final int borderSpacing;
	private final int sourceSpacing;
	private final int sourcePadding;

	public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing, int pTextureAtlasSourceSpacing, int pTextureAtlasSourcePadding) {
		borderSpacing = pTextureAtlasBorderSpacing;
		sourceSpacing = pTextureAtlasSourceSpacing;
		sourcePadding = pTextureAtlasSourcePadding;
	}
}
