/*
 * Pairs an optional room id with a map of string keys to string values.
 */
package com.milatec.newApp.data.model

data class StringFile(
    var roomId:Long?,
    var stringFile:Map<String,String>
)
