/*
 * Base fragment for screens that skip the shared general_screen chrome. Its onCreateView returns
 * the view from MilatecBaseFragment unchanged, and the class itself only adds the nullable
 * viewDataBinding property required by AppBaseViewComponent.
 */
package com.milatec.newApp.architecture.mvvm.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel

import java.lang.reflect.ParameterizedType

abstract class AppBaseFragmentSpecial<VM : AppBaseViewModel<*>?, VDB : ViewDataBinding?>(currentScreenName: String = "") :
    MilatecBaseFragment<VM, VDB>(currentScreenName), AppBaseViewComponent<VDB> {

    /**
     * Starts null; nothing in this class assigns it.
     */
    override var viewDataBinding: VDB? = null

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): VDB? {
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            getLayoutID(),
            container,
            false
        ) as? VDB
    }


    // Resolves the view model class from the first generic type argument of the subclass
    private fun initViewModel(): VM? {
        // Only the direct superclass is read. For class Y : AppBaseFragmentSpecial<YViewModel,
        // YBinding>() the first argument is YViewModel, while an indirect subclass yields null.
        val superClass = this::class.java.genericSuperclass
        val parameterizedType = (superClass as? ParameterizedType)
        val clazz = parameterizedType?.actualTypeArguments?.first() as? Class<ViewModel>

        return clazz?.let { ViewModelProvider(this).get(it) as? VM }
    }
}
