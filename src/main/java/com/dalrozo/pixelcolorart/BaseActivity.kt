/*
 * Base activity that starts the Google Mobile Ads SDK in onCreate and loads a banner each time it
 * resumes. Its companion also turns the current AppMode into banner, interstitial and reward ad
 * unit ids, each read from string resources.
 */
package com.dalrozo.pixelcolorart

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        // The completion listener is left empty, so nothing here waits for initialization to
        // finish before ads load.
        MobileAds.initialize(this) {

        }
    }

    override fun onResume() {
        super.onResume()
        // The lookup gives null when the current layout has no adView, and loadGoogleBannerAd then
        // does nothing.
        loadGoogleBannerAd(findViewById(R.id.adView))
    }

    companion object{
        fun loadGoogleBannerAd(adView: AdView?){
            if(adView != null){
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
            }
        }

        fun getGoogleBannerId(context: Context): String{
            // The when is exhaustive over both AppMode values, so adding a mode requires a branch
            // here and in the two methods below.
            return when (Config.getAppMode(context)) {
                AppMode.MCPE_PIX -> context.getString(R.string.google_banner_id)
                AppMode.RPG_PIX -> context.getString(R.string.rpg_google_banner_id)
            }
        }
        fun getGoogleInterstitialId(context: Context): String{
            return when (Config.getAppMode(context)) {
                AppMode.MCPE_PIX -> context.getString(R.string.google_interstitial_id)
                AppMode.RPG_PIX -> context.getString(R.string.rpg_google_interstitial_id)
            }
        }
        fun getGoogleRewardId(context: Context): String{
            return when (Config.getAppMode(context)) {
                AppMode.MCPE_PIX -> context.getString(R.string.google_reward_id)
                AppMode.RPG_PIX -> context.getString(R.string.rpg_google_reward_id)
            }
        }
    }
}
