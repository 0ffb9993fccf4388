/*
 * Connects the home onboarding layout to a HomeOnBoardingViewModel. Four of its text views show
 * the view model's LiveData strings, two of them forward clicks to it, and edits in those four
 * views are written back into the same LiveData. Changes are tracked as bits in mDirtyFlags. Each
 * LiveData observer, the view model setter and invalidateAll set a bit and ask for a rebind, and
 * executeBindings later takes and clears the bits and updates only the views whose inputs changed.
 * The constructor must end with invalidateAll so that the first pass reads everything and attaches
 * the text watchers.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milatec.newApp.R;

public class FragmentHomeOnboardingBindingImpl extends FragmentHomeOnboardingBinding  {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slots 5 to 13 are found by id
     * here; slots 1 to 4 have no entry and are located through their tags, which the constructor
     * clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.views_start, 5);
        sViewsWithIds.put(R.id.views_end, 6);
        sViewsWithIds.put(R.id.image_background, 7);
        sViewsWithIds.put(R.id.header_top, 8);
        sViewsWithIds.put(R.id.app_logo, 9);
        // Slots 10 and 11 take their ids from a different package's R class. mapBindings compares
        // only the integer, so the view is found only if it equals the id set on the inflated
        // view.
        sViewsWithIds.put(com.lorravo.medical.R.id.home_onboarding_title, 10);
        sViewsWithIds.put(com.lorravo.medical.R.id.subscriptionView, 11);
        sViewsWithIds.put(R.id.medication_icon, 12);
        sViewsWithIds.put(R.id.reading_icon, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHomeOnBoardingFragmentViewModelOnClickedReadingPlanBtnAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null. executeBindings creates each listener on the first pass
     * that has a non-null view model, then reuses it and only swaps its view model reference.
     */
    private OnClickListenerImpl1 mHomeOnBoardingFragmentViewModelOnClickedMedicationPlanBtnAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fragmentHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once setTextWatcher has attached this listener. A null view
        // model or a null LiveData drops the edit silently.
        @Override
        public void onChange() {
            // writes fragmentHeader's text back to homeOnBoardingFragmentViewModel.welcomeTitle
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentHeader);
            com.milatec.newApp.presentation.fragments.on_boarding_home.HomeOnBoardingViewModel homeOnBoardingFragmentViewModel = mHomeOnBoardingFragmentViewModel;
            // The field is read once into a local, so the null check and the use below see the
            // same view model even if the setter replaces the field meanwhile.
            if (homeOnBoardingFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> homeOnBoardingFragmentViewModelWelcomeTitle = homeOnBoardingFragmentViewModel.getWelcomeTitle();
                if (homeOnBoardingFragmentViewModelWelcomeTitle != null) {
                    // LiveData.setValue must run on the main thread. It fires the observer, which
                    // sets bit 0x2 and schedules a rebind that pushes the same text back;
                    // TextViewBindingAdapter.setText skips an unchanged value, so the round trip
                    // ends there.
                    homeOnBoardingFragmentViewModelWelcomeTitle.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back pattern as the header listener, feeding medicationPlanTitle, whose observer
     * sets bit 0x1.
     */
    private androidx.databinding.InverseBindingListener homeMedicationItemandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes homeMedicationItem's text back to homeOnBoardingFragmentViewModel.medicationPlanTitle
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(homeMedicationItem);
            com.milatec.newApp.presentation.fragments.on_boarding_home.HomeOnBoardingViewModel homeOnBoardingFragmentViewModel = mHomeOnBoardingFragmentViewModel;
            if (homeOnBoardingFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> homeOnBoardingFragmentViewModelMedicationPlanTitle = homeOnBoardingFragmentViewModel.getMedicationPlanTitle();
                if (homeOnBoardingFragmentViewModelMedicationPlanTitle != null) {
                    homeOnBoardingFragmentViewModelMedicationPlanTitle.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern again, feeding readingPlanTitle, whose observer sets bit 0x4.
     */
    private androidx.databinding.InverseBindingListener homeReadingItemandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes homeReadingItem's text back to homeOnBoardingFragmentViewModel.readingPlanTitle
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(homeReadingItem);
            com.milatec.newApp.presentation.fragments.on_boarding_home.HomeOnBoardingViewModel homeOnBoardingFragmentViewModel = mHomeOnBoardingFragmentViewModel;
            if (homeOnBoardingFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> homeOnBoardingFragmentViewModelReadingPlanTitle = homeOnBoardingFragmentViewModel.getReadingPlanTitle();
                if (homeOnBoardingFragmentViewModelReadingPlanTitle != null) {
                    homeOnBoardingFragmentViewModelReadingPlanTitle.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern again, feeding letsStartMessage, whose observer sets bit 0x8.
     */
    private androidx.databinding.InverseBindingListener letsStartTvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes letsStartTv's text back to homeOnBoardingFragmentViewModel.letsStartMessage
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(letsStartTv);
            com.milatec.newApp.presentation.fragments.on_boarding_home.HomeOnBoardingViewModel homeOnBoardingFragmentViewModel = mHomeOnBoardingFragmentViewModel;
            if (homeOnBoardingFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> homeOnBoardingFragmentViewModelLetsStartMessage = homeOnBoardingFragmentViewModel.getLetsStartMessage();
                if (homeOnBoardingFragmentViewModelLetsStartMessage != null) {
                    homeOnBoardingFragmentViewModelLetsStartMessage.setValue(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and returns 14 slots, with the root at slot 0. The
     * private constructor then casts each slot to the view type the parent class expects.
     */
    public FragmentHomeOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData fields this binding can observe, matching the
        // localFieldId cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9]
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            , (com.milatec.newApp.views.RazTextView) bindings[10]
            , (com.milatec.newApp.views.RazTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.milatec.newApp.views.HomePageSubscriptionStatusView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // The four text views and the root were located through their tags, so those tags are
        // cleared once the views are held in fields.
        this.fragmentHeader.setTag(null);
        this.homeMedicationItem.setTag(null);
        this.homeReadingItem.setTag(null);
        this.letsStartTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Must stay last. It sets bit 0x20, so the first executeBindings reads every LiveData,
        // installs the click listeners and attaches the four text watchers; nothing else attaches
        // the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits. Nothing is lost, because
                // 0x20 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work.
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
        // Only variable id 14 is accepted, the same id passed to notifyPropertyChanged in the
        // setter. Any other id returns false and changes nothing, and a value of the wrong type
        // throws ClassCastException.
        if (14 == variableId) {
            setHomeOnBoardingFragmentViewModel((com.milatec.newApp.presentation.fragments.on_boarding_home.HomeOnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeOnBoardingFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.on_boarding_home.HomeOnBoardingViewModel HomeOnBoardingFragmentViewModel) {
        // The field is written outside the lock. Bit 0x10 then makes the next executeBindings
        // re-read all four LiveData, re-register their observers and reset both click listeners.
        this.mHomeOnBoardingFragmentViewModel = HomeOnBoardingFragmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the view model property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is medicationPlanTitle,
        // 1 welcomeTitle, 2 readingPlanTitle and 3 letsStartMessage. A true result makes the
        // caller request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeOnBoardingFragmentViewModelMedicationPlanTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHomeOnBoardingFragmentViewModelWelcomeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHomeOnBoardingFragmentViewModelReadingPlanTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHomeOnBoardingFragmentViewModelLetsStartMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeHomeOnBoardingFragmentViewModelMedicationPlanTitle(androidx.lifecycle.MutableLiveData<java.lang.String> HomeOnBoardingFragmentViewModelMedicationPlanTitle, int fieldId) {
        // LiveData observers report fieldId 0, and any other id is ignored. Bit 0x1 later selects
        // the 0x31 blocks in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeOnBoardingFragmentViewModelWelcomeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> HomeOnBoardingFragmentViewModelWelcomeTitle, int fieldId) {
        // Bit 0x2 selects the 0x32 blocks, which touch only fragmentHeader.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeOnBoardingFragmentViewModelReadingPlanTitle(androidx.lifecycle.MutableLiveData<java.lang.String> HomeOnBoardingFragmentViewModelReadingPlanTitle, int fieldId) {
        // Bit 0x4 selects the 0x34 blocks, which touch only homeReadingItem's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeOnBoardingFragmentViewModelLetsStartMessage(androidx.lifecycle.MutableLiveData<java.lang.String> HomeOnBoardingFragmentViewModelLetsStartMessage, int fieldId) {
        // Bit 0x8 selects the 0x38 blocks, which touch only letsStartTv.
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
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxLifecycleMutableLiveDataGetValueHomeOnBoardingFragmentViewModelMedicationPlanTitle = null;
        java.lang.String androidxLifecycleMutableLiveDataGetValueHomeOnBoardingFragmentViewModelWelcomeTitle = null;
        OnClickListenerImpl HomeOnBoardingFragmentViewModelOnClickedReadingPlanBtnAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> HomeOnBoardingFragmentViewModelReadingPlanTitle = null;
        java.lang.String androidxLifecycleMutableLiveDataGetValueHomeOnBoardingFragmentViewModelReadingPlanTitle = null;
        java.lang.String androidxLifecycleMutableLiveDataGetValueHomeOnBoardingFragmentViewModelLetsStartMessage = null;
        OnClickListenerImpl1 HomeOnBoardingFragmentViewModelOnClickedMedicationPlanBtnAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> HomeOnBoardingFragmentViewModelMedicationPlanTitle = null;
        com.milatec.newApp.presentation.fragments.on_boarding_home.HomeOnBoardingViewModel HomeOnBoardingFragmentViewModel = mHomeOnBoardingFragmentViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> HomeOnBoardingFragmentViewModelLetsStartMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> HomeOnBoardingFragmentViewModelWelcomeTitle = null;

        // 0x3f covers all six bits. For example, if only welcomeTitle changed (0x2), this block
        // runs, but only its 0x32 branch and the 0x32 setter below do anything, so only
        // fragmentHeader gets new text.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x30 means the view model was replaced or everything was invalidated. With a null
            // view model both listener locals stay null, and the click listeners are removed
            // further down.
            if ((dirtyFlags & 0x30L) != 0) {

                if (HomeOnBoardingFragmentViewModel != null) {
                    // read homeOnBoardingFragmentViewModel.onClickedReadingPlanBtn
                    HomeOnBoardingFragmentViewModelOnClickedReadingPlanBtnAndroidViewViewOnClickListener = (((mHomeOnBoardingFragmentViewModelOnClickedReadingPlanBtnAndroidViewViewOnClickListener == null) ? (mHomeOnBoardingFragmentViewModelOnClickedReadingPlanBtnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHomeOnBoardingFragmentViewModelOnClickedReadingPlanBtnAndroidViewViewOnClickListener).setValue(HomeOnBoardingFragmentViewModel));
                    // read homeOnBoardingFragmentViewModel.onClickedMedicationPlanBtn
                    HomeOnBoardingFragmentViewModelOnClickedMedicationPlanBtnAndroidViewViewOnClickListener = (((mHomeOnBoardingFragmentViewModelOnClickedMedicationPlanBtnAndroidViewViewOnClickListener == null) ? (mHomeOnBoardingFragmentViewModelOnClickedMedicationPlanBtnAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHomeOnBoardingFragmentViewModelOnClickedMedicationPlanBtnAndroidViewViewOnClickListener).setValue(HomeOnBoardingFragmentViewModel));
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (HomeOnBoardingFragmentViewModel != null) {
                    // read homeOnBoardingFragmentViewModel.medicationPlanTitle
                    HomeOnBoardingFragmentViewModelMedicationPlanTitle = HomeOnBoardingFragmentViewModel.getMedicationPlanTitle();
                }
                // Runs even when the LiveData is null, which drops the observer on the previous
                // view model's LiveData. Otherwise the observer moves to the new LiveData, whose
                // later changes arrive in onFieldChange as slot 0.
                updateLiveDataRegistration(0, HomeOnBoardingFragmentViewModelMedicationPlanTitle);


                // Without a LiveData the text stays null, and setText below clears the view.
                if (HomeOnBoardingFragmentViewModelMedicationPlanTitle != null) {
                    // read homeOnBoardingFragmentViewModel.medicationPlanTitle.getValue()
                    androidxLifecycleMutableLiveDataGetValueHomeOnBoardingFragmentViewModelMedicationPlanTitle = HomeOnBoardingFragmentViewModelMedicationPlanTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (HomeOnBoardingFragmentViewModel != null) {
                    // read homeOnBoardingFragmentViewModel.welcomeTitle
                    HomeOnBoardingFragmentViewModelWelcomeTitle = HomeOnBoardingFragmentViewModel.getWelcomeTitle();
                }
                // Slot 1, matched by bit 0x2 in onFieldChange.
                updateLiveDataRegistration(1, HomeOnBoardingFragmentViewModelWelcomeTitle);


                if (HomeOnBoardingFragmentViewModelWelcomeTitle != null) {
                    // read homeOnBoardingFragmentViewModel.welcomeTitle.getValue()
                    androidxLifecycleMutableLiveDataGetValueHomeOnBoardingFragmentViewModelWelcomeTitle = HomeOnBoardingFragmentViewModelWelcomeTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (HomeOnBoardingFragmentViewModel != null) {
                    // read homeOnBoardingFragmentViewModel.readingPlanTitle
                    HomeOnBoardingFragmentViewModelReadingPlanTitle = HomeOnBoardingFragmentViewModel.getReadingPlanTitle();
                }
                // Slot 2, matched by bit 0x4 in onFieldChange.
                updateLiveDataRegistration(2, HomeOnBoardingFragmentViewModelReadingPlanTitle);


                if (HomeOnBoardingFragmentViewModelReadingPlanTitle != null) {
                    // read homeOnBoardingFragmentViewModel.readingPlanTitle.getValue()
                    androidxLifecycleMutableLiveDataGetValueHomeOnBoardingFragmentViewModelReadingPlanTitle = HomeOnBoardingFragmentViewModelReadingPlanTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (HomeOnBoardingFragmentViewModel != null) {
                    // read homeOnBoardingFragmentViewModel.letsStartMessage
                    HomeOnBoardingFragmentViewModelLetsStartMessage = HomeOnBoardingFragmentViewModel.getLetsStartMessage();
                }
                // Slot 3, matched by bit 0x8 in onFieldChange.
                updateLiveDataRegistration(3, HomeOnBoardingFragmentViewModelLetsStartMessage);


                if (HomeOnBoardingFragmentViewModelLetsStartMessage != null) {
                    // read homeOnBoardingFragmentViewModel.letsStartMessage.getValue()
                    androidxLifecycleMutableLiveDataGetValueHomeOnBoardingFragmentViewModelLetsStartMessage = HomeOnBoardingFragmentViewModelLetsStartMessage.getValue();
                }
            }
        }
        // Views are written only after all reads. Each setter runs under the same mask as the read
        // that produced its value, so it never applies a null left by a skipped read.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHeader, androidxLifecycleMutableLiveDataGetValueHomeOnBoardingFragmentViewModelWelcomeTitle);
        }
        // Watchers are attached only under 0x20, that is after invalidateAll. The listeners read
        // mHomeOnBoardingFragmentViewModel at each edit, so a new view model needs no new watcher.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , fragmentHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.homeMedicationItem, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , homeMedicationItemandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.homeReadingItem, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , homeReadingItemandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.letsStartTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , letsStartTvandroidTextAttrChanged);
        }
        // Both items send clicks to the view model through the cached listeners. When the view
        // model is null, the listeners are removed with null.
        if ((dirtyFlags & 0x30L) != 0) {

            this.homeMedicationItem.setOnClickListener(HomeOnBoardingFragmentViewModelOnClickedMedicationPlanBtnAndroidViewViewOnClickListener);
            this.homeReadingItem.setOnClickListener(HomeOnBoardingFragmentViewModelOnClickedReadingPlanBtnAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMedicationItem, androidxLifecycleMutableLiveDataGetValueHomeOnBoardingFragmentViewModelMedicationPlanTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeReadingItem, androidxLifecycleMutableLiveDataGetValueHomeOnBoardingFragmentViewModelReadingPlanTitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.letsStartTv, androidxLifecycleMutableLiveDataGetValueHomeOnBoardingFragmentViewModelLetsStartMessage);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model that each click is forwarded to, replaced on every rebind that sets bit
         * 0x10 or 0x20.
         */
        private com.milatec.newApp.presentation.fragments.on_boarding_home.HomeOnBoardingViewModel value;
        public OnClickListenerImpl setValue(com.milatec.newApp.presentation.fragments.on_boarding_home.HomeOnBoardingViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the result go straight to
            // setOnClickListener. The listener is therefore installed only while value is
            // non-null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickedReadingPlanBtn(view);
        }
    }
    /**
     * Same as OnClickListenerImpl, but it calls the medication plan handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.milatec.newApp.presentation.fragments.on_boarding_home.HomeOnBoardingViewModel value;
        public OnClickListenerImpl1 setValue(com.milatec.newApp.presentation.fragments.on_boarding_home.HomeOnBoardingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickedMedicationPlanBtn(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
