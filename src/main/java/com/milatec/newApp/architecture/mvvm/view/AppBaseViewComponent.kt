/*
 * Exposes a nullable data-binding object, shared by the activity and fragment base classes.
 */
package com.milatec.newApp.architecture.mvvm.view

import androidx.databinding.ViewDataBinding

interface AppBaseViewComponent<VDB : ViewDataBinding?> {

    val viewDataBinding: VDB?
}
