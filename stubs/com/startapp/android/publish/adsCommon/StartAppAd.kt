// Stand-in for the StartApp SDK: only the members the app calls. It serves no ads.
package com.startapp.android.publish.adsCommon

import android.content.Context

object StartAppSDK {
    @JvmStatic
    fun init(context: Context, appId: String?, returnAdsEnabled: Boolean) {}
}

object StartAppAd {
    /**
     * Shows nothing in this stub, unlike StartApp, which displays an ad.
     */
    @JvmStatic
    fun showAd(context: Context) {}

    @JvmStatic
    fun disableSplash() {}
}
