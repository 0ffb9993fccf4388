/*
 * Holds the string names used as SharedPreferences file names and keys, plus payment and
 * environment values; because stored data is found only by these strings, changing a value leaves
 * data saved under the old string unreachable.
 */
package com.milatec.newApp.utils

class SharedPrefConstant {

    companion object {
        const val IS_USER_ACTIVE_FILE: String = "is_user_active"
        const val CAREGIVER_MODE_FILE: String = "caregiver_mode_file"
        const val FIRST_LAUNCH_WELCOME_FILE = "first_launch_welcome_file"
        const val FIRST_LAUNCH_PREF_FILE = "pref"
        const val ENVIRONMENT_FILE = "environment_file"
        const val WE_CHAT_PAY_REQUEST_FILE = "we_chat_pay_request_file"
        /**
         * StringProvider uses this string as both the file name and the key inside it when it
         * reads the current locale country.
         */
        const val CURRENT_LOCALE_PREF_FILE = "current_locale_pref"
        const val LAST_USER_ID_FILE = "last_user_id_file"
        const val UNITS_WEIGHT_FILE = "unitsWeight"
        const val UNITS_TEMPERATURE_FILE = "unitsTemperature"
        const val IS_WELCOME_SCREENS = "is_welcome_screens_file"
        const val SCHEDULER_DATE_UPDATE_FILE = "schedulerDateUpdate"
        const val IDS_COUNTER_FILE = "idsCounter"
        const val PAYMENT_PROCESS_FILE = "payment_process_file"
        const val USER_DEVICE_ID_FILE = "user_device_id_file"
        const val APP_FIRST_LAUNCH = "appFirstLaunch"
        const val READING_PLAN_FIRST_LAUNCH = "readingPlanFirstLaunch"
        const val MEDICATION_PLAN_FIRST_LAUNCH = "medicationPlanFirstLaunch"
        const val HAVE_WE_WELCOMED_THE_USER = "haveWeWelcomedTheUser"
        /**
         * SharedPrefManager uses this as a file name, not a key, when it deletes files.
         */
        const val PATIENT_NAME = "patient_name"
        const val IS_CAREGIVER_MODE = "isCaregiverMode"
        const val APP_ID = "app_Id"
        const val PAYMENT_METHOD_SUPPLIER = "payment_method_supplier"

        // Rest Requests:
        const val PREPAY_ID = "prepay_id"
        const val PARTNER_ID = "partner_id"
        const val NONCE_STR = "nonce_str"
        /**
         * The stored string is the literal value shown, so keys written earlier can only be read
         * back with this exact spelling.
         */
        const val TIME_STAMP = "timet_stamp"
        const val SIGN_TYPE = "sign_type"
        const val PACKAGE_VALUE = "package_value"
        const val SIGN = "sign"

        const val PATIENT_ID = "patient_id"

        // Ali Pay
        const val PAYMENT_ID = "payment_order_string"
        const val ORDER_STRING = "order_string"
        const val LAST_USER_ID_TOKEN = "last_user_id_token"
        /**
         * This has the same string as SCHEDULER_DATE_UPDATE_FILE, so both constants refer to one
         * preferences file.
         */
        const val SCHEDULER_TOMORROW_DATE_FILE = "schedulerDateUpdate"
        const val PROCESS_STATE = "process_state"

        const val ENVIRONMENT_STATE = "environment_state"
    }

    /**
     * These values use mixed case (for example "payment_Start"), so a comparison with them has to
     * match that case exactly.
     */
    class Payment {
        companion object {
            const val PAYMENT_START = "payment_Start"
            const val PAYMENT_FINISHED = "payment_Finished"
            const val PAYMENT_FAILED = "payment_Failed"
            const val ALI_PAY = "ali_pay"
            const val WE_CHAT = "we_chat"
        }
    }


    /**
     * DEV and DEVELOP are separate strings, so code that compares against one will not match the
     * other.
     */
    class Environment {
        companion object {
            const val DEV = "DEV"
            const val DEVELOP = "DEVELOP"
            const val PRODUCTION = "PRODUCTION"
        }
    }
}
