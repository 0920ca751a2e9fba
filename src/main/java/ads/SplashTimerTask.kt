/*
 * Runs on the Timer's own thread, so it only broadcasts; start's registered receiver then acts on
 * the main thread. The integer extra tells that receiver which path to take.
 */
package ads

import android.content.Context
import android.content.Intent
import com.mibelia.nightgameing.start
import java.util.TimerTask

/** The end of the splash's 5 s: on to the app-open ad when ads are on ("adsshow" 1), else to first (2). */
class SplashTimerTask(private val activity: start) : TimerTask() {
    /**
     * A non-null appOpenManager is taken to mean ads are on. 1 asks for the app-open ad; 2 goes
     * straight to first.
     */
    override fun run() = sendAdsShow(activity, if (activity.appOpenManager != null) 1 else 2)

    /**
     * setPackage confines the broadcast to this app's own receivers, whatever the action string.
     */
    companion object {
        /** Sends the app's own broadcast that start's AdsShowReceiver acts on. */
        @JvmStatic
        fun sendAdsShow(context: Context, adsshow: Int) = context.sendBroadcast(
            Intent("com.example.ACTION_SOMETHING").setPackage(context.packageName).putExtra("adsshow", adsshow)
        )
    }
}
