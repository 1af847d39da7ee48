/*
 * Eager singleton that holds the engine, activity, camera and vertex buffer manager, and the
 * textures, font, sound, tile map and position table loaded from assets. prepareManager must fill
 * the engine references before any load method or scene uses them. loadSplashScreen and
 * unloadSplashScreen manage a separate splash atlas. loadMenuResources loads everything else, and
 * unloadGameScreen releases it. The sound setting is kept in the "setting" SharedPreferences under
 * the key "sound" and written through on every change.
 */
package com.galbetia.allprincesses;

import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourcesManager {

	private static final ResourcesManager INSTANCE = new ResourcesManager();
	public Engine engine;
	public MainActivity activity;
	public ZoomCamera camera;
	public VertexBufferObjectManager vbom;
	/**
	 * This default is replaced by getSetting, which yields false when nothing has been stored yet.
	 */
	private boolean isSound = true;
	private boolean isTwitter = false;

	public ITextureRegion mask_region;
	public ITextureRegion dialog_region;
	public ITextureRegion zoom_region;
	public ITextureRegion bar_region;
	public ITextureRegion logo_region;
	public ITextureRegion logo_c_region;
	public ITiledTextureRegion size_region;
	public ITiledTextureRegion player_region;
	public ITiledTextureRegion princesses_region;
	public ITextureRegion splash_region;

	public Font font;
	public Sound pi_sound;
	public TMXTiledMap tiledMap_v;
	/**
	 * Filled by loadPosition with 39 rows of two ints.
	 */
	public int[][] princessPosition;

	private BuildableBitmapTextureAtlas textureAtlas;
	private BitmapTextureAtlas splashTextureAtlas;

	// リソース読み込み
	public void loadMenuResources() {
		loadGraphics();
		loadAudio();
		loadFonts();
		loadMaps();
		loadPosition();
		getSetting();
		// Stores the result of activity.isInstalledApp for this package name, which isTwitter
		// returns later.
		isTwitter = activity.isInstalledApp("com.twitter.android");
	}

	private void loadGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// All menu regions share this 1024x1024 atlas. Regions become usable only after build
		// packs them and load uploads the texture.
		textureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		mask_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, "mask.png");
		dialog_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, "dialog.9.png");
		zoom_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, "zoom.png");
		bar_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, "bar.png");

		Locale locale = Locale.getDefault();
		// Locale.equals compares language, country and variant, so only exactly ja_JP gets logo_j.
		// A locale such as plain Japanese without a country gets logo_e.
		if (locale.equals(Locale.JAPAN)) {
			logo_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, "logo_j.png");
		} else {
			logo_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, "logo_e.png");
		}
		logo_c_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, "logo_c.png");

		// The arguments are columns then rows: size has 2 tiles, which GameSprite's tile switching
		// needs; boy has 8 tiles; princesses has 9 x 8 = 72 tiles.
		size_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, activity, "size.png", 1, 2);
		player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, activity, "boy.png", 8, 1);
		princesses_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, activity, "princesses.png", 9, 8);

		try {
			// Builder arguments (0, 1, 0) are atlas border spacing, spacing between sources and
			// source padding, so packed images sit 1 pixel apart.
			textureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			textureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		}
	}

	private void loadAudio() {
		try {
			// On IOException, pi_sound stays null.
			pi_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sound/pi.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void loadFonts() {
		// Glyphs are rendered into a 256x256 texture at size 40, antialiased and white.
		ITexture fontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256);
		font = FontFactory.createFromAsset(activity.getFontManager(), fontTexture, activity.getAssets(), "font/font.ttf", 40f, true, 0xFFFFFFFF);
		font.load();
	}

	private void loadMaps() {
		try {
			final TMXLoader tmxLoader = new TMXLoader(activity.getAssets(), activity.getTextureManager(), TextureOptions.NEAREST, vbom);
			tiledMap_v = tmxLoader.loadFromAsset("tmx/map_v.tmx");
		} catch (final TMXLoadException tmxle) {
		}
	}

	private void loadPosition() {
		// Reads exactly 39 lines of the form "a,b". For example, "12,34" becomes {12, 34], and any
		// fields after the second are ignored. If the file is missing, has fewer lines or holds a
		// non-number, the exception is caught and the rows not yet read stay 0.
		final int map_size = 39;
		princessPosition = new int[map_size][2];
		try {

			final BufferedReader br = new BufferedReader(new InputStreamReader(activity.getAssets().open("tmx/data.txt"), "UTF-8"));
			String line;

			for (int i = 0; i < map_size; i++) {
				line = br.readLine();
				final String[] data = line.split(",");
				princessPosition[i][0] = Integer.parseInt(data[0]);
				princessPosition[i][1] = Integer.parseInt(data[1]);
			}

			br.close();

		} catch (Exception e) {
		}
	}

	// 設定
	private void getSetting() {
		SharedPreferences sharedPreferences = activity.getSharedPreferences("setting", MainActivity.MODE_PRIVATE);

		// On first run this writes false, so the key exists from then on.
		if (!sharedPreferences.contains("sound")) {
			sharedPreferences.edit().putBoolean("sound", false).commit();
		}
		isSound = sharedPreferences.getBoolean("sound", false);
	}

	private void setSetting() {
		SharedPreferences sharedPreferences = activity.getSharedPreferences("setting", MainActivity.MODE_PRIVATE);
		// commit writes synchronously, so the value is stored when setSound returns.
		sharedPreferences.edit().putBoolean("sound", isSound).commit();
	}

	public void deleteFile() {
		SharedPreferences sharedPreferences = activity.getSharedPreferences("setting", MainActivity.MODE_PRIVATE);
		// Clears every key in the "setting" preferences; the in-memory isSound is left as it is.
		sharedPreferences.edit().clear().commit();
	}

	// ゲーム画面の解放
	public void unloadGameScreen() {
		// The null checks let this run more than once without error. The splash atlas is not
		// touched here.
		if (textureAtlas != null) {
			textureAtlas.unload();
			textureAtlas = null;
		}

		mask_region = null;
		dialog_region = null;
		zoom_region = null;
		bar_region = null;
		logo_region = null;
		logo_c_region = null;
		size_region = null;
		player_region = null;
		princesses_region = null;

		if (font != null) {
			font.unload();
			font = null;
		}

		pi_sound = null;
		tiledMap_v = null;
	}

	// スプラッシュ画面
	public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Separate 512x512 atlas with splash.png at (0, 0), loaded at once so the splash can show
		// before the menu resources load.
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Ad calls are posted to the UI thread because Android views may only be changed
				// there, and callers may run on the engine's update thread.
				activity.startAd();
				activity.showAd();
			}
		});
	}

	public void unloadSplashScreen() {
		// Must follow loadSplashScreen and run only once, since splashTextureAtlas is used without
		// a null check.
		splashTextureAtlas.unload();
		splashTextureAtlas = null;
		splash_region = null;
	}

	// サウンド
	public void setSound(boolean isSound) {
		// Persists immediately through setSetting.
		this.isSound = isSound;
		setSetting();
	}

	public boolean isSound() {
		return isSound;
	}

	// 広告
	public void showAd() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.showAd();
			}
		});
	}

	public void hideAd() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.hideAd();
			}
		});
	}

	// twitter
	public boolean isTwitter() {
		return isTwitter;
	}

	public void twitter(final String msg) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.twitter(msg);
			}
		});
	}

	/**
	 * Must run before SceneManager is first used, because SceneManager reads engine from this
	 * instance when it is created.
	 */
	public static void prepareManager(Engine engine, MainActivity activity, ZoomCamera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
}
