/*
 * Test helpers. ConfigServer writes the rows to a temporary file, serves that file with DataServer
 * on a free port, and points the app at it through the "dataserver" system property. AppHost plays
 * the host's part under Robolectric: it wipes AdConfig between tests, launches activities through
 * their full lifecycle, and runs the main looper until an activity start is recorded.
 */
package com.mibelia.nightgameing

import ads.AdConfig
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import dataserver.DataServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/** The stand-in config server over a temporary copy of [rows], with the app pointed at it. */
class ConfigServer(rows: String = shippedRows) : AutoCloseable {
    val file: Path = Files.writeString(Files.createTempFile("rows", ".tsv"), rows)
    /**
     * Port 0 lets the OS choose a free port, which is read back on the next line.
     */
    private val server = DataServer.start(0, file)

    init {
        // close never clears this property. After a server is closed, the app still points at that
        // dead port, which SplashTest's unreachable-server case relies on.
        System.setProperty("dataserver", "http://127.0.0.1:${server.address.port}/dataserver/")
    }

    override fun close() = server.stop(0)

    companion object {
        /** The data file that ships with the stand-in server. */
        val shippedRows: String = Files.readString(Paths.get("stubs/dataserver/rows.tsv"))
    }
}

/** The host's part, as Android plays it: launching the app and running its main looper. */
object AppHost {
    /**
     * A getter, so each test sees its own Robolectric Application.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Clears AdConfig's stored values, as at a fresh start of the app. */
    fun resetConfig() {
        // @JvmField properties of an object are public static fields, so set(null, null) clears
        // them with no instance or setAccessible. INSTANCE and position are not Strings, so
        // position is reset on the next line.
        AdConfig::class.java.declaredFields.filter { it.type == String::class.java }.forEach { it.set(null, null) }
        AdConfig.position = 0
    }

    /** Starts the launcher activity of the manifest. */
    fun launch(): Activity {
        // The !! fails the test at once if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(intent)
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the activity's views exist
     * and its listeners are set.
     */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Runs the main looper until an activity is started, for 20 s at most, and returns its intent. */
    fun awaitNext(): Intent? {
        val end = System.currentTimeMillis() + 20_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the server and network threads time to answer, which idle() alone
            // cannot do.
            Thread.sleep(20)
        }
        return shadowOf(app).nextStartedActivity
    }
}
