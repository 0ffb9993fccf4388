/*
 * Serializable carrier for two payment choices: Alipay or not, and annual or not.
 */
package com.milatec.newApp.data.model

import java.io.Serializable

class MessagePaymentStatus (val isAlipayMethod: Boolean, val isAnnualy: Boolean) :
    Serializable
