/*
 * Wraps the medication history items shown in a lobby list.
 */
package com.milatec.newApp.data.model

data class MedicationLobbyList(
    var medicationHistoryList: ArrayList<MedicationLobbyItem>
)
