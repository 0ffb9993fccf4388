/*
 * Keeps the version text view and the view model's version LiveData in step in both directions for
 * fragment_about_lorravo. executeBindings reads viewModel.getVersion(), registers it as observed
 * field 0 and writes its value into the text view. A text watcher, installed on full rebinds,
 * sends user edits back through versionandroidTextAttrChanged into the same LiveData. Setting a
 * new view model or a change in the LiveData sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock before it touches any
 * view.
 */
package com.milatec.newApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentAboutLorravoBindingImpl extends FragmentAboutLorravoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // version has no entry here yet is read from slot 1, so mapBindings places it by the tag
        // it carries for its binding expression; the constructor then clears that tag.
        sViewsWithIds.put(R.id.container_view, 2);
        sViewsWithIds.put(R.id.trademark, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener versionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.version.get()
            //         is viewModel.version.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(version);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.about_lorravo.MainAboutLorravoViewModel viewModel = mMainAboutLorravoViewModel;
            // viewModel.version
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVersion = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.version != null
            boolean viewModelVersionJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVersion = viewModel.getVersion();

                viewModelVersionJavaLangObjectNull = (viewModelVersion) != (null);
                if (viewModelVersionJavaLangObjectNull) {




                    // The write notifies the binding's own observer, so a rebind follows and sets
                    // the same text again; TextViewBindingAdapter.setText skips text equal to the
                    // current one, which keeps this round trip from looping.
                    viewModelVersion.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentAboutLorravoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, version, container_view and trademark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAboutLorravoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the version LiveData, registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.version.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag listed below as null; only this flag makes executeBindings
                // install the text watcher, and it also refreshes the text.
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
        // 15 is the variable id for mainAboutLorravoViewModel. Any other id returns false.
        if (15 == variableId) {
            setMainAboutLorravoViewModel((com.milatec.newApp.presentation.fragments.about_lorravo.MainAboutLorravoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainAboutLorravoViewModel(@Nullable com.milatec.newApp.presentation.fragments.about_lorravo.MainAboutLorravoViewModel MainAboutLorravoViewModel) {
        this.mMainAboutLorravoViewModel = MainAboutLorravoViewModel;
        synchronized(this) {
            // 0x2 marks a new model; notifyPropertyChanged(15) informs property callbacks on this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the version LiveData registered in executeBindings; any other
                // id reports no change.
                return onChangeMainAboutLorravoViewModelVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainAboutLorravoViewModelVersion(androidx.lifecycle.MutableLiveData<java.lang.String> MainAboutLorravoViewModelVersion, int fieldId) {
        // A LiveData change arrives with fieldId 0; returning true lets the base class schedule a
        // rebind, and 0x1 tells executeBindings the value changed.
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
        androidx.lifecycle.MutableLiveData<java.lang.String> mainAboutLorravoViewModelVersion = null;
        java.lang.String mainAboutLorravoViewModelVersionGet = null;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that lands during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milatec.newApp.presentation.fragments.about_lorravo.MainAboutLorravoViewModel mainAboutLorravoViewModel = mMainAboutLorravoViewModel;

        // 0x7 covers a version change, a new model and full invalidation; for example, flags of
        // 0x2 after setMainAboutLorravoViewModel re-read getVersion from the new model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mainAboutLorravoViewModel != null) {
                    // read mainAboutLorravoViewModel.version
                    mainAboutLorravoViewModelVersion = mainAboutLorravoViewModel.getVersion();
                }
                // Runs even when the LiveData is null, so replacing or clearing the model stops
                // observing the old LiveData before any new one is observed.
                updateLiveDataRegistration(0, mainAboutLorravoViewModelVersion);


                if (mainAboutLorravoViewModelVersion != null) {
                    // read mainAboutLorravoViewModel.version.get()
                    mainAboutLorravoViewModelVersionGet = mainAboutLorravoViewModelVersion.getValue();
                }
        }
        // A null model, LiveData or value reaches setText as null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, mainAboutLorravoViewModelVersionGet);
        }
        // Only the constructor or invalidateAll sets this bit, so the watcher is installed on full
        // rebinds and not on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.version, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, versionandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainAboutLorravoViewModel.version
        flag 1 (0x2L): mainAboutLorravoViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
