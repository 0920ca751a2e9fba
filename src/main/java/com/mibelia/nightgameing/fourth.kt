/*
 * Shows a screen with three entries, each of which only calls AdConfig.showAd with this activity.
 * The ad block matches the home screen's: AdManager native and banner ads need live to be "1" and
 * startApp to be other than "1". Every other case makes only the StartApp containers visible. Ad
 * errors are swallowed, so the entries are still wired when ad setup fails.
 */
package com.mibelia.nightgameing

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.facebook.ads.NativeAdLayout
import androidx.appcompat.app.AppCompatActivity
import ads.AdConfig
import ads.AdManager

class fourth : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fourth)
        // Show native and banner ads, or only the StartApp containers otherwise
        try {
            // A null live takes the run branch, because let yields Unit otherwise. A non-"1"
            // live or a startApp of "1" only shows the StartApp containers (0 is
            // View.VISIBLE).
            AdConfig.live?.let {
                if (AdConfig.live == "1") {
                    // Example: live "1" with startApp "1" skips AdManager and only reveals the
                    // StartApp layouts. Live "1" with startApp null passes this check, because
                    // null != "1".
                    if (AdConfig.startApp != "1") {
                        val admobNative = findViewById(R.id.admobNative) as FrameLayout
                        val fbNative = findViewById(R.id.fbNative) as NativeAdLayout
                        val startappnative = findViewById(R.id.startappnative) as LinearLayout
                        val ad_view_container = findViewById(R.id.ad_view_container) as FrameLayout
                        val banner_container = findViewById(R.id.banner_container) as LinearLayout
                        val startappbannerlayout = findViewById(R.id.startappbannerlayout) as LinearLayout
                        AdManager.getInstance().showNativeAd(this, admobNative, fbNative, startappnative)
                        AdManager.getInstance().showBannerAd(this, ad_view_container, banner_container, startappbannerlayout)
                    } else {
                        (findViewById<View>(R.id.startappnative) as LinearLayout).visibility = 0
                        (findViewById<View>(R.id.startappbannerlayout) as LinearLayout).visibility = 0
                    }
                } else {
                    (findViewById<View>(R.id.startappnative) as LinearLayout).visibility = 0
                    (findViewById<View>(R.id.startappbannerlayout) as LinearLayout).visibility = 0
                }

            }
                    ?: run {
                        (findViewById<View>(R.id.startappnative) as LinearLayout).visibility = 0
                        (findViewById<View>(R.id.startappbannerlayout) as LinearLayout).visibility = 0
                    }
        } catch (ignored: Throwable) {

        }

        // These lookups and casts run outside the try, so a missing id or another view type throws
        // here and stops onCreate.
        val odi1 = findViewById(R.id.odi) as LinearLayout
        val ipl = findViewById(R.id.ipl) as LinearLayout
        val test = findViewById(R.id.test) as LinearLayout

        // The three listeners are identical and do not pass which entry was tapped. This screen
        // starts no other activity.
        odi1.setOnClickListener { AdConfig.showAd(this@fourth) }
        ipl.setOnClickListener { AdConfig.showAd(this@fourth) }
        test.setOnClickListener { AdConfig.showAd(this@fourth) }
    }
}
