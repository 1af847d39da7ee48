/*
 * Ties AndEngine's start-up callbacks to the game's singletons. The engine gets a fixed 480 x 800
 * ZoomCamera. ResourcesManager is prepared before any scene exists, and SceneManager builds and
 * holds every scene; the current scene also receives the Back and Menu keys. The other public
 * methods serve the ad banner, sharing and a package check. startAd must run before showAd or
 * hideAd, or adView is still null.
 */
package com.galbetia.allprincesses;

import adnetwork.AdView;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Launcher activity. The engine shows the splash scene first and switches to the game scene
 * after a short timer.
 */
public class MainActivity extends BaseGameActivity {

	/**
	 * Camera size in scene units; SplashScene centres its sprite at half of each, which is (240,
	 * 400).
	 */
	public static final float cameraWidth = 480;
	public static final float cameraHeight = 800;
	/**
	 * Static, so it outlives the activity and is rewritten on every onCreateEngineOptions; a
	 * smallest width of 480 dp gives false and 600 dp gives true.
	 */
	public static boolean isTablet = false;

	private ZoomCamera camera;
	private AdView adView;

	@Override
	public EngineOptions onCreateEngineOptions() {
		isTablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
		camera = new ZoomCamera(0, 0, cameraWidth, cameraHeight);
		return new EngineOptions(camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Done first, since scenes read their regions and the buffer manager from
		// ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// Populate reports done at once, so the splash shows while this one-shot 2 s timer counts
		// engine updates.
		mEngine.registerUpdateHandler(new TimerHandler(2.0f, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				SceneManager.getInstance().createGameScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so Activity's default Back handling is skipped and the
		// current scene alone decides.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			SceneManager.getInstance().getCurrentScene().onMenuKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// アプリのインストール確認
	public boolean isInstalledApp(String packageName) {
		// NameNotFoundException means the package is not installed, which gives false.
		try {
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	// twitter
	public void twitter(String msg) {
		// startActivity throws ActivityNotFoundException when no app takes the intent;
		// isInstalledApp can check first.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.setPackage("com.twitter.android");
		intent.putExtra(Intent.EXTRA_TEXT, msg);
		startActivity(intent);
	}

	// 広告
	public void startAd() {
		adView = new AdView(this);
		// 50 dp in pixels, truncated: density 1.5 gives 75.
		int height = (int) (50 * getResources().getDisplayMetrics().density);
		addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
		adView.loadAd();
	}

	public void showAd() {
		adView.setVisibility(View.VISIBLE);
	}

	public void hideAd() {
		// INVISIBLE, unlike GONE, keeps the banner's layout space.
		adView.setVisibility(View.INVISIBLE);
	}
}
