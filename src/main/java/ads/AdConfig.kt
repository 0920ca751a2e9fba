/*
 * Keeps the config that the splash fetches as process-wide nullable strings, which every screen
 * and AdManager read directly, with helpers that open the games or ads link and start AdMob. All
 * values stay null until the config arrives, and they keep whatever was last written for the life
 * of the process.
 */
package ads

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** The ad and feature settings that the splash loads from the config server. */
object AdConfig {
    /** "1" turns ads on. */
    @JvmField var live: String? = null
    /** StartApp's app id; "1" means StartApp ads only. */
    @JvmField var startApp: String? = null
    /** "0" lets steps 2, 4 and 6 skip the interstitial. */
    @JvmField var fullAds: String? = null
    /** "0" hides the game items. */
    @JvmField var gameOn: String? = null
    /**
     * These feed the ad loads: bannerID, interstialID and nativeId go to AdManager's AdMob slots,
     * openadsID to AppOpenManager, and the fb_ ones to the Audience Network fallbacks. A null id
     * becomes "" for the interstitial, native and app-open loads, but reaches the banner as null.
     */
    @JvmField var bannerID: String? = null
    @JvmField var interstialID: String? = null
    @JvmField var nativeId: String? = null
    @JvmField var openadsID: String? = null
    @JvmField var fb_banner: String? = null
    @JvmField var fb_fullScreen: String? = null
    @JvmField var fb_native: String? = null
    /** The games link. */
    @JvmField var qureka: String? = null
    /** The ads link. */
    @JvmField var adsLink: String? = null
    /** The guide step that details shows, from 0. */
    var position = 0

    /** Opens the games link. */
    fun openNext(activity: Activity) = open(activity, qureka)

    /** Opens the ads link. */
    fun showAd(activity: Activity) = open(activity, adsLink)

    /**
     * A null link opens nothing. Any other string is parsed as it is and handed to the system,
     * which throws ActivityNotFoundException when no app handles it.
     */
    private fun open(activity: Activity, link: String?) {
        if (link != null) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    @JvmStatic
    fun initAds(activity: Activity, listener: OnInitializationCompleteListener) =
        MobileAds.initialize(activity, listener)
}
