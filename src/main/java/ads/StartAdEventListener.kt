/*
 * Links AdMob's init callback to the splash. When initialisation completes, the app-open manager
 * starts loading its ad. When ads are off and start holds no manager, nothing happens.
 */
package ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.mibelia.nightgameing.start

/** AdMob's initialisation listener of the splash: once AdMob is ready, start's app-open ad loads. */
class StartAdEventListener(private val activity: start) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        activity.appOpenManager?.fetchAd()
    }
}
