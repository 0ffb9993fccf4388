/*
 * Checks that a freshly created and started MainActivity, with no sign-in set up, shows the splash
 * screen as the nav host's first destination.
 */
package com.milatec.newApp

import androidx.navigation.Navigation
import com.milatec.newApp.presentation.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launchShowsTheSplashAsStartDestination() {
        // Only create and start run; the destination is read without resuming the activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        val destination = Navigation.findNavController(controller.get(), R.id.nav_host_fragment).currentDestination
        assertEquals(R.id.splashFragment, destination?.id)
    }
}
