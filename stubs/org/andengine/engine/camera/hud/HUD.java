package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** Stand-in for AndEngine's HUD: a scene in screen coordinates that the camera shows on top. */
public class HUD extends Scene {
}
