/*
 * Concrete binding for the reading-type picker layout. It turns two click handlers of the view
 * model into listeners on closeReminderLayout and saveAppointmentBtn. Setting the model marks
 * dirty bit 0x1 and requests a rebind. executeBindings then copies and clears the bits under the
 * lock. When bit 0x1 or 0x2 is set, it points two cached listener objects at the current model and
 * installs them. A null model leaves both listeners null, which removes the handlers.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.BR;
import com.milatec.newApp.R;

public class AddReadingReadingTypePickerLayoutBindingImpl extends AddReadingReadingTypePickerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions get slots 3 to 6 by id. Slots 0 to 2 hold
        // readingTypePickerLayout, closeReminderLayout and saveAppointmentBtn, so 7 slots are
        // passed to mapBindings.
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(com.lorravo.medical.R.id.reading_type_picker, 5);
        sViewsWithIds.put(R.id.select_btn, 6);
    }
    // listeners
    private OnClickListenerImpl mAddReadingFragmentViewModelOnClickedSelectReadingTypeAndroidViewViewOnClickListener;
    /**
     * Each listener object is created the first time a non-null model is bound and is reused
     * afterwards. Only its target model is swapped on later passes.
     */
    private OnClickListenerImpl1 mAddReadingFragmentViewModelOnClickedCloseReadingTypePickerLayoutAndroidViewViewOnClickListener;

    public AddReadingReadingTypePickerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddReadingReadingTypePickerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clears the tags on the three views that mapping found through tags. The other four views
        // were located by id.
        this.closeReminderLayout.setTag(null);
        this.readingTypePickerLayout.setTag(null);
        this.saveAppointmentBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes the 0x3 mask in executeBindings, so the first pass installs the
                // listeners even if no model was ever set. In that case it installs null ones.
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
        // Any other id changes nothing and returns false, which tells the caller the variable is
        // not part of this layout.
        if (BR.addReadingFragmentViewModel == variableId) {
            setAddReadingFragmentViewModel((com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddReadingFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel AddReadingFragmentViewModel) {
        this.mAddReadingFragmentViewModel = AddReadingFragmentViewModel;
        synchronized(this) {
            // Sets the bit under the same lock that executeBindings uses to read and clear the
            // flags. Without the lock, the bit could be lost between that read and the reset.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding. requestRebind then schedules executeBindings instead
        // of running it immediately.
        notifyPropertyChanged(BR.addReadingFragmentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means changes made during the rest of
        // this pass set fresh bits. Those bits trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel addReadingFragmentViewModel = mAddReadingFragmentViewModel;
        android.view.View.OnClickListener addReadingFragmentViewModelOnClickedSelectReadingTypeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener addReadingFragmentViewModelOnClickedCloseReadingTypePickerLayoutAndroidViewViewOnClickListener = null;

        // 0x3 covers the model bit and the refresh bit. Flags of 0x1 after a model change, or 0x2
        // after invalidateAll, both enter this branch.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both locals stay null, so the setOnClickListener calls below
                // remove the handlers.
                if (addReadingFragmentViewModel != null) {
                    // read addReadingFragmentViewModel::onClickedSelectReadingType(android.view.View)
                    addReadingFragmentViewModelOnClickedSelectReadingTypeAndroidViewViewOnClickListener = (((mAddReadingFragmentViewModelOnClickedSelectReadingTypeAndroidViewViewOnClickListener == null) ? (mAddReadingFragmentViewModelOnClickedSelectReadingTypeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAddReadingFragmentViewModelOnClickedSelectReadingTypeAndroidViewViewOnClickListener).setValue(addReadingFragmentViewModel));
                    // read addReadingFragmentViewModel::onClickedCloseReadingTypePickerLayout(android.view.View)
                    addReadingFragmentViewModelOnClickedCloseReadingTypePickerLayoutAndroidViewViewOnClickListener = (((mAddReadingFragmentViewModelOnClickedCloseReadingTypePickerLayoutAndroidViewViewOnClickListener == null) ? (mAddReadingFragmentViewModelOnClickedCloseReadingTypePickerLayoutAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAddReadingFragmentViewModelOnClickedCloseReadingTypePickerLayoutAndroidViewViewOnClickListener).setValue(addReadingFragmentViewModel));
                }
        }
        // Uses the same mask as the block above, so listeners are installed exactly when they were
        // just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeReminderLayout.setOnClickListener(addReadingFragmentViewModelOnClickedCloseReadingTypePickerLayoutAndroidViewViewOnClickListener);
            // The save text view receives the select-reading-type handler. The close button
            // receives the close-picker handler.
            this.saveAppointmentBtn.setOnClickListener(addReadingFragmentViewModelOnClickedSelectReadingTypeAndroidViewViewOnClickListener);
        }
    }
    /**
     * setValue returns this, or null for a null model. executeBindings calls it only with a
     * non-null model, so an installed listener always has a model for onClick to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel value;
        public OnClickListenerImpl setValue(com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickedSelectReadingType(view); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards clicks to
     * onClickedCloseReadingTypePickerLayout. It is attached to closeReminderLayout.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel value;
        public OnClickListenerImpl1 setValue(com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickedCloseReadingTypePickerLayout(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addReadingFragmentViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
