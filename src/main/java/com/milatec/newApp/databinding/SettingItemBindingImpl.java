/*
 * Shows one Setting in a row. setSetting stores it, raises bit 0x1 and requests a rebind.
 * executeBindings then writes the name into the text view, turns the show-icon flag into a
 * visibility and loads the icon resource. Flags are copied and cleared under the lock before any
 * value is read. The constructor's invalidateAll makes the first pass run with whatever setting is
 * present, or with none.
 */
package com.milatec.newApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

/**
 * Concrete binding of setting_item. executeBindings writes the setting variable's values into the
 * views.
 */
public class SettingItemBindingImpl extends SettingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the views with ids follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_setting_icon, 1);
        sViewsWithIds.put(R.id.text_view_setting_name, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageViewSettingIcon;
    @NonNull
    private final com.milatec.newApp.views.RazTextView textViewSettingName;

    public SettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, then the icon and the name in the slots the id table gives
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageViewSettingIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.textViewSettingName = (com.milatec.newApp.views.RazTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 check in executeBindings, so a full pass rewrites the
                // name, the icon visibility and the icon.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36, the id setSetting also passes to notifyPropertyChanged, is accepted; others
        // return false.
        if (36 == variableId) {
            setSetting((com.milatec.newApp.data.model.Setting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetting(@Nullable com.milatec.newApp.data.model.Setting Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingName = null;
        // These defaults are what a null setting produces: name null, visibility 0, which equals
        // View.VISIBLE, and icon id 0.
        int settingIsShowIcon = 0;
        int settingIconResId = 0;
        com.milatec.newApp.data.model.Setting Setting = mSetting;

        if ((dirtyFlags & 0x3L) != 0) {

                if (Setting != null) {
                    settingName = Setting.getName();
                    // For example, true gives VISIBLE and false gives GONE, so a hidden icon takes
                    // no space in the row.
                    settingIsShowIcon = Setting.isShowIcon() ? android.view.View.VISIBLE : android.view.View.GONE;
                    // A null icon id becomes 0; otherwise getIconResId is called a second time and
                    // unboxed, so that call has to return the same non-null value.
                    settingIconResId = Setting.getIconResId() == null ? 0 : Setting.getIconResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSettingName, settingName);
            this.imageViewSettingIcon.setVisibility(settingIsShowIcon);
            // With id 0 no image is set, so the view keeps whatever drawable it already had from
            // an earlier bind.
            if (settingIconResId != 0) this.imageViewSettingIcon.setImageResource(settingIconResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setting
        flag 1 (0x2L): null
    flag mapping end*/
}
