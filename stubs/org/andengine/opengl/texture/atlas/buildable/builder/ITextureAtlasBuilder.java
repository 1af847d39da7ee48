package org.andengine.opengl.texture.atlas.buildable.builder;

/** Stand-in for AndEngine's ITextureAtlasBuilder. */
public interface ITextureAtlasBuilder<S, T> {

	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(String pMessage) {
			super(pMessage);
		}
	}
}
