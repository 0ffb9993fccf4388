/*
 * Extension helpers that check connectivity, map integer reading codes from ReadingTypes to labels
 * from StringProvider, and turn currency codes into symbols. Label lookups test the receiver
 * against each enum value in turn, and the top-level functions just forward to the matching
 * extension.
 */
package com.milatec.newApp.utils

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import com.milatec.newApp.data.model.type.ReadingTypes
import java.util.Currency

/**
 * Returns true only when an active network exists and reports itself connected; with no active
 * network it returns false.
 */
fun AppCompatActivity.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}

fun Int.getMeasureValueText() = when {
    // If StringProvider.getInstance() is null, the safe call yields null and toString() returns
    // the text "null" rather than the empty fallback; the same holds for every branch here.
    this == ReadingTypes.MeasureUnitTitle.MMHG.value -> StringProvider.getInstance()?.getString("MM_HG").toString()
    this == ReadingTypes.MeasureUnitTitle.BPM.value -> StringProvider.getInstance()?.getString("BPM").toString()
    this == ReadingTypes.MeasureUnitTitle.FARENHEIT.value -> StringProvider.getInstance()?.getString("FARENHEIT").toString()
    this == ReadingTypes.MeasureUnitTitle.CELSIUS.value -> StringProvider.getInstance()?.getString("CELSIUS").toString()
    this == ReadingTypes.MeasureUnitTitle.MGDL.value -> StringProvider.getInstance()?.getString("MG_DL").toString()
    this == ReadingTypes.MeasureUnitTitle.STEPS.value -> StringProvider.getInstance()?.getString("STEPS").toString()
    this == ReadingTypes.MeasureUnitTitle.LBS.value -> StringProvider.getInstance()?.getString("LBS").toString()
    this == ReadingTypes.MeasureUnitTitle.KGS.value -> StringProvider.getInstance()?.getString("KGS").toString()
    this == ReadingTypes.MeasureUnitTitle.SPO2.value -> StringProvider.getInstance()?.getString("SPO2").toString()
    else -> ""
}

/**
 * Maps a reading type id to its reading title key; an id matching no ReadingTypes.Type value
 * yields an empty string.
 */
fun Int.getReadingTypeIdText(): String {
    return when {
        this == ReadingTypes.Type.BLOOD_PRESSURE.value -> StringProvider.getInstance()?.getString("BLOOD_PRESSURE_READING")
            .toString()

        this == ReadingTypes.Type.BODY_TEMPERATURE.value -> StringProvider.getInstance()?.getString("BODY_TEMPERATURE_READING").toString()
        this == ReadingTypes.Type.BLOOD_GLUCOSE.value -> StringProvider.getInstance()?.getString("GLUCOSE_READING").toString()
        this == ReadingTypes.Type.PEDOMETER.value -> StringProvider.getInstance()?.getString("PEDOMETER_READING").toString()
        this == ReadingTypes.Type.WEIGHT.value -> StringProvider.getInstance()?.getString("WEIGHT_READING").toString()
        this == ReadingTypes.Type.PULSE_OXIMETER.value -> {
            StringProvider.getInstance()?.getString("PLUSE_OXIMETER_READING").toString()
        }
        this == ReadingTypes.Type.HEART_RATE.value -> StringProvider.getInstance()?.getString("HEART_RATE_READING").toString()
        else -> ""
    }
}

/** The same text, called with the reading type id as its argument. */
@JvmName("readingTypeIdText")
fun getReadingTypeIdText(readingTypeId: Int): String = readingTypeId.getReadingTypeIdText()

/**
 * Looks up the ISO 4217 code, for example "EUR", and takes its symbol for the default locale; an
 * unknown code makes Currency.getInstance throw, the exception is swallowed and the result stays
 * empty.
 */
fun String.getCountryCodeSymbol(): String {
    var symbol = ""
    try {
        val currency = Currency.getInstance(this)
        symbol = currency.symbol
    } catch (e: Exception) {
    }

    // A symbol rendered as "CN¥" is shortened to "¥"; every other symbol passes through unchanged.
    return if (symbol == "CN¥") "¥" else symbol
}

/** The same symbol, called with the currency code as its argument. */
@JvmName("countryCodeSymbol")
fun getCountryCodeSymbol(currencyCode: String): String = currencyCode.getCountryCodeSymbol()
