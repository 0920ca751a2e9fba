/*
 * Ignores the reply body: any successful response, whatever it says, makes start fetch the config
 * a second time.
 */
package ads

import com.android.volley.Response
import com.mibelia.nightgameing.start

/** Once maketable.php has added this package, fetches the config again. */
class SplashResponseListener(private val activity: start) : Response.Listener<String> {
    override fun onResponse(response: String) = start.reloadConfig(activity)
}
