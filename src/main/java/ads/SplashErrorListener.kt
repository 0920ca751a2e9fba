/*
 * Handles a failed maketable.php request. It starts the StartApp SDK with a fixed id and return
 * ads enabled, turns StartApp's splash off, and clears start's showAds flag, all on Volley's
 * delivery thread.
 */
package ads

import com.android.volley.Response
import com.android.volley.VolleyError
import com.mibelia.nightgameing.start
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK

/** When maketable.php fails, ads end up off, as on start's other error paths. */
class SplashErrorListener(private val activity: start) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        StartAppSDK.init(activity, "startapp", true)
        StartAppAd.disableSplash()
        activity.showAds = false
    }
}
