/*
 * Fills holder_reading_history_main_item from a Reading. setReading stores it, raises dirty bit
 * 0x1, notifies property listeners and requests a rebind. executeBindings then copies the
 * reading's day-in-month text into the month view and its day-in-week text into the day view. The
 * constructor maps four views, passes the measurements RecyclerView to the parent and calls
 * invalidateAll, so the first bind pass runs even if no reading is ever set. Flags are read and
 * cleared under the object lock, and the texts are computed after the lock is released.
 */
package com.milatec.newApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

/**
 * Concrete binding of holder_reading_history_main_item. executeBindings writes the reading
 * variable's values into the views.
 */
public class HolderReadingHistoryMainItemBindingImpl extends HolderReadingHistoryMainItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the views with ids follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day, 1);
        sViewsWithIds.put(R.id.measurements_recycler, 2);
        sViewsWithIds.put(R.id.month, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.milatec.newApp.views.RazTextView day;
    @NonNull
    private final com.milatec.newApp.views.RazTextView month;

    public HolderReadingHistoryMainItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in 0, plus the three views with ids in the slots the table above
        // gives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderReadingHistoryMainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the measurements recycler, as the id table sets it, and becomes the
        // parent's public field.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.day = (com.milatec.newApp.views.RazTextView) bindings[1];
        this.month = (com.milatec.newApp.views.RazTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, but 0x2 alone still passes the 0x3 test in
                // executeBindings, so a full pass rewrites both texts from the current reading.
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
        // Id 29 is the same id setReading reports to notifyPropertyChanged; any other id returns
        // false.
        if (29 == variableId) {
            setReading((com.milatec.newApp.data.model.Reading) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReading(@Nullable com.milatec.newApp.data.model.Reading Reading) {
        this.mReading = Reading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
        java.lang.String readingDayInMonth = null;
        java.lang.String readingDayInWeek = null;
        // The field is read once so both texts come from the same reading; a setReading call
        // during the pass raises the flag again and requests another pass.
        com.milatec.newApp.data.model.Reading Reading = mReading;

        // Either the reading bit or the invalidate-all bit triggers the recompute; a null reading
        // leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Reading != null) {
                    readingDayInMonth = Reading.getDayInMonth();
                    readingDayInWeek = Reading.getDayInWeek();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Note the pairing: the month view gets the day-in-month text and the day view the
            // day-in-week text; with no reading both receive null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month, readingDayInMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day, readingDayInWeek);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reading
        flag 1 (0x2L): null
    flag mapping end*/
}
