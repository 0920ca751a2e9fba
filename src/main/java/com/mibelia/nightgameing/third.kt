/*
 * Builds the third screen and loads one native and one banner ad only when live is "1" and
 * startApp is not "1". Otherwise it just reveals the two startapp layouts, and any failure during
 * that setup is swallowed. It then hides cricket and other when gameOn is "0". Finally it attaches
 * ThirdClickListener codes 0 to 4 to cricket, other, guide, share and exit in that order.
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

class third : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.third)
        // This is the same three-way decision as in steps, with one native slot instead of three
        // and two startapp layouts to reveal in each fallback branch.
        try {
            if (AdConfig.live != null) {
                if (AdConfig.live == "1") {
                    if (AdConfig.startApp != "1") {
                        val fl = findViewById<FrameLayout>(R.id.admobNative)
                        val nativeAdLayout = findViewById<NativeAdLayout>(R.id.fbNative)
                        val startappnative = findViewById<LinearLayout>(R.id.startappnative)
                        val bannerContainer = findViewById<FrameLayout>(R.id.ad_view_container)
                        val llBanner = findViewById<LinearLayout>(R.id.banner_container)
                        val startAppBanner = findViewById<LinearLayout>(R.id.startappbannerlayout)
                        AdManager.getInstance().showNativeAd(this, fl, nativeAdLayout, startappnative)
                        AdManager.getInstance().showBannerAd(this, bannerContainer, llBanner, startAppBanner)
                    } else {
                        (findViewById<View>(R.id.startappnative) as LinearLayout).setVisibility(0)
                        (findViewById<View>(R.id.startappbannerlayout) as LinearLayout).setVisibility(0)
                    }
                } else {
                    (findViewById<View>(R.id.startappnative) as LinearLayout).setVisibility(0)
                    (findViewById<View>(R.id.startappbannerlayout) as LinearLayout).setVisibility(0)
                }
            } else {
                (findViewById<View>(R.id.startappnative) as LinearLayout).setVisibility(0)
                (findViewById<View>(R.id.startappbannerlayout) as LinearLayout).setVisibility(0)
            }
        } catch (e: Throwable) {
        }
        // These lookups sit outside the try, so a missing id here is not caught the way ad setup
        // failures are.
        val cricket = findViewById<LinearLayout>(R.id.cricket)
        val other = findViewById<LinearLayout>(R.id.other)
        val guide = findViewById<LinearLayout>(R.id.guide)
        val share = findViewById<LinearLayout>(R.id.share)
        val exit = findViewById<LinearLayout>(R.id.exit)
        // Only gameOn "0" hides cricket and other. A null or any other value leaves them as the
        // layout defines them.
        val gameOn = AdConfig.gameOn
        if (gameOn != null) {
            if (gameOn == "0") {
                cricket.setVisibility(8)
                other.setVisibility(8)
            }
        }
        // The codes mean that cricket opens fourth, other opens games, guide opens steps, share
        // sends the store link and exit goes to Last.
        cricket.setOnClickListener(ThirdClickListener(0, this))
        other.setOnClickListener(ThirdClickListener(1, this))
        guide.setOnClickListener(ThirdClickListener(2, this))
        share.setOnClickListener(ThirdClickListener(3, this))
        exit.setOnClickListener(ThirdClickListener(4, this))
    }
}
