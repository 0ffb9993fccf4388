/*
 * Keeps a nullable reference to a view model through an unchecked cast: onViewModelCreated stores
 * a non-null argument (a null one leaves the old reference in place), and onViewModelDestroy
 * clears it.
 */
package com.milatec.newApp.architecture.mvvm.model

import androidx.lifecycle.ViewModel

abstract class AppBaseModel<VM> {

    @get:JvmName("viewModel")
    var viewModel: VM? = null
        private set

    fun getViewModel(): VM? = viewModel

    @Suppress("UNCHECKED_CAST")
    fun onViewModelCreated(viewModel: ViewModel?) {
        viewModel?.let { this.viewModel = it as VM }
        onViewModelCreated()
    }

    fun onViewModelDestroy() {
        viewModel = null
    }

    private fun onViewModelCreated() {

    }
}
