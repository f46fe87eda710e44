// Stand-in for the Google Mobile Ads SDK's rewarded ad: it loads at once and, when shown, reports
// opened, the reward and closed, each posted to the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
	private boolean loaded = false;

	public RewardedAd ( Context context, String adUnitId ) { }

	public void loadAd ( AdRequest adRequest, RewardedAdLoadCallback callback ) {
		new Handler ( Looper.getMainLooper ( ) ).post ( ( ) -> {
			loaded = true;
			callback.onRewardedAdLoaded ( );
		} );
	}

	public boolean isLoaded ( ) {
		return loaded;
	}

	public void show ( Activity activity, RewardedAdCallback callback ) {
		loaded = false;
		new Handler ( Looper.getMainLooper ( ) ).post ( ( ) -> {
			callback.onRewardedAdOpened ( );
			callback.onUserEarnedReward ( new RewardItem ( ) );
			callback.onRewardedAdClosed ( );
		} );
	}
}
