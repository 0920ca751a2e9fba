// Stand-in for Meta's Audience Network SDK: only the members the app calls. It serves no ads: every
// load reports "no fill" to its listener, posted to the main thread as the SDK does.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {}
}

interface Ad

class AdError(val errorCode: Int, val errorMessage: String)

interface AdListener {
    fun onError(ad: Ad, error: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

interface NativeAdListener : AdListener {
    fun onMediaDownloaded(ad: Ad)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}

/** What each ad's buildLoadAdConfig() gives: the listener that its loadAd reports to. */
class LoadAdConfig<L : AdListener>(private val ad: Ad) {
    private var listener: L? = null

    fun withAdListener(listener: L) = apply { this.listener = listener }
    fun build() = this

    internal fun noFill() {
        Handler(Looper.getMainLooper()).post { listener?.onError(ad, AdError(1001, "No fill")) }
    }
}

class InterstitialAd(context: Context, placementId: String?) : Ad {
    fun buildLoadAdConfig() = LoadAdConfig<InterstitialAdListener>(this)
    fun loadAd(config: LoadAdConfig<InterstitialAdListener>) = config.noFill()
    fun show() = false
}

class NativeAd(context: Context, placementId: String?) : Ad {
    fun buildLoadAdConfig() = LoadAdConfig<NativeAdListener>(this)
    fun loadAd(config: LoadAdConfig<NativeAdListener>) = config.noFill()
}

enum class AdSize { BANNER_HEIGHT_50 }

/**
 * placementId and size are ignored here, whereas the SDK's AdView uses them to request and size
 * the banner.
 */
class AdView(context: Context, placementId: String?, size: AdSize) : LinearLayout(context), Ad {
    fun buildLoadAdConfig() = LoadAdConfig<AdListener>(this)
    fun loadAd(config: LoadAdConfig<AdListener>) = config.noFill()
}

object NativeAdView {
    /** The view of a loaded native ad; with no ad ever loaded, an empty one. */
    @JvmStatic
    fun render(context: Context, ad: NativeAd): View = FrameLayout(context)
}

/** A plain FrameLayout, so that layouts can hold it. */
class NativeAdLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
