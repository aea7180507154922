/*
 * Drives the app's screens under Robolectric and checks what a person sees and where each tap
 * leads. Each test builds an activity through launch, which also runs the main looper. It then
 * reads the started screens through started, which drains the shadow's queue, so each call sees
 * only starts since the previous one. The interstitial here posts both its load and its close to
 * the main looper, so a result that waits on an ad appears only after idle. The button checks
 * share assertOpensThroughInterstitial, which uses that delay to tell an ad-gated start from a
 * direct one.
 */
package com.norroro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private fun <T : Activity> launch(type: Class<T>): T {
        // setup runs the activity through create, start and resume before the looper is run.
        val activity = Robolectric.buildActivity(type).setup().get()
        // Runs whatever setup posted, such as an ad load, so the interstitial is already loaded
        // when a test first taps.
        idle()
        return activity
    }

    /**
     * Without this, posted ad callbacks such as onAdLoaded and onAdClosed never run during a test.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screens that the activity has started since the last call, in order. */
    private fun started(activity: Activity): List<String?> =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()

    /**
     * A tap with the interstitial loaded opens the target only once the ad has closed; a second tap
     * while that ad is still open finds none loaded and opens it at once. The ad reloaded on closing
     * enables the button.
     */
    private fun assertOpensThroughInterstitial(activity: Activity, id: Int, target: Class<*>) {
        val button = activity.findViewById<Button>(id)
        button.performClick()
        // The first tap shows the loaded ad, and its close is only queued, so nothing has started
        // yet.
        assertEquals(emptyList<String>(), started(activity))
        // show cleared the loaded flag, so this tap finds no ad and the target starts at once.
        button.performClick()
        assertEquals(listOf(target.name), started(activity))
        // Disabling first lets the isEnabled check below prove that idle's queued close re-enabled
        // the button.
        button.isEnabled = false
        idle()
        // The queued close from the first tap starts the target once more.
        assertEquals(listOf(target.name), started(activity))
        assertTrue(button.isEnabled)
    }

    @Test
    fun launcherOpensHomeUnderTheRatingDialog() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val home = launch(MainActivity::class.java)
        assertNotNull(home.findViewById<AdView>(R.id.adView))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("CALIFICA NUESTRA APP", dialog.findViewById<TextView>(android.support.v7.appcompat.R.id.alertTitle)!!.text)
        assertEquals("Si te gusta la APP, ¿Te importaría calificarnos? ", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // Back leaves the dialog showing, so it cannot be dismissed that way.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun ratingDialogButtons() {
        val home = launch(MainActivity::class.java)
        val rate = ShadowDialog.getLatestDialog() as AlertDialog
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(rate.isShowing)
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The positive button opens the store page for this package through a VIEW intent.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.norroro"), store.data)

        // A fresh launch raises a new dialog, since the first one was dismissed.
        launch(MainActivity::class.java)
        val later = ShadowDialog.getLatestDialog() as AlertDialog
        later.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        assertFalse(later.isShowing)
    }

    @Test
    fun homeButtonsOpenIntroAndStart() {
        val home = launch(MainActivity::class.java)
        assertOpensThroughInterstitial(home, R.id.btnintro, MainActivity2::class.java)
        assertOpensThroughInterstitial(home, R.id.btniniciar, MainActivity3::class.java)
    }

    @Test
    fun seguirOpensTheHubOncePerTapWithTheAdEverySecondTap() {
        val screen = launch(MainActivity3::class.java)
        val seguir = screen.findViewById<Button>(R.id.btnseguir)
        val hub = listOf(MainActivity4::class.java.name)
        // Taps 1 and 3 open the hub directly, and taps 2 and 4 are ad turns.
        seguir.performClick()
        assertEquals(hub, started(screen))
        seguir.performClick()
        assertEquals(emptyList<String>(), started(screen))
        seguir.performClick()
        assertEquals(hub, started(screen))
        // An ad turn while the ad of the second tap is still open: no ad is loaded, so it opens directly.
        seguir.performClick()
        assertEquals(hub, started(screen))
        seguir.isEnabled = false
        idle()
        // Idle runs the close queued by tap 2, which starts the hub and re-enables the button.
        assertEquals(hub, started(screen))
        assertTrue(seguir.isEnabled)
    }

    @Test
    fun hubButtonsOpenTheirOwnScreens() {
        val hub = launch(MainActivity4::class.java)
        assertOpensThroughInterstitial(hub, R.id.btnvolver, MainActivity5::class.java)
        assertOpensThroughInterstitial(hub, R.id.btnreiniciar, MainActivity6::class.java)
        assertOpensThroughInterstitial(hub, R.id.btnverificarubiacion, MainActivity7::class.java)
        assertOpensThroughInterstitial(hub, R.id.btninhabilitar, MainActivity8::class.java)
        assertOpensThroughInterstitial(hub, R.id.btnreestablecer, MainActivity9::class.java)
    }

    @Test
    fun bannerScreensOpenWithTheirBanner() {
        for (type in listOf(MainActivity2::class.java, MainActivity5::class.java, MainActivity6::class.java,
                MainActivity7::class.java, MainActivity8::class.java, MainActivity9::class.java)) {
            // The simple name labels which screen failed.
            assertNotNull(type.simpleName, launch(type).findViewById<AdView>(R.id.adView))
        }
    }
}
