/*
 * Keeps the add-doctor-appointment form layout and an AddDoctorAppointmentViewModel in step, in
 * both directions. Setting the view model through setVariable or
 * setDoctorAppointmentFragmentViewModel raises a dirty bit and asks for a rebind. executeBindings
 * then reads the view model's 21 MutableLiveData properties, registers an observer on each one,
 * and pushes texts, hints, clickability and click listeners onto the views. Later LiveData changes
 * come back through onFieldChange, which sets one dirty bit per property, so the next pass touches
 * only the views that depend on it. In the other direction, text watchers installed on each full
 * invalidation call the InverseBindingListener fields, which copy each view's text back into its
 * LiveData. All of these paths share the single mDirtyFlags word, and each reads or writes it only
 * under synchronized(this).
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milatec.newApp.R;

/**
 * Adds to the inherited view fields the root ConstraintLayout, three reusable click-listener
 * holders, fourteen inverse text listeners and the dirty word. Bits 0 to 20 of the dirty word
 * match the LiveData slot numbers, so slot n owns bit 1 << n. Bit 21 marks a changed view model
 * and bit 22 a full invalidation. Every mask tested in executeBindings contains bit 22, and every
 * property mask also contains bit 21, so those two bits reach all dependent views.
 */
public class FragmentAddDoctorAppointmetBindingImpl extends FragmentAddDoctorAppointmetBinding  {

    /**
     * Null because the layout has no included bindings, so the rebind and pending-binding checks
     * below deal only with this binding's own flags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression. mapBindings places each one at the
     * index given here, so the constructor can hand it to the superclass along with the bound
     * views at indices 0 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the ScrollView lands in bindings[15] and the two Guideline views in
        // bindings[16] and bindings[17]. The 18 passed to mapBindings in the public constructor is
        // one more than the highest index used, so adding a view here means raising that size too.
        sViewsWithIds.put(R.id.scrollview, 15);
        sViewsWithIds.put(R.id.views_start, 16);
        sViewsWithIds.put(R.id.views_end, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mDoctorAppointmentFragmentViewModelOnClickedReminderLayoutAndroidViewViewOnClickListener;
    /**
     * The click-listener holders, including the reminder holder declared just above, are created
     * on first use in executeBindings and then kept. A new view model only swaps the target stored
     * inside each holder, so no new listener objects are allocated.
     */
    @Nullable
    private OnClickListenerImpl1 mDoctorAppointmentFragmentViewModelOnClickedDateLayoutAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mDoctorAppointmentFragmentViewModelOnClickedTimeLayoutAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers: each one writes the view's text back into its view model LiveData
    private androidx.databinding.InverseBindingListener dateHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after the date header's text changes, through the watcher that executeBindings
        // installs, and copies that text into the view model's dateHeader LiveData, which is read
        // back under slot 9.
        @Override
        public void onChange() {
            // Reads the view's current text as a String, so only plain text reaches the LiveData.
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dateHeader);
            // Reads the field once into a local, so the null check and the use below see the same
            // view model even if a new one is bound in between.
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            // With no view model bound, the edit is dropped. Nothing is buffered for a view model
            // set later, although the next full pass overwrites the view from that model anyway.
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDateHeader = DoctorAppointmentFragmentViewModel.getDateHeader();
                // A getter that returns null skips the write instead of throwing, matching how
                // executeBindings treats a null LiveData.
                if (DoctorAppointmentFragmentViewModelDateHeader != null) {
                    // setValue must run on the main thread, which holds because text watchers fire
                    // there. If the binding observes this LiveData under slot 9, the change sets
                    // bit 0x200 and the next pass writes the same string back.
                    // TextViewBindingAdapter.setText ignores unchanged text, so the round trip
                    // ends there.
                    DoctorAppointmentFragmentViewModelDateHeader.setValue(textString);
                }
            }
        }
    };
    /**
     * Fires on changes to the date field and stores its text in dateOfAppointment. That is the
     * same LiveData that executeBindings writes into this view under slot 14, bit 0x4000, which
     * makes the date value two-way.
     */
    private androidx.databinding.InverseBindingListener dateLayoutandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dateLayout);
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            // A null view model ends the write-back. The date text the user sees then exists only
            // in the view until a view model is bound and a pass overwrites it.
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDateOfAppointment = DoctorAppointmentFragmentViewModel.getDateOfAppointment();
                if (DoctorAppointmentFragmentViewModelDateOfAppointment != null) {
                    DoctorAppointmentFragmentViewModelDateOfAppointment.setValue(textString);
                }
            }
        }
    };
    /**
     * Fires on every change to the doctor name field, not only when editing ends, so doctorName
     * (slot 18, bit 0x40000) tracks each keystroke.
     */
    private androidx.databinding.InverseBindingListener doctorNameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(doctorNameEt);
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            // Same guard pattern as the other listeners: without a view model, or if getDoctorName
            // returns null, the typed name is not stored anywhere.
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDoctorName = DoctorAppointmentFragmentViewModel.getDoctorName();
                if (DoctorAppointmentFragmentViewModelDoctorName != null) {
                    DoctorAppointmentFragmentViewModelDoctorName.setValue(textString);
                }
            }
        }
    };
    /**
     * Copies the doctor name header's text into doctorNameHeader, slot 5, bit 0x20. So even a
     * label here feeds its text back into the view model whenever that text changes.
     */
    private androidx.databinding.InverseBindingListener doctorNameHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(doctorNameHeader);
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDoctorNameHeader = DoctorAppointmentFragmentViewModel.getDoctorNameHeader();
                if (DoctorAppointmentFragmentViewModelDoctorNameHeader != null) {
                    DoctorAppointmentFragmentViewModelDoctorNameHeader.setValue(textString);
                }
            }
        }
    };
    /**
     * Stores the expertise field's text into doctorExpertise, slot 13, bit 0x2000. The view name
     * and the property name differ, so a rename must keep this pairing and the one in
     * executeBindings in step.
     */
    private androidx.databinding.InverseBindingListener expertiseEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expertiseEt);
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDoctorExpertise = DoctorAppointmentFragmentViewModel.getDoctorExpertise();
                if (DoctorAppointmentFragmentViewModelDoctorExpertise != null) {
                    DoctorAppointmentFragmentViewModelDoctorExpertise.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes the expertise header's text into expertiseHeader, slot 3, bit 0x8. When
     * executeBindings sets this header, the watcher echoes the same string back into the LiveData.
     */
    private androidx.databinding.InverseBindingListener expertiseHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expertiseHeader);
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelExpertiseHeader = DoctorAppointmentFragmentViewModel.getExpertiseHeader();
                if (DoctorAppointmentFragmentViewModelExpertiseHeader != null) {
                    DoctorAppointmentFragmentViewModelExpertiseHeader.setValue(textString);
                }
            }
        }
    };
    /**
     * Maps the fragmentHeader view to the layoutTitle LiveData, slot 2, bit 0x4. Renaming either
     * side means updating this listener and the layoutTitle read block together.
     */
    private androidx.databinding.InverseBindingListener fragmentHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentHeader);
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelLayoutTitle = DoctorAppointmentFragmentViewModel.getLayoutTitle();
                if (DoctorAppointmentFragmentViewModelLayoutTitle != null) {
                    DoctorAppointmentFragmentViewModelLayoutTitle.setValue(textString);
                }
            }
        }
    };
    /**
     * Copies the note field's text into appointmentNote, slot 7, bit 0x80, so the view model holds
     * whatever note the user has typed so far.
     */
    private androidx.databinding.InverseBindingListener noteEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteEt);
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelAppointmentNote = DoctorAppointmentFragmentViewModel.getAppointmentNote();
                if (DoctorAppointmentFragmentViewModelAppointmentNote != null) {
                    DoctorAppointmentFragmentViewModelAppointmentNote.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes the note header's text into noteHeader, slot 16, bit 0x10000, following the same
     * two-way pattern as the other headers.
     */
    private androidx.databinding.InverseBindingListener noteHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteHeader);
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelNoteHeader = DoctorAppointmentFragmentViewModel.getNoteHeader();
                if (DoctorAppointmentFragmentViewModelNoteHeader != null) {
                    DoctorAppointmentFragmentViewModelNoteHeader.setValue(textString);
                }
            }
        }
    };
    /**
     * Copies the reminder header's text into reminderHeader, slot 20, bit 0x100000, which is the
     * highest LiveData slot in this binding.
     */
    private androidx.databinding.InverseBindingListener reminderHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reminderHeader);
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelReminderHeader = DoctorAppointmentFragmentViewModel.getReminderHeader();
                if (DoctorAppointmentFragmentViewModelReminderHeader != null) {
                    DoctorAppointmentFragmentViewModelReminderHeader.setValue(textString);
                }
            }
        }
    };
    /**
     * Stores the reminder layout's text into appointmentReminder, slot 17, bit 0x20000. That text
     * usually arrives through setText after the reminder click handler changes the LiveData, and
     * the echo here writes the same value back.
     */
    private androidx.databinding.InverseBindingListener reminderLayoutandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reminderLayout);
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelAppointmentReminder = DoctorAppointmentFragmentViewModel.getAppointmentReminder();
                if (DoctorAppointmentFragmentViewModelAppointmentReminder != null) {
                    DoctorAppointmentFragmentViewModelAppointmentReminder.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes the save button's label into saveBtnText, slot 0, bit 0x1. The button's clickability
     * is bound separately through isBtnAvailable and has no write-back.
     */
    private androidx.databinding.InverseBindingListener saveAppointmentBtnandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(saveAppointmentBtn);
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelSaveBtnText = DoctorAppointmentFragmentViewModel.getSaveBtnText();
                if (DoctorAppointmentFragmentViewModelSaveBtnText != null) {
                    DoctorAppointmentFragmentViewModelSaveBtnText.setValue(textString);
                }
            }
        }
    };
    /**
     * Copies the time header's text into timeHeader, slot 6, bit 0x40, in the same way as the date
     * header listener.
     */
    private androidx.databinding.InverseBindingListener timeHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(timeHeader);
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelTimeHeader = DoctorAppointmentFragmentViewModel.getTimeHeader();
                if (DoctorAppointmentFragmentViewModelTimeHeader != null) {
                    DoctorAppointmentFragmentViewModelTimeHeader.setValue(textString);
                }
            }
        }
    };
    /**
     * Stores the time field's text into timeOfAppointment, slot 10, bit 0x400, the LiveData that
     * executeBindings also writes into timeLayout.
     */
    private androidx.databinding.InverseBindingListener timeLayoutandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(timeLayout);
            com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;
            if (DoctorAppointmentFragmentViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelTimeOfAppointment = DoctorAppointmentFragmentViewModel.getTimeOfAppointment();
                if (DoctorAppointmentFragmentViewModelTimeOfAppointment != null) {
                    DoctorAppointmentFragmentViewModelTimeOfAppointment.setValue(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated view tree once and fills an 18-slot array: slots 0 to 14 hold
     * the views that carry binding expressions, and slots 15 to 17 come from sViewsWithIds.
     */
    public FragmentAddDoctorAppointmetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAddDoctorAppointmetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 is the number of observable slots, matching slots 0 to 20 used by
        // updateLiveDataRegistration and onFieldChange. The array entries are passed in the
        // superclass constructor's parameter order rather than index order, which is why, for
        // example, bindings[17] precedes bindings[16].
        super(bindingComponent, root, 21
            , (com.milatec.newApp.views.RazTextView) bindings[6]
            , (com.milatec.newApp.views.RazTextView) bindings[7]
            , (com.milatec.newApp.views.RazEditTextView) bindings[3]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (com.milatec.newApp.views.RazEditTextView) bindings[5]
            , (com.milatec.newApp.views.RazTextView) bindings[4]
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            , (com.milatec.newApp.views.RazEditTextView) bindings[13]
            , (com.milatec.newApp.views.RazTextView) bindings[12]
            , (com.milatec.newApp.views.RazTextView) bindings[10]
            , (com.milatec.newApp.views.RazTextView) bindings[11]
            , (com.milatec.newApp.views.RazTextView) bindings[14]
            , (android.widget.ScrollView) bindings[15]
            , (com.milatec.newApp.views.RazTextView) bindings[8]
            , (com.milatec.newApp.views.RazTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            );
        // Clears the tags on the bound views, which mapBindings has already used to locate them,
        // so View.getTag is free for other code. The ScrollView and the guidelines are not touched
        // here.
        this.dateHeader.setTag(null);
        this.dateLayout.setTag(null);
        this.doctorNameEt.setTag(null);
        this.doctorNameHeader.setTag(null);
        this.expertiseEt.setTag(null);
        this.expertiseHeader.setTag(null);
        this.fragmentHeader.setTag(null);
        // The root ConstraintLayout from slot 0 is kept in this class's own field and is not
        // passed to the superclass constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteEt.setTag(null);
        this.noteHeader.setTag(null);
        this.reminderHeader.setTag(null);
        this.reminderLayout.setTag(null);
        this.saveAppointmentBtn.setTag(null);
        this.timeHeader.setTag(null);
        this.timeLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later. It runs after mboundView0.setTag(null), so if the root is that same layout, its
        // tag ends up holding the binding rather than null.
        setRootTag(root);
        // Schedules the first pass with every dependent view marked, so the text watchers exist
        // from the start. Until a view model is set, that pass gives every text and hint null and
        // leaves the save button not clickable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the dirty word rather than OR-ing into it, which drops any other pending
                // bits. Nothing is lost, because every mask in executeBindings contains 0x400000.
                // Bit 22 is also the only bit that reinstalls the text watchers.
                mDirtyFlags = 0x400000L;
        }
        // requestRebind schedules the pass instead of running it here, so several invalidations
        // before it runs collapse into one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones start value set before the
            // constructor's invalidateAll. This lets executePendingBindings callers tell whether
            // work remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id this binding accepts for the view model, and notifyPropertyChanged
        // below uses the same id. A value of another type passed under id 11 makes the cast throw
        // ClassCastException.
        if (11 == variableId) {
            setDoctorAppointmentFragmentViewModel((com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel) variable);
        }
        else {
            // For any other id the value is ignored and false is returned, so a generic caller
            // learns the id is not part of this layout without an exception.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoctorAppointmentFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel) {
        // The inherited field is what executeBindings and the inverse listeners read. Setting it
        // to null makes the next pass unregister every LiveData slot and remove the three click
        // listeners.
        this.mDoctorAppointmentFragmentViewModel = DoctorAppointmentFragmentViewModel;
        synchronized(this) {
            // Bit 21 is in the mask of every property block and of the listener block. A new view
            // model therefore makes all 21 LiveData be re-read and re-registered and the listeners
            // retargeted, while the text watchers, which need bit 22, are left as they are.
            mDirtyFlags |= 0x200000L;
        }
        // Tells observers of this binding that the view model property changed, under the same id
        // that setVariable accepts.
        notifyPropertyChanged(11);
        // Schedules the pass rather than running it, so binding a view model inside a layout or
        // lifecycle callback does not update views at once; executePendingBindings forces it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so each case pairs
        // with one read block in executeBindings. Slot 8, isBtnAvailable, is the only slot cast to
        // MutableLiveData<Boolean>; all the others hold String.
        switch (localFieldId) {
            case 0 :
                return onChangeDoctorAppointmentFragmentViewModelSaveBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDoctorAppointmentFragmentViewModelExpertiseHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDoctorAppointmentFragmentViewModelLayoutTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDoctorAppointmentFragmentViewModelExpertiseHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDoctorAppointmentFragmentViewModelTimeHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDoctorAppointmentFragmentViewModelDoctorNameHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDoctorAppointmentFragmentViewModelTimeHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDoctorAppointmentFragmentViewModelAppointmentNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDoctorAppointmentFragmentViewModelIsBtnAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeDoctorAppointmentFragmentViewModelDateHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDoctorAppointmentFragmentViewModelTimeOfAppointment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDoctorAppointmentFragmentViewModelNoteHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDoctorAppointmentFragmentViewModelDoctorNameHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeDoctorAppointmentFragmentViewModelDoctorExpertise((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeDoctorAppointmentFragmentViewModelDateOfAppointment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeDoctorAppointmentFragmentViewModelReminderHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeDoctorAppointmentFragmentViewModelNoteHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeDoctorAppointmentFragmentViewModelAppointmentReminder((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeDoctorAppointmentFragmentViewModelDoctorName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeDoctorAppointmentFragmentViewModelDateHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeDoctorAppointmentFragmentViewModelReminderHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 20 is ignored, and returning false stops the base class from
        // scheduling a rebind for it.
        return false;
    }
    private boolean onChangeDoctorAppointmentFragmentViewModelSaveBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelSaveBtnText, int fieldId) {
        // Slot 0 maps to bit 0x1. The rule for every handler is bit = 1 << slot, so slot 20 gives
        // 0x100000. Only fieldId 0, which stands for the whole observed object having changed,
        // sets the bit; any other fieldId leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind, in which saveAppointmentBtn
            // gets its new label.
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. A change to expertiseHint reaches expertiseEt.setHint on the next pass.
     * Hints have no inverse listener, so this path runs one way only.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelExpertiseHint(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelExpertiseHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4. A new layoutTitle is written into the fragmentHeader view on the next pass.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelLayoutTitle(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelLayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, drives the text of the expertiseHeader view.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelExpertiseHeader(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelExpertiseHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. timeHint becomes timeLayout's hint, one way only, like the other hints.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelTimeHint(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelTimeHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, refreshes the doctorNameHeader view's text.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelDoctorNameHeader(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDoctorNameHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, refreshes the timeHeader view's text.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelTimeHeader(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelTimeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80. A changed appointmentNote is pushed into noteEt, which skips the write
     * when the text already matches.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelAppointmentNote(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelAppointmentNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100. The only Boolean slot; it drives saveAppointmentBtn.setClickable and
     * nothing else.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelIsBtnAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DoctorAppointmentFragmentViewModelIsBtnAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200, refreshes the dateHeader view. The inverse listener for that view writes
     * into this same LiveData.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelDateHeader(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDateHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400. A new timeOfAppointment is shown as timeLayout's text.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelTimeOfAppointment(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelTimeOfAppointment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800, sets noteEt's hint.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelNoteHint(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelNoteHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000, sets doctorNameEt's hint.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelDoctorNameHint(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDoctorNameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000. doctorExpertise is written into expertiseEt, and typing there writes
     * back into the same LiveData.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelDoctorExpertise(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDoctorExpertise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000. dateOfAppointment becomes dateLayout's text, for example after the date
     * click handler stores a chosen date.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelDateOfAppointment(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDateOfAppointment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000, sets reminderLayout's hint.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelReminderHint(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelReminderHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000, refreshes the noteHeader view.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelNoteHeader(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelNoteHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000. appointmentReminder becomes reminderLayout's text.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelAppointmentReminder(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelAppointmentReminder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000. doctorName is pushed into doctorNameEt, which writes back on every
     * keystroke.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelDoctorName(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDoctorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000, sets dateLayout's hint.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelDateHint(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDateHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000, the last LiveData slot, refreshes reminderHeader. Bits 21 and 22 are
     * never set here; only the setter and invalidateAll raise them.
     */
    private boolean onChangeDoctorAppointmentFragmentViewModelReminderHeader(androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelReminderHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A LiveData change that lands while the
        // views are being updated then sets a fresh bit and schedules another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null, or false for the button flag. That is what a view receives
        // when its block runs but the view model or its LiveData is absent.
        java.lang.String doctorAppointmentFragmentViewModelSaveBtnTextGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelExpertiseHintGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelLayoutTitleGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelExpertiseHeaderGetValue = null;
        OnClickListenerImpl doctorAppointmentFragmentViewModelOnClickedReminderLayoutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 doctorAppointmentFragmentViewModelOnClickedDateLayoutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 doctorAppointmentFragmentViewModelOnClickedTimeLayoutAndroidViewViewOnClickListener = null;
        java.lang.String doctorAppointmentFragmentViewModelTimeHintGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelDoctorNameHeaderGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelTimeHeaderGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelAppointmentNoteGetValue = null;
        boolean DoctorAppointmentFragmentViewModelIsBtnAvailableGetValue = false;
        java.lang.String doctorAppointmentFragmentViewModelDateHeaderGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelTimeOfAppointmentGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelNoteHintGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelDoctorNameHintGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelDoctorExpertiseGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelDateOfAppointmentGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelReminderHintGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelNoteHeaderGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelAppointmentReminderGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelDoctorNameGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelDateHintGetValue = null;
        java.lang.String doctorAppointmentFragmentViewModelReminderHeaderGetValue = null;
        // Reads the view model field once, so every block in this pass works against the same
        // instance even if the setter runs meanwhile.
        com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel DoctorAppointmentFragmentViewModel = mDoctorAppointmentFragmentViewModel;

        // 0x7fffff covers bits 0 to 22. When none is set, all reads are skipped, and every view
        // check below fails as well.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // Runs when bit 0 (saveBtnText changed), bit 21 (new view model) or bit 22 (full
            // invalidation) is set. For example, after setDoctorAppointmentFragmentViewModel the
            // dirty word is 0x200000, and 0x200000 & 0x600001 is nonzero, so the label is re-read.
            if ((dirtyFlags & 0x600001L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelSaveBtnTextGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.saveBtnText
                        DoctorAppointmentFragmentViewModelSaveBtnTextGetDirect = DoctorAppointmentFragmentViewModel.getSaveBtnText();
                    }
                    // Moves the slot-0 observer onto this LiveData and drops the one on any
                    // previous instance; a null argument only unregisters the slot. Without this
                    // call, later changes to saveBtnText would not reach onFieldChange.
                    updateLiveDataRegistration(0, DoctorAppointmentFragmentViewModelSaveBtnTextGetDirect);

                    // getValue can still return null on an existing LiveData. setText below then
                    // clears the button label.
                    if (DoctorAppointmentFragmentViewModelSaveBtnTextGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.saveBtnText.getValue()
                        doctorAppointmentFragmentViewModelSaveBtnTextGetValue = DoctorAppointmentFragmentViewModelSaveBtnTextGetDirect.getValue();
                    }
            }
            // Slot 1 reads expertiseHint for expertiseEt's hint. Each following block repeats the
            // same read, register and getValue steps with its own slot and bit.
            if ((dirtyFlags & 0x600002L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelExpertiseHintGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.expertiseHint
                        DoctorAppointmentFragmentViewModelExpertiseHintGetDirect = DoctorAppointmentFragmentViewModel.getExpertiseHint();
                    }
                    updateLiveDataRegistration(1, DoctorAppointmentFragmentViewModelExpertiseHintGetDirect);

                    if (DoctorAppointmentFragmentViewModelExpertiseHintGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.expertiseHint.getValue()
                        doctorAppointmentFragmentViewModelExpertiseHintGetValue = DoctorAppointmentFragmentViewModelExpertiseHintGetDirect.getValue();
                    }
            }
            // Slot 2 reads layoutTitle for the fragmentHeader view.
            if ((dirtyFlags & 0x600004L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelLayoutTitleGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.layoutTitle
                        DoctorAppointmentFragmentViewModelLayoutTitleGetDirect = DoctorAppointmentFragmentViewModel.getLayoutTitle();
                    }
                    updateLiveDataRegistration(2, DoctorAppointmentFragmentViewModelLayoutTitleGetDirect);

                    if (DoctorAppointmentFragmentViewModelLayoutTitleGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.layoutTitle.getValue()
                        doctorAppointmentFragmentViewModelLayoutTitleGetValue = DoctorAppointmentFragmentViewModelLayoutTitleGetDirect.getValue();
                    }
            }
            // Slot 3 reads expertiseHeader for the expertiseHeader view.
            if ((dirtyFlags & 0x600008L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelExpertiseHeaderGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.expertiseHeader
                        DoctorAppointmentFragmentViewModelExpertiseHeaderGetDirect = DoctorAppointmentFragmentViewModel.getExpertiseHeader();
                    }
                    updateLiveDataRegistration(3, DoctorAppointmentFragmentViewModelExpertiseHeaderGetDirect);

                    if (DoctorAppointmentFragmentViewModelExpertiseHeaderGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.expertiseHeader.getValue()
                        doctorAppointmentFragmentViewModelExpertiseHeaderGetValue = DoctorAppointmentFragmentViewModelExpertiseHeaderGetDirect.getValue();
                    }
            }
            // Only a new view model or a full invalidation retargets the click listeners; LiveData
            // changes never touch them. With no view model, the three locals stay null and the
            // layouts lose their click listeners below.
            if ((dirtyFlags & 0x600000L) != 0) {
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModelOnClickedReminderLayout
                        mDoctorAppointmentFragmentViewModelOnClickedReminderLayoutAndroidViewViewOnClickListener = mDoctorAppointmentFragmentViewModelOnClickedReminderLayoutAndroidViewViewOnClickListener == null ? new OnClickListenerImpl() : mDoctorAppointmentFragmentViewModelOnClickedReminderLayoutAndroidViewViewOnClickListener;
                        doctorAppointmentFragmentViewModelOnClickedReminderLayoutAndroidViewViewOnClickListener = mDoctorAppointmentFragmentViewModelOnClickedReminderLayoutAndroidViewViewOnClickListener.setValue(DoctorAppointmentFragmentViewModel);

                        // read DoctorAppointmentFragmentViewModelOnClickedDateLayout
                        mDoctorAppointmentFragmentViewModelOnClickedDateLayoutAndroidViewViewOnClickListener = mDoctorAppointmentFragmentViewModelOnClickedDateLayoutAndroidViewViewOnClickListener == null ? new OnClickListenerImpl1() : mDoctorAppointmentFragmentViewModelOnClickedDateLayoutAndroidViewViewOnClickListener;
                        // The date holder is retargeted in the same way, so dateLayout's clicks go
                        // to onClickedDateLayout on the current view model.
                        doctorAppointmentFragmentViewModelOnClickedDateLayoutAndroidViewViewOnClickListener = mDoctorAppointmentFragmentViewModelOnClickedDateLayoutAndroidViewViewOnClickListener.setValue(DoctorAppointmentFragmentViewModel);

                        // read DoctorAppointmentFragmentViewModelOnClickedTimeLayout
                        mDoctorAppointmentFragmentViewModelOnClickedTimeLayoutAndroidViewViewOnClickListener = mDoctorAppointmentFragmentViewModelOnClickedTimeLayoutAndroidViewViewOnClickListener == null ? new OnClickListenerImpl2() : mDoctorAppointmentFragmentViewModelOnClickedTimeLayoutAndroidViewViewOnClickListener;
                        // The time holder is retargeted to the current view model's
                        // onClickedTimeLayout.
                        doctorAppointmentFragmentViewModelOnClickedTimeLayoutAndroidViewViewOnClickListener = mDoctorAppointmentFragmentViewModelOnClickedTimeLayoutAndroidViewViewOnClickListener.setValue(DoctorAppointmentFragmentViewModel);
                    }
            }
            // Slot 4 reads timeHint for timeLayout's hint.
            if ((dirtyFlags & 0x600010L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelTimeHintGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.timeHint
                        DoctorAppointmentFragmentViewModelTimeHintGetDirect = DoctorAppointmentFragmentViewModel.getTimeHint();
                    }
                    updateLiveDataRegistration(4, DoctorAppointmentFragmentViewModelTimeHintGetDirect);

                    if (DoctorAppointmentFragmentViewModelTimeHintGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.timeHint.getValue()
                        doctorAppointmentFragmentViewModelTimeHintGetValue = DoctorAppointmentFragmentViewModelTimeHintGetDirect.getValue();
                    }
            }
            // Slot 5 reads doctorNameHeader for its header view.
            if ((dirtyFlags & 0x600020L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDoctorNameHeaderGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.doctorNameHeader
                        DoctorAppointmentFragmentViewModelDoctorNameHeaderGetDirect = DoctorAppointmentFragmentViewModel.getDoctorNameHeader();
                    }
                    updateLiveDataRegistration(5, DoctorAppointmentFragmentViewModelDoctorNameHeaderGetDirect);

                    if (DoctorAppointmentFragmentViewModelDoctorNameHeaderGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.doctorNameHeader.getValue()
                        doctorAppointmentFragmentViewModelDoctorNameHeaderGetValue = DoctorAppointmentFragmentViewModelDoctorNameHeaderGetDirect.getValue();
                    }
            }
            // Slot 6 reads timeHeader for its header view.
            if ((dirtyFlags & 0x600040L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelTimeHeaderGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.timeHeader
                        DoctorAppointmentFragmentViewModelTimeHeaderGetDirect = DoctorAppointmentFragmentViewModel.getTimeHeader();
                    }
                    updateLiveDataRegistration(6, DoctorAppointmentFragmentViewModelTimeHeaderGetDirect);

                    if (DoctorAppointmentFragmentViewModelTimeHeaderGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.timeHeader.getValue()
                        doctorAppointmentFragmentViewModelTimeHeaderGetValue = DoctorAppointmentFragmentViewModelTimeHeaderGetDirect.getValue();
                    }
            }
            // Slot 7 reads appointmentNote for noteEt.
            if ((dirtyFlags & 0x600080L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelAppointmentNoteGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.appointmentNote
                        DoctorAppointmentFragmentViewModelAppointmentNoteGetDirect = DoctorAppointmentFragmentViewModel.getAppointmentNote();
                    }
                    updateLiveDataRegistration(7, DoctorAppointmentFragmentViewModelAppointmentNoteGetDirect);

                    if (DoctorAppointmentFragmentViewModelAppointmentNoteGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.appointmentNote.getValue()
                        doctorAppointmentFragmentViewModelAppointmentNoteGetValue = DoctorAppointmentFragmentViewModelAppointmentNoteGetDirect.getValue();
                    }
            }
            // Slot 8 reads isBtnAvailable, the only Boolean property.
            if ((dirtyFlags & 0x600100L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> DoctorAppointmentFragmentViewModelIsBtnAvailable = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.isBtnAvailable
                        DoctorAppointmentFragmentViewModelIsBtnAvailable = DoctorAppointmentFragmentViewModel.isBtnAvailable();
                    }
                    // Registers slot 8 even when the LiveData is null, which clears any observer
                    // left from a previous view model.
                    updateLiveDataRegistration(8, DoctorAppointmentFragmentViewModelIsBtnAvailable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(DoctorAppointmentFragmentViewModel.isBtnAvailable.getValue())
                    DoctorAppointmentFragmentViewModelIsBtnAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(DoctorAppointmentFragmentViewModelIsBtnAvailable != null ? DoctorAppointmentFragmentViewModelIsBtnAvailable.getValue() : null);
            }
            // Slot 9 reads dateHeader for its header view.
            if ((dirtyFlags & 0x600200L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDateHeaderGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.dateHeader
                        DoctorAppointmentFragmentViewModelDateHeaderGetDirect = DoctorAppointmentFragmentViewModel.getDateHeader();
                    }
                    updateLiveDataRegistration(9, DoctorAppointmentFragmentViewModelDateHeaderGetDirect);

                    if (DoctorAppointmentFragmentViewModelDateHeaderGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.dateHeader.getValue()
                        doctorAppointmentFragmentViewModelDateHeaderGetValue = DoctorAppointmentFragmentViewModelDateHeaderGetDirect.getValue();
                    }
            }
            // Slot 10 reads timeOfAppointment for timeLayout's text.
            if ((dirtyFlags & 0x600400L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelTimeOfAppointmentGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.timeOfAppointment
                        DoctorAppointmentFragmentViewModelTimeOfAppointmentGetDirect = DoctorAppointmentFragmentViewModel.getTimeOfAppointment();
                    }
                    updateLiveDataRegistration(10, DoctorAppointmentFragmentViewModelTimeOfAppointmentGetDirect);

                    if (DoctorAppointmentFragmentViewModelTimeOfAppointmentGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.timeOfAppointment.getValue()
                        doctorAppointmentFragmentViewModelTimeOfAppointmentGetValue = DoctorAppointmentFragmentViewModelTimeOfAppointmentGetDirect.getValue();
                    }
            }
            // Slot 11 reads noteHint for noteEt's hint.
            if ((dirtyFlags & 0x600800L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelNoteHintGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.noteHint
                        DoctorAppointmentFragmentViewModelNoteHintGetDirect = DoctorAppointmentFragmentViewModel.getNoteHint();
                    }
                    updateLiveDataRegistration(11, DoctorAppointmentFragmentViewModelNoteHintGetDirect);

                    if (DoctorAppointmentFragmentViewModelNoteHintGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.noteHint.getValue()
                        doctorAppointmentFragmentViewModelNoteHintGetValue = DoctorAppointmentFragmentViewModelNoteHintGetDirect.getValue();
                    }
            }
            // Slot 12 reads doctorNameHint; its mask is 0x601000 because 0x1000 is bit 12.
            if ((dirtyFlags & 0x601000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDoctorNameHintGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.doctorNameHint
                        DoctorAppointmentFragmentViewModelDoctorNameHintGetDirect = DoctorAppointmentFragmentViewModel.getDoctorNameHint();
                    }
                    updateLiveDataRegistration(12, DoctorAppointmentFragmentViewModelDoctorNameHintGetDirect);

                    if (DoctorAppointmentFragmentViewModelDoctorNameHintGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.doctorNameHint.getValue()
                        doctorAppointmentFragmentViewModelDoctorNameHintGetValue = DoctorAppointmentFragmentViewModelDoctorNameHintGetDirect.getValue();
                    }
            }
            // Slot 13 reads doctorExpertise for expertiseEt's text.
            if ((dirtyFlags & 0x602000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDoctorExpertiseGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.doctorExpertise
                        DoctorAppointmentFragmentViewModelDoctorExpertiseGetDirect = DoctorAppointmentFragmentViewModel.getDoctorExpertise();
                    }
                    updateLiveDataRegistration(13, DoctorAppointmentFragmentViewModelDoctorExpertiseGetDirect);

                    if (DoctorAppointmentFragmentViewModelDoctorExpertiseGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.doctorExpertise.getValue()
                        doctorAppointmentFragmentViewModelDoctorExpertiseGetValue = DoctorAppointmentFragmentViewModelDoctorExpertiseGetDirect.getValue();
                    }
            }
            // Slot 14 reads dateOfAppointment for dateLayout's text.
            if ((dirtyFlags & 0x604000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDateOfAppointmentGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.dateOfAppointment
                        DoctorAppointmentFragmentViewModelDateOfAppointmentGetDirect = DoctorAppointmentFragmentViewModel.getDateOfAppointment();
                    }
                    updateLiveDataRegistration(14, DoctorAppointmentFragmentViewModelDateOfAppointmentGetDirect);

                    if (DoctorAppointmentFragmentViewModelDateOfAppointmentGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.dateOfAppointment.getValue()
                        doctorAppointmentFragmentViewModelDateOfAppointmentGetValue = DoctorAppointmentFragmentViewModelDateOfAppointmentGetDirect.getValue();
                    }
            }
            // Slot 15 reads reminderHint for reminderLayout's hint.
            if ((dirtyFlags & 0x608000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelReminderHintGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.reminderHint
                        DoctorAppointmentFragmentViewModelReminderHintGetDirect = DoctorAppointmentFragmentViewModel.getReminderHint();
                    }
                    updateLiveDataRegistration(15, DoctorAppointmentFragmentViewModelReminderHintGetDirect);

                    if (DoctorAppointmentFragmentViewModelReminderHintGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.reminderHint.getValue()
                        doctorAppointmentFragmentViewModelReminderHintGetValue = DoctorAppointmentFragmentViewModelReminderHintGetDirect.getValue();
                    }
            }
            // Slot 16 reads noteHeader for its header view.
            if ((dirtyFlags & 0x610000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelNoteHeaderGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.noteHeader
                        DoctorAppointmentFragmentViewModelNoteHeaderGetDirect = DoctorAppointmentFragmentViewModel.getNoteHeader();
                    }
                    updateLiveDataRegistration(16, DoctorAppointmentFragmentViewModelNoteHeaderGetDirect);

                    if (DoctorAppointmentFragmentViewModelNoteHeaderGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.noteHeader.getValue()
                        doctorAppointmentFragmentViewModelNoteHeaderGetValue = DoctorAppointmentFragmentViewModelNoteHeaderGetDirect.getValue();
                    }
            }
            // Slot 17 reads appointmentReminder for reminderLayout's text.
            if ((dirtyFlags & 0x620000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelAppointmentReminderGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.appointmentReminder
                        DoctorAppointmentFragmentViewModelAppointmentReminderGetDirect = DoctorAppointmentFragmentViewModel.getAppointmentReminder();
                    }
                    updateLiveDataRegistration(17, DoctorAppointmentFragmentViewModelAppointmentReminderGetDirect);

                    if (DoctorAppointmentFragmentViewModelAppointmentReminderGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.appointmentReminder.getValue()
                        doctorAppointmentFragmentViewModelAppointmentReminderGetValue = DoctorAppointmentFragmentViewModelAppointmentReminderGetDirect.getValue();
                    }
            }
            // Slot 18 reads doctorName for doctorNameEt's text.
            if ((dirtyFlags & 0x640000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDoctorNameGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.doctorName
                        DoctorAppointmentFragmentViewModelDoctorNameGetDirect = DoctorAppointmentFragmentViewModel.getDoctorName();
                    }
                    updateLiveDataRegistration(18, DoctorAppointmentFragmentViewModelDoctorNameGetDirect);

                    if (DoctorAppointmentFragmentViewModelDoctorNameGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.doctorName.getValue()
                        doctorAppointmentFragmentViewModelDoctorNameGetValue = DoctorAppointmentFragmentViewModelDoctorNameGetDirect.getValue();
                    }
            }
            // Slot 19 reads dateHint for dateLayout's hint.
            if ((dirtyFlags & 0x680000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelDateHintGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.dateHint
                        DoctorAppointmentFragmentViewModelDateHintGetDirect = DoctorAppointmentFragmentViewModel.getDateHint();
                    }
                    updateLiveDataRegistration(19, DoctorAppointmentFragmentViewModelDateHintGetDirect);

                    if (DoctorAppointmentFragmentViewModelDateHintGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.dateHint.getValue()
                        doctorAppointmentFragmentViewModelDateHintGetValue = DoctorAppointmentFragmentViewModelDateHintGetDirect.getValue();
                    }
            }
            // Slot 20 reads reminderHeader; 0x700000 is bit 20 together with bits 21 and 22.
            if ((dirtyFlags & 0x700000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> DoctorAppointmentFragmentViewModelReminderHeaderGetDirect = null;
                    if (DoctorAppointmentFragmentViewModel != null) {
                        // read DoctorAppointmentFragmentViewModel.reminderHeader
                        DoctorAppointmentFragmentViewModelReminderHeaderGetDirect = DoctorAppointmentFragmentViewModel.getReminderHeader();
                    }
                    updateLiveDataRegistration(20, DoctorAppointmentFragmentViewModelReminderHeaderGetDirect);

                    if (DoctorAppointmentFragmentViewModelReminderHeaderGetDirect != null) {
                        // read DoctorAppointmentFragmentViewModel.reminderHeader.getValue()
                        doctorAppointmentFragmentViewModelReminderHeaderGetValue = DoctorAppointmentFragmentViewModelReminderHeaderGetDirect.getValue();
                    }
            }
        }
        // From here, each view is written only when its own bit, bit 21 or bit 22 is set, so one
        // LiveData change updates one view. For example, a dirty word of 0x200 (dateHeader
        // changed) passes only this check.
        if ((dirtyFlags & 0x600200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateHeader, doctorAppointmentFragmentViewModelDateHeaderGetValue);
        }
        // Only bit 22 installs the text watchers, so they are set up once per invalidateAll. A new
        // view model keeps the existing watchers, which read the current view model field on each
        // change anyway.
        if ((dirtyFlags & 0x400000L) != 0) {
            // Passes null for the before, on and after callbacks and the inverse listener as the
            // last argument, so a text change only triggers the write-back. Each call replaces the
            // watcher installed earlier on that view.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dateHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dateLayout, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateLayoutandroidTextAttrChanged);
            // When a pass changes a view's text, its watcher writes the same string back.
            // LiveData.setValue does not compare values, so observers are notified and one more
            // pass runs, in which setText finds the text unchanged and stops.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.doctorNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, doctorNameEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.doctorNameHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, doctorNameHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expertiseEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expertiseEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expertiseHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expertiseHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reminderHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reminderHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reminderLayout, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reminderLayoutandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.saveAppointmentBtn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, saveAppointmentBtnandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeHeaderandroidTextAttrChanged);
            // The time layout also gets a watcher, so times written into it by setText flow back
            // into timeOfAppointment as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeLayout, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeLayoutandroidTextAttrChanged);
        }
        // Sets the hint directly on the view with no equality check, so this call repeats on every
        // pass that carries bit 19, 21 or 22.
        if ((dirtyFlags & 0x680000L) != 0) {
            this.dateLayout.setHint(doctorAppointmentFragmentViewModelDateHintGetValue);
        }
        if ((dirtyFlags & 0x600000L) != 0) {
            // A null listener here removes click handling from the layout, which happens whenever
            // no view model is bound.
            this.dateLayout.setOnClickListener(doctorAppointmentFragmentViewModelOnClickedDateLayoutAndroidViewViewOnClickListener);
            this.reminderLayout.setOnClickListener(doctorAppointmentFragmentViewModelOnClickedReminderLayoutAndroidViewViewOnClickListener);
            this.timeLayout.setOnClickListener(doctorAppointmentFragmentViewModelOnClickedTimeLayoutAndroidViewViewOnClickListener);
        }
        // Writes dateOfAppointment into dateLayout, typically after the date click handler has
        // stored a value in that LiveData.
        if ((dirtyFlags & 0x604000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLayout, doctorAppointmentFragmentViewModelDateOfAppointmentGetValue);
        }
        // Sets doctorNameEt's hint from doctorNameHint when bit 12, 21 or 22 is set.
        if ((dirtyFlags & 0x601000L) != 0) {
            this.doctorNameEt.setHint(doctorAppointmentFragmentViewModelDoctorNameHintGetValue);
        }
        // Writes doctorName into the name field. Unchanged text is skipped, so typing in the field
        // does not reset the cursor through this path.
        if ((dirtyFlags & 0x640000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorNameEt, doctorAppointmentFragmentViewModelDoctorNameGetValue);
        }
        // Refreshes the doctor name header from slot 5.
        if ((dirtyFlags & 0x600020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorNameHeader, doctorAppointmentFragmentViewModelDoctorNameHeaderGetValue);
        }
        // Sets expertiseEt's hint from slot 1.
        if ((dirtyFlags & 0x600002L) != 0) {
            this.expertiseEt.setHint(doctorAppointmentFragmentViewModelExpertiseHintGetValue);
        }
        // Writes doctorExpertise from slot 13 into expertiseEt.
        if ((dirtyFlags & 0x602000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expertiseEt, doctorAppointmentFragmentViewModelDoctorExpertiseGetValue);
        }
        // Refreshes the expertise header from slot 3.
        if ((dirtyFlags & 0x600008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expertiseHeader, doctorAppointmentFragmentViewModelExpertiseHeaderGetValue);
        }
        // Shows layoutTitle from slot 2 in the fragmentHeader view.
        if ((dirtyFlags & 0x600004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHeader, doctorAppointmentFragmentViewModelLayoutTitleGetValue);
        }
        // Sets noteEt's hint from slot 11.
        if ((dirtyFlags & 0x600800L) != 0) {
            this.noteEt.setHint(doctorAppointmentFragmentViewModelNoteHintGetValue);
        }
        // Writes appointmentNote from slot 7 into noteEt.
        if ((dirtyFlags & 0x600080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteEt, doctorAppointmentFragmentViewModelAppointmentNoteGetValue);
        }
        // Refreshes the note header from slot 16.
        if ((dirtyFlags & 0x610000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteHeader, doctorAppointmentFragmentViewModelNoteHeaderGetValue);
        }
        // Refreshes the reminder header from slot 20.
        if ((dirtyFlags & 0x700000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderHeader, doctorAppointmentFragmentViewModelReminderHeaderGetValue);
        }
        // Sets reminderLayout's hint from slot 15.
        if ((dirtyFlags & 0x608000L) != 0) {
            this.reminderLayout.setHint(doctorAppointmentFragmentViewModelReminderHintGetValue);
        }
        // Writes appointmentReminder from slot 17 into reminderLayout.
        if ((dirtyFlags & 0x620000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderLayout, doctorAppointmentFragmentViewModelAppointmentReminderGetValue);
        }
        // Receives the unboxed flag, so the button is not clickable whenever the value or the view
        // model is absent. No click listener for the button is set in this binding.
        if ((dirtyFlags & 0x600100L) != 0) {
            this.saveAppointmentBtn.setClickable(DoctorAppointmentFragmentViewModelIsBtnAvailableGetValue);
        }
        // Writes the label from slot 0 onto saveAppointmentBtn.
        if ((dirtyFlags & 0x600001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveAppointmentBtn, doctorAppointmentFragmentViewModelSaveBtnTextGetValue);
        }
        // Refreshes the time header from slot 6.
        if ((dirtyFlags & 0x600040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeHeader, doctorAppointmentFragmentViewModelTimeHeaderGetValue);
        }
        // Sets timeLayout's hint from slot 4.
        if ((dirtyFlags & 0x600010L) != 0) {
            this.timeLayout.setHint(doctorAppointmentFragmentViewModelTimeHintGetValue);
        }
        // Writes timeOfAppointment from slot 10 into timeLayout, the last view update of the pass.
        if ((dirtyFlags & 0x600400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLayout, doctorAppointmentFragmentViewModelTimeOfAppointmentGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to. It is replaced on each retarget, so
         * the holder outlives any single view model.
         */
        private com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel value;
        public OnClickListenerImpl setValue(com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel value) {
            this.value = value;
            // Returning null for a null view model makes executeBindings pass null to
            // setOnClickListener instead of a holder with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's reminder handler. The holder is
            // installed only on reminderLayout, and only after setValue received a non-null view
            // model.
            this.value.onClickedReminderLayout(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the view model whose date handler receives dateLayout's clicks.
         */
        private com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel value;
        public OnClickListenerImpl1 setValue(com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel value) {
            this.value = value;
            // Returns null for a null view model, as the reminder holder does, so no listener is
            // installed on dateLayout.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked dateLayout view to onClickedDateLayout.
            this.value.onClickedDateLayout(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Holds the view model whose time handler receives timeLayout's clicks.
         */
        private com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel value;
        public OnClickListenerImpl2 setValue(com.milatec.newApp.presentation.fragments.add_doctor_appointment.AddDoctorAppointmentViewModel value) {
            this.value = value;
            // Returns null for a null view model, which removes timeLayout's click listener in
            // executeBindings.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked timeLayout view to onClickedTimeLayout.
            this.value.onClickedTimeLayout(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doctorAppointmentFragmentViewModel.saveBtnText
        flag 1 (0x2L): doctorAppointmentFragmentViewModel.expertiseHint
        flag 2 (0x4L): doctorAppointmentFragmentViewModel.layoutTitle
        flag 3 (0x8L): doctorAppointmentFragmentViewModel.expertiseHeader
        flag 4 (0x10L): doctorAppointmentFragmentViewModel.timeHint
        flag 5 (0x20L): doctorAppointmentFragmentViewModel.doctorNameHeader
        flag 6 (0x40L): doctorAppointmentFragmentViewModel.timeHeader
        flag 7 (0x80L): doctorAppointmentFragmentViewModel.appointmentNote
        flag 8 (0x100L): doctorAppointmentFragmentViewModel.isBtnAvailable
        flag 9 (0x200L): doctorAppointmentFragmentViewModel.dateHeader
        flag 10 (0x400L): doctorAppointmentFragmentViewModel.timeOfAppointment
        flag 11 (0x800L): doctorAppointmentFragmentViewModel.noteHint
        flag 12 (0x1000L): doctorAppointmentFragmentViewModel.doctorNameHint
        flag 13 (0x2000L): doctorAppointmentFragmentViewModel.doctorExpertise
        flag 14 (0x4000L): doctorAppointmentFragmentViewModel.dateOfAppointment
        flag 15 (0x8000L): doctorAppointmentFragmentViewModel.reminderHint
        flag 16 (0x10000L): doctorAppointmentFragmentViewModel.noteHeader
        flag 17 (0x20000L): doctorAppointmentFragmentViewModel.appointmentReminder
        flag 18 (0x40000L): doctorAppointmentFragmentViewModel.doctorName
        flag 19 (0x80000L): doctorAppointmentFragmentViewModel.dateHint
        flag 20 (0x100000L): doctorAppointmentFragmentViewModel.reminderHeader
        flag 21 (0x200000L): doctorAppointmentFragmentViewModel
        flag 22 (0x400000L): null
    flag mapping end*/
}
