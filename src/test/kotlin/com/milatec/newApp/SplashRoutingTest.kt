package com.milatec.newApp

import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.navController
import com.milatec.newApp.support.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    @Before
    fun backend() {
        Backend.running
    }

    private fun launchAndWaitForRoute(): Int? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.navController().currentDestination?.id != R.id.splashFragment }
        return activity.navController().currentDestination?.id
    }

    @Test
    fun noUserOnFirstLaunchGoesToWelcome() {
        assertEquals(R.id.welcomeOnboardingFragment, launchAndWaitForRoute())
    }

    @Test
    fun patientInTrialGoesHome() {
        TestUsers.signInApp(TestUsers.signUp())
        assertEquals(R.id.homeFragment, launchAndWaitForRoute())
    }
}
