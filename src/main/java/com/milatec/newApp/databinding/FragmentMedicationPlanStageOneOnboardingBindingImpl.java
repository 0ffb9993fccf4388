/*
 * Keeps the stage-one onboarding screen in step with its view model. Four MutableLiveData strings
 * are shown in four text views, clicks on the add-plan button go to the view model, and text
 * changes in those views are written back into the same LiveData. Each source owns one bit of
 * mDirtyFlags: LiveData changes set bits through onFieldChange, replacing the view model sets
 * 0x20, and invalidateAll sets 0x40. executeBindings takes and clears the bits under the lock,
 * re-reads and re-registers only the sources whose masks match, and then writes the matching
 * views. The four InverseBindingListener fields carry the view-to-model direction.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.on_boarding_medication_plan.MedicationPlanOnBoardingStageOneViewModel;

public class FragmentMedicationPlanStageOneOnboardingBindingImpl extends FragmentMedicationPlanStageOneOnboardingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image has an id entry, in slot 5. Slots 0 to 4 hold the root and the four text
        // views whose tags the constructor clears; together they fill the six slots mapBindings
        // allocates.
        sViewsWithIds.put(R.id.item_image, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mMedicationPlanOnBoardingStageOneViewModelOnClickedAddMedicationPlanBtnAndroidViewViewOnClickListener;

    public FragmentMedicationPlanStageOneOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMedicationPlanStageOneOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, 0 to 3, that executeBindings registers.
        // The views follow the base constructor's parameter order, so slot 4 is the add-plan
        // button, slot 2 the explanation and slot 1 the header.
        super(bindingComponent, root, 4
            , (com.milatec.newApp.views.RazTextView) bindings[4]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            );
        // These tags served only to locate the views while mapping. They are cleared once the
        // fields hold the views.
        this.addPlanBtn.setTag(null);
        this.explantionTv.setTag(null);
        this.fragmentHeader.setTag(null);
        this.letsStartTv.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because the pass it requests reads all of them. It
        // also replaces the all-ones starting value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x40, so a full invalidation re-reads all
                // four LiveData values and rebinds the click listener. It is also the only case
                // that installs the text watchers. For example, 0x40 & 0x61 = 0x40 selects the
                // header text.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; only executeBindings sets the flags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 39 selects the string provider and id 22 the view model. Any other id leaves both
        // untouched and returns false.
        if (39 == variableId) {
            setStringProvider((com.milatec.newApp.utils.StringProvider) variable);
        }
        else if (22 == variableId) {
            setMedicationPlanOnBoardingStageOneViewModel((com.milatec.newApp.presentation.fragments.on_boarding_medication_plan.MedicationPlanOnBoardingStageOneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStringProvider(@Nullable com.milatec.newApp.utils.StringProvider StringProvider) {
        // No step in executeBindings reads the string provider, so storing it sets no flag and
        // requests no rebind.
        this.mStringProvider = StringProvider;
    }

    @Override
    public void setMedicationPlanOnBoardingStageOneViewModel(@Nullable com.milatec.newApp.presentation.fragments.on_boarding_medication_plan.MedicationPlanOnBoardingStageOneViewModel MedicationPlanOnBoardingStageOneViewModel) {
        this.mMedicationPlanOnBoardingStageOneViewModel = MedicationPlanOnBoardingStageOneViewModel;
        synchronized(this) {
            // Every mask except the watcher-only 0x40 contains bit 0x20. A new view model, or
            // null, therefore re-reads all four fields, moves the observers to the new LiveData
            // objects and rebinds the click listener, while the text watchers stay as they are.
            mDirtyFlags |= 0x20L;
        }
        // Property id 22 is the same id setVariable uses for this variable, so observers of this
        // binding are notified before the rebind is queued.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is layoutTitle, 1
        // explantion, 2 letstart and 3 addMedicationPlanBtn. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMedicationPlanOnBoardingStageOneViewModelLayoutTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMedicationPlanOnBoardingStageOneViewModelExplantion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMedicationPlanOnBoardingStageOneViewModelLetstart((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMedicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMedicationPlanOnBoardingStageOneViewModelLayoutTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MedicationPlanOnBoardingStageOneViewModelLayoutTitle, int fieldId) {
        // A LiveData change arrives with fieldId 0. Only then is bit 0x1 set and true returned,
        // which makes the base class schedule a rebind. With just 0x1 dirty, only masks 0x6f and
        // 0x61 match, so only the header text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMedicationPlanOnBoardingStageOneViewModelExplantion(androidx.lifecycle.MutableLiveData<java.lang.String> MedicationPlanOnBoardingStageOneViewModelExplantion, int fieldId) {
        // Same rule as for the title, but bit 0x2 matches only the 0x62 and 0x6f masks, so only
        // the explanation text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMedicationPlanOnBoardingStageOneViewModelLetstart(androidx.lifecycle.MutableLiveData<java.lang.String> MedicationPlanOnBoardingStageOneViewModelLetstart, int fieldId) {
        // Same rule again; bit 0x4 leads only to the letsStartTv text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMedicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtn(androidx.lifecycle.MutableLiveData<java.lang.String> MedicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtn, int fieldId) {
        // Bit 0x8 rewrites only the button text. The button's click listener depends on bits 0x20
        // and 0x40, not on this LiveData.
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
        // The flags are copied and zeroed together under the lock. A change that arrives while the
        // views are being written therefore sets fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String layoutTitleJavaLangObjectNullLayoutTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> medicationPlanOnBoardingStageOneViewModelLayoutTitle = null;
        // Read once into a local so every branch below works on the same view model, even if the
        // setter replaces the field during the pass.
        com.milatec.newApp.presentation.fragments.on_boarding_medication_plan.MedicationPlanOnBoardingStageOneViewModel medicationPlanOnBoardingStageOneViewModel = mMedicationPlanOnBoardingStageOneViewModel;
        java.lang.String explantionJavaLangObjectNullExplantion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> medicationPlanOnBoardingStageOneViewModelExplantion = null;
        java.lang.String letstartJavaLangObjectNullLetstart = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> medicationPlanOnBoardingStageOneViewModelLetstart = null;
        android.view.View.OnClickListener medicationPlanOnBoardingStageOneViewModelOnClickedAddMedicationPlanBtnAndroidViewViewOnClickListener = null;
        java.lang.String addMedicationPlanBtnJavaLangObjectNullAddMedicationPlanBtn = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> medicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtn = null;

        // 0x6f is the union of all read masks, bits 0x1 to 0x8 plus 0x20 and 0x40, so this block
        // runs whenever any of those bits is set.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // With a null view model the LiveData local stays null, and the header is
                    // later given null text.
                    if (medicationPlanOnBoardingStageOneViewModel != null) {
                        // read medicationPlanOnBoardingStageOneViewModel.layoutTitle
                        medicationPlanOnBoardingStageOneViewModelLayoutTitle = medicationPlanOnBoardingStageOneViewModel.getLayoutTitle();
                    }
                    // Observes this LiveData in slot 0 so its later changes come back through
                    // onFieldChange. Passing null drops any observer previously held in that slot.
                    updateLiveDataRegistration(0, medicationPlanOnBoardingStageOneViewModelLayoutTitle);


                    // A LiveData that holds no value yet yields null, and that null also reaches
                    // the text view.
                    if (medicationPlanOnBoardingStageOneViewModelLayoutTitle != null) {
                        // read medicationPlanOnBoardingStageOneViewModel.layoutTitle.getValue()
                        layoutTitleJavaLangObjectNullLayoutTitle = medicationPlanOnBoardingStageOneViewModelLayoutTitle.getValue();
                    }
            }
            // Same read, register and unwrap steps for the explanation, in observer slot 1 under
            // mask 0x62.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (medicationPlanOnBoardingStageOneViewModel != null) {
                        // read medicationPlanOnBoardingStageOneViewModel.explantion
                        medicationPlanOnBoardingStageOneViewModelExplantion = medicationPlanOnBoardingStageOneViewModel.getExplantion();
                    }
                    updateLiveDataRegistration(1, medicationPlanOnBoardingStageOneViewModelExplantion);


                    if (medicationPlanOnBoardingStageOneViewModelExplantion != null) {
                        // read medicationPlanOnBoardingStageOneViewModel.explantion.getValue()
                        explantionJavaLangObjectNullExplantion = medicationPlanOnBoardingStageOneViewModelExplantion.getValue();
                    }
            }
            // Same steps for letstart, in observer slot 2 under mask 0x64.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (medicationPlanOnBoardingStageOneViewModel != null) {
                        // read medicationPlanOnBoardingStageOneViewModel.letstart
                        medicationPlanOnBoardingStageOneViewModelLetstart = medicationPlanOnBoardingStageOneViewModel.getLetstart();
                    }
                    updateLiveDataRegistration(2, medicationPlanOnBoardingStageOneViewModelLetstart);


                    if (medicationPlanOnBoardingStageOneViewModelLetstart != null) {
                        // read medicationPlanOnBoardingStageOneViewModel.letstart.getValue()
                        letstartJavaLangObjectNullLetstart = medicationPlanOnBoardingStageOneViewModelLetstart.getValue();
                    }
            }
            // Same steps for the button text, in slot 3 under mask 0x68. A change to this LiveData
            // alone does not touch the click listener.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (medicationPlanOnBoardingStageOneViewModel != null) {
                        // read medicationPlanOnBoardingStageOneViewModel.addMedicationPlanBtn
                        medicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtn = medicationPlanOnBoardingStageOneViewModel.getAddMedicationPlanBtn();
                    }
                    updateLiveDataRegistration(3, medicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtn);


                    if (medicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtn != null) {
                        // read medicationPlanOnBoardingStageOneViewModel.addMedicationPlanBtn.getValue()
                        addMedicationPlanBtnJavaLangObjectNullAddMedicationPlanBtn = medicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtn.getValue();
                    }
            }
            // The listener depends only on which view model is bound, so only bits 0x20 and 0x40
            // select it.
            if ((dirtyFlags & 0x60L) != 0) {

                    // Creates one OnClickListenerImpl on first need and reuses it afterwards,
                    // pointing it at the current view model. With a null view model this branch is
                    // skipped and the local stays null.
                    if (medicationPlanOnBoardingStageOneViewModel != null) {
                        // read medicationPlanOnBoardingStageOneViewModel::onClickedAddMedicationPlanBtn
                        medicationPlanOnBoardingStageOneViewModelOnClickedAddMedicationPlanBtnAndroidViewViewOnClickListener = (((mMedicationPlanOnBoardingStageOneViewModelOnClickedAddMedicationPlanBtnAndroidViewViewOnClickListener == null) ? (mMedicationPlanOnBoardingStageOneViewModelOnClickedAddMedicationPlanBtnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMedicationPlanOnBoardingStageOneViewModelOnClickedAddMedicationPlanBtnAndroidViewViewOnClickListener).setValue(medicationPlanOnBoardingStageOneViewModel));
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null listener here removes the button's previous click handler.
            this.addPlanBtn.setOnClickListener(medicationPlanOnBoardingStageOneViewModelOnClickedAddMedicationPlanBtnAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Each view write uses the same mask as its read above, so a view is rewritten only
            // when its source was re-read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addPlanBtn, addMedicationPlanBtnJavaLangObjectNullAddMedicationPlanBtn);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only bit 0x40 installs the text watchers, so they are set up on a full invalidation
            // and left alone when the view model changes. Each watcher passes text changes in its
            // view to the matching inverse listener below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addPlanBtn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addPlanBtnandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.explantionTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, explantionTvandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.letsStartTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, letsStartTvandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explantionTv, explantionJavaLangObjectNullExplantion);
        }
        // The header shows layoutTitle and is written under mask 0x61, the same mask its value was
        // read under.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHeader, layoutTitleJavaLangObjectNullLayoutTitle);
        }
        // letsStartTv shows letstart under mask 0x64.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.letsStartTv, letstartJavaLangObjectNullLetstart);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicationPlanOnBoardingStageOneViewModel.layoutTitle
        flag 1 (0x2L): medicationPlanOnBoardingStageOneViewModel.explantion
        flag 2 (0x4L): medicationPlanOnBoardingStageOneViewModel.letstart
        flag 3 (0x8L): medicationPlanOnBoardingStageOneViewModel.addMedicationPlanBtn
        flag 5 (0x20L): medicationPlanOnBoardingStageOneViewModel
        flag 6 (0x40L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; setValue replaces it on each rebind that
         * matches mask 0x60.
         */
        private MedicationPlanOnBoardingStageOneViewModel value;
        public OnClickListenerImpl setValue(MedicationPlanOnBoardingStageOneViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller assign no listener at all,
            // rather than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the view model's handler with the clicked view; value is whatever setValue
            // stored last.
            this.value.onClickedAddMedicationPlanBtn(view); 
        }
    }
    /**
     * Runs when the add-plan button's text changes and writes the new text into
     * addMedicationPlanBtn, the same LiveData that feeds that button's text in executeBindings.
     */
    private androidx.databinding.InverseBindingListener addPlanBtnandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicationPlanOnBoardingStageOneViewModel.addMedicationPlanBtn.getValue()
            //         is medicationPlanOnBoardingStageOneViewModel.addMedicationPlanBtn.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addPlanBtn);
            // localize variables for thread safety
            // medicationPlanOnBoardingStageOneViewModel
            com.milatec.newApp.presentation.fragments.on_boarding_medication_plan.MedicationPlanOnBoardingStageOneViewModel medicationPlanOnBoardingStageOneViewModel = mMedicationPlanOnBoardingStageOneViewModel;
            // medicationPlanOnBoardingStageOneViewModel != null
            boolean medicationPlanOnBoardingStageOneViewModelJavaLangObjectNull = false;
            // medicationPlanOnBoardingStageOneViewModel.addMedicationPlanBtn
            androidx.lifecycle.MutableLiveData<java.lang.String> medicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtn = null;
            // medicationPlanOnBoardingStageOneViewModel.addMedicationPlanBtn != null
            boolean medicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtnJavaLangObjectNull = false;



            // Nothing is written when the view model or its LiveData is null; the edit then stays
            // only in the view.
            medicationPlanOnBoardingStageOneViewModelJavaLangObjectNull = (medicationPlanOnBoardingStageOneViewModel) != (null);
            if (medicationPlanOnBoardingStageOneViewModelJavaLangObjectNull) {


                medicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtn = medicationPlanOnBoardingStageOneViewModel.getAddMedicationPlanBtn();

                medicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtnJavaLangObjectNull = (medicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtn) != (null);
                if (medicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtnJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which is where the
                    // text watcher calls this listener.
                    medicationPlanOnBoardingStageOneViewModelAddMedicationPlanBtn.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back from explantionTv into explantion, with the same two null checks.
     */
    private androidx.databinding.InverseBindingListener explantionTvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicationPlanOnBoardingStageOneViewModel.explantion.getValue()
            //         is medicationPlanOnBoardingStageOneViewModel.explantion.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(explantionTv);
            // localize variables for thread safety
            // medicationPlanOnBoardingStageOneViewModel.explantion
            androidx.lifecycle.MutableLiveData<java.lang.String> medicationPlanOnBoardingStageOneViewModelExplantion = null;
            // medicationPlanOnBoardingStageOneViewModel
            com.milatec.newApp.presentation.fragments.on_boarding_medication_plan.MedicationPlanOnBoardingStageOneViewModel medicationPlanOnBoardingStageOneViewModel = mMedicationPlanOnBoardingStageOneViewModel;
            // medicationPlanOnBoardingStageOneViewModel != null
            boolean medicationPlanOnBoardingStageOneViewModelJavaLangObjectNull = false;
            // medicationPlanOnBoardingStageOneViewModel.explantion != null
            boolean medicationPlanOnBoardingStageOneViewModelExplantionJavaLangObjectNull = false;



            medicationPlanOnBoardingStageOneViewModelJavaLangObjectNull = (medicationPlanOnBoardingStageOneViewModel) != (null);
            if (medicationPlanOnBoardingStageOneViewModelJavaLangObjectNull) {


                medicationPlanOnBoardingStageOneViewModelExplantion = medicationPlanOnBoardingStageOneViewModel.getExplantion();

                medicationPlanOnBoardingStageOneViewModelExplantionJavaLangObjectNull = (medicationPlanOnBoardingStageOneViewModelExplantion) != (null);
                if (medicationPlanOnBoardingStageOneViewModelExplantionJavaLangObjectNull) {




                    medicationPlanOnBoardingStageOneViewModelExplantion.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back from fragmentHeader into layoutTitle, with the same two null checks.
     */
    private androidx.databinding.InverseBindingListener fragmentHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicationPlanOnBoardingStageOneViewModel.layoutTitle.getValue()
            //         is medicationPlanOnBoardingStageOneViewModel.layoutTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentHeader);
            // localize variables for thread safety
            // medicationPlanOnBoardingStageOneViewModel.layoutTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> medicationPlanOnBoardingStageOneViewModelLayoutTitle = null;
            // medicationPlanOnBoardingStageOneViewModel
            com.milatec.newApp.presentation.fragments.on_boarding_medication_plan.MedicationPlanOnBoardingStageOneViewModel medicationPlanOnBoardingStageOneViewModel = mMedicationPlanOnBoardingStageOneViewModel;
            // medicationPlanOnBoardingStageOneViewModel != null
            boolean medicationPlanOnBoardingStageOneViewModelJavaLangObjectNull = false;
            // medicationPlanOnBoardingStageOneViewModel.layoutTitle != null
            boolean medicationPlanOnBoardingStageOneViewModelLayoutTitleJavaLangObjectNull = false;



            medicationPlanOnBoardingStageOneViewModelJavaLangObjectNull = (medicationPlanOnBoardingStageOneViewModel) != (null);
            if (medicationPlanOnBoardingStageOneViewModelJavaLangObjectNull) {


                medicationPlanOnBoardingStageOneViewModelLayoutTitle = medicationPlanOnBoardingStageOneViewModel.getLayoutTitle();

                medicationPlanOnBoardingStageOneViewModelLayoutTitleJavaLangObjectNull = (medicationPlanOnBoardingStageOneViewModelLayoutTitle) != (null);
                if (medicationPlanOnBoardingStageOneViewModelLayoutTitleJavaLangObjectNull) {




                    medicationPlanOnBoardingStageOneViewModelLayoutTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back from letsStartTv into letstart; if either the view model or the LiveData is
     * null, nothing is written.
     */
    private androidx.databinding.InverseBindingListener letsStartTvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicationPlanOnBoardingStageOneViewModel.letstart.getValue()
            //         is medicationPlanOnBoardingStageOneViewModel.letstart.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(letsStartTv);
            // localize variables for thread safety
            // medicationPlanOnBoardingStageOneViewModel.letstart
            androidx.lifecycle.MutableLiveData<java.lang.String> medicationPlanOnBoardingStageOneViewModelLetstart = null;
            // medicationPlanOnBoardingStageOneViewModel != null
            boolean medicationPlanOnBoardingStageOneViewModelJavaLangObjectNull = false;
            // medicationPlanOnBoardingStageOneViewModel
            com.milatec.newApp.presentation.fragments.on_boarding_medication_plan.MedicationPlanOnBoardingStageOneViewModel medicationPlanOnBoardingStageOneViewModel = mMedicationPlanOnBoardingStageOneViewModel;
            // medicationPlanOnBoardingStageOneViewModel.letstart != null
            boolean medicationPlanOnBoardingStageOneViewModelLetstartJavaLangObjectNull = false;



            medicationPlanOnBoardingStageOneViewModelJavaLangObjectNull = (medicationPlanOnBoardingStageOneViewModel) != (null);
            if (medicationPlanOnBoardingStageOneViewModelJavaLangObjectNull) {


                medicationPlanOnBoardingStageOneViewModelLetstart = medicationPlanOnBoardingStageOneViewModel.getLetstart();

                medicationPlanOnBoardingStageOneViewModelLetstartJavaLangObjectNull = (medicationPlanOnBoardingStageOneViewModelLetstart) != (null);
                if (medicationPlanOnBoardingStageOneViewModelLetstartJavaLangObjectNull) {




                    medicationPlanOnBoardingStageOneViewModelLetstart.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
