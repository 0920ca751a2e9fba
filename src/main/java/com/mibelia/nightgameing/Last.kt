package com.mibelia.nightgameing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.facebook.ads.NativeAdLayout
import androidx.appcompat.app.AppCompatActivity
import ads.AdConfig
import ads.AdManager

/**
 * Exit-confirmation screen. "no" opens second; "yes" calls finishAffinity, which finishes this
 * activity and the ones below it in the task that share its affinity.
 */
class Last : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.last)
        // Show native and banner ads, or only the StartApp containers otherwise
        try {
            // The ?: run branch fires only when live is null. The let block returns the Unit
            // of the if/else, which is never null, so a non-"1" value is handled by the inner else
            // instead. 0 is View.VISIBLE.
            AdConfig.live?.let {
                if (AdConfig.live == "1") {
                    val admobNative = findViewById<View>(R.id.admobNative) as FrameLayout
                    val fbNative = findViewById<View>(R.id.fbNative) as NativeAdLayout
                    val startappnative = findViewById<View>(R.id.startappnative) as LinearLayout
                    val ad_view_container = findViewById<View>(R.id.ad_view_container) as FrameLayout
                    val banner_container = findViewById<View>(R.id.banner_container) as LinearLayout
                    val startappbannerlayout = findViewById<View>(R.id.startappbannerlayout) as LinearLayout
                    // Exceptions from these lookups or ad calls are swallowed by the catch, so the
                    // button listeners below are still wired.
                    AdManager.getInstance().showNativeAd(this, admobNative, fbNative, startappnative)
                    AdManager.getInstance().showBannerAd(this, ad_view_container, banner_container, startappbannerlayout)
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
        (findViewById(R.id.no) as Button).setOnClickListener { val intent1 = Intent(this@Last, second::class.java);startActivity(intent1) }

        (findViewById(R.id.yes) as Button).setOnClickListener{finishAffinity()}
    }
}
