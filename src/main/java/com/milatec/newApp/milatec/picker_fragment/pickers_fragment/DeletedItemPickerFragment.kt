/*
 * Shows a read-only notice that a deleted plan can't be changed, with a single close button that
 * dismisses the dialog. The caller sets the title through setTitle before showing. onViewCreated
 * compares that title to the reading-plan history title: a match shows the reading-plan message,
 * and any other title shows the medication-plan message. No picker widget is set up, and nothing
 * is sent to the consumer.
 */
package com.milatec.newApp.milatec.picker_fragment.pickers_fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.milatec.newApp.R
import com.milatec.newApp.milatec.picker_fragment.MilatecBaseFragmentPicker
import com.milatec.newApp.milatec.picker_fragment.model.PickerData
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView

import io.reactivex.functions.Consumer

class DeletedItemPickerFragment(private val consumerPickerData: Consumer<PickerData>? = null) :
    MilatecBaseFragmentPicker() {

    override fun getLayoutResId(): Int {
        return R.layout.deleted_item_picker_layout
    }

    override fun getTitlePickerText(): String {
        return ""
    }

    override fun getActionOkButtonText(): String {
        // Kotlin's nullable toString yields the text "null" when no StringProvider instance
        // exists, so this never returns null.
        return StringProvider.getInstance()?.getString("CLOSE_BUTTON").toString()
    }

    override fun initPicker(view: View) {

    }

    override fun onClickActionOkButton() {
        dismiss()
    }

    override fun onClickActionCancelButton() {
    }

    override fun iconOkButton(): Int {
        return 0
    }

    override fun getFactorHeight(): Float {
        return 0.5f
    }

    override fun isChangeHeightHeaderAndContainer(): Boolean {
        return true
    }

    override fun getHeaderFactorHeight(): Float {
        return 0.2f
    }

    override fun getContainerFactorHeight(): Float {
        return 0.2f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val descText: RazTextView = view.findViewById(R.id.desc_text)
        // setTitle must run before the view is created, because the title is read only once here;
        // changing the title later does not update this text.
        descText.text =
            if (title == StringProvider.getInstance()?.getString("READING_PLAN_DELETED_HISTORY_PICKER_TITLE")) {
                StringProvider.getInstance()
                    ?.getString("READING_PLAN_DELETED_CANT_MAKE_CHANGES_MESSAGE")
            } else {
                StringProvider.getInstance()
                    ?.getString("MEDICATION_PLAN_DELETED_CANT_MAKE_CHANGES_MESSAGE")
            }
    }

    override fun showPicker(tag: String, fragmentManager: FragmentManager) {
        this.show(fragmentManager, tag)
    }

    override fun setTitle(title: String): MilatecBaseFragmentPicker {
        this.title = title
        return this
    }
}
