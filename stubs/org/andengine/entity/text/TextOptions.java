package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

/** Stand-in for AndEngine's TextOptions: the alignment only matters when drawing. */
public class TextOptions {

	public TextOptions(HorizontalAlign pHorizontalAlign) {
	}
}
