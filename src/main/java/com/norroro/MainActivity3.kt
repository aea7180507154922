/*
 * Runs a screen with a banner and one preloaded interstitial, whose btnseguir button opens
 * MainActivity4. The cliqueado flag alternates clicks between navigating directly and going
 * through the interstitial. When the ad is shown, navigation is deferred to onAdClosed, which also
 * reloads the ad so a later click can show it again.
 */
package com.norroro

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class MainActivity3 : AppCompatActivity() {
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Starts false on every new instance and is not saved, so the first click after creation never
     * shows an ad. For example, clicks 1 and 3 navigate directly, and click 2 shows the ad if it
     * has loaded.
     */
    private var cliqueado = false
    lateinit var mAdView: AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main3)
        MobileAds.initialize(this)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // Fires on every successful load, including the reload requested after each close.
                findViewById<Button>(R.id.btnseguir).isEnabled = true
            }

            override fun onAdClosed() {
                // Reloads before navigating because a shown interstitial cannot be shown again
                // without a new load.
                requestNewIntersticial()
                Main4()
            }
        })
        // Every second click shows the interstitial (if loaded) before moving on
        findViewById<Button>(R.id.btnseguir).setOnClickListener {
            if (!cliqueado) {
                Main4()
                cliqueado = true
            } else {
                // Falls back to direct navigation when no ad is ready, so the click still moves
                // on. The flag resets in both branches, so the next click skips the ad.
                if (mInterstitialAd.isLoaded) mInterstitialAd.show() else Main4()
                cliqueado = false
            }
            contar++
        }
    }

    private fun Main4() {
        val t = Intent(this@MainActivity3, MainActivity4::class.java)
        startActivity(t)
    }

    private var contar = 0
    private fun requestNewIntersticial() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)
    }
}
