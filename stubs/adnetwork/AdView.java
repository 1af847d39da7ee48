package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ad network's banner view: a plain coloured strip with no network. loadAd fetches
 * nothing; the activity shows and hides it.
 */
public class AdView extends View {

	public AdView(Context pContext) {
		super(pContext);
		setBackgroundColor(Color.DKGRAY);
	}

	public void loadAd() {
	}
}
