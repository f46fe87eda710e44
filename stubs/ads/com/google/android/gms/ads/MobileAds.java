// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	public interface OnInitializationCompleteListener {
		void onInitializationComplete ( );
	}

	public static void initialize ( Context context, OnInitializationCompleteListener listener ) {
		AdRequest.post ( listener::onInitializationComplete );
	}
}
