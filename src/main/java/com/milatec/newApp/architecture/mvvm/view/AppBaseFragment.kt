/*
 * Base fragment that wraps the content view built by MilatecBaseFragment in the shared
 * general_screen layout, which supplies a title, a settings button and a cancel button.
 * onCreateView builds that wrapper and caches the two buttons. onViewCreated then wires their
 * clicks and applies the text and visibility chosen by the protected hook methods, whose defaults
 * show both buttons with the back icon and keep the layout's own back text.
 */
package com.milatec.newApp.architecture.mvvm.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.views.RazTextView

import java.lang.reflect.ParameterizedType

abstract class AppBaseFragment<VM : AppBaseViewModel<*>?, VDB : ViewDataBinding?>(currentScreenName: String = "") :
    MilatecBaseFragment<VM, VDB>(currentScreenName), AppBaseViewComponent<VDB> {

    /**
     * Null until onCreateView runs; subclasses can read it, but only this class assigns it.
     */
    var settingsButton: View? = null
        private set

    override var viewDataBinding: VDB? = null

    private var cancelButton: RazTextView? = null

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentView = super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.general_screen, container, false)

        val containerView = view.findViewById<CardView>(R.id.container_screen)
        // The subclass content sits inside the card, whose background is then cleared to
        // transparent.
        containerView.addView(fragmentView)
        containerView.setBackgroundColor(Color.TRANSPARENT)

        settingsButton = view.findViewById<AppCompatImageView>(R.id.image_settings)
        cancelButton = view.findViewById(R.id.cancel_button)

        return view
    }

    private fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): VDB? {
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            getLayoutID(),
            container,
            false
        ) as? VDB
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click navigates to whatever destination id getSettingsActionId returns.
        settingsButton?.setOnClickListener { findNavController().navigate(getSettingsActionId()) }
        cancelButton?.setOnClickListener {
            val sourcePage = getSourcePage()
            // It navigates to getSourcePage only when isNeedNavigate is true and the id is
            // non-zero. Otherwise the click acts as a back press, which requires the host activity
            // to be a MainActivity, or the cast throws.
            if (isNeedNavigate() && sourcePage != 0)
                findNavController().navigate(sourcePage)
            else (activity as MainActivity).onBackPressed()
        }

        view.findViewById<RazTextView>(R.id.text_view_title).text = getTitleText()
        settingsButton?.visibility = if (isNeedShowSettingsButton()) View.VISIBLE else View.GONE
        cancelButton?.visibility = if (isNeedShowBackButton()) View.VISIBLE else View.GONE
        // Hiding the back icon removes all four compound drawables of the cancel button, not only
        // the start one.
        if (!isNeedShowBackIcon()) cancelButton?.setCompoundDrawables(null, null, null, null)
        val backText = getBackButtonText()
        // Null or empty text, including the empty default, keeps the layout's label; any other
        // text replaces it and is underlined.
        if (!backText.isNullOrEmpty()) {
            cancelButton?.paintFlags = cancelButton?.paintFlags?.or(Paint.UNDERLINE_TEXT_FLAG)!!
            cancelButton?.text = backText
        }
    }

    // Resolves the view model class from the first generic type argument of the subclass
    private fun initViewModel(): VM? {
        val superClass = this::class.java.genericSuperclass
        val parameterizedType = (superClass as? ParameterizedType)
        val clazz = parameterizedType?.actualTypeArguments?.first() as? Class<ViewModel>

        return clazz?.let { ViewModelProvider(this).get(it) as? VM }
    }

    abstract fun getTitleText(): String?
    protected open fun getSettingsActionId(): Int = 0
    protected open fun isNeedNavigate(): Boolean = false
    protected open fun getSourcePage(): Int = 0
    protected open fun isNeedShowSettings(): Boolean = true
    protected open fun isNeedShowSettingsButton(): Boolean = true
    protected open fun isNeedShowBackButton(): Boolean = true
    protected open fun getBackButtonText(): String? = ""
    protected open fun isNeedShowBackIcon(): Boolean = true

    /**
     * Looked up on every call; returns null before onCreateView or after the fragment's view is
     * destroyed.
     */
    fun getViewTitle(): RazTextView? = this.view?.findViewById(R.id.text_view_title)
}
