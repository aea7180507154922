/*
 * Runs a screen with a banner ad and five buttons, where each button is paired with its own
 * interstitial ad and a target screen (MainActivity5 through MainActivity9). onCreate starts the
 * banner load and all five interstitial loads, then attaches a listener to each ad, then wires the
 * buttons. A tap shows the paired interstitial if it has loaded; otherwise it opens the target
 * screen directly. When a shown interstitial closes, its listener requests a fresh ad and only
 * then opens the target, so navigation follows the ad instead of happening alongside it.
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

class MainActivity4 : AppCompatActivity() {


    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException, as
     * with the five interstitial fields below.
     */
    lateinit var mAdView: AdView
    /**
     * Ads are paired with buttons by number: this one with btnvolver and MainActivity5, then 2
     * with btnreiniciar, 3 with btnverificarubiacion, 4 with btninhabilitar and 5 with
     * btnreestablecer. Each ad is shared by its listener, its click handler and its
     * requestNewIntersticial helper.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    private lateinit var mInterstitialAd2: InterstitialAd
    private lateinit var mInterstitialAd3: InterstitialAd
    private lateinit var mInterstitialAd4: InterstitialAd
    private lateinit var mInterstitialAd5: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main4)

        // Initializes the ads SDK before the first ad request below.
        MobileAds.initialize(this)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)


        // loadAd only starts an asynchronous request, so the listeners attached further down in
        // this same onCreate are in place before its result arrives.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        mInterstitialAd2 = InterstitialAd(this)
        mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        mInterstitialAd2.loadAd(AdRequest.Builder().build())

        mInterstitialAd3 = InterstitialAd(this)
        mInterstitialAd3.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        mInterstitialAd3.loadAd(AdRequest.Builder().build())

        mInterstitialAd4 = InterstitialAd(this)
        mInterstitialAd4.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        mInterstitialAd4.loadAd(AdRequest.Builder().build())

        mInterstitialAd5 = InterstitialAd(this)
        mInterstitialAd5.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        mInterstitialAd5.loadAd(AdRequest.Builder().build())

        //habilita el botón cuando el anuncio termina de cargar (onAdLoaded)
        mInterstitialAd.setAdListener(object : AdListener() {

            // A shown interstitial is reloaded here so that a later tap, after the user comes
            // back, can show an ad again. Without this, isLoaded stays false and the button goes
            // straight to MainActivity5.
            override fun onAdClosed() {
                requestNewIntersticial()
                Main5()
            }

            override fun onAdLoaded() {
                // Runs again after every successful reload, and setting isEnabled to true on a
                // button that is already enabled has no further effect.
                findViewById<Button>(R.id.btnvolver).isEnabled = true
            }
        })
        //habilita el botón cuando el anuncio termina de cargar (onAdLoaded)
        mInterstitialAd2.setAdListener(object : AdListener() {

            override fun onAdClosed() {
                requestNewIntersticial2()
                Main6()
            }

            override fun onAdLoaded() {
                findViewById<Button>(R.id.btnreiniciar).isEnabled = true
            }
        })
        //habilita el botón cuando el anuncio termina de cargar (onAdLoaded)
        mInterstitialAd3.setAdListener(object : AdListener() {

            override fun onAdClosed() {
                requestNewIntersticial3()
                Main7()
            }

            override fun onAdLoaded() {
                findViewById<Button>(R.id.btnverificarubiacion).isEnabled = true
            }
        })
        //habilita el botón cuando el anuncio termina de cargar (onAdLoaded)
        mInterstitialAd4.setAdListener(object : AdListener() {

            override fun onAdClosed() {
                requestNewIntersticial4()
                Main8()
            }

            override fun onAdLoaded() {
                findViewById<Button>(R.id.btninhabilitar).isEnabled = true
            }
        })
        //habilita el botón cuando el anuncio termina de cargar (onAdLoaded)
        mInterstitialAd5.setAdListener(object : AdListener() {

            override fun onAdClosed() {
                requestNewIntersticial5()
                Main9()
            }

            override fun onAdLoaded() {
                findViewById<Button>(R.id.btnreestablecer).isEnabled = true
            }
        })



        // If the ad has not loaded, the user is sent to MainActivity5 at once, so a failed or slow
        // load never blocks navigation. When the ad is shown, navigation is left to onAdClosed.
        findViewById<Button>(R.id.btnvolver).setOnClickListener {
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Main5()
            }
        }


        findViewById<Button>(R.id.btnreiniciar).setOnClickListener {
            if (mInterstitialAd2.isLoaded) {
                mInterstitialAd2.show()
            } else {
                Main6()
            }
        }


        findViewById<Button>(R.id.btnverificarubiacion).setOnClickListener {
            if (mInterstitialAd3.isLoaded) {
                mInterstitialAd3.show()
            } else {
                Main7()
            }
        }

        findViewById<Button>(R.id.btninhabilitar).setOnClickListener {
            if (mInterstitialAd4.isLoaded) {
                mInterstitialAd4.show()
            } else {
                Main8()
            }
        }

        findViewById<Button>(R.id.btnreestablecer).setOnClickListener {
            if (mInterstitialAd5.isLoaded) {
                mInterstitialAd5.show()
            } else {
                Main9()
            }
        }
    }

    /**
     * Starts MainActivity5 without finishing this activity, so Back returns here. Main6 through
     * Main9 do the same for their own targets.
     */
    private fun Main5() {
        val intent = Intent(this, MainActivity5::class.java)
        startActivity(intent)
    }

    private fun Main6() {
        val intent = Intent(this, MainActivity6::class.java)
        startActivity(intent)
    }


    private fun Main7() {
        val intent = Intent(this, MainActivity7::class.java)
        startActivity(intent)
    }

    private fun Main8() {
        val intent = Intent(this, MainActivity8::class.java)
        startActivity(intent)
    }


    private fun Main9() {
        val intent = Intent(this, MainActivity9::class.java)
        startActivity(intent)
    }



    /**
     * Builds a new default request and loads it into the existing mInterstitialAd object, so the
     * listener attached in onCreate stays attached. The four numbered variants below do the same
     * for their own ads.
     */
    private fun requestNewIntersticial() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)
    }

    private fun requestNewIntersticial2() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd2.loadAd(adRequest)
    }

    private fun requestNewIntersticial3() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd3.loadAd(adRequest)
    }

    private fun requestNewIntersticial4() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd4.loadAd(adRequest)
    }

    private fun requestNewIntersticial5() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd5.loadAd(adRequest)
    }
}
