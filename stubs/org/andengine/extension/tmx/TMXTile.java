package org.andengine.extension.tmx;

/** Stand-in for AndEngine's TMXTile: a cell of a layer and its global tile id. */
public class TMXTile {

	private final int globalTileID;
	private final int tileColumn;
	private final int tileRow;

	public TMXTile(int pGlobalTileID, int pTileColumn, int pTileRow) {
		globalTileID = pGlobalTileID;
		tileColumn = pTileColumn;
		tileRow = pTileRow;
	}

	public int getGlobalTileID() {
		return globalTileID;
	}
}
