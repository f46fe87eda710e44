// Stand-in for the Google Mobile Ads SDK's banner: a plain box that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView ( Context context, AttributeSet attrs ) {
		super ( context, attrs );
		setBackgroundColor ( Color.LTGRAY );
	}

	public void loadAd ( AdRequest adRequest ) { }
}
