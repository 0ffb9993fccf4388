/*
 * Pairs a nullable room id with a mutable list of string ids.
 */
package com.milatec.newApp.data.model

data class MainMissingIds(var roomId: Long?,
                          var mainMissingIdsList: MutableList<String>
)
