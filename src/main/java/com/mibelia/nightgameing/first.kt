package com.mibelia.nightgameing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.facebook.ads.NativeAdLayout
import androidx.appcompat.app.AppCompatActivity
import ads.AdConfig
import ads.AdManager

/**
 * Home screen. Play opens games, start opens second through AdManager unless startApp is "1", and
 * share sends a store link.
 */
class first : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first)
        // Show native and banner ads, or only the StartApp containers otherwise
        try {
            AdConfig.live?.let {
                if (AdConfig.live == "1") {
                    // A startApp of "1" suppresses native and banner ads even when live is
                    // "1".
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
        // These lookups sit outside the try, so a missing view here throws and the screen fails to
        // open.
        val view1 = findViewById(R.id.play) as LinearLayout
        val view2 = findViewById(R.id.start) as LinearLayout
        val view3 = findViewById(R.id.share) as LinearLayout

        // The play entry is hidden only when gameOn is exactly "0". A null or any other value
        // leaves it visible.
        AdConfig.gameOn?.let {
            if (AdConfig.gameOn == "0") {
                view1.visibility = View.GONE
            }
        }

        view1.setOnClickListener {
            val intent1 = Intent(this@first, games::class.java)
            startActivity(Intent(intent1))

        }

        view2.setOnClickListener {
            val intent2 = Intent(this@first, second::class.java)
            // Here live only needs to be non-null, and its value is not compared with "1".
            // Only startApp decides whether intent2 goes to showInterstitialAd or is started
            // directly.
            AdConfig.live?.let {
                if (AdConfig.startApp != "1") {
                    AdManager.getInstance().showInterstitialAd(this@first, intent2)
                } else {
                    startActivity(Intent(intent2))
                }
            }
                    ?: run {
                        startActivity(Intent(intent2))
                    }

        }

        view3.setOnClickListener {
            val shareintent1 = Intent(Intent.ACTION_SEND)
            shareintent1.type = "text/plain"
            // The text begins with a tab, a newline and spaces. packageName is the runtime
            // application id appended after "id=", so the link follows it rather than the Kotlin
            // package.
            val data1 = ("\t\n            "
                    + getString(R.string.app_name)
                    + " Download Here :  https://play.google.com/store/apps/details?id=")
            shareintent1.putExtra(Intent.EXTRA_TEXT, data1 + this@first.packageName)
            startActivity(Intent.createChooser(shareintent1, "Share Via"))
        }


    }
}
