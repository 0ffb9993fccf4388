/*
 * Base fragment, usable as a dialog, that gets a view model, inflates a data-binding layout and
 * hands both to the subclass whenever its view is created. The view model comes from the
 * provideViewModelProvider override if that returns one, otherwise by reflection on the first
 * generic type argument. Each created view also registers currentScreenName with ManagerRouter.
 * Dialog subscriptions are collected and cleared when the view is destroyed, and pause is
 * forwarded to the view model.
 */
package com.milatec.newApp.architecture.mvvm.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.milatec.newApp.ManagerRouter
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.milatec.dialog.GeneralDialog
import com.milatec.newApp.utils.StringProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import java.lang.reflect.ParameterizedType

abstract class MilatecBaseFragment<VM : AppBaseViewModel<*>?, VDB : ViewDataBinding?> constructor(
    private val currentScreenName: String = ""
) : AppCompatDialogFragment(), AppBaseViewComponent<VDB> {

    /**
     * The JVM name for the generated getter keeps it from clashing with the explicit
     * getViewModel() below, which would otherwise compile to the same signature.
     */
    @get:JvmName("viewModel")
    var viewModel: VM? = null
    fun getViewModel(): VM? = viewModel
    override var viewDataBinding: VDB? = null
    private val compositeDisposable = CompositeDisposable()
    protected var customDialog: CustomDialog? = null
    protected var generalDialog: GeneralDialog? = null
    /**
     * Starts as an already-disposed Disposable, so the field is non-null before any dialog has
     * been subscribed.
     */
    protected var disposableDialog: Disposable = Disposables.disposed()

    protected abstract fun getLayoutID(): Int
    protected abstract fun bindViewModel(viewDataBinding: VDB?, viewModel: VM?)
    protected open fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {}
    /**
     * Returning a non-null view model here skips the reflective lookup in initViewModel.
     */
    open fun provideViewModelProvider(): VM? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = provideViewModelProvider()
        if (viewModel == null) {
            viewModel = initViewModel()
        }
        viewDataBinding = getViewDataBinding(inflater, container)
        bindViewModel(viewDataBinding, viewModel)
        // Bindings observe the view lifecycle rather than the fragment's, so their updates stop
        // when the view is destroyed even though the fragment lives on.
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner
        // The flag is true when either the override or the reflective lookup produced a view
        // model.
        onCreateView(savedInstanceState, viewModel != null)

        val managerRouter = ManagerRouter.getInstance(viewDataBinding?.root?.context)
        managerRouter?.addCurrentScreen(currentScreenName)
        return viewDataBinding?.root
    }

    private fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): VDB? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutID(), container, false) as? VDB
    }

    // Resolves the view model class from the first generic type argument of the subclass.
    @Suppress("UNCHECKED_CAST")
    private fun initViewModel(): VM? {
        var modelClass: Class<*>? = null
        val type = this.javaClass.genericSuperclass
        // Only the direct superclass is checked. For class X : MilatecBaseFragment<LoginViewModel,
        // LoginBinding>() this gives LoginViewModel. A type-variable argument or an intermediate
        // generic subclass gives null.
        modelClass = (type as? ParameterizedType)?.actualTypeArguments?.first() as? Class<*>
        modelClass?.let {
            // The provider is scoped to this fragment, so the same view model instance is returned
            // when the view is recreated.
            val viewModelProvider = ViewModelProvider(this as ViewModelStoreOwner)
            return viewModelProvider.get(it as Class<ViewModel>) as? VM
        }
        return null
    }

    open fun hideActionBar() {
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity?.actionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    open fun showDialogAction(body: String, consumer: Consumer<Boolean>, activity: Activity) {
        val dialogTitle = StringProvider.getInstance()?.getString("DELETE_PLAN_POPUP_TITLE")

        customDialog = CustomDialog(activity, String.format(dialogTitle!!, body))

        customDialog?.show()
        // Each OK click shows the loader on the host activity, which must be a MainActivity. It
        // then passes true to the consumer and dismisses the dialog.
        customDialog?.okClick
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext { (activity as MainActivity).changeLoaderState(View.VISIBLE) }
            ?.subscribe {
                consumer.accept(true)
                customDialog?.dismiss()
            }
            ?.let { compositeDisposable.add(it) }
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable for subscriptions made after
        // the view is recreated.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel?.onViewPaused()
    }
}
