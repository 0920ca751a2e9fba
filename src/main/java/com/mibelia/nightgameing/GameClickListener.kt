package com.mibelia.nightgameing

import android.view.View
import ads.AdConfig

/**
 * activity must be a games instance, or each click fails with ClassCastException. Indexes 0 to 11
 * all call openNext; any other index throws NullPointerException.
 */
class GameClickListener(
val clickIndex: Int,
        val activity: Any
) : View.OnClickListener {
	override fun onClick(view: View) {
		// Every game button opens the next screen the same way
		when (clickIndex) {
			0 -> {
				AdConfig.openNext(activity as games)
			}
			1 -> {
				AdConfig.openNext(activity as games)
			}
			2 -> {
				AdConfig.openNext(activity as games)
			}
			3 -> {
				AdConfig.openNext(activity as games)
			}
			4 -> {
				AdConfig.openNext(activity as games)
			}
			5 -> {
				AdConfig.openNext(activity as games)
			}
			6 -> {
				AdConfig.openNext(activity as games)
			}
			7 -> {
				AdConfig.openNext(activity as games)
			}
			8 -> {
				AdConfig.openNext(activity as games)
			}
			9 -> {
				AdConfig.openNext(activity as games)
			}
			10 -> {
				AdConfig.openNext(activity as games)
			}
			11 -> {
				AdConfig.openNext(activity as games)
			}
			else -> throw NullPointerException()
		}
	}
}
