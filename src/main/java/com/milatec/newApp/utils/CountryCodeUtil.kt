package com.milatec.newApp.utils

import com.milatec.newApp.MainApplication
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Phone number forms the servers and screens use: the international (E.164) number, the country
 * calling code alone, and the number without its country code.
 */
class CountryCodeUtil {

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(MainApplication.appContext)

    /**
     * The number in E.164 form, read in the country of countryCode ("+86"); a number that starts
     * with "+" keeps its own code. ("13800138000", "+86") gives "+8613800138000".
     */
    @Throws(NumberParseException::class)
    fun createInternationalNumber(number: String, countryCode: String?): String {
        val callingCode = countryCode?.filter { it.isDigit() }?.toIntOrNull() ?: 0
        val region = phoneUtil.getRegionCodeForCountryCode(callingCode)
        val phoneNumber = phoneUtil.parse(number, region)
        return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
    }

    /**
     * The country calling code of number as digits ("+8613800138000" or "+86" gives "86"); what
     * can't be read is returned without its "+".
     */
    fun parsePhoneNumber(number: String): String {
        return try {
            phoneUtil.parse(number, UNKNOWN_REGION).countryCode.toString()
        } catch (e: NumberParseException) {
            number.trim().removePrefix("+")
        }
    }

    /**
     * The national number without the country code ("+86 138 0013 8000" gives "13800138000"); a
     * number without its code is returned as it is.
     */
    fun clearCountryCode(number: String): String {
        return try {
            phoneUtil.getNationalSignificantNumber(phoneUtil.parse(number, UNKNOWN_REGION))
        } catch (e: NumberParseException) {
            number
        }
    }

    companion object {
        private const val UNKNOWN_REGION = "ZZ"
    }
}
