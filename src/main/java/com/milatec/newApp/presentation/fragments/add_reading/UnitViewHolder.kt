/*
 * Binds one reading unit in a list: it shows the unit's title, its measure unit and its allowed
 * range, then checks each edit of the value field against that range. Each parsed value is written
 * back to the model with setValid and pushed to inputReading, so the screen can react to every
 * row. Focus changes on the field are delayed and handled through compositeDisposable, which
 * destroy disposes. Binding has to finish by restoring the stored value, because the text watcher
 * is already attached by then.
 */
package com.milatec.newApp.presentation.fragments.add_reading

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.RxView
import com.milatec.newApp.R
import com.milatec.newApp.data.model.type.unit.Unit
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.views.RazEditTextView
import com.milatec.newApp.views.RazTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class UnitViewHolder(parent: ViewGroup,
                     private val inputReading: PublishSubject<Boolean>,
                     layoutId: Int = R.layout.add_reading_unit_item) : MilatecRecyclerView.ViewHolder<Unit>(parent, layoutId) {
    private var hasFocus: Boolean = false
    /**
     * Kept so that a recycled holder can detach its previous watcher on rebind; that watcher still
     * holds the old model.
     */
    private var textWatcher: TextWatcher? = null
    override fun bindData(model: Unit) {
        super.bindData(model)

        val titleUnit = itemView.findViewById<RazTextView>(R.id.add_reading_header)
        titleUnit.text = model.unitTitle.unitTitleName

        val measType = itemView.findViewById<RazTextView>(R.id.add_reading_measure_value_unit)
        measType.text = model.measureUnitTitle.measureUnitTitleName


        val hintTv = itemView.findViewById<RazEditTextView>(R.id.hint_tv)

        hintTv.hint = "( " + model.unitTitle.minLimit.toString() + " - " + model.unitTitle.maxLimit.toString() + ")"

        // Without this removal, each rebind would add another watcher, and edits would also update
        // models bound earlier.
        textWatcher?.let { hintTv.removeTextChangedListener(it) }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty or non-numeric text returns early and emits nothing. With limits 0 and 100,
            // "42.5" is valid, so it gets the active colour and onNext(true); "150" is invalid, so
            // it gets the inactive colour and onNext(false). In both cases the parsed number is
            // stored.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isNotEmpty()) {
                    val str = editable.toString()
                    val dbl = str.toDoubleOrNull() ?: return
                    var isDoubleValid = false
                    if (dbl in model.unitTitle.minLimit..model.unitTitle.maxLimit)
                        isDoubleValid = true
                    hintTv.setTextColor(if (isDoubleValid)
                        itemView.resources.getColor(R.color.active_text_color)
                    else
                        itemView.resources.getColor(R.color.not_active_color))
                    model.setValid(isDoubleValid, dbl)
                    inputReading.onNext(isDoubleValid)
                }
            }
        }
        hintTv.addTextChangedListener(textWatcher)

        // Waits 200 ms on the main thread and drops repeated states, so only real focus
        // transitions act. Gaining focus clicks the field and requests focus again in touch mode.
        compositeDisposable.add(
                RxView.focusChanges(hintTv)
                        .delay(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .distinctUntilChanged()
                        .subscribe {
                            Log.d("TEST_GAME_FOCUS", " focus")
                            if (it) {
                                hintTv.performClick()
                                hintTv.isFocusableInTouchMode = true
                                hintTv.requestFocusFromTouch()
                                hintTv.requestFocus()
                            }
                        })

        // Runs after the watcher is attached, so a restored non-zero value is checked and emitted
        // again. A stored 0.0 is shown as an empty field and emits nothing.
        with(model.measureEditState) {
            if (this != 0.0)
                hintTv.setText(this.toString())
            else
                hintTv.setText("")
        }

    }

    /**
     * Stops the focus subscriptions held in compositeDisposable before the base destroy runs.
     */
    override fun destroy() {
        compositeDisposable.dispose()
        super.destroy()
    }

}
