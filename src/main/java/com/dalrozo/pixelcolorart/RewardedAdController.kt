/*
 * Loads and shows one rewarded ad at a time, keeping it in rewardedAd until it is closed.
 * showRewardedAd shows a loaded ad, or leaves the reward callback in callbackUserReward while a
 * load is running, or starts a load and shows the ad once it arrives. Closing an ad drops it and
 * starts loading the next, and the reward callback runs only if the user earned the reward.
 */
package com.dalrozo.pixelcolorart

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdController {

    /**
     * Null means no ad is loading or loaded; a non-null ad may still be loading, so isLoaded is
     * checked before showing.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Reward callback waiting on a running load; the load-success handler shows the ad with it and
     * then clears it.
     */
    private var callbackUserReward: (()->Unit)? = null

    fun loadRewardedAd(context: Context, callbackLoaded: (()->Unit)? = null, callbackFailed: (()->Unit)? = null){
        // Skips the request while an ad exists, so repeated calls never start a second load.
        if (rewardedAd==null){
            rewardedAd = createAndLoadRewardedAd(context, {
                Log.i("##","mbs_rewardedAd_loaded")
                callbackLoaded?.invoke()
                if (callbackUserReward!=null){
                    showRewardedAd(context, callbackUserReward)
                    callbackUserReward = null
                }
            }, {
                Log.i("##", "mbs_rewardedAd_failed")
                // Clearing the ad lets the next call start a fresh load.
                rewardedAd = null
                callbackUserReward = null
                callbackFailed?.invoke()

            })
        }
    }

    fun showRewardedAd(context: Context, onUserReward: (()->Unit)? = null){
        if (rewardedAd!= null){
            callbackUserReward = onUserReward
            if (rewardedAd?.isLoaded == true){
                // The context must be an Activity or this cast throws.
                rewardedAd?.show(context as Activity, object: RewardedAdCallback(){
                    private var bReward: Boolean = false
                    override fun onRewardedAdClosed() {
                        rewardedAd = null
                        // Starts loading the next ad as soon as this one closes.
                        loadRewardedAd(context)
                        if (bReward){
                            onUserReward?.invoke()
                        }
                    }

                    override fun onUserEarnedReward(reward: RewardItem) {
                        // Clearing the pending callback stops a later load completion from showing
                        // the ad again.
                        callbackUserReward = null
                        bReward = true
                    }

                    override fun onRewardedAdFailedToShow(errorCode: Int) {
                        callbackUserReward = null
                    }

                    override fun onRewardedAdOpened() {}
                })
            }

        }else{
            //Thu load lai mot lan nua....
            loadRewardedAd(context, {
                showRewardedAd(context, onUserReward)
            }, {
                callbackUserReward = null
                // When loading fails, the reward callback still runs, so the caller goes on
                // without an ad.
                onUserReward?.invoke()
            })
        }
    }

    fun createAndLoadRewardedAd(context: Context,
                                callbackLoaded: (()->Unit)? = null,
                                callbackFailed: (()->Unit)? = null): RewardedAd {
        // Loading is asynchronous: the ad object is returned at once and the callbacks fire later.
        val rewardedAd = RewardedAd(context, BaseActivity.getGoogleRewardId(context))
        val adLoadCallback = object: RewardedAdLoadCallback(){
            override fun onRewardedAdLoaded() {
                super.onRewardedAdLoaded()
                callbackLoaded?.invoke()
            }
            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                super.onRewardedAdFailedToLoad(errorCode)
                callbackFailed?.invoke()
            }
        }
        rewardedAd.loadAd(AdRequest.Builder().build(), adLoadCallback)
        return rewardedAd
    }
}
