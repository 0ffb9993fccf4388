package com.milatec.newApp.utils

import java.util.UUID

class UUIDCreator {
    companion object {
        /**
         * Returns a random version 4 UUID as a 36-character hyphenated string.
         */
        fun getUUID(): String {
            val uuid = UUID.randomUUID()
            return uuid.toString()
        }

        /** A new random UUID string on every read. */
        val uuid: String
            get() = getUUID()
    }
}
