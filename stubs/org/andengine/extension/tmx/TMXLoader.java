package org.andengine.extension.tmx;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import android.content.res.AssetManager;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's TMXLoader: reads a TMX map with CSV layer data from the assets. */
public class TMXLoader {

	private final AssetManager assetManager;

	public TMXLoader(AssetManager pAssetManager, TextureManager pTextureManager, TextureOptions pTextureOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		assetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(String pAssetPath) throws TMXLoadException {
		try (InputStream in = assetManager.open(pAssetPath)) {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			TMXTiledMap map = new TMXTiledMap(attribute(root, "width"), attribute(root, "height"), attribute(root, "tilewidth"), attribute(root, "tileheight"));
			NodeList data = root.getElementsByTagName("data");
			for (int i = 0; i < data.getLength(); i++) {
				// Only comma-separated data parses; base64 layer data, which AndEngine also reads,
				// makes parseInt fail here and surfaces as TMXLoadException.
				String[] cells = data.item(i).getTextContent().trim().split("\\s*,\\s*");
				int[] globalTileIDs = new int[map.getTileColumns() * map.getTileRows()];
				for (int j = 0; j < globalTileIDs.length; j++) {
					globalTileIDs[j] = Integer.parseInt(cells[j]);
				}
				map.getTMXLayers().add(new TMXLayer(map, globalTileIDs));
			}
			return map;
		} catch (Exception e) {
			throw new TMXLoadException(e);
		}
	}

	private static int attribute(Element pElement, String pName) {
		return Integer.parseInt(pElement.getAttribute(pName));
	}
}
