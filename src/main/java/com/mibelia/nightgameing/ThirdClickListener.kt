/*
 * Dispatches taps on the third screen by code. Codes 0 and 2 open fourth and steps, code 1 opens
 * games, code 3 shares a store link through the system chooser, and code 4 moves on to Last. The
 * ad-gated codes follow the rule StepsClickListener uses: an AdManager interstitial when live is
 * non-null and startApp is not "1", otherwise a direct start. Unlike that listener, this one never
 * reads fullAds and never writes position.
 */
package com.mibelia.nightgameing

import android.content.Intent
import android.view.View
import com.startapp.android.publish.adsCommon.StartAppAd

import ads.AdConfig
import ads.AdManager

// Click handler for the buttons of third; clickIndex selects the action.
class ThirdClickListener(private val clickIndex: Int, private val self: third) : View.OnClickListener {
    /**
     * As in StepsClickListener, the tapped view is ignored and only clickIndex picks the branch.
     */
    override fun onClick(view: View) {
        // Codes outside 0 to 4 throw NullPointerException.
        when (clickIndex) {
            0 -> run {
                val intent = Intent(self, fourth::class.java)
                if (AdConfig.live != null) {
                    if (AdConfig.startApp != "1") {
                        AdManager.getInstance().showInterstitialAd(self, intent)
                    } else {
                        self.startActivity(Intent(intent))
                    }
                } else {
                    self.startActivity(Intent(intent))
                }
            }
            1 -> run {
                // games opens with no ad check at all, whatever live and startApp hold.
                val intent = Intent(self, games::class.java)
                self.startActivity(Intent(intent))
            }
            2 -> run {
                val intent = Intent(self, steps::class.java)
                if (AdConfig.live != null) {
                    if (AdConfig.startApp != "1") {
                        AdManager.getInstance().showInterstitialAd(self, intent)
                    } else {
                        self.startActivity(Intent(intent))
                    }
                } else {
                    self.startActivity(Intent(intent))
                }
            }
            3 -> run {
                // ACTION_SEND with type text/plain offers the text to any app that accepts plain
                // text.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // The leading tab, newline and spaces become part of the shared text. The store
                // link ends in the package name, for example "...id=com.mibelia.nightgameing".
                val shareBody = ("\t\n            "
                        + self.getString(R.string.app_name)
                        + " Download Here :  https://play.google.com/store/apps/details?id=")
                intent.putExtra(
                        Intent.EXTRA_TEXT,
                        shareBody + self.packageName
                )
                // createChooser shows a picker titled Share Via, even when a default share app
                // exists.
                self.startActivity(
                        Intent.createChooser(
                                intent,
                                "Share Via"
                        )
                )
            }
            4 -> run {
                // Code 4 overwrites the activity's own intent property with one for Last. The
                // interstitial branch passes that property, while the other two branches build a
                // fresh Intent for Last.
                self.intent = Intent(
                    self, Last::class.java
                )
                if (AdConfig.live != null) {
                    if (!AdConfig.startApp.equals("1")) {
                        AdManager.getInstance().showInterstitialAd(self, self.intent)
                    } else {
                        // Here, and in the null-live branch below, StartAppAd.showAd is called
                        // first and Last is started as soon as that call returns.
                        StartAppAd.showAd(self)
                        self.startActivity(
                            Intent(
                                self, Last::class.java
                            )
                        )
                    }
                } else {
                    StartAppAd.showAd(self)
                    self.startActivity(
                        Intent(
                            self, Last::class.java
                        )
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }

}
