/*
 * Routes taps on the steps screen to an action chosen by the integer code fixed when each listener
 * is built. Codes 6 to 12 first write a position into the shared AdConfig object. They then open
 * details through AdManager's interstitial or a direct startActivity, depending on live, startApp
 * and, for three of them, fullAds. The remaining valid codes all pass the activity to
 * AdConfig.showAd. Because position is a shared static value, it holds whatever the most recently
 * tapped step wrote.
 */
package com.mibelia.nightgameing

import android.content.Intent
import android.view.View

import ads.AdConfig
import ads.AdManager

// Click handler for the buttons of steps; clickIndex selects the action.
class StepsClickListener(val clickIndex: Int, val self: steps) : View.OnClickListener {
    /**
     * The view argument is never read, so behaviour depends only on clickIndex. steps therefore
     * creates a separate listener for each button.
     */
    override fun onClick(view: View) {
        // Codes outside 0 to 14 throw NullPointerException.
        when (clickIndex) {
            // Worked case: live "1" with startApp "0" hands the intent to showInterstitialAd. Live
            // "1" with startApp "1", or a null live, starts details at once.
            6 -> {
                // position is written before any ad or launch, so it is set whichever branch
                // runs. Codes 6 to 12 store 0 to 6, the step that details shows.
                AdConfig.position = 0
                val intent = Intent(self, details::class.java)
                // Only nullness of live is checked here, not whether it equals "1" as in
                // steps.onCreate. A null startApp also counts as not "1".
                if (AdConfig.live != null) {
                    if (!AdConfig.startApp.equals("1")) {
                        // In this branch the intent is given to AdManager, and the listener itself
                        // calls no startActivity.
                        AdManager.getInstance().showInterstitialAd(self, intent)
                    } else {
                        self.startActivity(Intent(intent))
                    }
                } else {
                    self.startActivity(Intent(intent))
                }
            }
            7 -> {
                AdConfig.position = 1
                val intent = Intent(self, details::class.java)
                // Only codes 7, 9 and 11 consult fullAds. When it is "0" they skip the
                // interstitial, while codes 6, 8, 10 and 12 never check it.
                if (AdConfig.fullAds == "0") {
                    // With fullAds "0" the same intent object is started directly, and live and
                    // startApp are never read.
                    self.startActivity(intent)
                } else if (AdConfig.live != null) {
                    if (!AdConfig.startApp.equals("1")) {
                        AdManager.getInstance().showInterstitialAd(self, intent)
                    } else {
                        self.startActivity(Intent(intent))
                    }
                } else {
                    self.startActivity(Intent(intent))
                }
            }
            8 -> {
                AdConfig.position = 2
                val intent = Intent(self, details::class.java)
                if (AdConfig.live != null) {
                    if (!AdConfig.startApp.equals("1")) {
                        AdManager.getInstance().showInterstitialAd(self, intent)
                    } else {
                        self.startActivity(Intent(intent))
                    }
                } else {
                    self.startActivity(Intent(intent))
                }
            }
            9 -> {
                AdConfig.position = 3
                val intent = Intent(self, details::class.java)
                if (AdConfig.fullAds == "0") {
                    self.startActivity(intent)
                } else if (AdConfig.live != null) {
                    if (!AdConfig.startApp.equals("1")) {
                        AdManager.getInstance().showInterstitialAd(self, intent)
                    } else {
                        self.startActivity(Intent(intent))
                    }
                } else {
                    self.startActivity(Intent(intent))
                }
            }
            10 -> {
                AdConfig.position = 4
                val intent = Intent(self, details::class.java)
                if (AdConfig.live != null) {
                    if (!AdConfig.startApp.equals("1")) {
                        AdManager.getInstance().showInterstitialAd(self, intent)
                    } else {
                        self.startActivity(Intent(intent))
                    }
                } else {
                    self.startActivity(Intent(intent))
                }
            }
            11 -> {
                AdConfig.position = 5
                val intent = Intent(self, details::class.java)
                if (AdConfig.fullAds == "0") {
                    self.startActivity(intent)
                } else if (AdConfig.live != null) {
                    if (!AdConfig.startApp.equals("1")) {
                        AdManager.getInstance().showInterstitialAd(self, intent)
                    } else {
                        self.startActivity(Intent(intent))
                    }
                } else {
                    self.startActivity(Intent(intent))
                }
            }
            // Code 12 is the last step and writes the highest position, 6.
            12 -> {
                AdConfig.position = 6
                val intent = Intent(self, details::class.java)
                if (AdConfig.live != null) {
                    if (!AdConfig.startApp.equals("1")) {
                        AdManager.getInstance().showInterstitialAd(self, intent)
                    } else {
                        self.startActivity(Intent(intent))
                    }
                } else {
                    self.startActivity(Intent(intent))
                }
            }
            // Codes 13, 14 and 0 to 5 are the ones steps gives to its game items. They set no
            // position and start no activity here; they only call AdConfig.showAd with the
            // activity.
            13 -> AdConfig.showAd(self)
            14 -> AdConfig.showAd(self)
            0 -> AdConfig.showAd(self)
            1 -> AdConfig.showAd(self)
            2 -> AdConfig.showAd(self)
            3 -> AdConfig.showAd(self)
            4 -> AdConfig.showAd(self)
            5 -> AdConfig.showAd(self)
            else -> throw NullPointerException()
        }
    }
}
