/*
 * Connects the reading-plan onboarding layout to a ReadingPlanOnBoardingStageOneViewModel in both
 * directions. Four LiveData strings from the view model fill the header, explanation, start and
 * add-plan text views, and text typed into those views is written back into the same LiveData.
 * Setters and LiveData observers only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose bits are set. The add-plan view also gets a click listener that forwards to the view
 * model, and it is replaced only when the view model itself changes or everything is invalidated.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

/**
 * Holds the view references, one cached click listener and the dirty bits; what each bit means is
 * listed in the flag mapping after the class.
 */
public class FragmentReadingPlanStageOneOnboardingBindingImpl extends FragmentReadingPlanStageOneOnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build for this root.
        sIncludes = null;
        // Only item_image is looked up by id, landing at index 5 of the bindings array; the views
        // that carry expressions are located through their layout tags instead, which the
        // constructor resets afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_image, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mReadingPlanOnBoardingStageOneViewModelOnClickedAddReadingPlanBtnAndroidViewViewOnClickListener;
    /**
     * Runs when the add-plan view's text changes, once executeBindings has installed it as that
     * view's text watcher under flag 0x40: the current text is read from the view and stored into
     * viewModel.addReadingPlanBtn. If the view model or its LiveData is null, the edit is dropped
     * without error.
     */
    private androidx.databinding.InverseBindingListener addPlanBtnandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addReadingPlanBtn.getValue()
            //         is viewModel.addReadingPlanBtn.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addPlanBtn);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.on_boarding_reading_plan.ReadingPlanOnBoardingStageOneViewModel viewModel = mReadingPlanOnBoardingStageOneViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addReadingPlanBtn != null
            boolean viewModelAddReadingPlanBtnJavaLangObjectNull = false;
            // viewModel.addReadingPlanBtn
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddReadingPlanBtn = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAddReadingPlanBtn = viewModel.getAddReadingPlanBtn();

                viewModelAddReadingPlanBtnJavaLangObjectNull = (viewModelAddReadingPlanBtn) != (null);
                if (viewModelAddReadingPlanBtnJavaLangObjectNull) {
                    // MutableLiveData.setValue has to be called on the main thread; it notifies
                    // the observer registered in slot 3, which sets flag 0x8 and leads to a rebind
                    // of this same view's text.
                    viewModelAddReadingPlanBtn.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the add-plan listener, but for explantionTv into viewModel.explantion;
     * the LiveData change returns as flag 0x4.
     */
    private androidx.databinding.InverseBindingListener explantionTvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.explantion.getValue()
            //         is viewModel.explantion.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(explantionTv);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.on_boarding_reading_plan.ReadingPlanOnBoardingStageOneViewModel viewModel = mReadingPlanOnBoardingStageOneViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.explantion != null
            boolean viewModelExplantionJavaLangObjectNull = false;
            // viewModel.explantion
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExplantion = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelExplantion = viewModel.getExplantion();

                viewModelExplantionJavaLangObjectNull = (viewModelExplantion) != (null);
                if (viewModelExplantionJavaLangObjectNull) {
                    viewModelExplantion.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from fragmentHeader into viewModel.layoutTitle, which returns through slot 0 as
     * flag 0x1.
     */
    private androidx.databinding.InverseBindingListener fragmentHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.layoutTitle.getValue()
            //         is viewModel.layoutTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentHeader);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.on_boarding_reading_plan.ReadingPlanOnBoardingStageOneViewModel viewModel = mReadingPlanOnBoardingStageOneViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.layoutTitle != null
            boolean viewModelLayoutTitleJavaLangObjectNull = false;
            // viewModel.layoutTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLayoutTitle = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLayoutTitle = viewModel.getLayoutTitle();

                viewModelLayoutTitleJavaLangObjectNull = (viewModelLayoutTitle) != (null);
                if (viewModelLayoutTitleJavaLangObjectNull) {
                    viewModelLayoutTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from letsStartTv into viewModel.letstart, returning as flag 0x2; the locals are
     * declared in another order here, but the null checks run in the same sequence.
     */
    private androidx.databinding.InverseBindingListener letsStartTvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.letstart.getValue()
            //         is viewModel.letstart.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(letsStartTv);
            // localize variables for thread safety
            // viewModel.letstart != null
            boolean viewModelLetstartJavaLangObjectNull = false;
            // viewModel.letstart
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLetstart = null;
            // viewModel
            com.milatec.newApp.presentation.fragments.on_boarding_reading_plan.ReadingPlanOnBoardingStageOneViewModel viewModel = mReadingPlanOnBoardingStageOneViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLetstart = viewModel.getLetstart();

                viewModelLetstartJavaLangObjectNull = (viewModelLetstart) != (null);
                if (viewModelLetstartJavaLangObjectNull) {
                    viewModelLetstart.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentReadingPlanStageOneOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-slot array: index 0 is the root scroll view,
        // 1 to 4 are the tagged text views and 5 is item_image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReadingPlanStageOneOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local slots, matching ids 0 to 3 handled in
        // onFieldChange; each array entry is cast to its view type and handed to the parent's
        // fields.
        super(bindingComponent, root, 4
            , (com.milatec.newApp.views.RazTextView) bindings[4]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            );
        // Tags that served only to locate these views during mapping are reset to null now that
        // the fields hold the references.
        this.addPlanBtn.setTag(null);
        this.explantionTv.setTag(null);
        this.fragmentHeader.setTag(null);
        this.letsStartTv.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first full bind; doing it last means every field is assigned before any bind can run.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing the all-ones start value; 0x40 is part of
                // every mask tested in executeBindings, so it alone refreshes all views, and it is
                // the only flag that installs the text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until the next executeBindings clears it; this
            // layout has no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave the binding unchanged and return false; only 34 and 39 are accepted,
        // and the cast throws ClassCastException when the object has the wrong type.
        boolean variableSet = true;
        if (34 == variableId) {
            setReadingPlanOnBoardingStageOneViewModel((com.milatec.newApp.presentation.fragments.on_boarding_reading_plan.ReadingPlanOnBoardingStageOneViewModel) variable);
        }
        else if (39 == variableId) {
            setStringProvider((com.milatec.newApp.utils.StringProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadingPlanOnBoardingStageOneViewModel(@Nullable com.milatec.newApp.presentation.fragments.on_boarding_reading_plan.ReadingPlanOnBoardingStageOneViewModel ReadingPlanOnBoardingStageOneViewModel) {
        this.mReadingPlanOnBoardingStageOneViewModel = ReadingPlanOnBoardingStageOneViewModel;
        synchronized(this) {
            // Flag 0x10 makes the next bind reread all four LiveData objects and rebuild the click
            // handler, and notifyPropertyChanged(34) informs anyone observing the bindable
            // property.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setStringProvider(@Nullable com.milatec.newApp.utils.StringProvider StringProvider) {
        this.mStringProvider = StringProvider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the LiveData objects registered through updateLiveDataRegistration in
        // executeBindings; returning true marks the binding dirty so a rebind is requested, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeReadingPlanOnBoardingStageOneViewModelLayoutTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeReadingPlanOnBoardingStageOneViewModelLetstart((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeReadingPlanOnBoardingStageOneViewModelExplantion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeReadingPlanOnBoardingStageOneViewModelAddReadingPlanBtn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReadingPlanOnBoardingStageOneViewModelLayoutTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ReadingPlanOnBoardingStageOneViewModelLayoutTitle, int fieldId) {
        // Only fieldId 0 is acted on, setting flag 0x1 so the next bind rereads layoutTitle; any
        // other fieldId leaves the flags unchanged and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReadingPlanOnBoardingStageOneViewModelLetstart(androidx.lifecycle.MutableLiveData<java.lang.String> ReadingPlanOnBoardingStageOneViewModelLetstart, int fieldId) {
        // Same rule for letstart, raising flag 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReadingPlanOnBoardingStageOneViewModelExplantion(androidx.lifecycle.MutableLiveData<java.lang.String> ReadingPlanOnBoardingStageOneViewModelExplantion, int fieldId) {
        // Same rule for explantion, raising flag 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReadingPlanOnBoardingStageOneViewModelAddReadingPlanBtn(androidx.lifecycle.MutableLiveData<java.lang.String> ReadingPlanOnBoardingStageOneViewModelAddReadingPlanBtn, int fieldId) {
        // Same rule for addReadingPlanBtn, raising flag 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and zeroes them in one locked step, so a change arriving during
        // this bind sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a missing view model or LiveData ends up as null text and
        // a null click listener.
        java.lang.String readingPlanOnBoardingStageOneViewModelLayoutTitleGetValue = null;
        OnClickListenerImpl readingPlanOnBoardingStageOneViewModelOnClickedAddReadingPlanBtnAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> readingPlanOnBoardingStageOneViewModelAddReadingPlanBtn = null;
        com.milatec.newApp.presentation.fragments.on_boarding_reading_plan.ReadingPlanOnBoardingStageOneViewModel readingPlanOnBoardingStageOneViewModel = mReadingPlanOnBoardingStageOneViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> readingPlanOnBoardingStageOneViewModelExplantion = null;
        java.lang.String readingPlanOnBoardingStageOneViewModelLetstartGetValue = null;
        java.lang.String readingPlanOnBoardingStageOneViewModelExplantionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> readingPlanOnBoardingStageOneViewModelLetstart = null;
        java.lang.String readingPlanOnBoardingStageOneViewModelAddReadingPlanBtnGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> readingPlanOnBoardingStageOneViewModelLayoutTitle = null;

        // 0x5f covers bits 0 to 4 plus 0x40, that is any change at all; each inner mask joins one
        // LiveData bit with the view-model bit 0x10 and the all bit 0x40. Example: if only
        // letstart changed, dirtyFlags is 0x2, so only the 0x52 block matches and only letsStartTv
        // receives new text.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x50L) != 0) {



                    // One OnClickListenerImpl is created on first need and reused; setValue points
                    // it at the current view model and returns it. With a null view model this
                    // step is skipped, the local stays null and the click listener is removed
                    // further down.
                    if (readingPlanOnBoardingStageOneViewModel != null) {
                        // read readingPlanOnBoardingStageOneViewModel::onClickedAddReadingPlanBtn
                        readingPlanOnBoardingStageOneViewModelOnClickedAddReadingPlanBtnAndroidViewViewOnClickListener = ((mReadingPlanOnBoardingStageOneViewModelOnClickedAddReadingPlanBtnAndroidViewViewOnClickListener == null) ? (mReadingPlanOnBoardingStageOneViewModelOnClickedAddReadingPlanBtnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mReadingPlanOnBoardingStageOneViewModelOnClickedAddReadingPlanBtnAndroidViewViewOnClickListener).setValue(readingPlanOnBoardingStageOneViewModel);
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {


                    if (readingPlanOnBoardingStageOneViewModel != null) {
                        // read readingPlanOnBoardingStageOneViewModel.layoutTitle
                        readingPlanOnBoardingStageOneViewModelLayoutTitle = readingPlanOnBoardingStageOneViewModel.getLayoutTitle();
                    }
                    // Observes the current layoutTitle object in slot 0, replacing any earlier
                    // registration there, so its later changes arrive as onFieldChange(0, ...);
                    // passing null when there is no view model drops the old observation.
                    updateLiveDataRegistration(0, readingPlanOnBoardingStageOneViewModelLayoutTitle);


                    // The LiveData can still hold null before any value is set, which clears the
                    // header text.
                    if (readingPlanOnBoardingStageOneViewModelLayoutTitle != null) {
                        // read readingPlanOnBoardingStageOneViewModel.layoutTitle.getValue()
                        readingPlanOnBoardingStageOneViewModelLayoutTitleGetValue = readingPlanOnBoardingStageOneViewModelLayoutTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {


                    if (readingPlanOnBoardingStageOneViewModel != null) {
                        // read readingPlanOnBoardingStageOneViewModel.letstart
                        readingPlanOnBoardingStageOneViewModelLetstart = readingPlanOnBoardingStageOneViewModel.getLetstart();
                    }
                    // Slot 1 for letstart, matching case 1 in onFieldChange.
                    updateLiveDataRegistration(1, readingPlanOnBoardingStageOneViewModelLetstart);


                    if (readingPlanOnBoardingStageOneViewModelLetstart != null) {
                        // read readingPlanOnBoardingStageOneViewModel.letstart.getValue()
                        readingPlanOnBoardingStageOneViewModelLetstartGetValue = readingPlanOnBoardingStageOneViewModelLetstart.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {


                    if (readingPlanOnBoardingStageOneViewModel != null) {
                        // read readingPlanOnBoardingStageOneViewModel.explantion
                        readingPlanOnBoardingStageOneViewModelExplantion = readingPlanOnBoardingStageOneViewModel.getExplantion();
                    }
                    // Slot 2 for explantion, matching case 2.
                    updateLiveDataRegistration(2, readingPlanOnBoardingStageOneViewModelExplantion);


                    if (readingPlanOnBoardingStageOneViewModelExplantion != null) {
                        // read readingPlanOnBoardingStageOneViewModel.explantion.getValue()
                        readingPlanOnBoardingStageOneViewModelExplantionGetValue = readingPlanOnBoardingStageOneViewModelExplantion.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {


                    if (readingPlanOnBoardingStageOneViewModel != null) {
                        // read readingPlanOnBoardingStageOneViewModel.addReadingPlanBtn
                        readingPlanOnBoardingStageOneViewModelAddReadingPlanBtn = readingPlanOnBoardingStageOneViewModel.getAddReadingPlanBtn();
                    }
                    // Slot 3 for addReadingPlanBtn, matching case 3.
                    updateLiveDataRegistration(3, readingPlanOnBoardingStageOneViewModelAddReadingPlanBtn);


                    if (readingPlanOnBoardingStageOneViewModelAddReadingPlanBtn != null) {
                        // read readingPlanOnBoardingStageOneViewModel.addReadingPlanBtn.getValue()
                        readingPlanOnBoardingStageOneViewModelAddReadingPlanBtnGetValue = readingPlanOnBoardingStageOneViewModelAddReadingPlanBtn.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

            // Runs only for 0x10 or 0x40, so text updates coming from LiveData never replace the
            // click listener.
            this.addPlanBtn.setOnClickListener(readingPlanOnBoardingStageOneViewModelOnClickedAddReadingPlanBtnAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addPlanBtn, readingPlanOnBoardingStageOneViewModelAddReadingPlanBtnGetValue);
        }
        // Watchers are installed only on a full bind under 0x40, which only invalidateAll sets;
        // the three null callbacks leave just the inverse listener, so edits in each view flow
        // back into the view model through the listeners declared above.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addPlanBtn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addPlanBtnandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.explantionTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, explantionTvandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.letsStartTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, letsStartTvandroidTextAttrChanged);
        }
        // Each setText is gated by the same mask that read its value; outside that mask the local
        // would still be null and would wipe the view's text.
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explantionTv, readingPlanOnBoardingStageOneViewModelExplantionGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHeader, readingPlanOnBoardingStageOneViewModelLayoutTitleGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.letsStartTv, readingPlanOnBoardingStageOneViewModelLetstartGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is refreshed on each bind that sees flag
         * 0x10 or 0x40.
         */
        private com.milatec.newApp.presentation.fragments.on_boarding_reading_plan.ReadingPlanOnBoardingStageOneViewModel value;
        /**
         * Returns null when given null, so the caller ends up installing no listener; otherwise
         * returns this same instance.
         */
        public OnClickListenerImpl setValue(com.milatec.newApp.presentation.fragments.on_boarding_reading_plan.ReadingPlanOnBoardingStageOneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickedAddReadingPlanBtn of the stored view model.
            this.value.onClickedAddReadingPlanBtn(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): readingPlanOnBoardingStageOneViewModel.layoutTitle
//   flag 1 (0x2L): readingPlanOnBoardingStageOneViewModel.letstart
//   flag 2 (0x4L): readingPlanOnBoardingStageOneViewModel.explantion
//   flag 3 (0x8L): readingPlanOnBoardingStageOneViewModel.addReadingPlanBtn
//   flag 4 (0x10L): readingPlanOnBoardingStageOneViewModel
//   flag 6 (0x40L): null
// end flag mapping
