/*
 * Enumerates the kinds of request a listener can be told about in a NetworkResponse, so one
 * IResponse can tell results apart; the controllers here tag successes with UPDATE_PROFILE,
 * DELETE_APPOINTMENT or DELETE_MEDICATION_PLAN.
 */
package com.milatec.newApp.network.base

/**
 * Type of request, used by listeners to tell which event they receive
 */

enum class ResponseType {

    DELETE_APPOINTMENT,
    DELETE_READING_PLAN,
    DELETE_READING,
    UPDATE_READING,
    DELETE_MEDICATION_PLAN,
    
    GET_ALL_APPOINTMENTS,
    GET_SINGLE_APPOINTMENT,
    GET_ALL_READING_PLANS,
    GET_ALL_MEDICATION_PLANS,
    GET_SINGLE_MEDICATION_PLAN,
    GET_SINGLE_READING_PLAN,
    GET_SINGLE_READING,
    GET_SINGLE_CONSUMPTION_ENTRY,
    SAVE_CONSUMPTION,
    GET_MEDICATION_LOBBY_ITEMS,
    GET_MEDICATION_HISTORY_ITEMS,
    GET_READING_LOBBY_ITEMS,
    GET_ALL_READINGS,
    GET_ALL,
    UPDATE_APPOINTMENT,
    UPDATE_READING_PLAN,
    UPDATE_MEDICATION_PLAN,

    SAVE_APPOINTMENT,
    SAVE_READING_PLAN,
    SAVE_MEDICATION_PLAN,
    SAVE_READING,

    ENCOURAGEMENT_USER_MESSAGE,

    GET_STRINGS,
    /**
     * Used by the profile patch controller, whose success carries the sent params as extra.
     */
    UPDATE_PROFILE,
}
