/*
 * Connects an appointment-plan screen to an AppointmentPlanViewModel. The header text is two-way
 * bound to the view model's layoutTitle LiveData, and the add button's clicks go to
 * addAppointment. Changes are tracked in a bitmask: bit 0 means the title changed, bit 1 means the
 * view model was replaced, and bit 2 means everything is invalid. Setters, LiveData callbacks and
 * invalidateAll raise these bits and request a rebind. executeBindings then takes and clears the
 * bits under the lock and updates only the views those bits touch.
 */
package com.milatec.newApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravo.medical.R;

public class FragmentAppointmentPlanBindingImpl extends FragmentAppointmentPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array (slots 3 to 7). Slots 0 to 2 hold the
        // root, header and add button, which the constructor takes from that array and whose tags
        // it later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_no_available_data, 3);
        sViewsWithIds.put(com.milatec.newApp.R.id.progress_load_dialog_appointment, 4);
        sViewsWithIds.put(R.id.appointment_list_recycler, 5);
        sViewsWithIds.put(R.id.message_icon_appointment, 6);
        sViewsWithIds.put(R.id.icon_add_appointment, 7);
    }
    // listeners
    private OnClickListenerImpl addAppointmentClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fragmentHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes user edits back: it reads the header's current text and stores it in layoutTitle.
        // It does nothing while the view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of mAppointmentListFragmentViewModel.layoutTitle.getValue()
            //         is mAppointmentListFragmentViewModel.layoutTitle.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentHeader);
            // localize variables for thread safety
            // mAppointmentListFragmentViewModel
            com.milatec.newApp.presentation.fragments.appointment_list.AppointmentPlanViewModel mAppointmentListFragmentViewModel = FragmentAppointmentPlanBindingImpl.this.mAppointmentListFragmentViewModel;
            // mAppointmentListFragmentViewModel.layoutTitle.setValue((java.lang.String) callbackArg_0)
            boolean mAppointmentListFragmentViewModelJavaLangObjectNull = false;
            // mAppointmentListFragmentViewModel.layoutTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> mAppointmentListFragmentViewModelLayoutTitle = null;

            mAppointmentListFragmentViewModelJavaLangObjectNull = (mAppointmentListFragmentViewModel) != (null);
            if (mAppointmentListFragmentViewModelJavaLangObjectNull) {


                mAppointmentListFragmentViewModelLayoutTitle = mAppointmentListFragmentViewModel.getLayoutTitle();

                mAppointmentListFragmentViewModelJavaLangObjectNull = (mAppointmentListFragmentViewModelLayoutTitle) != (null);
                if (mAppointmentListFragmentViewModelJavaLangObjectNull) {


                    mAppointmentListFragmentViewModelLayoutTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    public FragmentAppointmentPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count, covering indices 0 through 7 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAppointmentPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only layoutTitle under local id 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            );
        this.addAppointmentBtn.setTag(null);
        this.fragmentHeader.setTag(null);
        this.swipeRefreshAppointment.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the title, the click listener and the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since bit 2 already forces every branch of
                // executeBindings to run.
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
        // Id 4 is the view model's variable id, the same one sent to notifyPropertyChanged. For
        // any other id, false tells the caller the variable is unknown.
        if (4 == variableId) {
            setAppointmentListFragmentViewModel((com.milatec.newApp.presentation.fragments.appointment_list.AppointmentPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppointmentListFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.appointment_list.AppointmentPlanViewModel AppointmentListFragmentViewModel) {
        this.mAppointmentListFragmentViewModel = AppointmentListFragmentViewModel;
        synchronized(this) {
            // Bit 1 makes the next pass re-read the title and rebuild the click listener from the
            // new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppointmentListFragmentViewModelLayoutTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppointmentListFragmentViewModelLayoutTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AppointmentListFragmentViewModelLayoutTitle, int fieldId) {
        // field id 0 means any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 alone re-reads and sets the header text, while the click listener is
                    // left as it was.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared in the same lock that read them, so a change arriving during
            // this pass raises fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mAppointmentListFragmentViewModel
        com.milatec.newApp.presentation.fragments.appointment_list.AppointmentPlanViewModel mAppointmentListFragmentViewModel = this.mAppointmentListFragmentViewModel;
        // mAppointmentListFragmentViewModel.layoutTitle
        androidx.lifecycle.MutableLiveData<java.lang.String> mAppointmentListFragmentViewModelLayoutTitle = null;
        java.lang.String mAppointmentListFragmentViewModelLayoutTitleGetValue = null;
        // mAppointmentListFragmentViewModel::addAppointment
        android.view.View.OnClickListener mAppointmentListFragmentViewModelAddAppointmentListener = null;

        // Mask 0x7 means any change at all. For example, a title-only change (0x1) passes here but
        // fails the 0x6 checks below.
        if ((dirtyFlags & 0x7L) != 0) {
            if (mAppointmentListFragmentViewModel != null) {
                mAppointmentListFragmentViewModelLayoutTitle = mAppointmentListFragmentViewModel.getLayoutTitle();
            }
            // This re-points observer slot 0 at the current LiveData, dropping the old one when
            // the view model is swapped. A null view model leaves it unregistered.
            updateLiveDataRegistration(0, mAppointmentListFragmentViewModelLayoutTitle);

            if (mAppointmentListFragmentViewModelLayoutTitle != null) {
                mAppointmentListFragmentViewModelLayoutTitleGetValue = mAppointmentListFragmentViewModelLayoutTitle.getValue();
            }

            if ((dirtyFlags & 0x6L) != 0 && mAppointmentListFragmentViewModel != null) {
                // One listener instance is kept and re-pointed instead of allocating a new one per
                // rebind.
                if (addAppointmentClickListener == null) {
                    addAppointmentClickListener = new OnClickListenerImpl();
                }
                mAppointmentListFragmentViewModelAddAppointmentListener = addAppointmentClickListener.setValue(mAppointmentListFragmentViewModel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When the view model is null, the listener variable stays null, so the button's click
            // handler is cleared.
            this.addAppointmentBtn.setOnClickListener(mAppointmentListFragmentViewModelAddAppointmentListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHeader, mAppointmentListFragmentViewModelLayoutTitleGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher that feeds fragmentHeaderandroidTextAttrChanged is attached only when
            // bit 2 is set, which happens on invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentHeaderandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.milatec.newApp.presentation.fragments.appointment_list.AppointmentPlanViewModel value;
        /**
         * Returns null for a null view model, so no listener is installed that could call through
         * a null reference.
         */
        public OnClickListenerImpl setValue(com.milatec.newApp.presentation.fragments.appointment_list.AppointmentPlanViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addAppointment(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): appointmentListFragmentViewModel.layoutTitle
        flag 1 (0x2L): appointmentListFragmentViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
