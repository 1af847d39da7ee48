package org.andengine.extension.tmx;

/** Stand-in for AndEngine's TMXTile: a cell of a layer and its global tile id. */
public class TMXTile {

	private final int globalTileID;

	public TMXTile(int pGlobalTileID) {
		globalTileID = pGlobalTileID;
	}

	public int getGlobalTileID() {
		return globalTileID;
	}
}
