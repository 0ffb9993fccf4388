/*
 * Builds all about-screen data once at construction. It reads the environment name from a shared
 * preferences file, forms the version label and fills the list with two titled Setting rows. The
 * setters swap in new LiveData objects, so observers of the old ones see no further values.
 * Changing versionText later does not rebuild the label.
 */
package com.milatec.newApp.presentation.fragments.about_lorravo

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import anet.channel.util.Utils
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.model.Setting
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider

class MainAboutLorravoViewModel : AppBaseViewModel<MainAboutLorravoModel>() {

    private var appVer = "1.1.9.9"
    /**
     * Stays equal to appVer when the stored environment matches none of the known names.
     */
    private var appEnvironment = appVer
    private var buildType: String? = null
    private var versionText = "Version"
    private var mEnvironmentSharedPref: SharedPreferences? = null
    private var aboutLorravoData = MutableLiveData<MutableList<Setting>>()
    private var version = MutableLiveData<String>()

    init {
        mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
        // A missing key gives PRODUCTION; null prefs give null, which falls to the empty else
        // branch.
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        when(buildType) {
            "DEV" -> appEnvironment = "DEV"
            "DEVELOP" -> appEnvironment = "DEVELOP"
            "PRODUCTION" -> appEnvironment = ""
            else -> {

            }
        }
        version.value = appEnvironment + "  " + versionText + "  " + appVer
        aboutLorravoData.value = arrayListOf<Setting>().apply {
            // Construction fails with a NullPointerException if StringProvider or either string is
            // missing.
            add(Setting(title = StringProvider.getInstance()?.getString("TERMS_SETTING_TITLE") ?: throw NullPointerException()))
            add(Setting(title = StringProvider.getInstance()?.getString("PRIVACY_POLICY_RANGE") ?: throw NullPointerException()))
        }
     }

    fun getAboutLorravoData(): MutableLiveData<MutableList<Setting>> {
        return aboutLorravoData
    }

    fun setAboutLorravoData(aboutLorravoData: MutableLiveData<MutableList<Setting>>) {
        this.aboutLorravoData = aboutLorravoData
    }

    fun getVersion(): MutableLiveData<String> {
        return version
    }

    fun setVersion(version: MutableLiveData<String>) {
        this.version = version
    }

    fun getVersionText(): String {
        return versionText
    }

    fun setVersionText(versionText: String) {
        this.versionText = versionText
    }
}
