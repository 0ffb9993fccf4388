/*
 * Base activity that, in onCreate, inflates the subclass's layout through data binding and obtains
 * the view model named by its generic declaration. It passes both to bindViewModel, then calls the
 * view model's onViewBind. Both stay in fields for subclasses, and onPause forwards to the view
 * model's onViewPaused.
 */
package com.milatec.newApp.architecture.mvvm.view

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel

import java.lang.reflect.ParameterizedType

abstract class AppBaseActivity<VM : AppBaseViewModel<*>, VDB : ViewDataBinding> :
    FragmentActivity(), AppBaseViewComponent<VDB> {

    override var viewDataBinding: VDB? = null
    var viewModel: VM? = null

    @LayoutRes
    protected abstract fun getLayoutID(): Int

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewDataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutID()) as VDB
        this.viewModel = initViewModel()

        // The binding and view model are both assigned before this call, but the view model may
        // still be null here.
        bindViewModel(this.viewDataBinding, this.viewModel)
        this.viewModel?.onViewBind()

        this.viewDataBinding?.lifecycleOwner = this
    }

    override fun onPause() {
        super.onPause()

        this.viewModel?.onViewPaused()
    }

    protected abstract fun bindViewModel(viewDataBinding: VDB?, viewModel: VM?)

    // Resolves the view model class from the first generic type argument of the subclass
    @Suppress("UNCHECKED_CAST")
    private fun initViewModel(): VM? {
        val superClass = this::class.java.genericSuperclass
        val parameterizedType = (superClass as? ParameterizedType)
        // For class X : AppBaseActivity<XViewModel, XBinding>() this yields XViewModel. A deeper
        // subclass chain or a non-class type argument yields null, and then no view model is
        // created.
        val clazz = parameterizedType?.actualTypeArguments?.first() as? Class<ViewModel>

        return clazz?.let { ViewModelProvider(this).get(it) as? VM }
    }
}
