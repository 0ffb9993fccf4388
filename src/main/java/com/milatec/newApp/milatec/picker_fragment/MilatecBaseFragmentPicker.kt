/*
 * Builds a dialog picker that sits at the bottom of the screen. A shared frame holds a header, an
 * OK text button and a close icon, and each subclass supplies the inner layout, labels and click
 * handlers. onCreateView inflates the frame, adds the subclass layout to its card and styles the
 * buttons and header. onViewCreated then calls initPicker and wires both buttons, and onStart
 * sizes the window. Each button runs the subclass handler first and then dismisses the dialog.
 */
package com.milatec.newApp.milatec.picker_fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentManager
import com.milatec.newApp.R
import com.milatec.newApp.views.RazTextView
import io.reactivex.disposables.CompositeDisposable

abstract class MilatecBaseFragmentPicker: AppCompatDialogFragment() {

    /**
     * The header reads this only in initHeader, so setTitle must run before the view is created or
     * the default text is shown.
     */
    protected var title: String = "TEST"
    /**
     * Cleared in onDestroyView, which ends subclass subscriptions with the view while leaving the
     * container usable for a later view.
     */
    protected val compositeDisposable = CompositeDisposable()
    var data: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker the system rebuilt (after a rotation, say) has no one to hand its choice to,
        // so it closes and the user opens it again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.base_picker_layout, container, false)

        // Layout content view inflate.
        val cardContainer: CardView = view.findViewById(R.id.container_views) as CardView
        // With a null parent, attachToRoot has no effect, so the returned view is the custom
        // layout's own root, which addView then places in the card.
        val customView: View =
            LayoutInflater.from(activity).inflate(getLayoutResId(), null, true)
        cardContainer.addView(customView)
        val layout: ConstraintLayout = view.findViewById(R.id.main_picker_layout) as ConstraintLayout
        layout.background = getBackgroundDrawableScreen()

        initActionsButton(view)
        initHeader(view)

        // Proportions change only when a subclass opts in; otherwise the values in the layout file
        // stand.
        if (isChangeHeightHeaderAndContainer()) {
            val containerGL: Guideline = view.findViewById(R.id.picker_top)
            val containerGLParam = containerGL.layoutParams as ConstraintLayout.LayoutParams
            // guidePercent is a fraction of the parent height, so the default 0.4 places the
            // guideline 40% of the way down the frame.
            containerGLParam.guidePercent = getContainerFactorHeight()
            containerGL.layoutParams = containerGLParam
        }
        return view
    }

    private fun initHeader(view: View) {
        val headerView = view.findViewById<RazTextView>(R.id.text_view_header)
        headerView.text = title
        headerView.setTextColor(getColorTitleText())
        if (isChangeHeightHeaderAndContainer()) {
            val constraintHeaderParams: ConstraintLayout.LayoutParams =
                headerView.layoutParams as ConstraintLayout.LayoutParams
            // The params object is changed in place rather than reassigned, so requestLayout is
            // what makes the new header height take effect.
            constraintHeaderParams.matchConstraintPercentHeight = getHeaderFactorHeight()
            headerView.requestLayout()
        }
    }

    private fun initActionsButton(view: View) {
        val btnOk = view.findViewById<RazTextView>(R.id.action_ok_btn)
        val btnHideViews = view.findViewById<AppCompatImageView>(R.id.action_cancel_btn)
        btnOk.text = getActionOkButtonText()
        // Takes a View visibility constant, so a subclass returns View.GONE or View.INVISIBLE to
        // hide the button.
        btnOk.visibility = this.isShowActionOkButton()
        // Places the icon after the text; a zero means no drawable on that side.
        btnOk.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconOkButton(),0)
        btnHideViews.visibility = this.isShowActionCloseButton()
        btnHideViews.setImageDrawable(this.getIconClose())
    }

    open fun getIconClose() : Drawable? {
        return this.getDrawable(R.drawable.ic_close_picker_blue_color)
    }

    open fun getColorTitleText() : Int {
        return resources.getColor(R.color.colorPrimary)
    }

    open fun getDrawable(id: Int) : Drawable{
        val drawable = resources.getDrawable(id)
        return drawable
    }

    open fun getBackgroundDrawableScreen() : Drawable?{
        return getDrawable(R.drawable.shape_picker_background_blue_color)
    }

    abstract fun getTitlePickerText(): String

    abstract fun getActionOkButtonText(): String

    abstract fun onClickActionOkButton()

    abstract fun onClickActionCancelButton()

    abstract fun initPicker(view: View)

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Picker view components init.
        initPicker(view)

        // Listeners actions.
        view.findViewById<AppCompatImageView>(R.id.action_cancel_btn).setOnClickListener{
            onClickActionCancelButton()
            closePicker()
        }
        // Looked up as nullable, so a frame without an OK button is skipped here.
        val btnOk: RazTextView? = view.findViewById<RazTextView>(R.id.action_ok_btn)
        btnOk?.setOnClickListener {
            onClickActionOkButton()
            closePicker()
        }
    }

    private fun closePicker() {
        // Unlike dismiss, this does not throw if the host state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so size, gravity and animation can be applied here.
        changeWindowSize()
    }

    protected open fun changeWindowSize() {
        val dialog: Dialog? = dialog
        val window: Window? = dialog?.window
        val screenHeight = dialog
            ?.context?.resources?.displayMetrics?.heightPixels ?: 0
        if (dialog != null && window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, (screenHeight * getFactorHeight()).toInt())
            window.setWindowAnimations(R.style.MilatecPickerFragmentShowHideStyle);
            window.setGravity(Gravity.BOTTOM)
            // A transparent window lets only the layout's own background drawable show.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Returns this for chaining, for example setTitle("x").showPicker(tag, fm).
     */
    open fun setTitle(title: String): MilatecBaseFragmentPicker {
        this.title = title
        return this
    }

    open fun setTitle_2(title: String): MilatecBaseFragmentPicker = setTitle(title)

    abstract fun showPicker(tag: String, fragmentManager: FragmentManager)

    open fun iconOkButton() : Int {
        return R.drawable.white_arrow_to_right
    }

    /**
     * Fraction of the screen height used for the window height in changeWindowSize.
     */
    open fun getFactorHeight(): Float {
        return 0.7f
    }

    /* Override if need change view components proportions */
    open fun isChangeHeightHeaderAndContainer(): Boolean {
        return false
    }

    /* Override if need change view components proportions */
    open fun getHeaderFactorHeight(): Float {
        return 0.4f
    }

    /* Override if need change view components proportions */
    open fun getContainerFactorHeight(): Float {
        return 0.4f
    }

    open fun isShowActionOkButton(): Int = View.VISIBLE

    open fun isShowActionCloseButton(): Int = View.VISIBLE

    override fun onDestroyView() {
        // Clearing before super ends subscriptions while the views they may touch still exist.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
