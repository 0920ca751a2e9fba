/*
 * Builds the second screen. It loads the layout, places ads according to AdConfig, wires five
 * buttons to SecondClickListener by index, and routes back presses to Last. The ad calls sit
 * inside a try that swallows any Throwable, so a failed ad or a missing view leaves the screen
 * without ads but the buttons still get wired.
 */
package com.mibelia.nightgameing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.facebook.ads.NativeAdLayout
import com.startapp.android.publish.adsCommon.StartAppAd
import androidx.appcompat.app.AppCompatActivity
import ads.AdConfig
import ads.AdManager

class second : AppCompatActivity() {

	/**
	 * super is not called, so back never just closes this screen. The activity's intent is
	 * replaced with one for Last and handed to the interstitial; with startApp "1" or a null
	 * live, a StartApp ad is shown and Last is started.
	 */
	override fun onBackPressed() {
		intent = Intent(this, Last::class.java)
		if (AdConfig.live != null) {
			if (!AdConfig.startApp.equals("1")) {
				AdManager.getInstance().showInterstitialAd(this, this.intent)
			} else {
				StartAppAd.showAd(this)
				startActivity(Intent(this, Last::class.java))
			}
		} else {
			StartAppAd.showAd(this)
			startActivity(Intent(this, Last::class.java))
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.second)

		// Unlike games, this screen has one native slot and one banner.
		try {
			// AdManager is used only when live is "1" and startApp is not "1". Every other case, a
			// null live included, just makes the startapp native and banner layouts visible.
			if (AdConfig.live != null) {
				if (AdConfig.live == "1") {
					if (AdConfig.startApp != "1") {
						AdManager.getInstance().showNativeAd(
								this,
										findViewById<FrameLayout>(R.id.admobNative),
										findViewById<NativeAdLayout>(R.id.fbNative),
										findViewById<LinearLayout>(R.id.startappnative))
						AdManager.getInstance().showBannerAd(this, findViewById<FrameLayout>(R.id.ad_view_container),
										findViewById<LinearLayout>(R.id.banner_container),
										findViewById<LinearLayout>(R.id.startappbannerlayout))
					} else {
						(findViewById<View>(R.id.startappnative) as LinearLayout).visibility = View.VISIBLE
						(findViewById<View>(R.id.startappbannerlayout) as LinearLayout).visibility = View.VISIBLE
					}
				} else {
					(findViewById<View>(R.id.startappnative) as LinearLayout).visibility = View.VISIBLE
					(findViewById<View>(R.id.startappbannerlayout) as LinearLayout).visibility = View.VISIBLE
				}
			} else {
				(findViewById<View>(R.id.startappnative) as LinearLayout).visibility = View.VISIBLE
				(findViewById<View>(R.id.startappbannerlayout) as LinearLayout).visibility = View.VISIBLE
			}
		} catch(t: Throwable) {
		}

		val game = findViewById<LinearLayout>(R.id.game)
		val win = findViewById<LinearLayout>(R.id.win)
		val pro = findViewById<LinearLayout>(R.id.pro)
		val share = findViewById<LinearLayout>(R.id.share)
		val exit = findViewById<LinearLayout>(R.id.exit)

		// A gameOn of "0" hides the game and win buttons. Null or any other value leaves them
		// shown. Their listeners are still attached below either way.
		val gameOn = AdConfig.gameOn
		if (gameOn != null) {
			if (gameOn == "0") {
				game.visibility = View.GONE
				win.visibility = View.GONE
			}
		}

		// Index order does not follow view order: win gets 0 and game gets 1, and both call
		// openNext. Pro, share and exit map to third, the share chooser and Last.
		win.setOnClickListener(SecondClickListener(0, this))

		game.setOnClickListener(SecondClickListener(1, this))

		pro.setOnClickListener(SecondClickListener(2, this))

		share.setOnClickListener(SecondClickListener(3, this))

		exit.setOnClickListener(SecondClickListener(4, this))
	}
}
