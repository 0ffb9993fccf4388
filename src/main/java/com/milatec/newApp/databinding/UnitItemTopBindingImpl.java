/*
 * Puts a UnitsHeader's title into the header row. setUnit stores the header, raises bit 0x1,
 * notifies listeners and requests a rebind, and executeBindings copies getTitle into the single
 * title view. Flags are read and reset under the object lock, then the header field is read once
 * outside it. The constructor's invalidateAll makes the first pass write the title even if no
 * header is set; in that case the text is null.
 */
package com.milatec.newApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

/**
 * Concrete binding of unit_item_top. executeBindings writes the unit variable's values into the
 * views.
 */
public class UnitItemTopBindingImpl extends UnitItemTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the views with ids follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_unit_top_title, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.milatec.newApp.views.RazTextView textViewUnitTopTitle;

    public UnitItemTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in 0 and the title view in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UnitItemTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewUnitTopTitle = (com.milatec.newApp.views.RazTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in executeBindings, so a full rebind rewrites the title
                // from the current header.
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
        // Id 40 is the same one setUnit sends to notifyPropertyChanged; other ids return false,
        // and a non-null value of the wrong type throws at the cast.
        if (40 == variableId) {
            setUnit((com.milatec.newApp.data.model.UnitsHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnit(@Nullable com.milatec.newApp.data.model.UnitsHeader Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        // Requested after the flag is set, so the scheduled pass sees bit 0x1 and rereads the
        // header.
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
        java.lang.String unitTitle = null;
        // Read once; a setUnit call during this pass raises the flag again and requests another
        // pass with the new header.
        com.milatec.newApp.data.model.UnitsHeader Unit = mUnit;

        if ((dirtyFlags & 0x3L) != 0) {

                if (Unit != null) {
                    unitTitle = Unit.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when either bit is set; with no header the adapter receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUnitTopTitle, unitTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unit
        flag 1 (0x2L): null
    flag mapping end*/
}
