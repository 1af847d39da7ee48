/*
 * Tiled sprite that acts as a HUD button. A press enlarges it (when enlarge is set) and shows tile
 * 0. A release that follows a press on this sprite restores the scale, shows tile 1 and calls the
 * subclass's actionDown, but only if it ends inside the scene's icon bounds. Touches are ignored
 * while useIcon has disabled the icon or the scene's isTouchOK is false.
 */
package com.galbetia.allprincesses;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class GameSprite extends TiledSprite {

	protected BaseScene baseScene;
	private boolean isEnlarge = false;
	private boolean isUse = true;
	private boolean isNewTouch = false;

	public GameSprite(float pX, float pY, BaseScene baseScene, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, 0, baseScene, true, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public GameSprite(float pX, float pY, int number, BaseScene baseScene, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, number, baseScene, true, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public GameSprite(float pX, float pY, int number, BaseScene baseScene, boolean enlarge, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.baseScene = baseScene;
		this.isEnlarge = enlarge;
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// A number of 0 leaves the default tag, so such sprites cannot be fetched with
		// getIconSprite. The number always becomes the z-index.
		if (number != 0) {
			this.setTag(number);
		}
		this.setZIndex(number);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (isUse & baseScene.isTouchOK) {
			if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				// Records that the press began here, so a release after a finger slides in from
				// elsewhere fires nothing.
				isNewTouch = true;
				if (isEnlarge) {
					setScale(1.2f);
				}
				this.setCurrentTileIndex(0);
			} else if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				if (isNewTouch) {
					if (isEnlarge) {
						setScale(1.0f);
					}
					this.setCurrentTileIndex(1);
					if (baseScene.onIcon(pTouchAreaLocalX, pTouchAreaLocalY)) {
						actionDown();
					}
				}
				isNewTouch = false;
			} else if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
				// Sliding off only shrinks the icon. The press stays armed, and onIcon checks the
				// release position again.
				if (!baseScene.onIcon(pTouchAreaLocalX, pTouchAreaLocalY)) {
					if (isEnlarge) {
						setScale(1.0f);
					}
				}
			}
		}
		// Always consumes the event, even when disabled, so touch areas behind this sprite never
		// receive it.
		return true;
	}

	public abstract void actionDown();

	// アイコンの表示を切り替え
	public void changeIcon(boolean isUse) {
		// Switches tiles only for multi-tile regions, and unlike useIcon it leaves touch handling
		// unchanged.
		if (this.getTileCount() > 1) {
			if (isUse) {
				this.setCurrentTileIndex(0);
			} else {
				this.setCurrentTileIndex(1);
			}
		}
	}

	// アイコンの使用可否を設定
	public void useIcon(boolean isUse) {
		this.isUse = isUse;
		if (this.getTileCount() > 1) {
			if (isUse) {
				this.setCurrentTileIndex(0);
			} else {
				this.setCurrentTileIndex(1);
			}
		}
	}
}
