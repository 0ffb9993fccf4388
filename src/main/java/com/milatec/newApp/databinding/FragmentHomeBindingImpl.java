/*
 * Binds the home layout and keeps one two-way link: the whats-next title shows the view model's
 * whatsNextLabel LiveData, and edits to that text are written back into the same LiveData. Three
 * dirty bits drive executeBindings: 0x1 when the observed LiveData changes, 0x2 when a new view
 * model is set, and 0x4 after invalidateAll. Each of those triggers re-reads the label, moves the
 * LiveData observer to the current instance and pushes its value into the text view. The text
 * watcher that feeds the inverse listener is installed only on a full invalidate.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 2 to 9; slot 0 is the root, and slot 1 is the title text view, which has
        // no entry here and is found through its tag, so mapBindings needs 10 slots.
        sViewsWithIds.put(R.id.header_tmp_view, 2);
        sViewsWithIds.put(R.id.container_main_schedulers_list_tmp_view, 3);
        sViewsWithIds.put(R.id.anchor_list_start, 4);
        sViewsWithIds.put(R.id.anchor_list, 5);
        sViewsWithIds.put(com.lorravo.medical.R.id.progress_load_dialog, 6);
        sViewsWithIds.put(R.id.recycler_view_schedule_list_hp_start, 7);
        sViewsWithIds.put(com.lorravo.medical.R.id.recycler_view_main_schedule_list_hp, 8);
        sViewsWithIds.put(R.id.recycler_view_types, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Called when the title text changes: it reads the current text and writes it into
     * whatsNextLabel only when both the view model and its LiveData are non-null; otherwise the
     * edit is dropped.
     */
    private InverseBindingListener textViewWhatsNextTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of homeFragmentViewModel.whatsNextLabel.getValue()
            //         is homeFragmentViewModel.whatsNextLabel.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textViewWhatsNextTitle);
            // homeFragmentViewModel.whatsNextLabel
            androidx.lifecycle.MutableLiveData<java.lang.String> homeFragmentViewModelWhatsNextLabel = null;
            // homeFragmentViewModel.whatsNextLabel != null
            boolean homeFragmentViewModelWhatsNextLabelJavaLangObjectNull = false;
            // homeFragmentViewModel
            com.milatec.newApp.presentation.fragments.home.HomeFragmentViewModel homeFragmentViewModel = mHomeFragmentViewModel;
            // homeFragmentViewModel != null
            boolean homeFragmentViewModelJavaLangObjectNull = false;



            homeFragmentViewModelJavaLangObjectNull = (homeFragmentViewModel) != (null);
            if (homeFragmentViewModelJavaLangObjectNull) {


                // Reads the view model field at change time, so a view model set after the watcher
                // was installed is still the one written to.
                homeFragmentViewModelWhatsNextLabel = homeFragmentViewModel.getWhatsNextLabel();

                homeFragmentViewModelWhatsNextLabelJavaLangObjectNull = (homeFragmentViewModelWhatsNextLabel) != (null);
                if (homeFragmentViewModelWhatsNextLabelJavaLangObjectNull) {




                    homeFragmentViewModelWhatsNextLabel.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flags; every bit set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, slot 0, which executeBindings uses for
        // whatsNextLabel.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (com.milatec.newApp.milatec.MilatecRecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title carries the only binding expression; the tag it was located by is cleared once
        // it is found.
        this.textViewWhatsNextTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but because the 0x7 test in executeBindings includes that bit, a
                // full invalidate rebinds the text and also reinstalls the text watcher.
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
        // Variable id 13 is the only one accepted, and it is the same id used with
        // notifyPropertyChanged in the setter.
        if (13 == variableId) {
            setHomeFragmentViewModel((com.milatec.newApp.presentation.fragments.home.HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.home.HomeFragmentViewModel HomeFragmentViewModel) {
        this.mHomeFragmentViewModel = HomeFragmentViewModel;
        synchronized(this) {
            // Bit 0x2 alone re-reads the label on the next pass without reinstalling the watcher,
            // since the listener already reads the view model at change time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the whatsNextLabel registration made in executeBindings, so any
                // callback here concerns that LiveData.
                return onChangeHomeFragmentViewModelWhatsNextLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeFragmentViewModelWhatsNextLabel(androidx.lifecycle.MutableLiveData<java.lang.String> HomeFragmentViewModelWhatsNextLabel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; returning true tells the base that a rebind is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock, so flags set during this pass
        // cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milatec.newApp.presentation.fragments.home.HomeFragmentViewModel homeFragmentViewModel = mHomeFragmentViewModel;
        java.lang.String homeFragmentViewModelWhatsNextLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> homeFragmentViewModelWhatsNextLabel = null;

        // Any of the three bits gets here; for example, a LiveData update (0x1) and a new view
        // model (0x2) both re-read the label.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read homeFragmentViewModel != null ? homeFragmentViewModel.whatsNextLabel : null
                    homeFragmentViewModelWhatsNextLabel = (homeFragmentViewModel != null) ? homeFragmentViewModel.getWhatsNextLabel() : null;
            // Moves observer slot 0 to the current LiveData, or to null, so a label from a
            // replaced view model is no longer observed.
            updateLiveDataRegistration(0, homeFragmentViewModelWhatsNextLabel);

            // With no view model or no LiveData, the value stays null and null text is set below.
            if (homeFragmentViewModelWhatsNextLabel != null) {
                // read homeFragmentViewModel.whatsNextLabel.getValue()
                homeFragmentViewModelWhatsNextLabelGetValue = homeFragmentViewModelWhatsNextLabel.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWhatsNextTitle, homeFragmentViewModelWhatsNextLabelGetValue);
        }
        // Runs only after invalidateAll; passing null for the three plain callbacks leaves the
        // inverse listener as the only reaction to text changes.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewWhatsNextTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewWhatsNextTitleandroidTextAttrChanged);
        }
    }
}
