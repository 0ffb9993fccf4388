/*
 * Holds top-level helpers for the payment methods screen: a screen name chosen once from the
 * user's caregiver flag, and a text dump of a payment request.
 */
@file:JvmName("PaymentMethodsFragmentKt")

package com.milatec.newApp.presentation.fragments.payments.payment_methods

import com.milatec.newApp.data.managers.UserDataManager
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * Evaluated once, when this file's class is first loaded, so later changes to the caregiver flag
 * are not seen.
 */
val currentScreenName: String = if (UserDataManager.getInstance().isCaregiverUser) {
  PaymentMethodsFragment::class.java.name
} else {
  ""
}

internal fun PayReq.stringify(): String {
  return "signType: $signType\n" +
          "sign: $sign\n" +
          "appId: $appId\n" +
          "nonceStr: $nonceStr\n" +
          "packageValue: $packageValue\n" +
          "partnerId: $partnerId\n" +
          "prepayId: $prepayId\n" +
          "timeStamp: $timeStamp"
}
