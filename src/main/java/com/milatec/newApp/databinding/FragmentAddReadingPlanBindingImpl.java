/*
 * Connects the add-reading-plan screen's layout to an AddReadingPlanViewModel through Android data
 * binding, in both directions. The constructor locates the views, and the view model is then
 * supplied through setVariable or its setter. Each change, whether a new view model, a value in
 * one of 26 observed LiveData slots, or a full invalidation, sets a bit in the shared mDirtyFlags
 * word and requests a rebind. executeBindings later takes and clears those bits under the object
 * lock, re-reads only the affected LiveData values, and pushes text, hints, visibility and click
 * listeners into the views. Text watchers installed on the first pass carry view text back into
 * the matching MutableLiveData fields.
 */
package com.milatec.newApp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.add_reading_plan.AddReadingPlanViewModel;
import com.milatec.newApp.views.RazEditTextView;
import com.milatec.newApp.views.RazTextView;

/**
 * Holds the views, cached listeners and dirty bits for one inflated layout. Every bit test in it
 * relies on a fixed layout: observed slot n of the 26 LiveData slots owns bit 1L << n, bit 26
 * (0x4000000L) marks a new view model, and bit 27 (0x8000000L) marks a full invalidation.
 */
public class FragmentAddReadingPlanBindingImpl extends FragmentAddReadingPlanBinding  {

    /**
     * Stays null because the layout includes no nested bindings, so neither hasPendingBindings nor
     * the rebind pass has child bindings to consult.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array for views that carry an id but no binding
     * expression; mapBindings uses it to place those views in slots 25 to 39.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once when the class loads and shared read-only by every instance; each slot number
        // chosen here has to match the index the private constructor casts from.
        sViewsWithIds = new SparseIntArray();
        // The scroll view lands in slot 25, which the constructor casts to ScrollView; moving
        // either side alone would hand the superclass a view of the wrong type or throw
        // ClassCastException.
        sViewsWithIds.put(R.id.scrollview, 25);
        sViewsWithIds.put(R.id.views_start, 26);
        sViewsWithIds.put(R.id.views_end, 27);
        sViewsWithIds.put(R.id.reading_type_pick_button, 28);
        sViewsWithIds.put(R.id.reminder_divider, 29);
        sViewsWithIds.put(R.id.radio_group_start, 30);
        sViewsWithIds.put(R.id.repeats_layout, 31);
        // This id and two others below come from a different R class than the rest of the entries;
        // the slot still has to line up, here 32, which the constructor casts to RadioGroup.
        sViewsWithIds.put(com.lorravo.medical.R.id.daily_weekly, 32);
        sViewsWithIds.put(R.id.day_cg, 33);
        sViewsWithIds.put(R.id.recycler_view_readings_times, 34);
        sViewsWithIds.put(R.id.add_another_reading_layout, 35);
        sViewsWithIds.put(com.lorravo.medical.R.id.note_header_reading, 36);
        sViewsWithIds.put(R.id.set_reminder_layout, 37);
        sViewsWithIds.put(com.lorravo.medical.R.id.yse_no_reminder, 38);
        // The highest id slot is 39, one below the array size of 40 passed to mapBindings; a new
        // view placed past that size would not fit in the array.
        sViewsWithIds.put(R.id.save_reading_btn_start, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl mAddReadingPlanFragmentViewModelOnClickedReadingTypeLayoutAndroidViewViewOnClickListener;
    /**
     * Cached click adapters, one per view-model method; executeBindings creates each lazily on
     * first use and afterwards only swaps the view model inside it, so repeated passes allocate
     * nothing new.
     */
    private OnClickListenerImpl1 mAddReadingPlanFragmentViewModelOnClickAddAnotherTimeAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addAnotherReadingBtnandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of addAnotherReadingBtn changes, through the watcher installed in
        // executeBindings on a full invalidation, and copies that text into
        // addAnotherReadingTextBtn.
        @Override
        public void onChange() {
            // Inverse of viewModel.addAnotherReadingTextBtn.value
            //         is viewModel.addAnotherReadingTextBtn.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addAnotherReadingBtn);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel.addAnotherReadingTextBtn
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddAnotherReadingTextBtn = null;

            // The view model is read from the field at call time, so after
            // setAddReadingPlanFragmentViewModel swaps it the edit goes to the new object; with
            // none set the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Fetched through the getter on every change, so whatever LiveData instance the
                // view model currently returns is the one that receives the text.
                viewModelAddAnotherReadingTextBtn = viewModel.getAddAnotherReadingTextBtn();

                boolean viewModelAddAnotherReadingTextBtnJavaLangObjectNull = false;
                viewModelAddAnotherReadingTextBtnJavaLangObjectNull = (viewModelAddAnotherReadingTextBtn) != (null);
                // A null LiveData from the view model leaves nowhere to store the text, so the
                // change is discarded without an exception.
                if (viewModelAddAnotherReadingTextBtnJavaLangObjectNull) {

                    // setValue notifies observers at once, which reaches onFieldChange slot 14 and
                    // sets bit 0x4000; the next pass writes the same text back, and the text
                    // adapter skips a setText whose contents already match, so the round trip
                    // stops there.
                    viewModelAddAnotherReadingTextBtn.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener dailyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the text of the daily view back into dailyTitle; setText from the forward binding
        // also fires this, so every value the binding writes is echoed once into the LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.dailyTitle.value
            //         is viewModel.dailyTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(daily);
            // localize variables for thread safety
            // viewModel.dailyTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDailyTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.dailyTitle != null
            boolean viewModelDailyTitleJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;

            // Without a bound view model the new text stays only in the view and no rebind follows
            // from it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Asks the current view model for dailyTitle each time rather than holding on to
                // an earlier instance.
                viewModelDailyTitle = viewModel.getDailyTitle();

                viewModelDailyTitleJavaLangObjectNull = (viewModelDailyTitle) != (null);
                // A view model that returns null here simply gets no update.
                if (viewModelDailyTitleJavaLangObjectNull) {

                    // Writing dailyTitle lands in slot 8 and sets bit 0x100; the pass that follows
                    // is limited by mask 0xc000100L to refreshing the daily text.
                    viewModelDailyTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener dayHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes the dayHeader text into daysTitle whenever that text changes, including changes
        // the binding itself makes through setText.
        @Override
        public void onChange() {
            // Inverse of viewModel.daysTitle.value
            //         is viewModel.daysTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dayHeader);
            // localize variables for thread safety
            // viewModel.daysTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDaysTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel.daysTitle != null
            boolean viewModelDaysTitleJavaLangObjectNull = false;

            // Both guards below must pass before anything is written: first the view model, then
            // the LiveData it hands back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // daysTitle is the same LiveData the forward binding reads for dayHeader, so both
                // directions share one value.
                viewModelDaysTitle = viewModel.getDaysTitle();

                viewModelDaysTitleJavaLangObjectNull = (viewModelDaysTitle) != (null);
                if (viewModelDaysTitleJavaLangObjectNull) {

                    // Slot 22, bit 0x400000: the resulting pass refreshes only dayHeader, through
                    // mask 0xc400000L.
                    viewModelDaysTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fragmentHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the fragmentHeader text into layoutTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.layoutTitle.value
            //         is viewModel.layoutTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentHeader);
            // localize variables for thread safety
            // viewModel.layoutTitle != null
            boolean viewModelLayoutTitleJavaLangObjectNull = false;
            // viewModel.layoutTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLayoutTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;

            // A missing view model turns this callback into a no-op, leaving fragmentHeader
            // showing whatever text it has.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // layoutTitle is re-fetched on every change rather than cached in this listener.
                viewModelLayoutTitle = viewModel.getLayoutTitle();

                viewModelLayoutTitleJavaLangObjectNull = (viewModelLayoutTitle) != (null);
                if (viewModelLayoutTitleJavaLangObjectNull) {

                    // The write arrives back through slot 18 as bit 0x40000, after which
                    // fragmentHeader is set again from layoutTitle; equal text ends the cycle.
                    viewModelLayoutTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fridayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Feeds the friday view's text back into fridayFullTitle, the same LiveData the forward
        // binding reads for that view.
        @Override
        public void onChange() {
            // Inverse of viewModel.fridayFullTitle.value
            //         is viewModel.fridayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(friday);
            // localize variables for thread safety
            // viewModel.fridayFullTitle != null
            boolean viewModelFridayFullTitleJavaLangObjectNull = false;
            // viewModel.fridayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFridayFullTitle = null;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Nothing is stored unless a view model is bound at the moment the text changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The getter result decides where the text goes; a different instance on a later
                // call receives later edits.
                viewModelFridayFullTitle = viewModel.getFridayFullTitle();

                viewModelFridayFullTitleJavaLangObjectNull = (viewModelFridayFullTitle) != (null);
                if (viewModelFridayFullTitleJavaLangObjectNull) {

                    // Triggers slot 9 and bit 0x200; with an unchanged string the follow-up
                    // setText is skipped by the adapter.
                    viewModelFridayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mondayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the monday text into mondayFullTitle, which together with the forward binding
        // keeps view and LiveData equal in both directions.
        @Override
        public void onChange() {
            // Inverse of viewModel.mondayFullTitle.value
            //         is viewModel.mondayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(monday);
            // localize variables for thread safety
            // viewModel.mondayFullTitle != null
            boolean viewModelMondayFullTitleJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel.mondayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMondayFullTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The view model check comes first because the LiveData can only be reached through
            // it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Reads mondayFullTitle from whichever view model is bound now.
                viewModelMondayFullTitle = viewModel.getMondayFullTitle();

                viewModelMondayFullTitleJavaLangObjectNull = (viewModelMondayFullTitle) != (null);
                if (viewModelMondayFullTitleJavaLangObjectNull) {

                    // Reaches onFieldChange slot 11 and bit 0x800; the next pass writes monday
                    // from mondayFullTitle again.
                    viewModelMondayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener noandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the no view's text into noBtn whenever that text changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.noBtn.value
            //         is viewModel.noBtn.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(no);
            // localize variables for thread safety
            // viewModel.noBtn != null
            boolean viewModelNoBtnJavaLangObjectNull = false;
            // viewModel.noBtn
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoBtn = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;

            // The change is ignored when no view model is bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // noBtn is looked up fresh for each change.
                viewModelNoBtn = viewModel.getNoBtn();

                viewModelNoBtnJavaLangObjectNull = (viewModelNoBtn) != (null);
                if (viewModelNoBtnJavaLangObjectNull) {

                    // Setting noBtn fires slot 7 and bit 0x80; the forward block guarded by
                    // 0xc000080L then updates the no view.
                    viewModelNoBtn.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener noteEtReadingandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Carries the text of noteEtReading, which the constructor casts as RazEditTextView, into
        // readingNote on every change.
        @Override
        public void onChange() {
            // Inverse of viewModel.readingNote.value
            //         is viewModel.readingNote.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteEtReading);
            // localize variables for thread safety
            // viewModel.readingNote
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReadingNote = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.readingNote != null
            boolean viewModelReadingNoteJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;

            // With no view model the note text is kept only in the view and is not written
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // readingNote is the LiveData the forward binding also reads for noteEtReading.
                viewModelReadingNote = viewModel.getReadingNote();

                // A null readingNote from the view model drops the edit silently.
                viewModelReadingNoteJavaLangObjectNull = (viewModelReadingNote) != (null);
                if (viewModelReadingNoteJavaLangObjectNull) {

                    // Each change produces one setValue; the rebind it causes (slot 6, bit 0x40)
                    // finds the view text already equal, so the adapter does not reset the view.
                    viewModelReadingNote.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener readingTypeHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Moves the readingTypeHeader view's text into the readingTypeHeader LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.readingTypeHeader.value
            //         is viewModel.readingTypeHeader.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(readingTypeHeader);
            // localize variables for thread safety
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel.readingTypeHeader
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReadingTypeHeader = null;
            // viewModel.readingTypeHeader != null
            boolean viewModelReadingTypeHeaderJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The guard keeps this callback harmless while no view model is bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Same name on both sides: the view readingTypeHeader and the LiveData returned by
                // getReadingTypeHeader.
                viewModelReadingTypeHeader = viewModel.getReadingTypeHeader();

                viewModelReadingTypeHeaderJavaLangObjectNull = (viewModelReadingTypeHeader) != (null);
                if (viewModelReadingTypeHeaderJavaLangObjectNull) {

                    // Slot 20, bit 0x100000: the next pass rewrites only readingTypeHeader,
                    // through mask 0xc100000L.
                    viewModelReadingTypeHeader.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener readingTypeHintTvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the text of readingTypeHintTv into readingType, not into readingTypeHint; the
        // hint string flows only one way, from readingTypeHint to the view's hint.
        @Override
        public void onChange() {
            // Inverse of viewModel.readingType.value
            //         is viewModel.readingType.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(readingTypeHintTv);
            // localize variables for thread safety
            // viewModel.readingType != null
            boolean viewModelReadingTypeJavaLangObjectNull = false;
            // viewModel.readingType
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReadingType = null;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // No view model means the text is not saved back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // readingType is also the source of this view's text in executeBindings.
                viewModelReadingType = viewModel.getReadingType();

                viewModelReadingTypeJavaLangObjectNull = (viewModelReadingType) != (null);
                if (viewModelReadingTypeJavaLangObjectNull) {

                    // Triggers slot 5 and bit 0x20, which refreshes the view text only; the hint
                    // changes only when bit 0x2000 is set as well.
                    viewModelReadingType.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener reminderHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the reminderHeader text into the reminderHeader LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.reminderHeader.value
            //         is viewModel.reminderHeader.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reminderHeader);
            // localize variables for thread safety
            // viewModel.reminderHeader != null
            boolean viewModelReminderHeaderJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel.reminderHeader
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReminderHeader = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // When no view model is bound the callback returns without effect.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The LiveData comes from the view model bound right now.
                viewModelReminderHeader = viewModel.getReminderHeader();

                viewModelReminderHeaderJavaLangObjectNull = (viewModelReminderHeader) != (null);
                if (viewModelReminderHeaderJavaLangObjectNull) {

                    // Slot 15, bit 0x8000: the next pass sets reminderHeader's text again from
                    // this value.
                    viewModelReminderHeader.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener repeatsHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Keeps the repeatsHeader LiveData equal to the text of the repeatsHeader view.
        @Override
        public void onChange() {
            // Inverse of viewModel.repeatsHeader.value
            //         is viewModel.repeatsHeader.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(repeatsHeader);
            // localize variables for thread safety
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.repeatsHeader
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRepeatsHeader = null;
            // viewModel.repeatsHeader != null
            boolean viewModelRepeatsHeaderJavaLangObjectNull = false;

            // Skips the write entirely while no view model is bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Asks the current view model for repeatsHeader.
                viewModelRepeatsHeader = viewModel.getRepeatsHeader();

                viewModelRepeatsHeaderJavaLangObjectNull = (viewModelRepeatsHeader) != (null);
                if (viewModelRepeatsHeaderJavaLangObjectNull) {

                    // Bit 0x10 for slot 4 is set as a result, and mask 0xc000010L applies it to
                    // repeatsHeader.
                    viewModelRepeatsHeader.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener saturdayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Sends the saturday view's text into saturdayFullTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.saturdayFullTitle.value
            //         is viewModel.saturdayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(saturday);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.saturdayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSaturdayFullTitle = null;
            // viewModel.saturdayFullTitle != null
            boolean viewModelSaturdayFullTitleJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;

            // No view model, no write: the text is left only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // saturdayFullTitle is fetched fresh for this change.
                viewModelSaturdayFullTitle = viewModel.getSaturdayFullTitle();

                viewModelSaturdayFullTitleJavaLangObjectNull = (viewModelSaturdayFullTitle) != (null);
                if (viewModelSaturdayFullTitleJavaLangObjectNull) {

                    // Slot 16 and bit 0x10000 follow; the forward block refreshes saturday with
                    // the same string.
                    viewModelSaturdayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener saveReadingBtnandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the save button's label into saveReadingPlanBtnText whenever that label changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.saveReadingPlanBtnText.value
            //         is viewModel.saveReadingPlanBtnText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(saveReadingBtn);
            // localize variables for thread safety
            // viewModel.saveReadingPlanBtnText != null
            boolean viewModelSaveReadingPlanBtnTextJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.saveReadingPlanBtnText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSaveReadingPlanBtnText = null;

            // The guard covers the window before a view model is bound or after it is set to null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Looks up the label LiveData on the bound view model.
                viewModelSaveReadingPlanBtnText = viewModel.getSaveReadingPlanBtnText();

                viewModelSaveReadingPlanBtnTextJavaLangObjectNull = (viewModelSaveReadingPlanBtnText) != (null);
                if (viewModelSaveReadingPlanBtnTextJavaLangObjectNull) {

                    // Slot 2, bit 0x4: the button label is written again on the next pass from
                    // this LiveData.
                    viewModelSaveReadingPlanBtnText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener sundayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the sunday view's text into sundayFullTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.sundayFullTitle.value
            //         is viewModel.sundayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sunday);
            // localize variables for thread safety
            // viewModel.sundayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSundayFullTitle = null;
            // viewModel.sundayFullTitle != null
            boolean viewModelSundayFullTitleJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Changes made while no view model is bound are not recorded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // sundayFullTitle is the LiveData observed in slot 24.
                viewModelSundayFullTitle = viewModel.getSundayFullTitle();

                viewModelSundayFullTitleJavaLangObjectNull = (viewModelSundayFullTitle) != (null);
                if (viewModelSundayFullTitleJavaLangObjectNull) {

                    // Slot 24 sets bit 0x1000000; the forward mask for sunday is 0xd000000L, that
                    // is 0x1000000 | 0x4000000 | 0x8000000.
                    viewModelSundayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener thursdayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the thursday view's text into thursdayFullTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.thursdayFullTitle.value
            //         is viewModel.thursdayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thursday);
            // localize variables for thread safety
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.thursdayFullTitle != null
            boolean viewModelThursdayFullTitleJavaLangObjectNull = false;
            // viewModel.thursdayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThursdayFullTitle = null;

            // Without a view model this callback does nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Reads thursdayFullTitle from the view model bound at this moment.
                viewModelThursdayFullTitle = viewModel.getThursdayFullTitle();

                viewModelThursdayFullTitleJavaLangObjectNull = (viewModelThursdayFullTitle) != (null);
                if (viewModelThursdayFullTitleJavaLangObjectNull) {

                    // Slot 21, bit 0x200000, and mask 0xc200000L route the echo back to thursday.
                    viewModelThursdayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener timeHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Carries the timeHeader text into readingTimeHeader; view and LiveData names differ here.
        @Override
        public void onChange() {
            // Inverse of viewModel.readingTimeHeader.value
            //         is viewModel.readingTimeHeader.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(timeHeader);
            // localize variables for thread safety
            // viewModel.readingTimeHeader
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReadingTimeHeader = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel.readingTimeHeader != null
            boolean viewModelReadingTimeHeaderJavaLangObjectNull = false;

            // Edits are dropped while the view model field is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // readingTimeHeader is both the target here and the source of timeHeader's text.
                viewModelReadingTimeHeader = viewModel.getReadingTimeHeader();

                viewModelReadingTimeHeaderJavaLangObjectNull = (viewModelReadingTimeHeader) != (null);
                if (viewModelReadingTimeHeaderJavaLangObjectNull) {

                    // Slot 3, bit 0x8: the next pass refreshes timeHeader through mask 0xc000008L.
                    viewModelReadingTimeHeader.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tuesdayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the tuesday view's text into tuesdayFullTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.tuesdayFullTitle.value
            //         is viewModel.tuesdayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tuesday);
            // localize variables for thread safety
            // viewModel.tuesdayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTuesdayFullTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tuesdayFullTitle != null
            boolean viewModelTuesdayFullTitleJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;

            // No bound view model leaves the text unsaved.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // tuesdayFullTitle is fetched from the current view model.
                viewModelTuesdayFullTitle = viewModel.getTuesdayFullTitle();

                viewModelTuesdayFullTitleJavaLangObjectNull = (viewModelTuesdayFullTitle) != (null);
                if (viewModelTuesdayFullTitleJavaLangObjectNull) {

                    // Slot 19 and bit 0x80000 follow, and mask 0xc080000L applies the value to
                    // tuesday.
                    viewModelTuesdayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener wednesdayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the wednesday view's text into wednesdayFullTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.wednesdayFullTitle.value
            //         is viewModel.wednesdayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(wednesday);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel.wednesdayFullTitle != null
            boolean viewModelWednesdayFullTitleJavaLangObjectNull = false;
            // viewModel.wednesdayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWednesdayFullTitle = null;

            // The change is ignored until a view model is bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Looks up wednesdayFullTitle on the bound view model.
                viewModelWednesdayFullTitle = viewModel.getWednesdayFullTitle();

                viewModelWednesdayFullTitleJavaLangObjectNull = (viewModelWednesdayFullTitle) != (null);
                if (viewModelWednesdayFullTitleJavaLangObjectNull) {

                    // Slot 17, bit 0x20000: wednesday is refreshed from this LiveData on the next
                    // pass.
                    viewModelWednesdayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener weeklyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Sends the weekly view's text into weeklyTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.weeklyTitle.value
            //         is viewModel.weeklyTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(weekly);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;
            // viewModel.weeklyTitle != null
            boolean viewModelWeeklyTitleJavaLangObjectNull = false;
            // viewModel.weeklyTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWeeklyTitle = null;

            // Nothing is stored without a view model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // weeklyTitle is observed in slot 23 by the forward binding.
                viewModelWeeklyTitle = viewModel.getWeeklyTitle();

                viewModelWeeklyTitleJavaLangObjectNull = (viewModelWeeklyTitle) != (null);
                if (viewModelWeeklyTitleJavaLangObjectNull) {

                    // Slot 23 sets bit 0x800000; mask 0xc800000L then rewrites weekly with the
                    // same text.
                    viewModelWeeklyTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener yesandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the yes view's text into yesBtn whenever it changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.yesBtn.value
            //         is viewModel.yesBtn.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(yes);
            // localize variables for thread safety
            // viewModel.yesBtn != null
            boolean viewModelYesBtnJavaLangObjectNull = false;
            // viewModel.yesBtn
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelYesBtn = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddReadingPlanViewModel viewModel = mAddReadingPlanFragmentViewModel;

            // Skipped when no view model is bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // yesBtn comes from whichever view model is bound now.
                viewModelYesBtn = viewModel.getYesBtn();

                viewModelYesBtnJavaLangObjectNull = (viewModelYesBtn) != (null);
                if (viewModelYesBtnJavaLangObjectNull) {

                    // Slot 1, bit 0x2: the follow-up pass rewrites only the yes text, through mask
                    // 0xc000002L.
                    viewModelYesBtn.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Entry point at inflation: mapBindings walks the view tree under root and fills a 40-slot
     * array, using sViewsWithIds for slots 25 to 39 and the layout's binding tags for the rest,
     * before the private constructor consumes it.
     */
    public FragmentAddReadingPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the superclass each view cast from its array slot; the order of the casts has to match
     * the superclass parameter list, and each cast has to match the view type placed in that slot.
     */
    private FragmentAddReadingPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 26 is the number of LiveData slots, ids 0 to 25, used by onFieldChange and
        // updateLiveDataRegistration; observing another field needs another slot and a higher
        // count here.
        super(bindingComponent, root, 26
            , (RazTextView) bindings[18]
            , (ConstraintLayout) bindings[35]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[32]
            , (ChipGroup) bindings[33]
            , (RazTextView) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (RazTextView) bindings[1]
            , (Chip) bindings[15]
            , (ConstraintLayout) bindings[3]
            , (Chip) bindings[11]
            , (RadioButton) bindings[22]
            , (RazEditTextView) bindings[19]
            , (RazTextView) bindings[36]
            , (Guideline) bindings[30]
            , (RazTextView) bindings[2]
            , (RazTextView) bindings[4]
            , (ImageButton) bindings[28]
            , (RecyclerView) bindings[34]
            , (View) bindings[29]
            , (RazTextView) bindings[20]
            , (RazTextView) bindings[5]
            , (ConstraintLayout) bindings[31]
            , (Chip) bindings[16]
            , (RazTextView) bindings[24]
            , (Guideline) bindings[39]
            , (ScrollView) bindings[25]
            , (ConstraintLayout) bindings[37]
            , (Chip) bindings[10]
            , (RazTextView) bindings[23]
            , (Chip) bindings[14]
            , (RazTextView) bindings[17]
            , (Chip) bindings[12]
            , (Guideline) bindings[27]
            , (Guideline) bindings[26]
            , (Chip) bindings[13]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[21]
            , (RadioGroup) bindings[38]
            );
        // Clears the tag on each view with a binding expression; those tags were only needed so
        // mapBindings could find the views.
        this.addAnotherReadingBtn.setTag(null);
        this.daily.setTag(null);
        this.dayHeader.setTag(null);
        this.daysLayout.setTag(null);
        this.fragmentHeader.setTag(null);
        this.friday.setTag(null);
        // Slot 0 holds the root ConstraintLayout, kept in this class's own field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.medicationTypeLayout.setTag(null);
        this.monday.setTag(null);
        this.no.setTag(null);
        this.noteEtReading.setTag(null);
        this.readingTypeHeader.setTag(null);
        this.readingTypeHintTv.setTag(null);
        this.reminderHeader.setTag(null);
        this.repeatsHeader.setTag(null);
        this.saturday.setTag(null);
        this.saveReadingBtn.setTag(null);
        this.sunday.setTag(null);
        this.textViewReminderTitle.setTag(null);
        this.thursday.setTag(null);
        this.timeHeader.setTag(null);
        this.tuesday.setTag(null);
        this.wednesday.setTag(null);
        this.weekly.setTag(null);
        this.yes.setTag(null);
        // Links root back to this binding, so a lookup from the root view to its binding finds
        // this instance.
        setRootTag(root);
        // Schedules the first full pass; until it runs the views show only their layout defaults
        // and no text watchers are attached.
        invalidateAll();
    }

    /**
     * Forces every binding to be recomputed: bit 27 (0x8000000L) is part of every mask tested in
     * executeBindings, so this one bit makes every block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: earlier bits are dropped, which loses nothing because bit 27
                // already selects every block; it also replaces the all-ones starting value of the
                // field.
                mDirtyFlags = 0x8000000L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning some view may still lag behind the view
     * model; with no included layouts, nothing else is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only binding variable id 3, the view model; any other id leaves state untouched and
     * returns false so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of addReadingPlanFragmentViewModel
        if (3 == variableId) {
            // An object that is not an AddReadingPlanViewModel fails this cast with
            // ClassCastException; null is accepted and unbinds the view model.
            setAddReadingPlanFragmentViewModel((com.milatec.newApp.presentation.fragments.add_reading_plan.AddReadingPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks bit 26 and requests a rebind; bit 26 is in every mask, so all
     * LiveData registrations and both click listeners are redone against the new object.
     */
    @Override
    public void setAddReadingPlanFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.add_reading_plan.AddReadingPlanViewModel AddReadingPlanFragmentViewModel) {
        // Only the dirty bits are written under the lock; the field itself is assigned before it.
        this.mAddReadingPlanFragmentViewModel = AddReadingPlanFragmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        // Notifies property listeners under id 3, the same id setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The base binding calls this when a LiveData registered in slot localFieldId reports a
     * change; each case casts to the type registered in that slot, so the slot numbers here have
     * to agree with the updateLiveDataRegistration calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds a Boolean LiveData; the unchecked cast holds because
                // executeBindings registers showDaysLayout under this same slot.
                return onChangeAddReadingPlanFragmentViewModelShowDaysLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAddReadingPlanFragmentViewModelYesBtn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddReadingPlanFragmentViewModelSaveReadingPlanBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddReadingPlanFragmentViewModelReadingTimeHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAddReadingPlanFragmentViewModelRepeatsHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAddReadingPlanFragmentViewModelReadingType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAddReadingPlanFragmentViewModelReadingNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAddReadingPlanFragmentViewModelNoBtn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAddReadingPlanFragmentViewModelDailyTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeAddReadingPlanFragmentViewModelFridayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                // Slots 0, 10, 12 and 25 carry Boolean LiveData; every other slot carries String.
                return onChangeAddReadingPlanFragmentViewModelShowAddAnotherReadingTime((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeAddReadingPlanFragmentViewModelMondayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeAddReadingPlanFragmentViewModelShowReminderNote((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeAddReadingPlanFragmentViewModelReadingTypeHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeAddReadingPlanFragmentViewModelAddAnotherReadingTextBtn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeAddReadingPlanFragmentViewModelReminderHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeAddReadingPlanFragmentViewModelSaturdayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeAddReadingPlanFragmentViewModelWednesdayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeAddReadingPlanFragmentViewModelLayoutTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeAddReadingPlanFragmentViewModelTuesdayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeAddReadingPlanFragmentViewModelReadingTypeHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeAddReadingPlanFragmentViewModelThursdayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeAddReadingPlanFragmentViewModelDaysTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeAddReadingPlanFragmentViewModelWeeklyTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeAddReadingPlanFragmentViewModelSundayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeAddReadingPlanFragmentViewModelReadingTypePickerClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot marks no bits and returns false, so no rebind is requested for it.
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeAddReadingPlanFragmentViewModelShowDaysLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddReadingPlanFragmentViewModelShowDaysLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 reaches the days layout's visibility through mask 0xc000001L.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id leaves the flags unchanged and requests nothing.
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which selects only the yes text block on the next pass.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelYesBtn(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelYesBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, refreshing the save button label.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelSaveReadingPlanBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelSaveReadingPlanBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, refreshing timeHeader from readingTimeHeader.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelReadingTimeHeader(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelReadingTimeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, refreshing repeatsHeader.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelRepeatsHeader(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelRepeatsHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, refreshing the text, but not the hint, of readingTypeHintTv.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelReadingType(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelReadingType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, refreshing noteEtReading from readingNote.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelReadingNote(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelReadingNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, refreshing the no view.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelNoBtn(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelNoBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, refreshing the daily view.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelDailyTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelDailyTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, refreshing friday.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelFridayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelFridayFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400, which recomputes whether addAnotherReadingBtn is VISIBLE or GONE.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelShowAddAnotherReadingTime(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddReadingPlanFragmentViewModelShowAddAnotherReadingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, refreshing monday.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelMondayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelMondayFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000, which recomputes the reminder title's visibility.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelShowReminderNote(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddReadingPlanFragmentViewModelShowReminderNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000, which reapplies the hint of readingTypeHintTv.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelReadingTypeHint(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelReadingTypeHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000, refreshing the text of addAnotherReadingBtn.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelAddAnotherReadingTextBtn(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelAddAnotherReadingTextBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets bit 0x8000, refreshing reminderHeader.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelReminderHeader(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelReminderHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets bit 0x10000, refreshing saturday.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelSaturdayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelSaturdayFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets bit 0x20000, refreshing wednesday.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelWednesdayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelWednesdayFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 sets bit 0x40000, refreshing fragmentHeader from layoutTitle.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelLayoutTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelLayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 sets bit 0x80000, refreshing tuesday.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelTuesdayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelTuesdayFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 sets bit 0x100000, refreshing readingTypeHeader.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelReadingTypeHeader(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelReadingTypeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 sets bit 0x200000, refreshing thursday.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelThursdayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelThursdayFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 sets bit 0x400000, refreshing dayHeader from daysTitle.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelDaysTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelDaysTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 sets bit 0x800000, refreshing weekly.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelWeeklyTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelWeeklyTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 sets bit 0x1000000, refreshing sunday.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelSundayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingPlanFragmentViewModelSundayFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 sets bit 0x2000000, which reapplies the click listener and clickable flag of
     * medicationTypeLayout together.
     */
    private boolean onChangeAddReadingPlanFragmentViewModelReadingTypePickerClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddReadingPlanFragmentViewModelReadingTypePickerClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: first it recomputes each value whose mask meets the
     * snapshot, then it writes views under the same masks, so a value is applied only in a pass
     * where it was also computed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during the pass
        // sets a fresh bit and gets its own rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass works against the same view model object.
        AddReadingPlanViewModel addReadingPlanFragmentViewModel = mAddReadingPlanFragmentViewModel;
        String weeklyTitleValue;
        String yesBtnValue;
        String saveReadingPlanBtnTextValue;
        String readingTimeHeaderValue;
        String readingTypeValue;
        String repeatsHeaderValue;
        String dailyTitleValue;
        boolean readingTypePickerClickableValue;
        OnClickListenerImpl1 onClickAddAnotherTimeListener;
        int reminderNoteVisibility;
        String addAnotherReadingTextBtnValue;
        String reminderHeaderValue;
        String mondayFullTitleValue;
        String wednesdayFullTitleValue;
        String tuesdayFullTitleValue;
        String readingTypeHeaderValue;
        String thursdayFullTitleValue;
        String daysTitleValue;
        int daysLayoutVisibility;
        OnClickListenerImpl onClickedReadingTypeLayoutListener;
        String readingTypeHintValue;
        String fridayFullTitleValue;
        String layoutTitleValue;
        String sundayFullTitleValue;
        int addAnotherReadingBtnVisibility;
        String saturdayFullTitleValue;
        String readingNoteValue;
        String noBtnValue;

        // 0xfffffffL covers bits 0 to 27, every slot plus the view-model and invalidation bits;
        // when none is set the else branch fills in defaults and no view is touched.
        if ((dirtyFlags & 0xfffffffL) != 0) {
            // 0xc000001L is bit 0 (showDaysLayout) plus bits 26 and 27; for example a snapshot of
            // 0x1 or 0x4000000 enters this block, while 0x2 alone skips it.
            long showDaysLayoutFlags = dirtyFlags & 0xc000001L;
            if (showDaysLayoutFlags != 0) {
                // With no view model the LiveData is null, and registering null below drops any
                // earlier observer in slot 0.
                MutableLiveData<Boolean> showDaysLayout = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getShowDaysLayout() : null;
                // Registers this LiveData under slot 0 so its changes reach onFieldChange;
                // registering the same instance again keeps the existing observer.
                updateLiveDataRegistration(0, showDaysLayout);
                // safeUnbox turns a null Boolean into false, so an unset value hides the days
                // layout.
                boolean showDaysLayoutValue = ViewDataBinding.safeUnbox(showDaysLayout != null ? showDaysLayout.getValue() : null);
                if (showDaysLayoutFlags != 0) {
                    dirtyFlags |= showDaysLayoutValue ? 0x200000000L : 0x100000000L;
                }
                // GONE removes daysLayout from measurement, so the views constrained to it move up
                // when it is hidden.
                daysLayoutVisibility = showDaysLayoutValue ? View.VISIBLE : View.GONE;
            } else {
                // Placeholder when this block is skipped; the matching apply step is gated by the
                // same mask, so it is never written.
                daysLayoutVisibility = 0;
            }
            // Runs for bit 25 (readingTypePickerClickable) or on a new or invalidated view model;
            // the listener and the clickable flag are computed together because one adapter call
            // applies both.
            if ((dirtyFlags & 0xe000000L) != 0) {
                MutableLiveData<Boolean> readingTypePickerClickable;
                // The listener adapter is created once and reused; its setValue points it at the
                // current view model and returns the adapter itself.
                if (addReadingPlanFragmentViewModel != null) {
                    // read com.milatec.newApp.presentation.fragments.add_reading_plan.AddReadingPlanViewModel.this::onClickedReadingTypeLayout
                    onClickedReadingTypeLayoutListener = (((mAddReadingPlanFragmentViewModelOnClickedReadingTypeLayoutAndroidViewViewOnClickListener == null) ? (mAddReadingPlanFragmentViewModelOnClickedReadingTypeLayoutAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAddReadingPlanFragmentViewModelOnClickedReadingTypeLayoutAndroidViewViewOnClickListener).setValue(addReadingPlanFragmentViewModel));
                    readingTypePickerClickable = addReadingPlanFragmentViewModel.getReadingTypePickerClickable();
                } else {
                    onClickedReadingTypeLayoutListener = null;
                    // No view model yields a null listener and a null LiveData in slot 25, so the
                    // reading type layout ends up with no click handler.
                    readingTypePickerClickable = null;
                }
                // Slot 25 is registered even when the LiveData is null, which clears a
                // registration left by an earlier view model.
                updateLiveDataRegistration(25, readingTypePickerClickable);
                // A null Boolean becomes false, so the layout is left not clickable until the
                // LiveData holds true.
                readingTypePickerClickableValue = ViewDataBinding.safeUnbox(readingTypePickerClickable != null ? readingTypePickerClickable.getValue() : null);
            } else {
                onClickedReadingTypeLayoutListener = null;
                readingTypePickerClickableValue = false;
            }
            // Mask 0xc000002L: slot 1 (yesBtn) plus bits 26 and 27.
            if ((dirtyFlags & 0xc000002L) != 0) {
                MutableLiveData<String> yesBtn = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getYesBtn() : null;
                updateLiveDataRegistration(1, yesBtn);
                // A null LiveData or a null value gives null text, which ends up as empty text in
                // the yes view.
                yesBtnValue = yesBtn != null ? yesBtn.getValue() : null;
            } else {
                yesBtnValue = null;
            }
            // Only bits 26 and 27 are tested: the add-another-time handler depends on the view
            // model object alone, not on any LiveData value, and a null view model gives a null
            // listener.
            if ((dirtyFlags & 0xc000000L) != 0 && addReadingPlanFragmentViewModel != null) {
                // read com.milatec.newApp.presentation.fragments.add_reading_plan.AddReadingPlanViewModel.this::onClickAddAnotherTime
                onClickAddAnotherTimeListener = (((mAddReadingPlanFragmentViewModelOnClickAddAnotherTimeAndroidViewViewOnClickListener == null) ? (mAddReadingPlanFragmentViewModelOnClickAddAnotherTimeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAddReadingPlanFragmentViewModelOnClickAddAnotherTimeAndroidViewViewOnClickListener).setValue(addReadingPlanFragmentViewModel));
            } else {
                onClickAddAnotherTimeListener = null;
            }
            // Mask 0xc000004L: slot 2, the save button label.
            if ((dirtyFlags & 0xc000004L) != 0) {
                MutableLiveData<String> saveReadingPlanBtnText = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getSaveReadingPlanBtnText() : null;
                updateLiveDataRegistration(2, saveReadingPlanBtnText);
                saveReadingPlanBtnTextValue = saveReadingPlanBtnText != null ? saveReadingPlanBtnText.getValue() : null;
            } else {
                saveReadingPlanBtnTextValue = null;
            }
            // Mask 0xc000008L: slot 3, the text shown in timeHeader.
            if ((dirtyFlags & 0xc000008L) != 0) {
                MutableLiveData<String> readingTimeHeader = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getReadingTimeHeader() : null;
                updateLiveDataRegistration(3, readingTimeHeader);
                readingTimeHeaderValue = readingTimeHeader != null ? readingTimeHeader.getValue() : null;
            } else {
                readingTimeHeaderValue = null;
            }
            // Mask 0xc000010L: slot 4, the repeats header text.
            if ((dirtyFlags & 0xc000010L) != 0) {
                MutableLiveData<String> repeatsHeader = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getRepeatsHeader() : null;
                updateLiveDataRegistration(4, repeatsHeader);
                repeatsHeaderValue = repeatsHeader != null ? repeatsHeader.getValue() : null;
            } else {
                repeatsHeaderValue = null;
            }
            // Mask 0xc000020L: slot 5, readingType, which becomes the text of readingTypeHintTv.
            if ((dirtyFlags & 0xc000020L) != 0) {
                MutableLiveData<String> readingType = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getReadingType() : null;
                updateLiveDataRegistration(5, readingType);
                readingTypeValue = readingType != null ? readingType.getValue() : null;
            } else {
                readingTypeValue = null;
            }
            // Mask 0xc000040L: slot 6, the note text for noteEtReading.
            if ((dirtyFlags & 0xc000040L) != 0) {
                MutableLiveData<String> readingNote = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getReadingNote() : null;
                updateLiveDataRegistration(6, readingNote);
                readingNoteValue = readingNote != null ? readingNote.getValue() : null;
            } else {
                readingNoteValue = null;
            }
            // Mask 0xc000080L: slot 7, the no view's text.
            if ((dirtyFlags & 0xc000080L) != 0) {
                MutableLiveData<String> noBtn = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getNoBtn() : null;
                updateLiveDataRegistration(7, noBtn);
                noBtnValue = noBtn != null ? noBtn.getValue() : null;
            } else {
                noBtnValue = null;
            }
            // Mask 0xc000100L: slot 8, the daily view's text.
            if ((dirtyFlags & 0xc000100L) != 0) {
                MutableLiveData<String> dailyTitle = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getDailyTitle() : null;
                updateLiveDataRegistration(8, dailyTitle);
                dailyTitleValue = dailyTitle != null ? dailyTitle.getValue() : null;
            } else {
                dailyTitleValue = null;
            }
            // Mask 0xc000200L: slot 9, friday's text.
            if ((dirtyFlags & 0xc000200L) != 0) {
                MutableLiveData<String> fridayFullTitle = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getFridayFullTitle() : null;
                updateLiveDataRegistration(9, fridayFullTitle);
                fridayFullTitleValue = fridayFullTitle != null ? fridayFullTitle.getValue() : null;
            } else {
                fridayFullTitleValue = null;
            }
            // Slot 10 decides the add-another-reading button's visibility: true gives VISIBLE,
            // false or a null value gives GONE.
            long showAddAnotherReadingTimeFlags = dirtyFlags & 0xc000400L;
            if (showAddAnotherReadingTimeFlags != 0) {
                MutableLiveData<Boolean> showAddAnotherReadingTime = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getShowAddAnotherReadingTime() : null;
                updateLiveDataRegistration(10, showAddAnotherReadingTime);
                // As with the other Boolean slots, a missing value reads as false and hides the
                // button.
                boolean showAddAnotherReadingTimeValue = ViewDataBinding.safeUnbox(showAddAnotherReadingTime != null ? showAddAnotherReadingTime.getValue() : null);
                if (showAddAnotherReadingTimeFlags != 0) {
                    dirtyFlags |= showAddAnotherReadingTimeValue ? 0x80000000L : 0x40000000L;
                }
                addAnotherReadingBtnVisibility = showAddAnotherReadingTimeValue ? View.VISIBLE : View.GONE;
            } else {
                addAnotherReadingBtnVisibility = 0;
            }
            // Mask 0xc000800L: slot 11, monday's text.
            if ((dirtyFlags & 0xc000800L) != 0) {
                MutableLiveData<String> mondayFullTitle = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getMondayFullTitle() : null;
                updateLiveDataRegistration(11, mondayFullTitle);
                mondayFullTitleValue = mondayFullTitle != null ? mondayFullTitle.getValue() : null;
            } else {
                mondayFullTitleValue = null;
            }
            // Slot 12 differs from the other Boolean slots: false maps to INVISIBLE rather than
            // GONE, so the reminder title keeps its space in the layout.
            long showReminderNoteFlags = dirtyFlags & 0xc001000L;
            if (showReminderNoteFlags != 0) {
                MutableLiveData<Boolean> showReminderNote = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getShowReminderNote() : null;
                updateLiveDataRegistration(12, showReminderNote);
                boolean showReminderNoteValue = ViewDataBinding.safeUnbox(showReminderNote != null ? showReminderNote.getValue() : null);
                if (showReminderNoteFlags != 0) {
                    dirtyFlags |= showReminderNoteValue ? 0x20000000L : 0x10000000L;
                }
                reminderNoteVisibility = showReminderNoteValue ? View.VISIBLE : View.INVISIBLE;
            } else {
                reminderNoteVisibility = 0;
            }
            // Mask 0xc002000L: slot 13; this value is later applied through setHint, not setText,
            // on readingTypeHintTv.
            if ((dirtyFlags & 0xc002000L) != 0) {
                MutableLiveData<String> readingTypeHint = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getReadingTypeHint() : null;
                updateLiveDataRegistration(13, readingTypeHint);
                readingTypeHintValue = readingTypeHint != null ? readingTypeHint.getValue() : null;
            } else {
                readingTypeHintValue = null;
            }
            // Mask 0xc004000L: slot 14, the text of addAnotherReadingBtn.
            if ((dirtyFlags & 0xc004000L) != 0) {
                MutableLiveData<String> addAnotherReadingTextBtn = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getAddAnotherReadingTextBtn() : null;
                updateLiveDataRegistration(14, addAnotherReadingTextBtn);
                addAnotherReadingTextBtnValue = addAnotherReadingTextBtn != null ? addAnotherReadingTextBtn.getValue() : null;
            } else {
                addAnotherReadingTextBtnValue = null;
            }
            // Mask 0xc008000L: slot 15, the reminder header text.
            if ((dirtyFlags & 0xc008000L) != 0) {
                MutableLiveData<String> reminderHeader = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getReminderHeader() : null;
                updateLiveDataRegistration(15, reminderHeader);
                reminderHeaderValue = reminderHeader != null ? reminderHeader.getValue() : null;
            } else {
                reminderHeaderValue = null;
            }
            // Mask 0xc010000L: slot 16, saturday's text.
            if ((dirtyFlags & 0xc010000L) != 0) {
                MutableLiveData<String> saturdayFullTitle = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getSaturdayFullTitle() : null;
                updateLiveDataRegistration(16, saturdayFullTitle);
                saturdayFullTitleValue = saturdayFullTitle != null ? saturdayFullTitle.getValue() : null;
            } else {
                saturdayFullTitleValue = null;
            }
            // Mask 0xc020000L: slot 17, wednesday's text.
            if ((dirtyFlags & 0xc020000L) != 0) {
                MutableLiveData<String> wednesdayFullTitle = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getWednesdayFullTitle() : null;
                updateLiveDataRegistration(17, wednesdayFullTitle);
                wednesdayFullTitleValue = wednesdayFullTitle != null ? wednesdayFullTitle.getValue() : null;
            } else {
                wednesdayFullTitleValue = null;
            }
            // Mask 0xc040000L: slot 18, the layout title shown in fragmentHeader.
            if ((dirtyFlags & 0xc040000L) != 0) {
                MutableLiveData<String> layoutTitle = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getLayoutTitle() : null;
                updateLiveDataRegistration(18, layoutTitle);
                layoutTitleValue = layoutTitle != null ? layoutTitle.getValue() : null;
            } else {
                layoutTitleValue = null;
            }
            // Mask 0xc080000L: slot 19, tuesday's text.
            if ((dirtyFlags & 0xc080000L) != 0) {
                MutableLiveData<String> tuesdayFullTitle = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getTuesdayFullTitle() : null;
                updateLiveDataRegistration(19, tuesdayFullTitle);
                tuesdayFullTitleValue = tuesdayFullTitle != null ? tuesdayFullTitle.getValue() : null;
            } else {
                tuesdayFullTitleValue = null;
            }
            // Mask 0xc100000L: slot 20, the reading type header text.
            if ((dirtyFlags & 0xc100000L) != 0) {
                MutableLiveData<String> readingTypeHeader = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getReadingTypeHeader() : null;
                updateLiveDataRegistration(20, readingTypeHeader);
                readingTypeHeaderValue = readingTypeHeader != null ? readingTypeHeader.getValue() : null;
            } else {
                readingTypeHeaderValue = null;
            }
            // Mask 0xc200000L: slot 21, thursday's text.
            if ((dirtyFlags & 0xc200000L) != 0) {
                MutableLiveData<String> thursdayFullTitle = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getThursdayFullTitle() : null;
                updateLiveDataRegistration(21, thursdayFullTitle);
                thursdayFullTitleValue = thursdayFullTitle != null ? thursdayFullTitle.getValue() : null;
            } else {
                thursdayFullTitleValue = null;
            }
            // Mask 0xc400000L: slot 22, the days title shown in dayHeader.
            if ((dirtyFlags & 0xc400000L) != 0) {
                MutableLiveData<String> daysTitle = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getDaysTitle() : null;
                updateLiveDataRegistration(22, daysTitle);
                daysTitleValue = daysTitle != null ? daysTitle.getValue() : null;
            } else {
                daysTitleValue = null;
            }
            // Mask 0xc800000L: slot 23, the weekly view's text.
            if ((dirtyFlags & 0xc800000L) != 0) {
                MutableLiveData<String> weeklyTitle = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getWeeklyTitle() : null;
                updateLiveDataRegistration(23, weeklyTitle);
                weeklyTitleValue = weeklyTitle != null ? weeklyTitle.getValue() : null;
            } else {
                weeklyTitleValue = null;
            }
            // The leading digit differs from the other text masks because slot 24's own bit
            // 0x1000000 shares a hex digit with bits 26 and 27: 0x1000000 | 0xc000000 = 0xd000000.
            if ((dirtyFlags & 0xd000000L) != 0) {
                MutableLiveData<String> sundayFullTitle = addReadingPlanFragmentViewModel != null ? addReadingPlanFragmentViewModel.getSundayFullTitle() : null;
                updateLiveDataRegistration(24, sundayFullTitle);
                sundayFullTitleValue = sundayFullTitle != null ? sundayFullTitle.getValue() : null;
            } else {
                sundayFullTitleValue = null;
            }
        } else {
            // Reached when the snapshot has no bits from 0 to 27; every apply block below uses a
            // mask inside that range, so none of these defaults is written to a view.
            addAnotherReadingBtnVisibility = 0;
            addAnotherReadingTextBtnValue = null;
            daysTitleValue = null;
            layoutTitleValue = null;
            fridayFullTitleValue = null;
            mondayFullTitleValue = null;
            readingNoteValue = null;
            onClickAddAnotherTimeListener = null;
            dailyTitleValue = null;
            readingTypePickerClickableValue = false;
            daysLayoutVisibility = 0;
            onClickedReadingTypeLayoutListener = null;
            noBtnValue = null;
            tuesdayFullTitleValue = null;
            thursdayFullTitleValue = null;
            sundayFullTitleValue = null;
            saturdayFullTitleValue = null;
            reminderHeaderValue = null;
            readingTypeHintValue = null;
            readingTypeHeaderValue = null;
            wednesdayFullTitleValue = null;
            weeklyTitleValue = null;
            reminderNoteVisibility = 0;
            yesBtnValue = null;
            saveReadingPlanBtnTextValue = null;
            readingTimeHeaderValue = null;
            readingTypeValue = null;
            repeatsHeaderValue = null;
        }
        // batch finished
        if ((dirtyFlags & 0xc000000L) != 0) {
            // Attached only when the view model changes or everything is invalidated, since this
            // listener depends on nothing else.
            this.addAnotherReadingBtn.setOnClickListener(onClickAddAnotherTimeListener);
            this.reminderHeader.setOnClickListener(onClickAddAnotherTimeListener);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            // Slot 14 text for the add-another-reading button.
            TextViewBindingAdapter.setText(this.addAnotherReadingBtn, addAnotherReadingTextBtnValue);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            // Applies the slot 10 visibility computed above.
            this.addAnotherReadingBtn.setVisibility(addAnotherReadingBtnVisibility);
        }
        // Text watchers are installed only when bit 27 is set, which in this class comes from
        // invalidateAll; the listeners read the current view model when they run, so a new view
        // model needs no reinstall.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Null for the three plain callbacks leaves only the inverse listener, so each text
            // change on this view is reported to addAnotherReadingTextBtn.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addAnotherReadingBtn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addAnotherReadingBtnandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.daily, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dailyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dayHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dayHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.friday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fridayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.monday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mondayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.no, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noandroidTextAttrChanged);
            // noteEtReading's watcher sends its text to readingNote, closing the loop with the
            // setText further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEtReading, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteEtReadingandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.readingTypeHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, readingTypeHeaderandroidTextAttrChanged);
            // readingTypeHintTv's watcher feeds readingType, matching the text binding below
            // rather than the hint.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.readingTypeHintTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, readingTypeHintTvandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reminderHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reminderHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatsHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, repeatsHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.saturday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, saturdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.saveReadingBtn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, saveReadingBtnandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sunday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sundayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thursday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thursdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tuesday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tuesdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wednesday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, wednesdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.weekly, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, weeklyandroidTextAttrChanged);
            // After this point every text view bound one way also carries its text back, so a
            // setText below triggers one echo write into its LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.yes, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, yesandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            // Slot 8 text for the daily view.
            TextViewBindingAdapter.setText(this.daily, dailyTitleValue);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            // Slot 22 text for dayHeader.
            TextViewBindingAdapter.setText(this.dayHeader, daysTitleValue);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            // Slot 0 visibility for the days layout, VISIBLE or GONE.
            this.daysLayout.setVisibility(daysLayoutVisibility);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            // Slot 18 text for fragmentHeader.
            TextViewBindingAdapter.setText(this.fragmentHeader, layoutTitleValue);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            // Slot 9 text for friday.
            TextViewBindingAdapter.setText(this.friday, fridayFullTitleValue);
        }
        if ((dirtyFlags & 0xe000000L) != 0) {
            // setOnClick sets the listener and then the clickable flag, so a false flag wins even
            // though attaching a listener makes a view clickable.
            ViewBindingAdapter.setOnClick(this.medicationTypeLayout, onClickedReadingTypeLayoutListener, readingTypePickerClickableValue);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            // Slot 11 text for monday.
            TextViewBindingAdapter.setText(this.monday, mondayFullTitleValue);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {
            // Slot 7 text for the no view.
            TextViewBindingAdapter.setText(this.no, noBtnValue);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            // Writing note text here fires noteEtReading's own watcher, which stores the same
            // string in readingNote; the follow-up pass stops because the text is unchanged.
            TextViewBindingAdapter.setText(this.noteEtReading, readingNoteValue);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {
            // Slot 20 text for readingTypeHeader.
            TextViewBindingAdapter.setText(this.readingTypeHeader, readingTypeHeaderValue);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            // Hint and text of readingTypeHintTv come from separate slots, 13 and 5, so either can
            // change without rewriting the other.
            this.readingTypeHintTv.setHint(readingTypeHintValue);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {
            // Slot 5 text for readingTypeHintTv.
            TextViewBindingAdapter.setText(this.readingTypeHintTv, readingTypeValue);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {
            // Slot 15 text for reminderHeader.
            TextViewBindingAdapter.setText(this.reminderHeader, reminderHeaderValue);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            // Slot 4 text for repeatsHeader.
            TextViewBindingAdapter.setText(this.repeatsHeader, repeatsHeaderValue);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {
            // Slot 16 text for saturday.
            TextViewBindingAdapter.setText(this.saturday, saturdayFullTitleValue);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
            // Slot 2 label for the save button.
            TextViewBindingAdapter.setText(this.saveReadingBtn, saveReadingPlanBtnTextValue);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {
            // Slot 24 text for sunday, gated by 0xd000000L.
            TextViewBindingAdapter.setText(this.sunday, sundayFullTitleValue);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {
            // textViewReminderTitle is shown or kept invisible per the slot 12 mapping, never
            // GONE.
            this.textViewReminderTitle.setVisibility(reminderNoteVisibility);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {
            // Slot 21 text for thursday.
            TextViewBindingAdapter.setText(this.thursday, thursdayFullTitleValue);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {
            // Slot 3 text for timeHeader.
            TextViewBindingAdapter.setText(this.timeHeader, readingTimeHeaderValue);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            // Slot 19 text for tuesday.
            TextViewBindingAdapter.setText(this.tuesday, tuesdayFullTitleValue);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {
            // Slot 17 text for wednesday.
            TextViewBindingAdapter.setText(this.wednesday, wednesdayFullTitleValue);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {
            // Slot 23 text for weekly.
            TextViewBindingAdapter.setText(this.weekly, weeklyTitleValue);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            // Slot 1 text for the yes view.
            TextViewBindingAdapter.setText(this.yes, yesBtnValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose onClickedReadingTypeLayout runs on a click; replaced on each pass
         * that recomputes this listener.
         */
        private com.milatec.newApp.presentation.fragments.add_reading_plan.AddReadingPlanViewModel value;
        /**
         * Returns null for a null view model, so the caller attaches no listener instead of one
         * that would call through null.
         */
        public OnClickListenerImpl setValue(com.milatec.newApp.presentation.fragments.add_reading_plan.AddReadingPlanViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the view model.
            value.onClickedReadingTypeLayout(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The view model whose onClickAddAnotherTime runs on a click; one instance serves every
         * view it is attached to.
         */
        private com.milatec.newApp.presentation.fragments.add_reading_plan.AddReadingPlanViewModel value;
        /**
         * Same contract as the other adapter: null in gives null out, so no listener is attached
         * without a view model.
         */
        public OnClickListenerImpl1 setValue(com.milatec.newApp.presentation.fragments.add_reading_plan.AddReadingPlanViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickAddAnotherTime, whichever view the listener was
            // attached to.
            value.onClickAddAnotherTime(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
