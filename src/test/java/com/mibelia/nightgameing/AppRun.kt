/*
 * A single Robolectric run of the real splash against the shipped config rows. Instead of
 * asserting on the screen, it renders the reached screen to a PNG. NATIVE graphics mode is what
 * makes root.draw produce real pixels.
 */
package com.mibelia.nightgameing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * Starts the app as a user would, with Robolectric as its host: the stand-in config server, then the
 * launcher activity; once the splash moves on, opens the screen it starts, prints that screen's name
 * and saves target/<screen>.png. Run: mvn -q test -Dtest=AppRun
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @Test
    fun run() = ConfigServer().use {
        AppHost.launch()
        // error() fails the test when no activity starts within awaitNext's 20 s.
        val screen = AppHost.open(AppHost.awaitNext() ?: error("the splash did not move on"))
        // Idling runs the work posted during setup, so the new screen is laid out before it is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.window.decorView
        // createBitmap throws IllegalArgumentException for a zero width or height, so this needs
        // the decor view to have been measured.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. FileOutputStream throws if target/ does
        // not exist.
        val png = "target/${screen.javaClass.simpleName}.png"
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen reached: ${screen.javaClass.simpleName} (picture: $png)")
    }
}
