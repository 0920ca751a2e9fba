/*
 * Runs the action for one of the second screen's buttons, picked by the index given at
 * construction. Indexes 0 and 1 defer to AdConfig.openNext, 2 and 4 open third and Last, and 3
 * opens a share chooser. AdConfig.live and AdConfig.startApp are read on each click, so changes to
 * them apply from the next click.
 */
package com.mibelia.nightgameing

import android.content.Intent
import android.view.View
import com.startapp.android.publish.adsCommon.StartAppAd
import ads.AdConfig
import ads.AdManager

/** Indexes 0 to 4 are handled; any other throws NullPointerException. */
class SecondClickListener(
val clickIndex: Int,
        val activity: second
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (clickIndex) {
			0 -> {
				AdConfig.openNext(activity)
			}
			1 -> {
				AdConfig.openNext(activity)
			}
			2 -> {
				val intent = Intent(activity, third::class.java)
				// Opens third behind an interstitial unless live is null or startApp is "1";
				// unlike exit, no StartApp ad is shown in those cases.
				if (AdConfig.live != null) {
					if (AdConfig.startApp != "1") {
						AdManager.getInstance().showInterstitialAd(activity, intent)
					} else {
						activity.startActivity(Intent(intent))
					}
				} else {
					activity.startActivity(Intent(intent))
				}
			}
			3 -> {
				val sharingIntent = Intent("android.intent.action.SEND")
				sharingIntent.setType("text/plain")
				// The text ends with a store link prefix, and the package name is appended below
				// so the link carries this app's id.
				val shareBody =
										"\t\n            " + activity.getString(R.string.app_name) + " Download Here :  https://play.google.com/store/apps/details?id="
				sharingIntent.putExtra("android.intent.extra.TEXT", shareBody + activity.packageName)
				activity.startActivity(Intent.createChooser(sharingIntent, "Share Via"))
			}
			4 -> {
				// This overwrites the activity's own intent, as second's onBackPressed does, and
				// hands it to the interstitial. The StartApp branches start Last with a fresh
				// intent instead.
				activity.intent = Intent(activity, Last::class.java)
				if (AdConfig.live != null) {
					if (!AdConfig.startApp.equals("1")) {
						AdManager.getInstance().showInterstitialAd(activity, activity.intent)
					} else {
						StartAppAd.showAd(activity)
						activity.startActivity(Intent(activity, Last::class.java))
					}
				} else {
					StartAppAd.showAd(activity)
					activity.startActivity(Intent(activity, Last::class.java))
				}
			}
			else -> throw NullPointerException()
		}
	}
}
