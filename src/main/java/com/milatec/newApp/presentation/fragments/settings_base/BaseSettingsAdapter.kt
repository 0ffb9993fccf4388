/*
 * Binds a fixed list of Setting objects to rows and turns row clicks into navigation on the
 * NavController that owns the clicked row.
 */
package com.milatec.newApp.presentation.fragments.settings_base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.data.model.Setting
import com.milatec.newApp.databinding.SettingItemBinding

/**
 * Rows of a settings list, each bound to setting_item. A row whose nextFragmentId is not 0
 * navigates there when clicked.
 */
class BaseSettingsAdapter(private val items: List<Setting>, private val context: Context?) :
    RecyclerView.Adapter<BaseSettingsAdapter.SettingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        // The adapter's own context is used when it is given, else the parent's, so a null context
        // still inflates.
        val binding = SettingItemBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false)
        return SettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class SettingViewHolder(private val binding: SettingItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(setting: Setting) {
            binding.setting = setting
            binding.executePendingBindings()
            // The listener is set again on each bind, replacing the previous one, so a recycled
            // row acts for the setting it shows now.
            binding.root.setOnClickListener { view ->
                if (setting.nextFragmentId != 0) {
                    // findNavController searches upward from the clicked view, so the list must
                    // sit inside a NavHost.
                    Navigation.findNavController(view).navigate(setting.nextFragmentId)
                }
            }
        }
    }
}
