/*
 * Runs a grid maze game in which the player steps one cell per tap through a tiled map, collecting
 * princesses who then follow in a line. Reaching the goal cell with every princess clears the
 * game; reaching it with fewer ends it early. Each tap on the HUD is turned into one of four
 * directions, and movePlayer checks walls and followers, then moves the followers, recentres the
 * camera and tests for collection and the end state. Pinch gestures, a slider bar and a toggle
 * icon all change zoom through setZoom, which clamps the value and recentres the camera. The cell
 * coordinates positionX/positionY and each princess's PlayerStatus are the shared state, and pixel
 * positions are derived from them by getPlayerX/getPlayerY.
 */
package com.galbetia.allprincesses;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.util.adt.align.HorizontalAlign;

import android.view.MotionEvent;

public class GameScene extends BaseScene implements IOnSceneTouchListener, PinchZoomDetector.IPinchZoomDetectorListener
{
	/**
	 * Pixel width of the zoom bar; slider x positions map linearly from zoom_iconX to zoom_iconX +
	 * BAR_LENGTH onto zoomMin..zoomMax.
	 */
	final float BAR_LENGTH = 360;
	final int MENU_ZOOM = 100;
	/**
	 * Pixel size of one grid cell; cell index n maps to pixel STEP_LENGTH * n plus the map offset.
	 */
	final float STEP_LENGTH = 20;
	final int LEFT = 1;
	final int RIGHT = 2;
	final int UP = 3;
	final int DOWN = 4;
	/**
	 * Goal cell in grid coordinates; it also splits the camera clamping into its left/right and
	 * lower/upper cases.
	 */
	final int  goalX = 12;
	final int  goalY = 19;
	private TMXTiledMap tiledMap;
	private AnimatedSprite player;
	private int direction;
	/**
	 * Two frames per animation, so every animate call here cycles between exactly two tile
	 * indices.
	 */
	private long[] animatedTime = {500, 500};			// 1.0sec loop
	private AnimatedSprite[] princess;
	private int princessTotal;
	/**
	 * Number of collected princesses, which is also the length of the follower line and the
	 * highest move value a PlayerStatus can hold.
	 */
	private int princessCount;
	private float zoomValue;
	private float zoomMin;
	private float zoomMax;
	private boolean isZoom;
	/**
	 * Player's cell in grid coordinates, not pixels.
	 */
	private int positionX;
	private int positionY;
	/**
	 * Pixel margins that centre the map in the camera, never negative; set once in createStage.
	 */
	private float offsetX;
	private float offsetY;
	private float centerX;
	private float centerY;
	/**
	 * Left end and height of the zoom bar; the slider at this x means zoomMin.
	 */
	private float zoom_iconX;
	private float zoom_iconY;
	private Sprite zoom_icon;
	private PinchZoomDetector mPinchZoomDetector;
	private float mPinchZoomStartedCameraZoomFactor;
	/**
	 * Set when a princess is collected so the next movePrincess grows the line instead of shifting
	 * it.
	 */
	private boolean isPass = false;
	/**
	 * True only between a touch-down and its touch-up with no pinch in between, so a pinch is
	 * never read as a step.
	 */
	boolean isNewTouch = false;
	/**
	 * Counts successful moves only; blocked taps do not add to it. gameClear puts it in the tweet.
	 */
	private int step;

	@Override
	public void createScene()
	{
		// Touch stays off until startGame, so taps during the 3-second logo are ignored.
		isTouchOK = false;
		// initGame must run first: createHUD reads zoom_iconX/Y and zoomValue, and createStage
		// sizes the princess array from princessTotal.
		initGame();
		createBackground();
		createHUD();
		createStage();
		mPinchZoomDetector = new PinchZoomDetector(this);
		hud.setOnAreaTouchTraversalFrontToBack();
	    hud.setOnSceneTouchListener(this);
	    hud.setTouchAreaBindingOnActionDownEnabled(true);
	    // Needs both zoom_icon from createHUD and the offsets from createStage, so it has to come
	    // after both.
	    setZoom();
	    setLogo();

		registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				startGame();
			}
		}));
	}

	private void initGame()
	{
		isZoom = true;
		zoomMin = 1.0f;
		if (MainActivity.isTablet) {
			zoomMax = 2.5f;
		} else {
			zoomMax = 4.0f;
		}
		// The game starts fully zoomed in on the player.
		zoomValue = zoomMax;

		step = 0;
		// Start cell is directly below the goal at (12, 19).
		positionX = 12;
		positionY = 18;
		zoom_iconX = x(5);
		zoom_iconY = y(19);
		princessTotal = 39;
		princessCount = 0;
	}
	
	private void setLogo()
	{
		attachMask();

		Sprite logo = new Sprite(MainActivity.cameraWidth / 2.0f, MainActivity.cameraHeight * 2.0f / 3.0f, resourcesManager.logo_region, vbom);
		// startGame detaches the logos by these tags.
		logo.setTag(TYPE_LOGO);
		hud.attachChild(logo);

		Sprite logo_c = new Sprite(MainActivity.cameraWidth / 2.0f, MainActivity.cameraHeight / 4.0f, resourcesManager.logo_c_region, vbom);
		logo_c.setTag(TYPE_LOGO_C);
		hud.attachChild(logo_c);
	}

	private void startGame()
	{
		// Removes the logos by the tags setLogo gave them, then enables touch.
		hud.detachChild(TYPE_LOGO);
		hud.detachChild(TYPE_LOGO_C);
		detachMask();
		isTouchOK = true;
	}
	
	@Override
	public void onPinchZoomStarted(PinchZoomDetector pinchZoomDetector, TouchEvent touchEvent) {
		// Cancels a pending tap so that lifting a finger after a pinch does not move the player.
		isNewTouch = false;
		// The pinch factor is relative to the zoom when the gesture began; for example, a start of
		// 2.0 and a factor of 1.5 ask for 3.0, which setZoom still clamps.
		mPinchZoomStartedCameraZoomFactor = camera.getZoomFactor();
	}

	@Override
	public void onPinchZoom(PinchZoomDetector pinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
		zoomValue = mPinchZoomStartedCameraZoomFactor * pZoomFactor;
		setZoom();
	}

	@Override
	public void onPinchZoomFinished(PinchZoomDetector pinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
		zoomValue = mPinchZoomStartedCameraZoomFactor * pZoomFactor;
		setZoom();
	}

	private void setZoom()
	{
		if (zoomValue < zoomMin)		// Restrict zoomValue between zoomMin and zoomMax.
		{
			zoomValue = zoomMin;
		} else if (zoomValue > zoomMax) {
			zoomValue = zoomMax;
		}
		// The slider sits at the fraction of the zoom range along the bar. For example, zoomMax 4.0
		// and zoomValue 2.5 give 1.5 / 3.0 * 360 = 180 past zoom_iconX.
		zoom_icon.setPosition((zoomValue - zoomMin) / (zoomMax - zoomMin) * BAR_LENGTH + zoom_iconX, zoom_iconY);
		// The centre depends on zoomValue, so it is recomputed on every zoom change as well as
		// after each move.
		camera.setZoomFactor(zoomValue);
		camera.setCenter(getCenterX(), getCenterY());

		// An ad shows only within 5% of the minimum zoom: with zoomMin 1.0 the threshold is 1.05.
		if(zoomValue <= zoomMin * 1.05) {
			resourcesManager.showAd();
		} else {
			resourcesManager.hideAd();
		}
	}

	/**
	 * Follows the player but stops scrolling once the view would pass the map edge. Near the left
	 * side the centre is held at least (W/2 - offsetX)/zoom + offsetX; for example, W 800, offsetX
	 * 40 and zoom 2 give 220, and at zoom 1 it gives 400, the screen centre. The right side
	 * mirrors this about W.
	 */
	private float getCenterX()					// calculate camera's center x.
	{
		float x = getPlayerX(positionX);
		if(positionX <= goalX - 1 && (x - offsetX) * zoomValue < (MainActivity.cameraWidth / 2.0f - offsetX)){
			x = ((MainActivity.cameraWidth / 2.0f - offsetX) / zoomValue) + offsetX;
		}else if(positionX > goalX - 1 && ((MainActivity.cameraWidth - x) - offsetX) * zoomValue < (MainActivity.cameraWidth / 2.0f - offsetX)){
			x = ((MainActivity.cameraWidth / 2.0f - offsetX) / zoomValue) + offsetX - MainActivity.cameraWidth;
			x *= (-1);
		}
		return x;
	}

	/**
	 * Same clamping as getCenterX on the vertical axis, with the two cases split at goalY - 2.
	 */
	private float getCenterY()					// calculate camera's center y.
	{
		float y = getPlayerY(positionY);
		if(positionY <= goalY - 2 && (y - offsetY) * zoomValue < (MainActivity.cameraHeight / 2.0f - offsetY)){
			y = ((MainActivity.cameraHeight / 2.0f - offsetY) / zoomValue) + offsetY;
		}else if(positionY > goalY - 2 && ((MainActivity.cameraHeight - y) - offsetY) * zoomValue < (MainActivity.cameraHeight / 2.0f - offsetY)){
			y = ((MainActivity.cameraHeight / 2.0f - offsetY) / zoomValue) + offsetY - MainActivity.cameraHeight;
			y *= (-1);
		}
		return y;
	}

	/**
	 * Cell to pixel centre: for example, cell 12 with offsetX 0 gives 20 * 12 + 12 = 252.
	 */
	private float getPlayerX(float x)								// calculate player's real position x.
	{
		return STEP_LENGTH * x + offsetX + 10.0f + 2.0f;
	}

	private float getPlayerY(float y)								// calculate player's real position y.
	{
		return STEP_LENGTH * y + offsetY + 10.0f + 1.0f;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
	{
		// The pinch detector is only fed after startGame has enabled touch.
		if(isTouchOK)
		{
			float x = pSceneTouchEvent.getX();
			float y = pSceneTouchEvent.getY();
			mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);
			if(pSceneTouchEvent.isActionDown()){
				isNewTouch = true;
			} else if(pSceneTouchEvent.isActionUp()){
				if(isNewTouch){
					if (isSound) {
						resourcesManager.pi_sound.play();
					}
					// The two screen diagonals split the screen into four triangles. Being on the
					// larger-y side of both lines moves +y, of only the rising one moves -x, of
					// only the falling one moves +x, and of neither moves -y.
					if(y > MainActivity.cameraHeight / MainActivity.cameraWidth * x){		// 01 11
						if(y > MainActivity.cameraHeight - MainActivity.cameraHeight / MainActivity.cameraWidth * x){
							movePlayer(0, 1);
						}else{
							movePlayer(-1, 0);
						}
					}else{																						// 00 10
						if(y > MainActivity.cameraHeight - MainActivity.cameraHeight / MainActivity.cameraWidth * x){
							movePlayer(1, 0);
						}else{
							movePlayer(0, -1);
						}
					}
				}
				isNewTouch = false;
			}
		}
		return true;
	}

	/**
	 * x and y are a unit step with exactly one non-zero component, as onSceneTouchEvent supplies.
	 */
	private void movePlayer(int x,int y)					// Execute the moving player.
	{
		boolean isMove = false;
		int playerX = positionX;
		int playerY = positionY;
		int id;
		int nextDirection;
		int pastDirection = direction;

		// Layer 1 tile IDs mark walls: 1 blocks both axes, 3 blocks horizontal moves and 2 blocks
		// vertical ones. A wall between two cells is read from the tile with the larger x for
		// horizontal moves, and from the tile with the smaller y for vertical moves.
		if(x != 0){
			if(x < 0){							// => game field's left direction.
				id = tiledMap.getTMXLayers().get(1).getTMXTileAt(getPlayerX(positionX),getPlayerY(positionY)).getGlobalTileID();
				if(id != 1 && id != 3){
					// Followers block the step, but a waiting princess does not; stepping onto one
					// collects her.
					if(!isPrincess(positionX - 1, positionY)){
						positionX -= 1;									// move to next field's center.
						isMove = true;
					}else{
						setToast(R.string.princess);
					}
				}
			}else{								// => game field's right direction.
				id = tiledMap.getTMXLayers().get(1).getTMXTileAt(getPlayerX(positionX + 1),getPlayerY(positionY)).getGlobalTileID();
				if(id != 1 && id != 3){
					if(!isPrincess(positionX + 1, positionY)){
						positionX += 1;
						isMove = true;
					}else{
						setToast(R.string.princess);
					}
				}
			}
		}else{
			if(y < 0){							// => game field's down direction.
				id = tiledMap.getTMXLayers().get(1).getTMXTileAt(getPlayerX(positionX),getPlayerY(positionY - 1)).getGlobalTileID();
				if(id != 1 && id != 2){
					if(!isPrincess(positionX, positionY - 1)){
						positionY -= 1;
						isMove = true;
					}else{
						setToast(R.string.princess);
					}
				}
			}else{								// => game field's up direction.
				id = tiledMap.getTMXLayers().get(1).getTMXTileAt(getPlayerX(positionX),getPlayerY(positionY)).getGlobalTileID();
				if(id != 1 && id != 2){
					if(!isPrincess(positionX, positionY + 1)){
						positionY += 1;
						isMove = true;
					}else{
						setToast(R.string.princess);
					}
				}
			}
		}
		// The facing animation changes even when the move was blocked, so a blocked tap still
		// turns the player.
		if(x != 0){
			if(x < 0){
				nextDirection = LEFT;
				player.animate(animatedTime, 6, 7, true);
			}else{
				nextDirection = RIGHT;
				player.animate(animatedTime, 2, 3, true);
			}
		}else{
			if(y < 0){
				nextDirection = DOWN;
				player.animate(animatedTime, 0, 1, true);
			}else{
				nextDirection = UP;
				player.animate(animatedTime, 4, 5, true);
			}
		}
		// Order matters here. Followers move into the old cell (playerX, playerY) with the old
		// facing before checkPrincess can add a new one, and the camera recentres on the new cell.
		if(isMove){
			step++;
			direction = nextDirection;
			player.setPosition(getPlayerX(positionX), getPlayerY(positionY));

			movePrincess(playerX, playerY,pastDirection);
			setZoom();
			checkPrincess();

			// At the goal, collecting everyone clears the game and anything less stops it, even if
			// moves remain.
			if(positionX == goalX && positionY == goalY){
				if(princessCount == princessTotal){
					gameClear();
				} else {
					gameStop();
				}
			}else if(!canMove()){
				gameOver();
			}
		}
	}

	/**
	 * Repeats movePlayer's four wall and follower checks without moving; true if any direction is
	 * open.
	 */
	private boolean canMove()							// return true if player can move to next step.
	{
		boolean canMove = false;
		int id = tiledMap.getTMXLayers().get(1).getTMXTileAt(getPlayerX(positionX),getPlayerY(positionY)).getGlobalTileID();
		if(id != 1 && id != 3){
			if(!isPrincess(positionX - 1, positionY)){
				canMove = true;
			}
		}
		id = tiledMap.getTMXLayers().get(1).getTMXTileAt(getPlayerX(positionX + 1),getPlayerY(positionY)).getGlobalTileID();
		if(id != 1 && id != 3){
			if(!isPrincess(positionX + 1, positionY)){
				canMove = true;
			}
		}
		id = tiledMap.getTMXLayers().get(1).getTMXTileAt(getPlayerX(positionX),getPlayerY(positionY - 1)).getGlobalTileID();
		if(id != 1 && id != 2){
			if(!isPrincess(positionX, positionY - 1)){
				canMove = true;
			}
		}
		id = tiledMap.getTMXLayers().get(1).getTMXTileAt(getPlayerX(positionX),getPlayerY(positionY)).getGlobalTileID();
		if(id != 1 && id != 2){
			if(!isPrincess(positionX, positionY + 1)){
				canMove = true;
			}
		}
		return canMove;
	}

	private void createStage()
	{
		tiledMap = resourcesManager.tiledMap_v;
		attachChild(tiledMap);
		// The map width counts one cell less, plus 6 pixels, when centring horizontally; a map
		// larger than the camera gets a zero offset.
		offsetX = (MainActivity.cameraWidth - (tiledMap.getWidth() - STEP_LENGTH + 6.0f)) / 2;
		if (offsetX < 0){
			offsetX = 0.0f;
		}
		offsetY = (MainActivity.cameraHeight - tiledMap.getHeight()) / 2;
		if (offsetY < 0){
			offsetY = 0.0f;
		}
		centerX = offsetX + (tiledMap.getWidth() - STEP_LENGTH + 6.0f) / 2 + 10.0f;
		centerY = offsetY + tiledMap.getHeight() / 2;
		// The map is positioned by its centre, so centerX/Y are its midpoint and not a corner.
		tiledMap.setPosition(centerX, centerY);			// set map position center

		/* set princess */
		princess = new AnimatedSprite[princessTotal];
		for (int i = 0; i < princessTotal; i++){
			princess[i] = new AnimatedSprite(0, 0, resourcesManager.princesses_region, vbom);
			// Each princess's grid cell, sprite group, facing and line position live in its
			// PlayerStatus.
			princess[i].setUserData(new PlayerStatus());
			princess[i].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			attachChild(princess[i]);
		}

		/* set player */
		player = new AnimatedSprite(getPlayerX(positionX), getPlayerY(positionY), resourcesManager.player_region, vbom);
		player.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(player);
		// Runs after the princess array exists, to fill in their starting cells.
		setPrincess();
	}

	private void setPrincess()							// place all of princess
	{
		int number = 0;
		for (int i = 0; i < princessTotal; i++){
			((PlayerStatus) princess[i].getUserData()).setStatus(resourcesManager.princessPosition[i][0],resourcesManager.princessPosition[i][1],number,0);
			princess[i].setPosition(getPlayerX(resourcesManager.princessPosition[i][0]), getPlayerY(resourcesManager.princessPosition[i][1]));
			// Sprite groups cycle 0..7, and each group takes 9 frames of the sheet; frame 8 of a
			// group is the still frame shown while waiting, for example group 2 gives tile 26.
			// setStatus gives every princess move 0, meaning waiting.
			princess[i].setCurrentTileIndex(number * 9 + 8);
			number++;
			if (number > 7){
				number = 0;
			}
		}
	}

	private boolean isPrincess(int x,int y)				// checking for player's next step the position is or is not princess
	{
		boolean isPrincess = false;
		for (int i = 0; i < princessTotal; i++){
			PlayerStatus princessStatus = ((PlayerStatus) princess[i].getUserData());
			// Only followers whose move is 1 through princessCount - 1 block. The last in line is
			// excluded because she leaves her cell on this step, and waiting princesses (move 0)
			// are left open to collect.
			if (princessStatus.getMove() < princessCount && princessStatus.getMove() > 0){
				if (princessStatus.getX() == x && princessStatus.getY() == y){
					isPrincess = true;
					break;
				}
			}
		}
		return isPrincess;
	}

	private boolean checkPrincess()						// checking for player's current step the position is or is not princess
	{
		PlayerStatus princessStatus;
		boolean isMove = false;
		int i;

		for (i = 0; i < princessTotal; i++){
			princessStatus = ((PlayerStatus) princess[i].getUserData());
			// Any waiting princess on the player's new cell is marked -1 and counted.
			if (princessStatus.getMove() == 0 && princessStatus.getX() == positionX && princessStatus.getY() == positionY){
				isMove = true;
				princessCount++;
				princessStatus.setMove(-1);
			}
		}

		if (isMove){
			// Existing followers move one place back in line and the new one becomes move 1,
			// directly behind the player; move values stay 1..princessCount.
			for (i = 0; i < princessTotal; i++){
				princessStatus = ((PlayerStatus) princess[i].getUserData());
				int move = princessStatus.getMove();
				if (move > 0){
					princessStatus.setMove(move + 1);
				} else if (move == -1){
					princessStatus.setMove(1);
				}
			}
			isPass = true;
		}

		return isMove;
	}

	private void movePrincess(int playerX, int playerY,int pastDirection)			// Execute the moving a princess.
	{
		PlayerStatus princessStatus;
		int i;
		int[] x;
		int[] y;
		int[] d;

		if (isPass){
			for (i = 0; i < princessTotal; i++){
				princessStatus = ((PlayerStatus) princess[i].getUserData());
				int move = princessStatus.getMove();
				int number = princessStatus.getNumber();
				// On the step after a collection the line grows instead of advancing. Only the
				// newest follower is updated, onto the cell the player just left, which is the
				// cell she was collected on; the others hold their cells.
				if (move == 1){
					princessStatus.setPosition(playerX,playerY);
					princessStatus.setDirection(pastDirection);
					if (direction == LEFT){
						princess[i].animate(animatedTime, number*9+6, number*9+7, true);
					} else if (direction == RIGHT) {
						princess[i].animate(animatedTime, number*9+2, number*9+3, true);
					} else if (direction == DOWN) {
						princess[i].animate(animatedTime, number*9+0, number*9+1, true);
					} else {
						princess[i].animate(animatedTime, number*9+4, number*9+5, true);
					}
					princess[i].setPosition(getPlayerX(princessStatus.getX()), getPlayerY(princessStatus.getY()));
					break;
				}
			}
			isPass = false;
		} else {
			// Snapshots every follower's cell and facing by line position before any is changed,
			// so each one copies where the one ahead of it stood; with no followers the arrays are
			// empty and nothing moves.
			x = new int [princessCount];
			y = new int [princessCount];
			d = new int [princessCount];
			for (i = 0; i < princessTotal; i++){
				princessStatus = ((PlayerStatus) princess[i].getUserData());
				int move = princessStatus.getMove();
				if (move > 0){
					x[move - 1] = princessStatus.getX();
					y[move - 1] = princessStatus.getY();
					d[move - 1] = princessStatus.getDirection();
				}
			}
			for (i = 0; i < princessTotal; i++){
				princessStatus = ((PlayerStatus) princess[i].getUserData());
				int move = princessStatus.getMove();
				// Follower k takes the old cell of follower k - 1 and follower 1 takes the
				// player's old cell. For example, the player leaving P with follower 1 at A and
				// follower 2 at B leaves them at P and A.
				if (move > 1){
					princessStatus.setPosition(x[move - 2],y[move - 2]);
					princessStatus.setDirection(d[move - 2]);
				} else if (move == 1){
					princessStatus.setPosition(playerX,playerY);
					princessStatus.setDirection(pastDirection);
				}
			}
			for (i = 0; i < princessTotal; i++){
				princessStatus = ((PlayerStatus) princess[i].getUserData());
				int move = princessStatus.getMove();
				// This local shadows the field, so followers face their own stored direction and
				// not the player's.
				int direction = princessStatus.getDirection();
				int number = princessStatus.getNumber();
				if (move > 0){
					if (direction == LEFT){
						princess[i].animate(animatedTime, number*9+6, number*9+7, true);
					} else if (direction == RIGHT) {
						princess[i].animate(animatedTime, number*9+2, number*9+3, true);
					} else if (direction == DOWN) {
						princess[i].animate(animatedTime, number*9+0, number*9+1, true);
					} else {
						princess[i].animate(animatedTime, number*9+4, number*9+5, true);
					}
					princess[i].setPosition(getPlayerX(princessStatus.getX()), getPlayerY(princessStatus.getY()));
				}

			}
		}
	}

	@Override
	public void onBackKeyPressed()
	{
		SceneManager.getInstance().disposeGameScene();
	}

	@Override
	public void onMenuKeyPressed() {
		SceneManager.getInstance().disposeGameScene();
	}
	
	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}
	
	@Override
	public void disposeScene()
	{
		// The HUD is torn down and removed from the camera before the scene itself, so the camera
		// no longer draws it.
		hud.detachChildren();
		hud.clearEntityModifiers();
		hud.clearTouchAreas();
		hud.detachSelf();
		hud.dispose();
		camera.setHUD(null);

		detachChildren();
		clearEntityModifiers();
		clearTouchAreas();
		clearUpdateHandlers();
		detachSelf();
		dispose();
	}

	@Override
	public void createHUD()
	{
	    hud = new HUD();
	    hud.setTouchAreaBindingOnActionDownEnabled(true);
	    float alpha = 0.7f;

	    /* set ZoomBar */
	    final Sprite bar_icon = new Sprite(zoom_iconX + BAR_LENGTH / 2, zoom_iconY, BAR_LENGTH, 8, resourcesManager.bar_region, vbom);
	    bar_icon.setAlpha(alpha);
	    hud.attachChild(bar_icon);

	    /* set ZoomSlider */
	    zoom_icon = new Sprite(zoom_iconX, zoom_iconY, resourcesManager.zoom_region, vbom) 
	    {
	        @Override
	        public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float x, float y)
	        {
	            float sceneX = pAreaTouchEvent.getX();
	            // The touch x is clamped to the bar before any mapping.
	            if(sceneX < zoom_iconX){											// Restrict setPosition between lower & upper limit.
	            	sceneX = zoom_iconX;
	            } else if (sceneX > zoom_iconX + BAR_LENGTH){
	            	sceneX = zoom_iconX + BAR_LENGTH;
	            }
	            if (pAreaTouchEvent.getAction() ==  MotionEvent.ACTION_DOWN){
	            	if (isSound) {
						resourcesManager.pi_sound.play();
					}
	            } else if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_MOVE){
		            // Inverse of setZoom's slider mapping: for example, 90 pixels along with
		            // zoomMin 1 and zoomMax 4 gives 90 / 360 * 3 + 1 = 1.75.
		            zoomValue = (sceneX - zoom_iconX)/BAR_LENGTH * (zoomMax - zoomMin) + zoomMin;
		            setZoom();
		            setPosition(sceneX, zoom_iconY);
	            } else if (pAreaTouchEvent.getAction() == MotionEvent.ACTION_UP){
	            
	            }
	            return true;
	        }
	    };
	    zoom_icon.setTag(MENU_ZOOM);					// set Menu's ID for management.
	    // The slider starts at the position matching the initial zoomValue, which is the right end
	    // because initGame sets it to zoomMax.
	    zoom_icon.setPosition((zoomValue - zoomMin)/(zoomMax - zoomMin) * BAR_LENGTH + zoom_iconX, zoom_iconY);
	    hud.attachChild(zoom_icon);
	    hud.registerTouchArea(zoom_icon);

	    /* set FullMapIcon */
	    float padX = x(2);
	    float padY = y(19);
	    GameSprite size_icon = new GameSprite(padX, padY, this, resourcesManager.size_region, vbom){
			@Override
			public void actionDown() {
				// Toggles between the two extremes: isZoom true snaps to zoomMax and false to
				// zoomMin.
				isZoom = !isZoom;
				changeIcon(isZoom);
				setZoomIconPosition();
			}
	    };
	    size_icon.changeIcon(isZoom);
	    size_icon.setAlpha(alpha);
	    hud.attachChild(size_icon);
	    hud.registerTouchArea(size_icon);

	    /* display hud to mainCamera */
	    camera.setHUD(hud);
	}

	private void setZoomIconPosition()
	{
		if(isZoom){
			zoomValue = zoomMax;
		} else {
			zoomValue = zoomMin;
		}
		zoom_icon.setPosition((zoomValue - zoomMin)/(zoomMax - zoomMin) * BAR_LENGTH + zoom_iconX, zoom_iconY);
		setZoom();
	}

	private void gameStop()
	{
		attachMask();
		resourcesManager.showAd();
		// The message is given the number of princesses still not collected.
		String message = activity.getString(R.string.game_stop, princessTotal - princessCount);
		final Text text = new Text(x(10), y(12), resourcesManager.font, message, new TextOptions(HorizontalAlign.CENTER), vbom);
		hud.attachChild(text);

		// Three seconds after the result the exit text appears, and gameExit waits another three
		// before disposing, so each ending lasts six seconds in all.
		registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				String message = activity.getString(R.string.exit);
				final Text text = new Text(x(10), y(7), resourcesManager.font, message, new TextOptions(HorizontalAlign.CENTER), vbom);
				hud.attachChild(text);
				gameExit();
			}
		}));
	}

	private void gameOver()					// When player can't move any more.
	{
		attachMask();
		resourcesManager.showAd();
		String message = activity.getString(R.string.game_over);
		final Text text = new Text(x(10), y(12), resourcesManager.font, message, new TextOptions(HorizontalAlign.CENTER), vbom);
		hud.attachChild(text);

		registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				String message = activity.getString(R.string.exit);
				final Text text = new Text(x(10), y(7), resourcesManager.font, message, new TextOptions(HorizontalAlign.CENTER), vbom);
				hud.attachChild(text);
				gameExit();
			}
		}));
	}

	private void gameClear()
	{
		attachMask();
		resourcesManager.showAd();
		String message = activity.getString(R.string.game_clear);
		final Text text = new Text(x(10), y(12), resourcesManager.font, message, new TextOptions(HorizontalAlign.CENTER), vbom);
		hud.attachChild(text);

		registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				// The tweet, when enabled, carries the step count.
				if (resourcesManager.isTwitter()) {
					String tweetString = activity.getString(R.string.twitter) + step + "steps.";
					resourcesManager.twitter(tweetString);
				}
				String message = activity.getString(R.string.exit);
				final Text text = new Text(x(10), y(7), resourcesManager.font, message, new TextOptions(HorizontalAlign.CENTER), vbom);
				hud.attachChild(text);
				gameExit();
			}
		}));
	}

	private void gameExit()
	{
		// Disposes the scene three seconds after the exit text, through the same SceneManager call
		// the back and menu keys use.
		registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				SceneManager.getInstance().disposeGameScene();
			}
		}));
	}
}
