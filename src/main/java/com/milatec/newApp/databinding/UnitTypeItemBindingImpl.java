/*
 * Keeps the row's root LinearLayout, its name text view and the check icon, plus dirty bits that
 * record what changed. setUnitType and invalidateAll set bits and ask for a rebind.
 * executeBindings later takes and clears the bits under the object lock and writes the unit type's
 * first name into the text view.
 */
package com.milatec.newApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

/**
 * Concrete binding of unit_type_item. executeBindings writes the unitType variable's values into
 * the views.
 */
public class UnitTypeItemBindingImpl extends UnitTypeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the views with ids follow.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings array read in the private constructor: 1 is the
        // name text, 2 the check icon.
        sViewsWithIds.put(R.id.text_view_unit_type_name, 1);
        sViewsWithIds.put(R.id.image_view_icon_checked, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.milatec.newApp.views.RazTextView textViewUnitTypeName;

    public UnitTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UnitTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewUnitTypeName = (com.milatec.newApp.views.RazTextView) bindings[1];
        setRootTag(root);
        // Schedules the first binding, so the text is set even if setUnitType is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 lies inside the 0x3 mask of executeBindings, so the
                // text is rebound even with no unitType set.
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
        // The same id that setUnitType notifies. Any other id is left unset and reported with
        // false.
        if (41 == variableId) {
            setUnitType((com.milatec.newApp.data.model.UnitType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnitType(@Nullable com.milatec.newApp.data.model.UnitType UnitType) {
        this.mUnitType = UnitType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are bound (local field count 0), so nothing reported here triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means a setUnitType that runs during this
            // pass sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String unitTypeNameList0 = null;
        com.milatec.newApp.data.model.UnitType UnitType = mUnitType;

        if ((dirtyFlags & 0x3L) != 0) {

                if (UnitType != null) {
                    // A null unitType leaves the text null. getFromList gives null for a null or
                    // empty name list instead of throwing.
                    unitTypeNameList0 = getFromList(UnitType.getNameList(), 0);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUnitTypeName, unitTypeNameList0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unitType
        flag 1 (0x2L): null
    flag mapping end*/
}
