/*
 * Serves localized UI strings from a map that is filled from a JSON asset chosen by the stored
 * locale country. The first lookup that misses loads the asset and merges it in without replacing
 * keys already present. Every value is converted to positional Android format placeholders on the
 * way in. One shared instance is used, and resetInstance swaps in a fresh, empty one.
 */
package com.milatec.newApp.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.milatec.newApp.MainApplication
import com.milatec.newApp.utils.SharedPrefConstant.Companion.CURRENT_LOCALE_PREF_FILE
import java.io.IOException

class StringProvider {
    /**
     * Maps string keys to placeholder-converted values. Entries from addResource or
     * setStringResourcesMap take priority, because merging from the asset never overwrites a key.
     */
    private var mStringResourcesMap: HashMap<String, String> = HashMap()

    private var mSharedPrefCurrentLocale: SharedPreferences? = null

    init {
        // The locale file is opened once per instance, so a locale change only reaches string
        // loading after resetInstance builds a new instance.
        mSharedPrefCurrentLocale = SharedPrefManager.getInstance(MainApplication.appContext)?.getSharedPref(SharedPrefConstant.CURRENT_LOCALE_PREF_FILE)
        mStringResourcesMap = HashMap()
    }

    companion object {
        private var ourInstance: StringProvider? = null

        @Synchronized
        fun getInstance(): StringProvider? {
            if (ourInstance == null) {
                ourInstance = StringProvider()
            }
            return ourInstance
        }

        val instance: StringProvider?
            @JvmName("instance") get() = getInstance()

        /**
         * The new instance starts with an empty map, so the next getString reloads strings from
         * the asset that matches the current locale.
         */
        fun resetInstance(){
            ourInstance = StringProvider()
        }

        /**
         * For example, "CN" gives true, while "US", an empty string and null give false.
         */
        fun isChinaLocale(localeCountry: String?): Boolean {
            return localeCountry?.contains("CN") == true
        }
    }

    fun instance(): StringProvider? {
        return getInstance()
    }

    val stringResourcesMap: HashMap<String, String>
        @JvmName("stringResourcesMap") get() = mStringResourcesMap

    fun getStringResourcesMap(): HashMap<String, String> {
        return mStringResourcesMap
    }

    fun setStringResourcesMap(map: HashMap<String, String>) {
        mStringResourcesMap = map
    }

    fun addResource(key: String, value: String) {
        // Unlike the asset merge, this overwrites any existing value for the key.
        val newString = cleanValue(value)
        mStringResourcesMap[key] = newString
    }

    /**
     * A missing key causes the asset to be read and parsed again, even when the map already has
     * content. A key absent from both the map and the asset returns an empty string, not null.
     */
    fun getString(stringKey: String): String? {
        if (mStringResourcesMap.isNotEmpty()) {
            if (mStringResourcesMap.containsKey(stringKey)) return mStringResourcesMap[stringKey]
            else {
                convertToHashMap(loadJSONFromAsset())
                if (mStringResourcesMap.containsKey(stringKey)) return mStringResourcesMap[stringKey]
            }
        } else {
            convertToHashMap(loadJSONFromAsset())
            if (mStringResourcesMap.containsKey(stringKey)) return mStringResourcesMap[stringKey]
        }
        return ""
    }

    /**
     * Converts placeholders to positional Android format, numbered in the order they appear.
     * Example: "Hi %@, %@" becomes "Hi %1$s, %2$s", and "%d days of %@" becomes "%1$d days of %2$s".
     */
    private fun cleanValue(value: String): String {
        var newString = value
        var i = 1
        // The lookbehind keeps a "d%" that directly follows an already converted "$" or a word
        // character from matching. Without it, "%1$d%" would be rewritten again, because each
        // search restarts at the beginning of the string.
        val placeholder = Regex("%@|%d|(?<![\\w$])d%")
        var match = placeholder.find(newString)
        while (match != null) {
            // For the text "Take d% now", the match "d%" is not "%@", so it becomes "%1$d".
            newString = newString.replaceRange(match.range, "%$i" + if (match.value == "%@") "\$s" else "\$d")
            i++
            match = placeholder.find(newString)
        }
        return newString
    }

    /**
     * Only keys missing from the map are added, so values already present keep their content.
     */
    private fun convertToHashMap(jsonString: String?) {
        val gson = Gson()
        val map: Map<String, String> = gson.fromJson(jsonString, object : TypeToken<Map<String, String>>() {}.type)
        for ((key, value) in map) {
            if (!mStringResourcesMap.containsKey(key))
                mStringResourcesMap[key] = cleanValue(value)
        }
    }

    private fun loadJSONFromAsset(): String? {

        // A missing locale setting gives an empty string, which selects the base asset.
        val localeCountry = mSharedPrefCurrentLocale?.getString(CURRENT_LOCALE_PREF_FILE, "") ?: ""
        var json: String? = null
        if (isChinaLocale(localeCountry)) {
            try {
                val isChineseStrings = MainApplication.appContext!!.assets.open("Strings/StringJson_zh-Hant.json")
                // The buffer is sized from available() and filled by a single read call, and the
                // bytes are decoded as UTF-8.
                val size = isChineseStrings.available()
                val buffer = ByteArray(size)
                isChineseStrings.read(buffer)
                isChineseStrings.close()
                json = String(buffer, Charsets.UTF_8)
            } catch (ex: IOException) {
                ex.printStackTrace()
                // A failed read returns null instead of throwing, and this null is what
                // convertToHashMap then receives.
                return null
            }
        } else {
            try {
                val english = MainApplication.appContext!!.assets.open("Strings/StringJson_Base.json")
                val size = english.available()
                val buffer = ByteArray(size)
                english.read(buffer)
                english.close()
                json = String(buffer, Charsets.UTF_8)
            } catch (ex: IOException) {
                ex.printStackTrace()
                return null
            }
        }
        return json
    }
}
