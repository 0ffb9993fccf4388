/*
 * Wraps an ArrayList of lobby items so the whole list travels as one value.
 */
package com.milatec.newApp.data.model

import java.util.ArrayList

data class ReadingLobbyList
    (
    var readingLobbyList: ArrayList<ReadingLobbyItem>
)
