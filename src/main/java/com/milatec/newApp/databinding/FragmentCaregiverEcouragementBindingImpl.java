/*
 * Keeps one caregiver encouragement screen in step with its view model in both directions. When
 * the view model or one of its five observed LiveData fields changes, a bit is set in mDirtyFlags
 * and a rebind is requested. executeBindings then snapshots and clears those bits and refreshes
 * only the views whose bits are set. Text edits flow back through four InverseBindingListener
 * objects that write the view's text into the matching MutableLiveData. The send button's clicks
 * are forwarded to the view model through a reused OnClickListenerImpl.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentCaregiverEcouragementBindingImpl extends FragmentCaregiverEcouragementBinding  {

    /**
     * No other layouts are included, so mapBindings has no included-layout slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two guideline ids to binding slots 5 and 6, so mapBindings can find them by id;
     * slots 1 to 4 hold the views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.views_start, 5);
        sViewsWithIds.put(R.id.views_end, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs when razEditTextView's text changes and copies that text into viewmodel.textMessage,
     * giving the two-way half of the text binding.
     */
    private androidx.databinding.InverseBindingListener razEditTextViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.textMessage.get()
            //         is viewmodel.textMessage.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(razEditTextView);
            // localize variables for thread safety
            // viewmodel.textMessage != null
            boolean viewmodelTextMessageJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.textMessage
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTextMessage = null;
            // viewmodel
            com.milatec.newApp.presentation.fragments.caregiver_encouragement.CaregiverEncouragementViewModel viewmodel = mCaregiverEncouragementFragmentViewModel;



            // If no view model is bound, or it has no textMessage LiveData, the edit is dropped
            // silently and nothing is stored.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelTextMessage = viewmodel.getTextMessage();
                viewmodelTextMessageJavaLangObjectNull = (viewmodelTextMessage) != (null);
                if (viewmodelTextMessageJavaLangObjectNull) {




                    // Setting the LiveData marks bit 0x10 dirty and triggers a rebind that writes
                    // the same text back; TextViewBindingAdapter.setText skips unchanged text,
                    // which stops this from looping.
                    viewmodelTextMessage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the edit-text listener, but copies sendButton's text into viewmodel.sendBtn.
     */
    private androidx.databinding.InverseBindingListener sendButtonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.sendBtn.get()
            //         is viewmodel.sendBtn.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sendButton);
            // localize variables for thread safety
            // viewmodel.sendBtn != null
            boolean viewmodelSendBtnJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.milatec.newApp.presentation.fragments.caregiver_encouragement.CaregiverEncouragementViewModel viewmodel = mCaregiverEncouragementFragmentViewModel;
            // viewmodel.sendBtn
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSendBtn = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {





                viewmodelSendBtn = viewmodel.getSendBtn();
                viewmodelSendBtnJavaLangObjectNull = (viewmodelSendBtn) != (null);
                if (viewmodelSendBtnJavaLangObjectNull) {




                    viewmodelSendBtn.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, copying header's text into viewmodel.fragmentHeader.
     */
    private androidx.databinding.InverseBindingListener header_androidtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.fragmentHeader.get()
            //         is viewmodel.fragmentHeader.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(header);
            // localize variables for thread safety
            // viewmodel.fragmentHeader != null
            boolean viewmodelFragmentHeaderJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.fragmentHeader
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFragmentHeader = null;
            // viewmodel
            com.milatec.newApp.presentation.fragments.caregiver_encouragement.CaregiverEncouragementViewModel viewmodel = mCaregiverEncouragementFragmentViewModel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {





                viewmodelFragmentHeader = viewmodel.getFragmentHeader();
                viewmodelFragmentHeaderJavaLangObjectNull = (viewmodelFragmentHeader) != (null);
                if (viewmodelFragmentHeaderJavaLangObjectNull) {




                    viewmodelFragmentHeader.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, copying label's text into viewmodel.messageContentHeader.
     */
    private androidx.databinding.InverseBindingListener label_androidtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.messageContentHeader.get()
            //         is viewmodel.messageContentHeader.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(label);
            // localize variables for thread safety
            // viewmodel.messageContentHeader != null
            boolean viewmodelMessageContentHeaderJavaLangObjectNull = false;
            // viewmodel.messageContentHeader
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelMessageContentHeader = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.milatec.newApp.presentation.fragments.caregiver_encouragement.CaregiverEncouragementViewModel viewmodel = mCaregiverEncouragementFragmentViewModel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {





                viewmodelMessageContentHeader = viewmodel.getMessageContentHeader();
                viewmodelMessageContentHeaderJavaLangObjectNull = (viewmodelMessageContentHeader) != (null);
                if (viewmodelMessageContentHeaderJavaLangObjectNull) {




                    viewmodelMessageContentHeader.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Created once on first need and then reused, so each rebind only swaps its target view model
     * instead of allocating a new listener.
     */
    @Nullable
    private OnClickListenerImpl mCaregiverEncouragementFragmentViewModelOnClickedSendBtnAndroidViewViewOnClickListener;

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 stand for the sendBtn, messageContentHeader, userMessage,
     * fragmentHeader and textMessage LiveData, 0x40 for the view model itself, and 0x80 for a full
     * invalidation; starting at -1L makes every bit pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentCaregiverEcouragementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 4 are the bound text views, and 5 and
        // 6 are the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCaregiverEcouragementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 reserves one observer slot per LiveData, with indices 0 to 4 matching the
        // localFieldId values in onFieldChange; slot 6 is passed before slot 5, so the argument
        // order must follow the base class's field order.
        super(bindingComponent, root, 5
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (com.milatec.newApp.views.RazEditTextView) bindings[3]
            , (com.milatec.newApp.views.RazTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Clears the tags that were used to locate the bound views, so the views keep no binding
        // markers.
        this.header.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.razEditTextView.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every block, including the one-time text watcher
        // setup.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so callers can tell that this layout has no such
        // variable.
        if (39 == variableId) {
            setStringProvider((com.milatec.newApp.utils.StringProvider) variable);
        }
        else if (5 == variableId) {
            setCaregiverEncouragementFragmentViewModel((com.milatec.newApp.presentation.fragments.caregiver_encouragement.CaregiverEncouragementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the provider; no dirty bit is set and no rebind is requested, so no view is
     * refreshed by this call.
     */
    public void setStringProvider(@Nullable com.milatec.newApp.utils.StringProvider StringProvider) {
        this.mStringProvider = StringProvider;
    }
    public void setCaregiverEncouragementFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.caregiver_encouragement.CaregiverEncouragementViewModel CaregiverEncouragementFragmentViewModel) {
        this.mCaregiverEncouragementFragmentViewModel = CaregiverEncouragementFragmentViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask that reads the view model, so the next pass re-reads
            // all five LiveData and re-targets the click listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone already satisfies every mask tested
                // in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a flag set on another thread is not
            // missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the index passed to updateLiveDataRegistration, so for example a
        // change in the LiveData registered at 3 (fragmentHeader) sets bit 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeCaregiverEncouragementFragmentViewModelSendBtn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCaregiverEncouragementFragmentViewModelMessageContentHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCaregiverEncouragementFragmentViewModelUserMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCaregiverEncouragementFragmentViewModelFragmentHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCaregiverEncouragementFragmentViewModelTextMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCaregiverEncouragementFragmentViewModelSendBtn(androidx.lifecycle.MutableLiveData<java.lang.String> CaregiverEncouragementFragmentViewModelSendBtn, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, counts; returning true tells the
        // base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaregiverEncouragementFragmentViewModelMessageContentHeader(androidx.lifecycle.MutableLiveData<java.lang.String> CaregiverEncouragementFragmentViewModelMessageContentHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaregiverEncouragementFragmentViewModelUserMessage(androidx.lifecycle.MutableLiveData<java.lang.String> CaregiverEncouragementFragmentViewModelUserMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaregiverEncouragementFragmentViewModelFragmentHeader(androidx.lifecycle.MutableLiveData<java.lang.String> CaregiverEncouragementFragmentViewModelFragmentHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaregiverEncouragementFragmentViewModelTextMessage(androidx.lifecycle.MutableLiveData<java.lang.String> CaregiverEncouragementFragmentViewModelTextMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means changes that arrive during the
        // refresh set fresh bits and are handled in the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caregiverEncouragementFragmentViewModelSendBtnGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> caregiverEncouragementFragmentViewModelSendBtn = null;
        java.lang.String caregiverEncouragementFragmentViewModelMessageContentHeaderGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> caregiverEncouragementFragmentViewModelMessageContentHeader = null;
        java.lang.String caregiverEncouragementFragmentViewModelUserMessageGet = null;
        OnClickListenerImpl caregiverEncouragementFragmentViewModelOnClickedSendBtnAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> caregiverEncouragementFragmentViewModelUserMessage = null;
        java.lang.String caregiverEncouragementFragmentViewModelFragmentHeaderGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> caregiverEncouragementFragmentViewModelFragmentHeader = null;
        java.lang.String caregiverEncouragementFragmentViewModelTextMessageGet = null;
        com.milatec.newApp.presentation.fragments.caregiver_encouragement.CaregiverEncouragementViewModel caregiverEncouragementFragmentViewModel = mCaregiverEncouragementFragmentViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> caregiverEncouragementFragmentViewModelTextMessage = null;

        // This mask holds every bit tested by the read blocks below, so when no bit is set no
        // LiveData is fetched at all.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 is 0x80 (full), 0x40 (view model) and 0x1 (sendBtn); the other read blocks
            // follow the same pattern with their own bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (caregiverEncouragementFragmentViewModel != null) {
                        // read caregiverEncouragementFragmentViewModel.sendBtn
                        caregiverEncouragementFragmentViewModelSendBtn = caregiverEncouragementFragmentViewModel.getSendBtn();
                    }
                    // Re-registers observation at slot 0 on every pass through this block, so a
                    // replaced view model's LiveData is observed instead of the old one; a null
                    // value drops the earlier observation.
                    updateLiveDataRegistration(0, caregiverEncouragementFragmentViewModelSendBtn);


                // With a null view model or LiveData the value stays null, and the later setText
                // clears the button text.
                if (caregiverEncouragementFragmentViewModelSendBtn != null) {
                    // read caregiverEncouragementFragmentViewModel.sendBtn.getValue()
                    caregiverEncouragementFragmentViewModelSendBtnGet = caregiverEncouragementFragmentViewModelSendBtn.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (caregiverEncouragementFragmentViewModel != null) {
                        // read caregiverEncouragementFragmentViewModel.messageContentHeader
                        caregiverEncouragementFragmentViewModelMessageContentHeader = caregiverEncouragementFragmentViewModel.getMessageContentHeader();
                    }
                    updateLiveDataRegistration(1, caregiverEncouragementFragmentViewModelMessageContentHeader);


                if (caregiverEncouragementFragmentViewModelMessageContentHeader != null) {
                    // read caregiverEncouragementFragmentViewModel.messageContentHeader.getValue()
                    caregiverEncouragementFragmentViewModelMessageContentHeaderGet = caregiverEncouragementFragmentViewModelMessageContentHeader.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (caregiverEncouragementFragmentViewModel != null) {
                        // read caregiverEncouragementFragmentViewModel.userMessage
                        caregiverEncouragementFragmentViewModelUserMessage = caregiverEncouragementFragmentViewModel.getUserMessage();
                    }
                    updateLiveDataRegistration(2, caregiverEncouragementFragmentViewModelUserMessage);


                if (caregiverEncouragementFragmentViewModelUserMessage != null) {
                    // read caregiverEncouragementFragmentViewModel.userMessage.getValue()
                    caregiverEncouragementFragmentViewModelUserMessageGet = caregiverEncouragementFragmentViewModelUserMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (caregiverEncouragementFragmentViewModel != null) {
                        // read caregiverEncouragementFragmentViewModel.fragmentHeader
                        caregiverEncouragementFragmentViewModelFragmentHeader = caregiverEncouragementFragmentViewModel.getFragmentHeader();
                    }
                    updateLiveDataRegistration(3, caregiverEncouragementFragmentViewModelFragmentHeader);


                if (caregiverEncouragementFragmentViewModelFragmentHeader != null) {
                    // read caregiverEncouragementFragmentViewModel.fragmentHeader.getValue()
                    caregiverEncouragementFragmentViewModelFragmentHeaderGet = caregiverEncouragementFragmentViewModelFragmentHeader.getValue();
                }
            }
            // 0xc0 means only a full invalidation or a new view model changes the click target;
            // LiveData changes leave it alone.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (caregiverEncouragementFragmentViewModel != null) {
                        // read (caregiverEncouragementFragmentViewModel::onClickedSendBtn)::setValue
                        caregiverEncouragementFragmentViewModelOnClickedSendBtnAndroidViewViewOnClickListener = (((mCaregiverEncouragementFragmentViewModelOnClickedSendBtnAndroidViewViewOnClickListener == null) ? (mCaregiverEncouragementFragmentViewModelOnClickedSendBtnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCaregiverEncouragementFragmentViewModelOnClickedSendBtnAndroidViewViewOnClickListener).setValue(caregiverEncouragementFragmentViewModel));
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (caregiverEncouragementFragmentViewModel != null) {
                        // read caregiverEncouragementFragmentViewModel.textMessage
                        caregiverEncouragementFragmentViewModelTextMessage = caregiverEncouragementFragmentViewModel.getTextMessage();
                    }
                    updateLiveDataRegistration(4, caregiverEncouragementFragmentViewModelTextMessage);


                if (caregiverEncouragementFragmentViewModelTextMessage != null) {
                    // read caregiverEncouragementFragmentViewModel.textMessage.getValue()
                    caregiverEncouragementFragmentViewModelTextMessageGet = caregiverEncouragementFragmentViewModelTextMessage.getValue();
                }
            }
        }
        // Example: after only textMessage changes, dirtyFlags is 0x10, this test and the others
        // fail, and only the 0xd0 block below updates razEditTextView.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, caregiverEncouragementFragmentViewModelFragmentHeaderGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.sendButton.setOnClickListener(caregiverEncouragementFragmentViewModelOnClickedSendBtnAndroidViewViewOnClickListener);
        }
        // Watchers are attached only on a full invalidation, because the listener fields never
        // change and attaching them again on every rebind is not needed.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.header, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, header_androidtextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.label, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, label_androidtextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.razEditTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, razEditTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sendButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sendButtonandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, caregiverEncouragementFragmentViewModelMessageContentHeaderGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // userMessage feeds the hint rather than the text, so it has no inverse listener and
            // edits never write back to it.
            this.razEditTextView.setHint(caregiverEncouragementFragmentViewModelUserMessageGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Also refreshes text that arrived from the user's own edit, which setText ignores
            // when the content is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.razEditTextView, caregiverEncouragementFragmentViewModelTextMessageGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendButton, caregiverEncouragementFragmentViewModelSendBtnGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks, replaced on each rebind that changes the view
         * model.
         */
        private com.milatec.newApp.presentation.fragments.caregiver_encouragement.CaregiverEncouragementViewModel value;
        public OnClickListenerImpl setValue(com.milatec.newApp.presentation.fragments.caregiver_encouragement.CaregiverEncouragementViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller install no listener at all
            // rather than one that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight through to the view model's send handler.
            value.onClickedSendBtn(arg0);
        }
    }
}
