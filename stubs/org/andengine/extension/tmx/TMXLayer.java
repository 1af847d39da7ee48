package org.andengine.extension.tmx;

/** Stand-in for AndEngine's TMXLayer: the tile ids of one layer, rows listed top first. */
public class TMXLayer {

	private final TMXTiledMap map;
	private final int[] globalTileIDs;

	public TMXLayer(TMXTiledMap pMap, int[] pGlobalTileIDs) {
		map = pMap;
		globalTileIDs = pGlobalTileIDs;
	}

	/** Finds the tile under a scene point from the map's centre position; null outside. */
	public TMXTile getTMXTileAt(float pX, float pY) {
		float left = map.getX() - map.getWidth() / 2;
		float top = map.getY() + map.getHeight() / 2;
		int column = (int) Math.floor((pX - left) / map.getTileWidth());
		int row = (int) Math.floor((top - pY) / map.getTileHeight());
		if (column < 0 || row < 0 || column >= map.getTileColumns() || row >= map.getTileRows()) {
			return null;
		}
		// A new tile is built on every call, unlike AndEngine, which returns the layer's stored
		// tile object.
		return new TMXTile(globalTileIDs[row * map.getTileColumns() + column]);
	}
}
