package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

/** Stand-in for AndEngine's TextOptions: only the alignment. */
public class TextOptions {

	private final HorizontalAlign horizontalAlign;

	public TextOptions(HorizontalAlign pHorizontalAlign) {
		horizontalAlign = pHorizontalAlign;
	}
}
