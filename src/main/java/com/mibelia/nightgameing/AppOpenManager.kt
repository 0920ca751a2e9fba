/*
 * Registers itself for the app's activity lifecycle when built, so it always knows the resumed
 * activity. It holds at most one loaded app-open ad and reports to start through the "adsshow"
 * broadcast. fetchAd must have finished a load and an activity must be resumed before showAd can
 * display anything; otherwise start hears 0 at once.
 */
package com.mibelia.nightgameing

import ads.AdConfig
import ads.SplashTimerTask
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The splash's app-open ad. It follows the resumed activity to show the ad over, loads the ad once
 * AdMob is ready, and tells start through the "adsshow" broadcast how to go on.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * Stays null until a load succeeds. Load failures are not handled, so a failed fetch leaves it
     * null.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Only a resumed activity is kept, so the ad never shows over a paused one.
     */
    private var currentActivity: Activity? = null

    /**
     * Registering in init means the callbacks run for as long as the Application lives. This class
     * never unregisters them.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * A null openadsID is sent as "". Each fetch replaces any ad already held once it loads.
     */
    fun fetchAd() = AppOpenAd.load(application, AdConfig.openadsID ?: "", AdRequest.Builder().build(),
        object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
            }
        })

    /** Shows the loaded ad and sends "adsshow" 2 when it is dismissed; with none to show, sends 0. */
    fun showAd() {
        val ad = appOpenAd
        val activity = currentActivity
        // sendAdsShow returns Unit, so this line both broadcasts 0 and leaves the method.
        if (ad == null || activity == null) return SplashTimerTask.sendAdsShow(application, 0)
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // The ad is dropped before the broadcast so the same ad cannot be shown twice.
                appOpenAd = null
                SplashTimerTask.sendAdsShow(application, 2)
            }
        }
        ad.show(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }
    /**
     * A pause clears the activity even if another one resumes later, so showAd between the two
     * sends 0.
     */
    override fun onActivityPaused(activity: Activity) {
        currentActivity = null
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
