package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Text: an entity that keeps its text; nothing is drawn. */
public class Text extends Entity {

	private final CharSequence text;

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		text = pText;
	}

	public CharSequence getText() {
		// The size stays 0 by 0, unlike AndEngine's Text, which sizes itself from the font's
		// glyphs.
		return text;
	}
}
