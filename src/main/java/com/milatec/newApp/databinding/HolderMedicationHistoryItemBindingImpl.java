/*
 * Binds holder_medication_history_item, whose root LinearLayout is the only mapped view. The
 * medication lobby item can be set by id or through its setter, but it is only stored: the setter
 * raises no dirty flag and requests no rebind, and executeBindings reads nothing from it. The
 * dirty flags only drive hasPendingBindings, which reports true from construction until the first
 * bind pass clears them.
 */
package com.milatec.newApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

/**
 * Concrete binding of holder_medication_history_item. It has no binding expressions, so a bind
 * pass only clears the dirty flags.
 */
public class HolderMedicationHistoryItemBindingImpl extends HolderMedicationHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id table, mapBindings fills a one-slot array holding
        // just the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HolderMedicationHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HolderMedicationHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, before setRootTag ties
        // this binding to the root view so later lookups return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag; in this layout a nonzero value only makes
                // hasPendingBindings return true until executeBindings runs.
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
        // Only variable id 20 is handled; any other id returns false so the caller knows nothing
        // was set, and a non-null value of another type fails the cast with a ClassCastException.
        if (20 == variableId) {
            setMedicationLobbyItem((com.milatec.newApp.data.model.MedicationLobbyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedicationLobbyItem(@Nullable com.milatec.newApp.data.model.MedicationLobbyItem MedicationLobbyItem) {
        // Stores the item without marking anything dirty, so setting it never starts a bind pass.
        this.mMedicationLobbyItem = MedicationLobbyItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicationLobbyItem
        flag 1 (0x2L): null
    flag mapping end*/
}
