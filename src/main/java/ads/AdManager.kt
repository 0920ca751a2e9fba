/*
 * Fills each ad slot in a chain of callbacks. AdMob is tried first; only its load failure moves
 * the slot to the matching Audience Network unit, and only that unit's error reveals a StartApp
 * layout that the caller already holds. Nothing is cached, so every call loads afresh. The
 * interstitial path starts the caller's intent from a callback: after an AdMob dismissal, or after
 * an Audience Network dismissal or error.
 */
package ads

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdView

/** Fills the screens' ad slots: AdMob first, else Audience Network, else the StartApp layout. */
object AdManager {
    /**
     * Returns the object itself, so Java callers can keep calling AdManager.getInstance().
     */
    @JvmStatic
    fun getInstance() = this

    /** Shows an interstitial and starts [intent] when it is dismissed, or at once when none loads. */
    fun showInterstitialAd(activity: Activity, intent: Intent) {
        // The caller must not start the intent itself. The intent is started only from the
        // callbacks below, so it waits until the ads have been shown or have failed.
        InterstitialAd.load(activity, AdConfig.interstialID ?: "", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    // The next screen opens only after the user closes the AdMob ad.
                    override fun onAdDismissedFullScreenContent() = activity.startActivity(intent)
                }
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                val fb = com.facebook.ads.InterstitialAd(activity, AdConfig.fb_fullScreen)
                // StartInterstitialListener shows the Audience Network ad as soon as it loads. It
                // runs this lambda when the ad is dismissed or fails, so the user moves on either
                // way.
                fb.loadAd(fb.buildLoadAdConfig().withAdListener(StartInterstitialListener { activity.startActivity(intent) }).build())
            }
        })
    }

    /**
     * Each fallback fills its own container: AdMob fills admobFrame, Audience Network fills
     * fbNativeLayout, and StartApp fills startAppLayout. startAppLayout is only ever made visible
     * here, never hidden.
     */
    fun showNativeAd(activity: Activity, admobFrame: FrameLayout, fbNativeLayout: NativeAdLayout, startAppLayout: LinearLayout) {
        AdLoader.Builder(activity, AdConfig.nativeId ?: "")
            .forNativeAd { ad ->
                val view = NativeAdView(activity)
                // The AdMob view holds only the headline; no other asset of the ad is shown.
                val headline = TextView(activity)
                headline.text = ad.headline
                view.addView(headline)
                view.headlineView = headline
                // The headline view is assigned before setNativeAd, so the SDK has the asset view
                // to track.
                view.setNativeAd(ad)
                // Clearing the frame first makes a repeat call replace the earlier ad rather than
                // stack on it.
                admobFrame.removeAllViews()
                admobFrame.addView(view)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    val fb = com.facebook.ads.NativeAd(activity, AdConfig.fb_native)
                    // On load, the rendered Audience Network ad goes into fbNativeLayout; on
                    // error, the StartApp layout is shown instead.
                    fb.loadAd(fb.buildLoadAdConfig().withAdListener(StartAppFallback(startAppLayout) {
                        fbNativeLayout.addView(com.facebook.ads.NativeAdView.render(activity, fb))
                    }).build())
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun showBannerAd(activity: Activity, admobFrame: FrameLayout, fbLayout: LinearLayout, startAppLayout: LinearLayout) {
        val adView = AdView(activity)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = AdConfig.bannerID
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                val fb = com.facebook.ads.AdView(activity, AdConfig.fb_banner, com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                // The Audience Network banner is added to fbLayout before it loads, so the view
                // stays in the layout whether or not it fills.
                fbLayout.addView(fb)
                // The lambda is empty because the banner view is already in place; only an error
                // matters, and it reveals StartApp.
                fb.loadAd(fb.buildLoadAdConfig().withAdListener(StartAppFallback(startAppLayout) {}).build())
            }
        }
        // The AdMob view is attached before loading. If the load fails, it stays in the frame
        // empty.
        admobFrame.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /** An Audience Network listener: runs [loaded] when an ad loads, shows the StartApp layout when none does. */
    private class StartAppFallback(val startAppLayout: View, val loaded: () -> Unit) : NativeAdListener {
        /**
         * NativeAdListener extends AdListener, so this one class serves both the native load and
         * the banner load. Media, click and impression events are ignored.
         */
        override fun onAdLoaded(ad: Ad) = loaded()
        override fun onError(ad: Ad, error: AdError) {
            startAppLayout.visibility = View.VISIBLE
        }
        override fun onMediaDownloaded(ad: Ad) {}
        override fun onAdClicked(ad: Ad) {}
        override fun onLoggingImpression(ad: Ad) {}
    }
}
