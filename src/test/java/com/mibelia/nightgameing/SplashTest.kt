/*
 * Runs start against a ConfigServer and checks where it ends up and which "adsshow" broadcasts it
 * sent. The cases cover a known package, an unknown one, no network, a reply missing its keys and
 * a dead server. AdConfig is wiped first, so every value checked comes from the fetch.
 */
package com.mibelia.nightgameing

import ads.AdConfig
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * The shipped rows contain this app's package, as the first test's AdConfig values show.
     */
    private val rows = ConfigServer.shippedRows

    @Before
    fun reset() = AppHost.resetConfig()

    /** Launches start and waits until it moves on to first; [adsshow] are the broadcasts on the way, [2] with ads off. */
    private fun launchToFirst(adsshow: List<Int>): start {
        val splash = AppHost.launch() as start
        assertEquals(first::class.java.name, AppHost.awaitNext()?.component?.className)
        // -1 marks a broadcast without "adsshow". With ads on the sequence is 1, 0, 2: under the
        // stub the app-open ad never loads, so showAd answers the timer's 1 with 0 before the
        // final 2.
        assertEquals(adsshow, shadowOf(AppHost.app).broadcastIntents.map { it.getIntExtra("adsshow", -1) })
        assertTrue(splash.isFinishing)
        return splash
    }

    @Test
    fun knownPackageFillsAdConfigAndGoesThroughTheAdsToFirst() = ConfigServer(rows).use {
        val splash = launchToFirst(listOf(1, 0, 2))
        assertEquals("1", AdConfig.live)
        assertEquals("banner-1", AdConfig.bannerID)
        assertEquals("fb-interstitial-1", AdConfig.fb_fullScreen)
        assertEquals("https://games.example/", AdConfig.qureka)
        assertEquals("https://ads.example/", AdConfig.adsLink)
        assertTrue(splash.appOpenManager != null)
    }

    @Test
    fun unknownPackageIsAddedWithAdsOffAndGoesToFirst() = ConfigServer(rows.lines()[0] + "\n").use { server ->
        launchToFirst(listOf(2))
        assertTrue(Files.readString(server.file).contains("\ncom.mibelia.nightgameing\t"))
        assertEquals("0", AdConfig.live)
    }

    @Test
    fun offlineShowsNoInternetAndRetryStartsTheSplashAgain() {
        val connectivity = AppHost.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes start treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = AppHost.launch()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.nointernetlayout).visibility)
        splash.findViewById<View>(R.id.retry).performClick()
        assertTrue(splash.isFinishing)
        assertEquals(start::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component?.className)
    }

    @Test
    fun replyWithoutTheExpectedKeysLeavesAdsOff() {
        // Removes the appid column name and the app-1 value from the rows, so the reply lacks the
        // keys the splash expects.
        ConfigServer(rows.replace("appid\t", "").replace("app-1\t", "")).use { launchToFirst(listOf(2)) }
    }

    @Test
    fun unreachableServerLeavesAdsOff() {
        // The server is closed before launch, and the "dataserver" property still names its
        // now-closed port.
        ConfigServer(rows).close()
        launchToFirst(listOf(2))
    }
}
