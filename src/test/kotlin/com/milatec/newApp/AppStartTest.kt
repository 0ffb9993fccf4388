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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val destination = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination
        assertEquals(R.id.splashFragment, destination?.id)
    }
}
