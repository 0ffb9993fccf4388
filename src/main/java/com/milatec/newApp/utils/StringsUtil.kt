/*
 * Inserts one string into another at a character index by copying the pieces into a single char
 * array.
 */
package com.milatec.newApp.utils

class StringsUtil {

     fun insertAt(target: String, position: Int, insert: String): String {
        val targetLen = target.length

        require(position in 0..targetLen) { "position=$position" }
        if (insert.isEmpty()) {
            return target
        }

        if (position == 0) {
            return insert + target
        } else if (position == targetLen) {
            return target + insert
        }

        val insertLen = insert.length
        // For "abcd", position 2 and "XY", the code copies "ab", then "XY", then "cd" into a
        // 6-char buffer, giving "abXYcd".
        val buffer = CharArray(targetLen + insertLen)
        target.toCharArray(buffer, 0, 0, position)
        insert.toCharArray(buffer, position, 0, insertLen)
        target.toCharArray(buffer, position + insertLen, position, targetLen)

        return String(buffer)
    }

}
