package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's TMXTiledMap: an entity the size of the map, with its layers. */
public class TMXTiledMap extends Entity {

	private final int tileColumns;
	private final int tileRows;
	private final int tileWidth;
	private final int tileHeight;
	private final ArrayList<TMXLayer> layers = new ArrayList<TMXLayer>();

	public TMXTiledMap(int pTileColumns, int pTileRows, int pTileWidth, int pTileHeight) {
		super(0, 0, pTileColumns * pTileWidth, pTileRows * pTileHeight);
		tileColumns = pTileColumns;
		tileRows = pTileRows;
		tileWidth = pTileWidth;
		tileHeight = pTileHeight;
	}

	public int getTileColumns() {
		return tileColumns;
	}

	public int getTileRows() {
		return tileRows;
	}

	public int getTileWidth() {
		return tileWidth;
	}

	public int getTileHeight() {
		return tileHeight;
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return layers;
	}
}
