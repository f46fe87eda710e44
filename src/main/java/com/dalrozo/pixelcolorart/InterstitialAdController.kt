/*
 * Runs an interstitial ad in front of a caller's action. loadAndShowInterstitialAd stores the
 * action, then either loads a new ad or shows one already loaded. The listener shows the ad once
 * it loads, but only while an action is waiting. Closing the ad or failing to load it runs the
 * action once, then drops both the action and the ad, so the next request starts a fresh load.
 */
package com.dalrozo.pixelcolorart

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class InterstitialAdController {
    /**
     * Holds the action waiting for the current ad; a new request replaces any earlier one.
     */
    private var callbackInterstitialAd: (() -> Unit)? = null
    private var mInterstitialAd: InterstitialAd? = null

    fun createInterstitialAd(context: Context): InterstitialAd {
        return InterstitialAd(context).apply {
            adUnitId = BaseActivity.getGoogleInterstitialId(context)
        }
    }

    fun loadInterstitialAd(context: Context) {
        mInterstitialAd = createInterstitialAd(context)
        mInterstitialAd?.let { interstitialAd ->
            interstitialAd.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Without a waiting action, a loaded ad stays unshown until
                    // loadAndShowInterstitialAd is called.
                    if (callbackInterstitialAd != null) {
                        interstitialAd.show()
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    mInterstitialAd = null
                    callbackInterstitialAd?.invoke();
                    callbackInterstitialAd = null
                }

                // Failure still runs the waiting action, so the caller goes on without an ad.
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    mInterstitialAd = null
                    callbackInterstitialAd?.invoke();
                    callbackInterstitialAd = null
                }
            }
            interstitialAd.loadAd(AdRequest.Builder().build())
        }
    }

    fun loadAndShowInterstitialAd(context:Context,callback: () -> Unit) {
        callbackInterstitialAd = callback
        if (mInterstitialAd == null) {
            loadInterstitialAd(context)
        } else {
            // An ad that is still loading is not shown here; onAdLoaded will show it because the
            // action is now set.
            if (mInterstitialAd!!.isLoaded) {
                mInterstitialAd!!.show()
            }
        }
    }

}
