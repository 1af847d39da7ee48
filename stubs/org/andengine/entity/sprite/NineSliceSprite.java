package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's NineSliceSprite: a sprite of the given size; the insets only draw. */
public class NineSliceSprite extends Sprite {

	public NineSliceSprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, float pInsetLeft, float pInsetTop, float pInsetRight, float pInsetBottom, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}
}
