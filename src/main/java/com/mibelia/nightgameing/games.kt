package com.mibelia.nightgameing

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.facebook.ads.NativeAdLayout
import androidx.appcompat.app.AppCompatActivity
import ads.AdConfig
import ads.AdManager

/**
 * Game picker screen: twelve image buttons, each opening the next screen through
 * AdConfig.openNext.
 */
class games : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.games)

		// Any exception from ad setup is swallowed, so a missing view or failing ad call never
		// stops the click wiring below.
		try {
			// Ad networks are used only when live is "1" and startApp is not "1"; any other live,
			// null included, or startApp "1" just shows the three startapp layouts.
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
						// Second native slot, filled by the same call against the "2" views.
						AdManager.getInstance().showNativeAd(
								this,
										findViewById<FrameLayout>(R.id.admobNative2),
										findViewById<NativeAdLayout>(R.id.fbNative2),
										findViewById<LinearLayout>(R.id.startappnative2))
					} else {
						(findViewById<View>(R.id.startappnative) as LinearLayout).visibility = View.VISIBLE
						(findViewById<View>(R.id.startappnative2) as LinearLayout).visibility = View.VISIBLE
						(findViewById<View>(R.id.startappbannerlayout) as LinearLayout).visibility = View.VISIBLE
					}
				} else {
					(findViewById<View>(R.id.startappnative) as LinearLayout).visibility = View.VISIBLE
					(findViewById<View>(R.id.startappnative2) as LinearLayout).visibility = View.VISIBLE
					(findViewById<View>(R.id.startappbannerlayout) as LinearLayout).visibility = View.VISIBLE
				}
			} else {
				(findViewById<View>(R.id.startappnative) as LinearLayout).visibility = View.VISIBLE
				(findViewById<View>(R.id.startappnative2) as LinearLayout).visibility = View.VISIBLE
				(findViewById<View>(R.id.startappbannerlayout) as LinearLayout).visibility = View.VISIBLE
			}
		} catch(t: Throwable) {
		}

		// Getting the Button
		val q1 = findViewById<ImageView>(R.id.q1)
		val q2 = findViewById<ImageView>(R.id.q2)
		val q3 = findViewById<ImageView>(R.id.q3)
		val q4 = findViewById<ImageView>(R.id.q4)
		val q5 = findViewById<ImageView>(R.id.q5)
		val q6 = findViewById<ImageView>(R.id.q6)
		val q7 = findViewById<ImageView>(R.id.q7)
		val q8 = findViewById<ImageView>(R.id.q8)
		val q9 = findViewById<ImageView>(R.id.q9)
		val q10 = findViewById<ImageView>(R.id.q10)
		val q11 = findViewById<ImageView>(R.id.q11)
		// Below, q1 to q9 get indexes 3 to 11 and q10 to q12 get 0 to 2; every index must stay
		// within the 0 to 11 that GameClickListener accepts.
		val q12 = findViewById<ImageView>(R.id.q12)

		// Performing action on button click
		q1.setOnClickListener(GameClickListener(3, this))

		// Performing action on button click
		q2.setOnClickListener(GameClickListener(4, this))

		// Performing action on button click
		q3.setOnClickListener(GameClickListener(5, this))

		// Performing action on button click
		q4.setOnClickListener(GameClickListener(6, this))

		// Performing action on button click
		q5.setOnClickListener(GameClickListener(7, this))

		// Performing action on button click
		q6.setOnClickListener(GameClickListener(8, this))

		// Performing action on button click
		q7.setOnClickListener(GameClickListener(9, this))

		// Performing action on button click
		q8.setOnClickListener(GameClickListener(10, this))

		// Performing action on button click
		q9.setOnClickListener(GameClickListener(11, this))

		// Performing action on button click
		q10.setOnClickListener(GameClickListener(0, this))

		// Performing action on button click
		q11.setOnClickListener(GameClickListener(1, this))

		// Performing action on button click
		q12.setOnClickListener(GameClickListener(2, this))
	}
}
