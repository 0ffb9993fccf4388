/*
 * Base for settings-style fragments: it takes its layout id through the constructor, leaves
 * view-model binding empty, and has subclasses declare a title resource, observers and whether a
 * subtitle shows. Observers are registered in the base's custom onCreateView after the parent
 * setup. Later, onViewCreated finds the subtitle text view, fills it from the title resource and
 * sets its visibility.
 */
package com.milatec.newApp.presentation.fragments.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView

abstract class FragmentBase<VM : AppBaseViewModel<*>, VDB : ViewDataBinding?>(
    private val layoutID: Int
) : AppBaseFragment<VM, VDB>() {

    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var textViewSubTitleSettings: RazTextView

    /**
     * Returning 0 means "no resource": the subtitle keeps whatever text the layout gave it.
     */
    abstract fun getTitleResId(): Int

    override fun getLayoutID(): Int {
        return layoutID
    }

    override fun isNeedShowSettingsButton() = false

    override fun bindViewModel(viewDataBinding: VDB?, viewModel: VM?) {
    }

    /**
     * setObservers runs only after the parent onCreateView has returned.
     */
    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        setObservers()
    }

    abstract fun setObservers()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleId = getTitleResId()
        textViewSubTitleSettings = view.findViewById(R.id.text_view_sub_title_settings)
        // A title id of 0 is skipped, because getString(0) would fail to resolve a resource.
        if (titleId != 0)
            textViewSubTitleSettings.text = getString(titleId)
        textViewSubTitleSettings.visibility = if (isNeedShowSubtitle()) View.VISIBLE else View.GONE
    }

    override fun getTitleText(): String {
        // The header title comes from StringProvider, not from getTitleResId. A null provider or a
        // null string throws NullPointerException through the `!!`.
        return StringProvider.getInstance()?.getString("SETTING_TYPE_HEADER_TITLE")!!
    }

    protected open fun isNeedShowSubtitle(): Boolean {
        return true
    }
}
