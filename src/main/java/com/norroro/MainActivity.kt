/*
 * Runs the home screen, which on every creation shows a rating prompt that only its buttons can
 * close, loads a banner, and preloads two interstitial ads, one for each navigation button.
 * btnintro leads to MainActivity2 and btniniciar to MainActivity3, through mInterstitialAd and
 * mInterstitialAd2 respectively. A click shows that button's ad if it has loaded, and otherwise
 * navigates at once. When the ad is shown, navigation waits for that ad's onAdClosed, which also
 * requests a fresh ad for the next click.
 */
package com.norroro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {
    private lateinit var mInterstitialAd: InterstitialAd
    private lateinit var mInterstitialAd2: InterstitialAd
    lateinit var mAdView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        //CALIFICACION
        val builder1 = AlertDialog.Builder(this)
        builder1.setMessage("Si te gusta la APP, ¿Te importaría calificarnos? ")
                .setTitle("CALIFICA NUESTRA APP")
        // Cancels the prompt before opening the app's store page through ACTION_VIEW, so the page
        // opens over this screen with the prompt gone.
        builder1.setPositiveButton("Calificar") { dialog, id ->
            dialog.cancel()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norroro")))
        }
        // Not cancelable means back presses and outside taps are ignored, so one of the two
        // buttons must be pressed. The empty neutral handler still closes the dialog, because
        // AlertDialog buttons dismiss it on their own.
        builder1.setCancelable(false).setNeutralButton("No, Gracias") { dialog, which -> }
        val alert11 = builder1.create()
        alert11.show()
        // Runs before any ad is loaded, so the banner and both interstitials request ads only
        // after the SDK has been initialized.
        MobileAds.initialize(this)
        mAdView = this.findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd2 = InterstitialAd(this)
        mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        mInterstitialAd2.loadAd(AdRequest.Builder().build())
        mInterstitialAd.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // Runs after each successful load, including every reload requested from
                // onAdClosed.
                findViewById<Button>(R.id.btnintro).isEnabled = true
            }

            override fun onAdClosed() {
                // An interstitial is shown only once per load, so it is reloaded before navigating
                // to keep the next click able to show an ad.
                requestNewIntersticial()
                Main2()
            }
        })
        mInterstitialAd2.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                findViewById<Button>(R.id.btniniciar).isEnabled = true
            }

            override fun onAdClosed() {
                requestNewIntersticial2()
                Main3()
            }
        })
        // Navigation happens exactly once per click: either here when no ad is ready, or in
        // onAdClosed after the ad is dismissed.
        findViewById<Button>(R.id.btnintro).setOnClickListener { if (mInterstitialAd.isLoaded) mInterstitialAd.show() else Main2() }
        findViewById<Button>(R.id.btniniciar).setOnClickListener { if (mInterstitialAd2.isLoaded) mInterstitialAd2.show() else Main3() }
    }

    private fun Main2() {
        val t = Intent(this@MainActivity, MainActivity2::class.java)
        startActivity(t)
    }

    private fun Main3() {
        val t = Intent(this@MainActivity, MainActivity3::class.java)
        startActivity(t)
    }

    private fun requestNewIntersticial() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)
    }

    private fun requestNewIntersticial2() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd2.loadAd(adRequest)
    }
}
