// Stand-in for the Google Mobile Ads SDK's full-screen ad: it loads at once and, when shown,
// reports opened and then closed, each posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded = false;

	public InterstitialAd ( Context context ) { }

	public String getAdUnitId ( ) {
		return adUnitId;
	}

	public void setAdUnitId ( String adUnitId ) {
		this.adUnitId = adUnitId;
	}

	public AdListener getAdListener ( ) {
		return adListener;
	}

	public void setAdListener ( AdListener adListener ) {
		this.adListener = adListener;
	}

	public void loadAd ( AdRequest adRequest ) {
		AdRequest.post ( ( ) -> {
			loaded = true;
			if ( adListener != null ) adListener.onAdLoaded ( );
		} );
	}

	public boolean isLoaded ( ) {
		return loaded;
	}

	public void show ( ) {
		if ( !loaded ) return;
		loaded = false;
		AdRequest.post ( ( ) -> {
			if ( adListener != null ) {
				adListener.onAdOpened ( );
				adListener.onAdClosed ( );
			}
		} );
	}
}
