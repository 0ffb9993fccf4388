package com.milatec.newApp

import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.support.navController
import com.milatec.newApp.support.visibleTexts
import com.milatec.newApp.support.waitUntil
import org.junit.Test
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Not a test: the README's start command runs it to launch the app and print its screen. The
 * backend is the one `newApp.baseUrl` names (start.sh starts it as its own process).
 */
@RunWith(RobolectricTestRunner::class)
class ShowScreen {
    @Test
    fun show() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val start = activity.navController().currentDestination
        // the splash routes on by itself once its data is loaded
        waitUntil(15_000) { activity.navController().currentDestination != start }
        val destination = activity.navController().currentDestination
        val screen = "Screen: " + activity.resources.getResourceEntryName(destination!!.id) + "\n" +
            visibleTexts(activity.window.decorView).joinToString("") { "  $it\n" }
        File("target/screen.txt").writeText(screen)
    }
}
