/*
 * A Volley StringRequest whose only change is its form body. getParams supplies "pgname", set to
 * the calling activity's package name, which Volley encodes as the body of POST and PUT requests.
 */
package ads

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.mibelia.nightgameing.start

/** A request that posts the package name as "pgname", as start's config request does. */
class PackageRequest(
    private val activity: start,
    method: Int,
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(method, url, listener, errorListener) {
    override fun getParams(): Map<String, String> = mapOf("pgname" to activity.packageName)
}
