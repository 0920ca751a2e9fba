// Stand-in for AdMob's initialisation types: only the members the app calls.
package com.google.android.gms.ads.initialization

/**
 * This stub has no getAdapterStatusMap, unlike AdMob's interface, which reports each adapter's
 * state.
 */
interface InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
