/*
 * Binds the reading-history chart layout so that the visibility of the blood-pressure type radio
 * group follows an integer LiveData from the chart view model. The constructor maps the layout's
 * views into a nine-slot array, hands them to the parent, clears their lookup tags and marks
 * everything dirty. Setting the view model, or a change in its LiveData, sets a dirty bit and asks
 * for a rebind. executeBindings then takes and clears the bits under the lock, reads the LiveData
 * again, registers it in observed slot 0 and applies its value. Bit 0 is the LiveData, bit 1 the
 * view model and bit 2 a full refresh.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravo.medical.R;

public class FragmentReadingHistoryChartBindingImpl extends FragmentReadingHistoryChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_filter_days_title, 2);
        sViewsWithIds.put(com.milatec.newApp.R.id.text_view_main_title_avg, 3);
        sViewsWithIds.put(R.id.text_view_main_title_avg_number, 4);
        sViewsWithIds.put(R.id.radio_button_sys_type, 5);
        sViewsWithIds.put(R.id.radio_button_dia_type, 6);
        sViewsWithIds.put(R.id.bar_chart_reading_history, 7);
        sViewsWithIds.put(R.id.text_view_no_data_msg, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReadingHistoryChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the radio group and the seven views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReadingHistoryChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single LiveData slot used by
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            , (com.milatec.newApp.views.RazTextView) bindings[4]
            , (com.milatec.newApp.views.RazTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the radio group carry tags that are used only to find them while mapping.
        // Clearing the tags leaves both views untagged once the binding exists.
        this.radioGroupBloodPressureTypes.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the radio group gets a visibility even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. Bit 2 alone is enough for a full
                // refresh, because the test in executeBindings covers all three bits.
                mDirtyFlags = 0x4L;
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
        // 30 is the variable id for the chart view model. Any other id is left unhandled, and
        // returning false tells the caller so.
        if (30 == variableId) {
            setReadingFragmentChartViewModel((com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_chart.FragmentReadingHistoryChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReadingFragmentChartViewModel(@Nullable com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_chart.FragmentReadingHistoryChartViewModel ReadingFragmentChartViewModel) {
        this.mReadingFragmentChartViewModel = ReadingFragmentChartViewModel;
        synchronized(this) {
            // Marks bit 1 under the lock, then reports the change under the same id 30 and
            // schedules a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isShowSysDis LiveData registered in executeBindings. No other slot
                // is tracked.
                return onChangeReadingFragmentChartViewModelIsShowSysDis((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReadingFragmentChartViewModelIsShowSysDis(androidx.lifecycle.MutableLiveData<java.lang.Integer> ReadingFragmentChartViewModelIsShowSysDis, int fieldId) {
        // Only a fieldId of 0 sets bit 0 and returns true; the true result asks for a rebind. Any
        // other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a flag set while binding runs is kept for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int readingFragmentChartViewModelIsShowSysDisGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> readingFragmentChartViewModelIsShowSysDis = null;
        com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_chart.FragmentReadingHistoryChartViewModel readingFragmentChartViewModel = mReadingFragmentChartViewModel;

        // 0x7 covers all three bits, so any one of them causes the LiveData to be read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (readingFragmentChartViewModel != null) {
                    // read readingFragmentChartViewModel.isShowSysDis()
                    readingFragmentChartViewModelIsShowSysDis = readingFragmentChartViewModel.isShowSysDis();
                }
                // Runs even when the view model is null, so slot 0 always follows the current
                // LiveData. Observing it needs a lifecycle owner set on the binding.
                updateLiveDataRegistration(0, readingFragmentChartViewModelIsShowSysDis);

                if (readingFragmentChartViewModelIsShowSysDis != null) {
                    // read readingFragmentChartViewModel.isShowSysDis().getValue(), null counts as 0
                    readingFragmentChartViewModelIsShowSysDisGetValueInt = ViewDataBinding.safeUnbox(readingFragmentChartViewModelIsShowSysDis.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The integer goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
            // GONE. For example, no view model leaves the value at its initial 0, which is
            // VISIBLE.
            this.radioGroupBloodPressureTypes.setVisibility(readingFragmentChartViewModelIsShowSysDisGetValueInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): readingFragmentChartViewModel.isShowSysDis()
        flag 1 (0x2L): readingFragmentChartViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
