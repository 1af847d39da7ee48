package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine's BaseGameActivity, without GL: builds the engine, runs the game's start
 * callbacks, updates the engine about 60 times a second on the main Looper while resumed, and
 * turns the view's MotionEvents into one TouchEvent per pointer in camera coordinates.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {

	private static final long FRAME_MILLIS = 16;

	protected Engine mEngine;
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long lastUpdate;
	private final Runnable updateLoop = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			handler.postDelayed(this, FRAME_MILLIS);
			mEngine.onUpdate((now - lastUpdate) / 1000f);
			lastUpdate = now;
		}
	};

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent pEvent) {
				return onViewTouchEvent(this, pEvent);
			}
		});
		// The start callbacks run at once on the main thread inside onCreate, unlike AndEngine,
		// which runs them once the GL surface exists.
		onCreateResources(new OnCreateResourcesCallback() {
			@Override
			public void onCreateResourcesFinished() {
				onCreateScene(new OnCreateSceneCallback() {
					@Override
					public void onCreateSceneFinished(Scene pScene) {
						mEngine.setScene(pScene);
						onPopulateScene(pScene, new OnPopulateSceneCallback() {
							@Override
							public void onPopulateSceneFinished() {
							}
						});
					}
				});
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		lastUpdate = SystemClock.uptimeMillis();
		handler.removeCallbacks(updateLoop);
		handler.postDelayed(updateLoop, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(updateLoop);
	}

	private boolean onViewTouchEvent(View pView, MotionEvent pEvent) {
		ZoomCamera camera = mEngine.getCamera();
		float scaleX = camera.getWidth() / pView.getWidth();
		float scaleY = camera.getHeight() / pView.getHeight();
		int action;
		switch (pEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			action = TouchEvent.ACTION_DOWN;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		// A cancel is sent as UP, unlike AndEngine, which passes ACTION_CANCEL on to the scene.
		case MotionEvent.ACTION_CANCEL:
			action = TouchEvent.ACTION_UP;
			break;
		default:
			action = TouchEvent.ACTION_MOVE;
		}
		for (int i = 0; i < pEvent.getPointerCount(); i++) {
			if (action == TouchEvent.ACTION_MOVE || i == pEvent.getActionIndex()) {
				mEngine.onTouchEvent(new TouchEvent(action, pEvent.getX(i) * scaleX, camera.getHeight() - pEvent.getY(i) * scaleY, pEvent.getPointerId(i)));
			}
		}
		return true;
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}
}
