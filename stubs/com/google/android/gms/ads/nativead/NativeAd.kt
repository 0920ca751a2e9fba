// Stand-in for AdMob's native ad and its view: only the members the app calls.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout

abstract class NativeAd {
    abstract val headline: String?

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class NativeAdView(context: Context) : FrameLayout(context) {
    var headlineView: View? = null

    /**
     * Does nothing in this stub, unlike AdMob, which binds the ad to the view.
     */
    fun setNativeAd(ad: NativeAd) {}
}
