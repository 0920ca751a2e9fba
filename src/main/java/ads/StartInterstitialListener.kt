/*
 * An Audience Network listener that shows the interstitial as soon as it loads. It sends both
 * dismissal and error to one done callback, so the caller goes on whichever happens.
 */
package ads

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.mibelia.nightgameing.start

/** Shows an Audience Network interstitial when it loads, and runs [done] when it is dismissed or fails. */
class StartInterstitialListener(private val done: () -> Unit) : InterstitialAdListener {
    /** The splash's interstitial: done sends start "adsshow" 2, which opens first. */
    constructor(activity: start) : this({ SplashTimerTask.sendAdsShow(activity, 2) })

    /**
     * The cast requires this listener to be attached only to interstitial loads. Any other ad type
     * would throw ClassCastException here.
     */
    override fun onAdLoaded(ad: Ad) {
        (ad as InterstitialAd).show()
    }
    override fun onInterstitialDismissed(ad: Ad) = done()
    override fun onError(ad: Ad, error: AdError) = done()
    override fun onInterstitialDisplayed(ad: Ad) {}
    override fun onAdClicked(ad: Ad) {}
    override fun onLoggingImpression(ad: Ad) {}
}
