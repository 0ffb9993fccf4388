package com.milatec.newApp.utils

import com.milatec.newApp.BuildConfig

/**
 * The backend's base URL for a build type (the stored environment: PRODUCTION, DEVELOP, DEV). Every
 * environment goes to the one backend the setting names: the system property `newApp.baseUrl` when
 * set, else BuildConfig.BASE_URL, which the build writes (the stand-in server on this machine).
 */
object AppConstants {
    fun getBaseUrl(buildType: String): String {
        val url = System.getProperty("newApp.baseUrl") ?: BuildConfig.BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }
}
