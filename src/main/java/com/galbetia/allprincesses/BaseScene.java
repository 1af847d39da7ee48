/*
 * Abstract base for the game's AndEngine scenes. The constructor copies the engine, activity,
 * vertex buffer manager, camera and sound flag from the ResourcesManager singleton, then calls
 * createScene, so ResourcesManager.prepareManager must have run first. Subclasses supply the
 * lifecycle, key handling and HUD. The helpers here work on that HUD: layout coordinates, a modal
 * mask, nine-slice panels, icon hit tests and rate-limited toasts.
 */
package com.galbetia.allprincesses;

import android.graphics.Color;
import android.widget.Toast;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.NineSliceSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {

	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected MainActivity activity;
	protected VertexBufferObjectManager vbom;
	protected ZoomCamera camera;
	protected HUD hud;

	/**
	 * Gate that GameSprite checks before reacting to any touch. While it is false, icons ignore
	 * presses but still consume them.
	 */
	public boolean isTouchOK;

	final float scaleTime = 0.5f;
	static final float ICON_SIZE = 110;

	// 色
	final int colorRed = Color.argb(0xff, 0xe2, 0x1d, 0x1d);
	final int colorOrange = Color.argb(0xff, 0xff, 0xa0, 0x0e);
	final int colorGreen = Color.argb(0xff, 0x7c, 0xaf, 0x00);
	final int colorBlue = Color.argb(0xff, 0x16, 0xa5, 0xd7);

	// ダイアログtag
	static final int DIALOG_CLOSE = 27000;
	static final int DIALOG_CHILD = 28000;
	static final int DIALOG_INFO = 29000;
	static final int DIALOG_HOWTO = 30000;

	// 画面tag
	static final int TYPE_MASK = 32000;
	static final int TYPE_SUB_PANEL = 33000;
	static final int TYPE_LOGO = 34000;
	static final int TYPE_LOGO_C = 35000;

	private boolean isToast = false;

	/**
	 * Copied once at construction, so later calls to ResourcesManager.setSound do not change it.
	 */
	protected boolean isSound = false;

	public BaseScene() {
		resourcesManager = ResourcesManager.getInstance();
		engine = resourcesManager.engine;
		activity = resourcesManager.activity;
		vbom = resourcesManager.vbom;
		camera = resourcesManager.camera;
		isSound = resourcesManager.isSound();
		// createScene runs inside this constructor, before any subclass field initializers, so it
		// can rely only on the fields assigned above.
		createScene();
	}

	// override
	// シーンを作成
	public abstract void createScene();

	// シーンを破棄
	public abstract void disposeScene();

	// シーンタイプを取得
	public abstract SceneManager.SceneType getSceneType();

	// MENUが押されたときの処理	
	public abstract void onMenuKeyPressed();

	// BACKが押されたときの処理
	public abstract void onBackKeyPressed();

	// HUDを作成
	public abstract void createHUD();

	// 通常
	protected void createBackground() {
		getBackground().setColor(0, 0, 0);
	}

	// x座標の位置を取得(画面座標/20)
	protected float x(int num) {
		// Splits the width into twentieths: with a 720-wide camera, x(5) is 180. A num outside
		// 0..20 gives a position off screen.
		return MainActivity.cameraWidth / 20.0f * num;
	}

	// y座標の位置を取得(画面座標/20)
	protected float y(int num) {
		return MainActivity.cameraHeight / 20.0f * num;
	}

	// ダイアログ用マスクをアタッチ
	protected void attachMask() {
		// This class never assigns hud, so a subclass must create it before this or any other HUD
		// helper runs.
		Sprite mask = new Sprite(0, 0, MainActivity.cameraWidth, MainActivity.cameraHeight, resourcesManager.mask_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return true;
			}
		};

		mask.setAlpha(0.7f);
		mask.setPosition(MainActivity.cameraWidth / 2.0f, MainActivity.cameraHeight / 2.0f);
		mask.setTag(BaseScene.TYPE_MASK);
		hud.registerTouchArea(mask);
		// Returning true marks each touch on the mask as handled. Front-to-back traversal lets the
		// mask, attached last, see touches before the HUD controls beneath it, so those controls
		// stay blocked until detachMask.
		hud.setOnAreaTouchTraversalFrontToBack();
		hud.attachChild(mask);
	}

	// マスクをデタッチ
	protected void detachMask() {
		// Both lookups take the child tagged TYPE_MASK, so one call removes only one mask. The
		// touch area is unregistered first, while the child can still be found by tag.
		hud.unregisterTouchArea(hud.getChildByTag(BaseScene.TYPE_MASK));
		hud.detachChild(BaseScene.TYPE_MASK);
	}

	// HUDをデタッチ
	protected void resetHUD() {
		// After dispose this HUD cannot be reused; hud must be given a new instance before the
		// helpers run again.
		hud.detachChildren();
		hud.clearTouchAreas();
		hud.detachSelf();
		hud.dispose();
	}

	// タッチ位置がアイコン位置か否か
	protected boolean onIcon(float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean isOnIcon = false;
		// The bounds are exclusive and fixed at ICON_SIZE whatever the sprite's size: (55, 55) is
		// on the icon, while (110, 50) and (0, 10) are not.
		if (pTouchAreaLocalX > 0 &
				pTouchAreaLocalY > 0 &
				pTouchAreaLocalX < ICON_SIZE &
				pTouchAreaLocalY < ICON_SIZE) {
			isOnIcon = true;
		}
		return isOnIcon;
	}

	// GameSpriteを取得
	protected GameSprite getIconSprite(int tag) {
		// Returns null when no child has the tag. A tagged child that is not a GameSprite throws
		// ClassCastException.
		return (GameSprite) hud.getChildByTag(tag);
	}

	// 通知
	public void setToast(final int resId) {
		// isToast suppresses further toasts for two seconds, so a second call one second later
		// shows nothing. The timer advances only while this scene receives updates.
		if (!isToast) {
			isToast = true;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, activity.getString(resId), Toast.LENGTH_SHORT).show();
				}
			});

			registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					isToast = false;
				}
			}));
		}
	}

	// サブパネル
	protected void setSubPanel(float x, float y, float width, float height, int tag) {
		// The insets 8, 8, 9, 9 are the left, top, right and bottom slice borders of
		// dialog_region. The tag lets code find or detach the panel later, which the untagged
		// overload below does not allow.
		NineSliceSprite dialog = new NineSliceSprite(x, y, width, height, resourcesManager.dialog_region, 8, 8, 9, 9, vbom);
		dialog.setTag(tag);
		hud.attachChild(dialog);
	}

	protected void setSubPanel(float x, float y, float width, float height) {
		NineSliceSprite dialog = new NineSliceSprite(x, y, width, height, resourcesManager.dialog_region, 8, 8, 9, 9, vbom);
		hud.attachChild(dialog);
	}
}
