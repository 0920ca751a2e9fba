/*
 * Shows one title and its description, picked by the shared index AdConfig.position from two
 * parallel string-resource arrays, then fills the ad slots. The text is set before the ad block,
 * so the content appears even when ad setup throws and the catch swallows the error. The ad branch
 * depends only on AdConfig.live, with no startApp check.
 */
package com.mibelia.nightgameing

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.NativeAdLayout
import androidx.appcompat.app.AppCompatActivity
import ads.AdConfig
import ads.AdManager

class details : AppCompatActivity() {

    /**
     * Parallel to descIds: entry i of each array forms one title and description pair. Both hold
     * 13 entries, so any addition or reordering must be made in both arrays.
     */
    val titleIds = intArrayOf(
            R.string.a,
            R.string.b,
            R.string.c,
            R.string.d,
            R.string.e,
            R.string.f,
            R.string.g,
            R.string.a1,
            R.string.b2,
            R.string.c3,
            R.string.d4,
            R.string.e5,
            R.string.f6
    )

    val descIds = intArrayOf(
            R.string.aa,
            R.string.bb,
            R.string.cc,
            R.string.dd,
            R.string.ee,
            R.string.ff,
            R.string.gg,
            R.string.aa1,
            R.string.bb2,
            R.string.cc3,
            R.string.dd4,
            R.string.ee5,
            R.string.ff6
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.details)
        val ab = findViewById(R.id.ab) as TextView
        val detail = findViewById(R.id.desc) as TextView
        // Position must lie in 0..12. Any other value makes titleIds[position] throw
        // ArrayIndexOutOfBoundsException outside the try block, so onCreate fails. For example,
        // position 7 selects R.string.a1 as the title and R.string.aa1 as the text.
        val position = AdConfig.position
        ab.setText(titleIds[position])
        detail.setText(descIds[position])
        // Show native and banner ads, or only the StartApp containers otherwise
        try {
            // The run branch runs only for a null live, because let yields Unit otherwise.
            // Any non-"1" value takes the inner else. 0 is View.VISIBLE.
            AdConfig.live?.let {
                if (AdConfig.live == "1") {
                    val admobNative = findViewById<View>(R.id.admobNative) as FrameLayout
                    val fbNative = findViewById<View>(R.id.fbNative) as NativeAdLayout
                    val startappnative = findViewById<View>(R.id.startappnative) as LinearLayout
                    val ad_view_container = findViewById<View>(R.id.ad_view_container) as FrameLayout
                    val banner_container = findViewById<View>(R.id.banner_container) as LinearLayout
                    val startappbannerlayout = findViewById<View>(R.id.startappbannerlayout) as LinearLayout
                    // Each call receives three containers. Any exception, including a failed cast
                    // of a missing view, is caught below and leaves the layout as inflated.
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

    }
}
