/*
 * Builds the steps screen in three stages. It fills the ad slots according to AdConfig, wires
 * fifteen tappable items to StepsClickListener codes, and then shows or hides the game items by
 * gameOn. The ad stage sits inside a catch-all, so a failure there is swallowed and the wiring and
 * visibility stages still run. Step buttons btn1 to btn7 get codes 6 to 12, and the eight game
 * items get 13, 14 and 0 to 5, all of which lead to AdConfig.showAd.
 */
package com.mibelia.nightgameing

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.facebook.ads.NativeAdLayout

import ads.AdConfig
import ads.AdManager
import androidx.appcompat.app.AppCompatActivity

class steps : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.steps)
        // Catching Throwable means even a missing view or a failed cast during ad setup leaves the
        // screen built, just without ads.
        try {
            // Ads load only when live is "1" and startApp is not "1". Every other case,
            // including a null live, just makes the four startapp layouts visible (0 is
            // View.VISIBLE).
            if (AdConfig.live != null) {
                if (AdConfig.live == "1") {
                    if (AdConfig.startApp != "1") {
                        // Each native slot passes a FrameLayout, a NativeAdLayout and a
                        // LinearLayout to showNativeAd. The ids with suffix 2 and 3 below form the
                        // second and third slots in the same shape.
                        val fl = findViewById<FrameLayout>(R.id.admobNative)
                        val nativeAdLayout = findViewById<NativeAdLayout>(R.id.fbNative)
                        val startappnative = findViewById<LinearLayout>(R.id.startappnative)
                        // The three banner containers are passed together to showBannerAd, one
                        // FrameLayout and two LinearLayouts.
                        val bannerContainer = findViewById<FrameLayout>(R.id.ad_view_container)
                        val llBanner = findViewById<LinearLayout>(R.id.banner_container)
                        val startAppBanner = findViewById<LinearLayout>(R.id.startappbannerlayout)
                        AdManager.getInstance().showNativeAd(this, fl, nativeAdLayout, startappnative)
                        AdManager.getInstance().showBannerAd(this, bannerContainer, llBanner, startAppBanner)
                        val native = findViewById<FrameLayout>(R.id.admobNative2)
                        val nativeAdLayout1 = findViewById<NativeAdLayout>(R.id.fbNative2)
                        val startappnative1 = findViewById<LinearLayout>(R.id.startappnative2)
                        AdManager.getInstance().showNativeAd(this, native, nativeAdLayout1, startappnative1)
                        val native2 = findViewById<FrameLayout>(R.id.admobNative3)
                        val nativeAdLayout2 = findViewById<NativeAdLayout>(R.id.fbNative3)
                        val startappnative2 = findViewById<LinearLayout>(R.id.startappnative3)
                        AdManager.getInstance().showNativeAd(this, native2, nativeAdLayout2, startappnative2)
                    } else {
                        (findViewById<View>(R.id.startappnative) as LinearLayout).setVisibility(0)
                        (findViewById<View>(R.id.startappnative2) as LinearLayout).setVisibility(0)
                        (findViewById<View>(R.id.startappnative3) as LinearLayout).setVisibility(0)
                        (findViewById<View>(R.id.startappbannerlayout) as LinearLayout).setVisibility(0)
                    }
                } else {
                    (findViewById<View>(R.id.startappnative) as LinearLayout).setVisibility(0)
                    (findViewById<View>(R.id.startappnative2) as LinearLayout).setVisibility(0)
                    (findViewById<View>(R.id.startappnative3) as LinearLayout).setVisibility(0)
                    (findViewById<View>(R.id.startappbannerlayout) as LinearLayout).setVisibility(0)
                }
            } else {
                (findViewById<View>(R.id.startappnative) as LinearLayout).setVisibility(0)
                (findViewById<View>(R.id.startappnative2) as LinearLayout).setVisibility(0)
                (findViewById<View>(R.id.startappnative3) as LinearLayout).setVisibility(0)
                (findViewById<View>(R.id.startappbannerlayout) as LinearLayout).setVisibility(0)
            }
        } catch (e: Throwable) {
        }
        // btn8 is looked up under R.id.game8, so it belongs to the game group and is hidden and
        // shown with the game items below.
        val btn1: LinearLayout = findViewById<View>(R.id.btn1) as LinearLayout
        val btn2: LinearLayout = findViewById<View>(R.id.btn2) as LinearLayout
        val btn3: LinearLayout = findViewById<View>(R.id.btn3) as LinearLayout
        val btn4: LinearLayout = findViewById<View>(R.id.btn4) as LinearLayout
        val btn5: LinearLayout = findViewById<View>(R.id.btn5) as LinearLayout
        val btn6: LinearLayout = findViewById<View>(R.id.btn6) as LinearLayout
        val btn7: LinearLayout = findViewById<View>(R.id.btn7) as LinearLayout
        val btn8: LinearLayout = findViewById<View>(R.id.game8) as LinearLayout
        val game1: LinearLayout = findViewById<View>(R.id.game1) as LinearLayout
        val game2: LinearLayout = findViewById<View>(R.id.game2) as LinearLayout
        val game3: LinearLayout = findViewById<View>(R.id.game3) as LinearLayout
        val game4: LinearLayout = findViewById<View>(R.id.game4) as LinearLayout
        val game5: LinearLayout = findViewById<View>(R.id.game5) as LinearLayout
        val game6: LinearLayout = findViewById<View>(R.id.game6) as LinearLayout
        val game7: LinearLayout = findViewById<View>(R.id.game7) as LinearLayout
        // The four containers get no listener; they are only toggled together with the game items.
        val gamecontainer1: LinearLayout = findViewById<View>(R.id.gamecontainer1) as LinearLayout
        val gamecontainer2: LinearLayout = findViewById<View>(R.id.gamecontainer2) as LinearLayout
        val gamecontainer3: LinearLayout = findViewById<View>(R.id.gamecontainer3) as LinearLayout
        val gamecontainer4: LinearLayout = findViewById<View>(R.id.gamecontainer4) as LinearLayout
        // Codes follow button order, so btn1 writes position 0 and btn7 writes position 6.
        btn1.setOnClickListener(StepsClickListener(6, this))
        btn2.setOnClickListener(StepsClickListener(7, this))
        btn3.setOnClickListener(StepsClickListener(8, this))
        btn4.setOnClickListener(StepsClickListener(9, this))
        btn5.setOnClickListener(StepsClickListener(10, this))
        btn6.setOnClickListener(StepsClickListener(11, this))
        btn7.setOnClickListener(StepsClickListener(12, this))
        // game1 and game2 take 13 and 14, and game3 onward take 0 upward. All of these codes share
        // one action in StepsClickListener, so their order does not change behaviour.
        game1.setOnClickListener(StepsClickListener(13, this))
        game2.setOnClickListener(StepsClickListener(14, this))
        game3.setOnClickListener(StepsClickListener(0, this))
        game4.setOnClickListener(StepsClickListener(1, this))
        game5.setOnClickListener(StepsClickListener(2, this))
        game6.setOnClickListener(StepsClickListener(3, this))
        game7.setOnClickListener(StepsClickListener(4, this))
        btn8.setOnClickListener(StepsClickListener(5, this))
        // All game items start as GONE (8) before gameOn is read, so they stay hidden if reading
        // it throws.
        btn8.setVisibility(8)
        game1.setVisibility(8)
        game2.setVisibility(8)
        game3.setVisibility(8)
        game4.setVisibility(8)
        game5.setVisibility(8)
        game6.setVisibility(8)
        game7.setVisibility(8)
        gamecontainer1.setVisibility(8)
        gamecontainer2.setVisibility(8)
        gamecontainer3.setVisibility(8)
        gamecontainer4.setVisibility(8)
        // Only a gameOn of exactly "0" keeps the twelve items hidden. A null gameOn compares
        // unequal to "0" with Kotlin's ==, so it, like any other value, makes all twelve visible.
        try {
            // This branch re-applies GONE to items already set GONE above, so in effect it changes
            // nothing.
            if (AdConfig.gameOn == "0") {
                btn8.setVisibility(8)
                game1.setVisibility(8)
                game2.setVisibility(8)
                game3.setVisibility(8)
                game4.setVisibility(8)
                game5.setVisibility(8)
                game6.setVisibility(8)
                game7.setVisibility(8)
                gamecontainer1.setVisibility(8)
                gamecontainer2.setVisibility(8)
                gamecontainer3.setVisibility(8)
                gamecontainer4.setVisibility(8)
            } else {
                btn8.setVisibility(0)
                game1.setVisibility(0)
                game2.setVisibility(0)
                game3.setVisibility(0)
                game4.setVisibility(0)
                game5.setVisibility(0)
                game6.setVisibility(0)
                game7.setVisibility(0)
                gamecontainer1.setVisibility(0)
                gamecontainer2.setVisibility(0)
                gamecontainer3.setVisibility(0)
                gamecontainer4.setVisibility(0)
            }
        } catch (e2: Exception) {
            btn8.setVisibility(8)
            game1.setVisibility(8)
            game2.setVisibility(8)
            game3.setVisibility(8)
            game4.setVisibility(8)
            game5.setVisibility(8)
            game6.setVisibility(8)
            game7.setVisibility(8)
            gamecontainer1.setVisibility(8)
            gamecontainer2.setVisibility(8)
            gamecontainer3.setVisibility(8)
            gamecontainer4.setVisibility(8)
        }
    }
}
