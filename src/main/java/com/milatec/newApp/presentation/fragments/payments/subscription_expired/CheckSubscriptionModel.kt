/*
 * Binds AppBaseModel to CheckSubscriptionViewModel without adding members of its own.
 */
package com.milatec.newApp.presentation.fragments.payments.subscription_expired

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class CheckSubscriptionModel : AppBaseModel<CheckSubscriptionViewModel>()
