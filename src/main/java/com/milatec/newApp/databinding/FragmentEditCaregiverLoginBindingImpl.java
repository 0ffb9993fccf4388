/*
 * Concrete binding for the edit caregiver login layout: it finds the layout's views by resource
 * id, passes them to the abstract base, and keeps a dirty bit mask that tells the framework
 * whether a rebind is pending. No view is driven from the view model here. executeBindings only
 * clears the flags, onFieldChange reports no change, and the view model setter only stores the
 * reference. The view lookup has to finish before the base constructor runs, because the base
 * takes the views as arguments.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentEditCaregiverLoginBindingImpl extends FragmentEditCaregiverLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids fill
        // slots 1 to 12 and the array needs 13 entries, the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.views_start, 1);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_edit_caregiver_title, 2);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_last_name_title, 3);
        sViewsWithIds.put(R.id.edit_text_last_name, 4);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_first_name_title, 5);
        sViewsWithIds.put(R.id.edit_text_first_name, 6);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_your_number_title, 7);
        sViewsWithIds.put(R.id.country_picker, 8);
        sViewsWithIds.put(R.id.text_view_my_number_code_phone, 9);
        sViewsWithIds.put(R.id.edit_text_my_number_phone, 10);
        sViewsWithIds.put(com.lorravo.medical.R.id.text_view_save_change_button, 11);
        sViewsWithIds.put(com.lorravo.medical.R.id.gap_scroll, 12);
    }
    // dirty flags; every bit set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentEditCaregiverLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill the array before delegating, because the private
        // constructor needs every slot already populated.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEditCaregiverLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered; each slot is cast to
        // the type its base field expects, for example slot 8 to the country picker.
        super(bindingComponent, root, 0
            , (com.hbb20.CountryCodePicker) bindings[8]
            , (com.milatec.newApp.views.RazEditTextView) bindings[6]
            , (com.milatec.newApp.views.RazEditTextView) bindings[4]
            , (com.milatec.newApp.views.RazEditTextView) bindings[10]
            , (android.view.View) bindings[12]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (com.milatec.newApp.views.RazTextView) bindings[5]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            , (com.milatec.newApp.views.RazTextView) bindings[9]
            , (com.milatec.newApp.views.RazTextView) bindings[11]
            , (com.milatec.newApp.views.RazTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // Slot 0 is the root ScrollView; its tag is cleared, and then setRootTag tags the root
        // with this binding.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x2 and schedules a pass, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped; a nonzero mask is all
                // that hasPendingBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as every writer, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false, telling the caller that
        // this layout has no such variable.
        if (12 == variableId) {
            setEditCaregiverLoginViewModel((com.milatec.newApp.presentation.fragments.login.edit_caregiver.EditCaregiverLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditCaregiverLoginViewModel(@Nullable com.milatec.newApp.presentation.fragments.login.edit_caregiver.EditCaregiverLoginViewModel EditCaregiverLoginViewModel) {
        // Only stores the reference; no flag is set and no rebind is requested here.
        this.mEditCaregiverLoginViewModel = EditCaregiverLoginViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask under the lock is the whole pass, which leaves hasPendingBindings
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
