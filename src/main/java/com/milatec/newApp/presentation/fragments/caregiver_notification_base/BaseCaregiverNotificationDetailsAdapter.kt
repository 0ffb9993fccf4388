/*
 * Lists caregiver notifications as rows with a title, a description and a toggle switch. A user
 * toggle goes to the bound item's changeChecked. Two item streams move the switch back: a failure
 * signal inverts the switch, and a switch-off signal forces it off. Each programmatic change
 * detaches the listener first, so it does not feed back into changeChecked. Every subscription
 * made while binding is held in one shared container until the owner calls dispose().
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R
import com.milatec.newApp.data.model.CaregiverNotification
import com.milatec.newApp.data.model.CaregiverNotificationData
import com.milatec.newApp.databinding.CaregiverNotificationItemBinding
import com.milatec.newApp.utils.AdapterBase

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class BaseCaregiverNotificationDetailsAdapter(private val caregiverNotificationList: List<CaregiverNotification>)
    : AdapterBase<BaseCaregiverNotificationDetailsAdapter.SettingViewHolder>(caregiverNotificationList) {
    /**
     * Subscriptions from every bind, including earlier binds of recycled holders, accumulate here
     * until dispose() clears them.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val viewDataBinding: ViewDataBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.context), R.layout.caregiver_notification_item, parent, false)
        return SettingViewHolder(viewDataBinding)
    }

    override fun onBindViewHolder(holder: SettingViewHolder, pos: Int) {
        super.changeItemSize(holder, 9)
        holder.onBind(caregiverNotificationList[pos])
    }

    fun dispose() {
        // clear() disposes the held subscriptions but leaves the container usable for later binds.
        compositeDisposable.clear()
    }

    /**
     * Inner, so its bindings can add to the adapter's shared disposable container.
     */
    inner class SettingViewHolder(private val viewDataBinding: ViewDataBinding)
        : RecyclerView.ViewHolder(viewDataBinding.root) {
        /**
         * The listener reads this field when an event arrives, so after a rebind toggles go to the
         * newly bound item.
         */
        private var caregiverNotification: CaregiverNotification? = null

        inner class OnCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
                // Reached only by user toggles, since every programmatic change runs with the
                // listener detached.
                caregiverNotification?.changeChecked(isChecked)
            }
        }

        fun onBind(caregiverNotification: CaregiverNotification) {
            this.caregiverNotification = caregiverNotification
            val binding = viewDataBinding as CaregiverNotificationItemBinding
            binding.textViewTitleCaregiver.text = caregiverNotification.title
            binding.textViewDescriptionCaregiver.text = caregiverNotification.description
            //subscribe onToggleChanged
            binding.switchCompatCaregiver.setOnCheckedChangeListener(null)
            // The listener is removed first so that restoring the stored state does not call
            // changeChecked on this or the previously bound item.
            binding.switchCompatCaregiver.isChecked = caregiverNotification.isChecked
            binding.switchCompatCaregiver.setOnCheckedChangeListener(OnCheckedChangeListener())
            val changeSwitchFailed: Observable<CaregiverNotificationData>? = caregiverNotification.isChangeSwitchFailed
            // A failure emission inverts whatever the switch shows. For example, the user turns it
            // on, the change fails, and the switch returns to off. The emitted data is ignored.
            changeSwitchFailed?.subscribe(Consumer { data ->
                val check = binding.switchCompatCaregiver.isChecked
                binding.switchCompatCaregiver.setOnCheckedChangeListener(null)
                binding.switchCompatCaregiver.isChecked = !check
                binding.switchCompatCaregiver.setOnCheckedChangeListener(OnCheckedChangeListener())
            })?.let {
                // Added only when the item exposes a failure stream.
                compositeDisposable.add(it)
            }
            //subscribe turnOFF
            compositeDisposable.add(caregiverNotification.switchOff
                    .subscribe { forceOff: Boolean ->
                        if (forceOff) {
                            // Only a true emission acts. The switch is forced off without reaching
                            // changeChecked, and false emissions change nothing.
                            binding.switchCompatCaregiver.setOnCheckedChangeListener(null)
                            binding.switchCompatCaregiver.isChecked = false
                            binding.switchCompatCaregiver.setOnCheckedChangeListener(OnCheckedChangeListener())
                        }
                    })
        }
    }
}
