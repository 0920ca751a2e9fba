package com.mibelia.nightgameing

import android.view.View
import ads.AdConfig

/** Indexes 0 to 11 all call openNext; any other index throws NullPointerException. */
class GameClickListener(
val clickIndex: Int,
        val activity: games
) : View.OnClickListener {
	override fun onClick(view: View) {
		// Every game button opens the next screen the same way
		when (clickIndex) {
			0 -> {
				AdConfig.openNext(activity)
			}
			1 -> {
				AdConfig.openNext(activity)
			}
			2 -> {
				AdConfig.openNext(activity)
			}
			3 -> {
				AdConfig.openNext(activity)
			}
			4 -> {
				AdConfig.openNext(activity)
			}
			5 -> {
				AdConfig.openNext(activity)
			}
			6 -> {
				AdConfig.openNext(activity)
			}
			7 -> {
				AdConfig.openNext(activity)
			}
			8 -> {
				AdConfig.openNext(activity)
			}
			9 -> {
				AdConfig.openNext(activity)
			}
			10 -> {
				AdConfig.openNext(activity)
			}
			11 -> {
				AdConfig.openNext(activity)
			}
			else -> throw NullPointerException()
		}
	}
}
