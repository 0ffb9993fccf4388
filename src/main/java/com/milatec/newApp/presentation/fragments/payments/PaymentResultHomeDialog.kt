/*
 * Three possible payment outcomes: SUCCESS, ERROR and NONE.
 */
package com.milatec.newApp.presentation.fragments.payments

enum class PaymentResultHomeDialog {
    SUCCESS,
    ERROR,
    NONE
}
