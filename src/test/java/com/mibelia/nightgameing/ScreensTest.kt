/*
 * Tests each screen's buttons. Each test opens one activity directly, clicks views by id, and
 * reads the starts that Robolectric recorded. AdConfig is wiped before each test and given only
 * the two links, so ads are off unless a test turns them on. With ads on, the stubbed SDKs fail
 * every load on the main looper: assertions before idle() see no navigation, and those after it
 * see the fallbacks.
 */
package com.mibelia.nightgameing

import ads.AdConfig
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Compared with the data of the recorded VIEW intents.
     */
    private val gamesLink = "https://games.example/"
    private val adsLink = "https://ads.example/"

    @Before
    fun config() {
        AppHost.resetConfig()
        AdConfig.qureka = gamesLink
        AdConfig.adsLink = adsLink
    }

    /**
     * live "1" turns ads on. A StartApp id other than "1" sends the screens down the AdMob path
     * instead of the StartApp-only one.
     */
    private fun adsOn() {
        AdConfig.live = "1"
        AdConfig.startApp = "200000001"
    }

    private inline fun <reified A : Activity> open() = AppHost.open(Intent(AppHost.app, A::class.java)) as A

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.visibility(id: Int) = findViewById<View>(id).visibility

    /**
     * Each call consumes one recorded start, so the assertions must come in click order. It
     * returns null when nothing was started.
     */
    private fun next(): Intent? = shadowOf(AppHost.app).nextStartedActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun assertOpens(screen: Class<*>) = assertEquals(screen.name, next()?.component?.className)

    /**
     * The !! fails the test when a click started nothing.
     */
    private fun assertLink(link: String) = next()!!.let {
        assertEquals(Intent.ACTION_VIEW, it.action)
        assertEquals(link, it.dataString)
    }

    private fun assertShare() {
        // Sharing goes through a chooser, so the text sits in the chooser intent's wrapped
        // EXTRA_INTENT.
        val text = next()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is passed as the failure message, so a mismatch prints it.
        assertTrue(text, text.contains("Game Guide Download Here") && text.endsWith("?id=com.mibelia.nightgameing"))
    }

    @Test
    fun firstOpensGamesSecondAndShares() {
        val screen = open<first>()
        screen.click(R.id.play)
        assertOpens(games::class.java)
        screen.click(R.id.start)
        assertOpens(second::class.java)
        screen.click(R.id.share)
        assertShare()
    }

    @Test
    fun withAdsOnTheInterstitialTakesTheUserOnAndTheSlotsFallToStartApp() {
        adsOn()
        val screen = open<first>()
        screen.click(R.id.start)
        // With ads on, the click only starts the interstitial load; nothing opens until the
        // stubbed failures are delivered.
        assertNull(next())
        // Running the looper delivers AdMob's no-fill, then the Audience Network error, whose done
        // callback starts second.
        idle()
        assertOpens(second::class.java)
        // Both native and banner fell through AdMob and Audience Network, so the StartApp layouts
        // are shown.
        assertEquals(View.VISIBLE, screen.visibility(R.id.startappnative))
        assertEquals(View.VISIBLE, screen.visibility(R.id.startappbannerlayout))
        // The container holds exactly one view after both failures.
        assertEquals(1, screen.findViewById<ViewGroup>(R.id.ad_view_container).childCount)
        // startApp "1" means StartApp-only, so the next click opens second at once, without
        // idle().
        AdConfig.startApp = "1"
        screen.click(R.id.start)
        assertOpens(second::class.java)
    }

    @Test
    fun everyGameTileOpensTheGamesLink() {
        val screen = open<games>()
        // All twelve tiles share one link.
        for (tile in listOf(R.id.q1, R.id.q2, R.id.q3, R.id.q4, R.id.q5, R.id.q6, R.id.q7, R.id.q8, R.id.q9, R.id.q10, R.id.q11, R.id.q12)) {
            screen.click(tile)
            assertLink(gamesLink)
        }
    }

    @Test
    fun secondOpensTheGamesLinkThirdLastAndShares() {
        val screen = open<second>()
        screen.click(R.id.win)
        assertLink(gamesLink)
        screen.click(R.id.game)
        assertLink(gamesLink)
        screen.click(R.id.pro)
        assertOpens(third::class.java)
        screen.click(R.id.share)
        assertShare()
        screen.click(R.id.exit)
        assertOpens(Last::class.java)
        // Back is checked to open Last as the exit button does.
        screen.onBackPressed()
        assertOpens(Last::class.java)
    }

    @Test
    fun thirdOpensFourthGamesStepsLastAndShares() {
        val screen = open<third>()
        screen.click(R.id.cricket)
        assertOpens(fourth::class.java)
        screen.click(R.id.other)
        assertOpens(games::class.java)
        screen.click(R.id.guide)
        assertOpens(steps::class.java)
        screen.click(R.id.share)
        assertShare()
        screen.click(R.id.exit)
        assertOpens(Last::class.java)
    }

    @Test
    fun fourthOpensTheAdsLink() {
        val screen = open<fourth>()
        for (button in listOf(R.id.odi, R.id.ipl, R.id.test)) {
            screen.click(button)
            assertLink(adsLink)
        }
    }

    @Test
    fun eachStepButtonShowsItsStepAndTheGameTilesOpenTheAdsLink() {
        val screen = open<steps>()
        val buttons = listOf(R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7)
        val titles = listOf(R.string.a, R.string.b, R.string.c, R.string.d, R.string.e, R.string.f, R.string.g)
        val texts = listOf(R.string.aa, R.string.bb, R.string.cc, R.string.dd, R.string.ee, R.string.ff, R.string.gg)
        for (i in buttons.indices) {
            screen.click(buttons[i])
            // With ads off, the click starts details at once. Opening that details screen shows
            // the step the click chose.
            val details = AppHost.open(next()!!)
            assertEquals(screen.getString(titles[i]), details.findViewById<TextView>(R.id.ab).text.toString())
            assertEquals(screen.getString(texts[i]), details.findViewById<TextView>(R.id.desc).text.toString())
        }
        for (tile in listOf(R.id.game1, R.id.game2, R.id.game3, R.id.game4, R.id.game5, R.id.game6, R.id.game7, R.id.game8)) {
            screen.click(tile)
            assertLink(adsLink)
        }
    }

    @Test
    fun withFullAdsOffSteps246SkipTheInterstitial() {
        adsOn()
        AdConfig.fullAds = "0"
        val screen = open<steps>()
        for (button in listOf(R.id.btn2, R.id.btn4, R.id.btn6)) {
            // With fullAds "0", steps 2, 4 and 6 open details at once, without idle().
            screen.click(button)
            assertOpens(details::class.java)
        }
        screen.click(R.id.btn1)
        // Step 1 still waits for the interstitial chain, so nothing opens until the looper runs.
        assertNull(next())
        idle()
        assertOpens(details::class.java)
    }

    @Test
    fun lastNoOpensSecondAndYesClosesTheApp() {
        val screen = open<Last>()
        screen.click(R.id.no)
        assertOpens(second::class.java)
        screen.click(R.id.yes)
        // yes finishes the activity rather than starting another.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun gameOnZeroHidesTheGameItemsAndAnyOtherValueShowsThem() {
        // Pairs each gameOn value with the expected visibility. "1" stands for any value other
        // than "0".
        for ((gameOn, shown) in listOf("0" to View.GONE, "1" to View.VISIBLE)) {
            AdConfig.gameOn = gameOn
            assertEquals(shown, open<first>().visibility(R.id.play))
            val second = open<second>()
            assertEquals(listOf(shown, shown), listOf(second.visibility(R.id.win), second.visibility(R.id.game)))
            val third = open<third>()
            assertEquals(listOf(shown, shown), listOf(third.visibility(R.id.cricket), third.visibility(R.id.other)))
            val steps = open<steps>()
            // Checks the first and last step tiles and one container, not every tile.
            assertEquals(listOf(shown, shown, shown), listOf(steps.visibility(R.id.game1), steps.visibility(R.id.game8), steps.visibility(R.id.gamecontainer4)))
        }
    }
}
