/*
 * Keeps the views of an add-medication-plan form in step with an AddMedicationPlanViewModel
 * through forty LiveData properties. Each property owns one observer slot numbered 0 to 39 and the
 * bit of the same index in mDirtyFlags, while bit 40 stands for a newly set view model and bit 41
 * for a full invalidation. Setting the view model, or any observed LiveData changing, sets bits
 * under a lock and requests a rebind; executeBindings then takes the bits, re-reads only the
 * affected properties, re-registers their observers and writes text, hints, visibility,
 * clickability and click listeners to the views. Thirty-two InverseBindingListener fields carry
 * text edits the other way, from a view into its MutableLiveData, but only after the pass that
 * follows invalidateAll has attached the text watchers, so the constructor's closing invalidateAll
 * call must stay. Four small listener classes forward clicks to view-model methods and are reused
 * across rebinds.
 */
package com.milatec.newApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milatec.newApp.R;

public class FragmentAddMedicationPlanBindingImpl extends FragmentAddMedicationPlanBinding  {

    /**
     * Null tells mapBindings there are no included layouts, so no child bindings are built and
     * every slot holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 36 to 47 of the bindings array, so mapBindings can place views that
     * carry no binding expression by their id; slots 0 to 35 are filled from the views' binding
     * tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are twelve entries, one for each slot from 36 through 47. Each slot number must
        // match the index that the private constructor casts from bindings. For example,
        // scrollview goes to slot 36, and bindings[36] is cast to ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 36);
        sViewsWithIds.put(R.id.views_start, 37);
        sViewsWithIds.put(R.id.views_end, 38);
        sViewsWithIds.put(R.id.repeats_layout, 39);
        // Slots 40, 44 and 46 take their ids from a second R class rather than the app's own. The
        // private constructor casts those slots to RadioGroup, RazTextView and RadioGroup, so the
        // views that carry these ids must be of those types, or the cast throws
        // ClassCastException.
        sViewsWithIds.put(com.lorravo.medical.R.id.daily_weekly, 40);
        sViewsWithIds.put(R.id.day_cg, 41);
        sViewsWithIds.put(R.id.recycler_view_readings_times, 42);
        sViewsWithIds.put(R.id.add_another_reading_layout, 43);
        sViewsWithIds.put(com.lorravo.medical.R.id.note_header_medication, 44);
        sViewsWithIds.put(R.id.set_reminder_layout, 45);
        sViewsWithIds.put(com.lorravo.medical.R.id.yse_no_reminder, 46);
        // Slot 47 is the highest index, which is why the public constructor asks mapBindings for
        // 48 slots; a new entry past 47 needs that count raised with it.
        sViewsWithIds.put(R.id.save_reading_btn_start, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mAddMedicationPlanFragmentViewModelOnClickAddAnotherTimeAndroidViewViewOnClickListener;
    /**
     * These click wrappers are created lazily in executeBindings and then kept, so later rebinds
     * only swap the view model inside the same objects instead of allocating new ones. Each field
     * stays null until a pass runs with a non-null view model and bit 40 or 41 set.
     */
    private OnClickListenerImpl1 mAddMedicationPlanFragmentViewModelOnClickedStartsDateLayoutAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mAddMedicationPlanFragmentViewModelOnClickOpenInstructionsPickerAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mAddMedicationPlanFragmentViewModelOnClickedMedicationTypeLayoutAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener addAnotherReadingBtnandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher attached to addAnotherReadingBtn and copies the button's
        // current text into viewModel.addAnotherReadingTextBtn. The view-model field is read into
        // a local once, so the null check and the later calls all act on the same object even if
        // setAddMedicationPlanFragmentViewModel runs meanwhile.
        @Override
        public void onChange() {
            // Inverse of viewModel.addAnotherReadingTextBtn.getValue()
            //         is viewModel.addAnotherReadingTextBtn.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(addAnotherReadingBtn);
            // localize variables for thread safety
            // viewModel.addAnotherReadingTextBtn
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddAnotherReadingTextBtn = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.addAnotherReadingTextBtn != null
            boolean viewModelAddAnotherReadingTextBtnJavaLangObjectNull = false;



            // With no view model bound, the text change is dropped, and nothing queues it for
            // later; a view model set afterwards does not receive it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddAnotherReadingTextBtn = viewModel.getAddAnotherReadingTextBtn();

                // A view model whose getter returns null also drops the edit silently rather than
                // throwing.
                viewModelAddAnotherReadingTextBtnJavaLangObjectNull = (viewModelAddAnotherReadingTextBtn) != (null);
                if (viewModelAddAnotherReadingTextBtnJavaLangObjectNull) {




                    // setValue must run on the main thread, which holds because text watchers fire
                    // there. The LiveData then notifies slot 38, onFieldChange sets bit
                    // 0x4000000000L, and the next pass writes the same text back;
                    // TextViewBindingAdapter.setText leaves a view alone when the text is
                    // unchanged, so the round trip does not become an endless edit loop.
                    viewModelAddAnotherReadingTextBtn.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener dailyandroidTextAttrChanged = new InverseBindingListener() {
        // Fires after each text change on the daily view and stores its text in
        // viewModel.dailyTitle. The daily setText block in executeBindings reads that same
        // LiveData, so the view and the property hold one value in both directions.
        @Override
        public void onChange() {
            // Inverse of viewModel.dailyTitle.getValue()
            //         is viewModel.dailyTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(daily);
            // localize variables for thread safety
            // viewModel.dailyTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDailyTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.dailyTitle != null
            boolean viewModelDailyTitleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDailyTitle = viewModel.getDailyTitle();

                viewModelDailyTitleJavaLangObjectNull = (viewModelDailyTitle) != (null);
                if (viewModelDailyTitleJavaLangObjectNull) {




                    // dailyTitle is observed in slot 10, so this write returns as bit 0x400L,
                    // which re-runs only the dailyTitle read and the daily setText block; no other
                    // view is touched.
                    viewModelDailyTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener dayHeaderandroidTextAttrChanged = new InverseBindingListener() {
        // Pairs dayHeader with viewModel.daysTitle. Its locals are declared in a different order
        // from the sibling listeners, but the checks run in the same order: the view model first,
        // then its LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.daysTitle.getValue()
            //         is viewModel.daysTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(dayHeader);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.daysTitle != null
            boolean viewModelDaysTitleJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.daysTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDaysTitle = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDaysTitle = viewModel.getDaysTitle();

                viewModelDaysTitleJavaLangObjectNull = (viewModelDaysTitle) != (null);
                if (viewModelDaysTitleJavaLangObjectNull) {




                    // daysTitle sits in slot 36, whose bit is 0x1000000000L; that bit together
                    // with bits 40 and 41 forms the mask 0x31000000000L that guards the dayHeader
                    // setText block.
                    viewModelDaysTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener dosageHeaderandroidTextAttrChanged = new InverseBindingListener() {
        // Copies dosageHeader's text into viewModel.dosageHeader. Because a TextView never holds
        // null text, an emptied view stores an empty string rather than null.
        @Override
        public void onChange() {
            // Inverse of viewModel.dosageHeader.getValue()
            //         is viewModel.dosageHeader.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(dosageHeader);
            // localize variables for thread safety
            // viewModel.dosageHeader != null
            boolean viewModelDosageHeaderJavaLangObjectNull = false;
            // viewModel.dosageHeader
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDosageHeader = null;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDosageHeader = viewModel.getDosageHeader();

                viewModelDosageHeaderJavaLangObjectNull = (viewModelDosageHeader) != (null);
                if (viewModelDosageHeaderJavaLangObjectNull) {




                    // dosageHeader is slot 24, so this write is echoed back through bit 0x1000000L
                    // and ends in the dosageHeader setText block.
                    viewModelDosageHeader.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener dosageTvandroidTextAttrChanged = new InverseBindingListener() {
        // dosageTv has its text bound to dosageAmount and its hint bound to dosageHint. This
        // listener writes back only the text, so the hint remains one-way and an edit can never
        // change it.
        @Override
        public void onChange() {
            // Inverse of viewModel.dosageAmount.getValue()
            //         is viewModel.dosageAmount.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(dosageTv);
            // localize variables for thread safety
            // viewModel.dosageAmount != null
            boolean viewModelDosageAmountJavaLangObjectNull = false;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.dosageAmount
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDosageAmount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDosageAmount = viewModel.getDosageAmount();

                viewModelDosageAmountJavaLangObjectNull = (viewModelDosageAmount) != (null);
                if (viewModelDosageAmountJavaLangObjectNull) {




                    // dosageAmount is slot 23. For example, typing "2" sets the LiveData to "2",
                    // onChangeAddMedicationPlanFragmentViewModelDosageAmount ORs in 0x800000L, the
                    // pass matches mask 0x30000800000L, and setText finds "2" already shown.
                    viewModelDosageAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener endDateHeaderandroidTextAttrChanged = new InverseBindingListener() {
        // Pushes endDateHeader's text into viewModel.endsInTitle. The label is two-way like the
        // plain text fields, so anything that edits its text also rewrites the property.
        @Override
        public void onChange() {
            // Inverse of viewModel.endsInTitle.getValue()
            //         is viewModel.endsInTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(endDateHeader);
            // localize variables for thread safety
            // viewModel.endsInTitle != null
            boolean viewModelEndsInTitleJavaLangObjectNull = false;
            // viewModel.endsInTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndsInTitle = null;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEndsInTitle = viewModel.getEndsInTitle();

                viewModelEndsInTitleJavaLangObjectNull = (viewModelEndsInTitle) != (null);
                if (viewModelEndsInTitleJavaLangObjectNull) {




                    // endsInTitle is slot 33, bit 0x200000000L, and the same bit guards the
                    // endDateHeader setText block.
                    viewModelEndsInTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener endDateLayoutandroidTextAttrChanged = new InverseBindingListener() {
        // Writes endDateLayout's text into viewModel.endDate. The view's hint comes from
        // chooseNumberOfDaysHint, which has no inverse listener, so only the entered text flows
        // back.
        @Override
        public void onChange() {
            // Inverse of viewModel.endDate.getValue()
            //         is viewModel.endDate.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(endDateLayout);
            // localize variables for thread safety
            // viewModel.endDate
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndDate = null;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.endDate != null
            boolean viewModelEndDateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEndDate = viewModel.getEndDate();

                viewModelEndDateJavaLangObjectNull = (viewModelEndDate) != (null);
                if (viewModelEndDateJavaLangObjectNull) {




                    // endDate is slot 11, so the echo arrives as bit 0x800L; the hint block uses
                    // the separate bit 0x10000000L and is not re-run by this write.
                    viewModelEndDate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener fragmentHeaderandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the fragmentHeader title text into viewModel.layoutTitle whenever that text
        // changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.layoutTitle.getValue()
            //         is viewModel.layoutTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fragmentHeader);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.layoutTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLayoutTitle = null;
            // viewModel.layoutTitle != null
            boolean viewModelLayoutTitleJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLayoutTitle = viewModel.getLayoutTitle();

                viewModelLayoutTitleJavaLangObjectNull = (viewModelLayoutTitle) != (null);
                if (viewModelLayoutTitleJavaLangObjectNull) {




                    // layoutTitle is observed in slot 22, with bit 0x400000L, and that bit only
                    // refreshes fragmentHeader.
                    viewModelLayoutTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener fridayandroidTextAttrChanged = new InverseBindingListener() {
        // Keeps friday's text and viewModel.fridayFullTitle equal; each of the seven day views has
        // its own listener and its own slot, so an edit to one day never rebinds another.
        @Override
        public void onChange() {
            // Inverse of viewModel.fridayFullTitle.getValue()
            //         is viewModel.fridayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(friday);
            // localize variables for thread safety
            // viewModel.fridayFullTitle != null
            boolean viewModelFridayFullTitleJavaLangObjectNull = false;
            // viewModel.fridayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFridayFullTitle = null;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFridayFullTitle = viewModel.getFridayFullTitle();

                viewModelFridayFullTitleJavaLangObjectNull = (viewModelFridayFullTitle) != (null);
                if (viewModelFridayFullTitleJavaLangObjectNull) {




                    // fridayFullTitle is slot 15, bit 0x8000L.
                    viewModelFridayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener instructionLayoutandroidTextAttrChanged = new InverseBindingListener() {
        // instructionLayout carries three bindings: its text from instructionText, its hint from
        // instructionsHint and a click listener that calls onClickOpenInstructionsPicker. This
        // listener covers only the text, writing it into instructionText.
        @Override
        public void onChange() {
            // Inverse of viewModel.instructionText.getValue()
            //         is viewModel.instructionText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(instructionLayout);
            // localize variables for thread safety
            // viewModel.instructionText != null
            boolean viewModelInstructionTextJavaLangObjectNull = false;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.instructionText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInstructionText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInstructionText = viewModel.getInstructionText();

                viewModelInstructionTextJavaLangObjectNull = (viewModelInstructionText) != (null);
                if (viewModelInstructionTextJavaLangObjectNull) {




                    // instructionText is slot 18, bit 0x40000L, and that bit is separate from
                    // instructionsHint's slot 32, so a text write leaves the hint alone.
                    viewModelInstructionText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener instructionsHeaderandroidTextAttrChanged = new InverseBindingListener() {
        // Writes instructionsHeader's text into viewModel.instructions. That is a different
        // LiveData from instructionText, which belongs to instructionLayout, even though the names
        // are close.
        @Override
        public void onChange() {
            // Inverse of viewModel.instructions.getValue()
            //         is viewModel.instructions.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(instructionsHeader);
            // localize variables for thread safety
            // viewModel.instructions != null
            boolean viewModelInstructionsJavaLangObjectNull = false;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.instructions
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInstructions = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInstructions = viewModel.getInstructions();

                viewModelInstructionsJavaLangObjectNull = (viewModelInstructions) != (null);
                if (viewModelInstructionsJavaLangObjectNull) {




                    // instructions is slot 37, bit 0x2000000000L, and the matching mask for the
                    // header's setText block is 0x32000000000L.
                    viewModelInstructions.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener medicationNameandroidTextAttrChanged = new InverseBindingListener() {
        // Keeps the medicationName field's typed text in viewModel.medicationName. Its hint comes
        // from medicationNameHint in slot 7 and is never written back.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicationName.getValue()
            //         is viewModel.medicationName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(medicationName);
            // localize variables for thread safety
            // viewModel.medicationName != null
            boolean viewModelMedicationNameJavaLangObjectNull = false;
            // viewModel.medicationName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMedicationName = null;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMedicationName = viewModel.getMedicationName();

                viewModelMedicationNameJavaLangObjectNull = (viewModelMedicationName) != (null);
                if (viewModelMedicationNameJavaLangObjectNull) {




                    // medicationName is slot 35, bit 0x800000000L. A view model that observes this
                    // LiveData sees every keystroke, because the watcher calls this method after
                    // each change.
                    viewModelMedicationName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener medicationNameHeaderandroidTextAttrChanged = new InverseBindingListener() {
        // Copies medicationNameHeader's label text into viewModel.medicationNameHeader.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicationNameHeader.getValue()
            //         is viewModel.medicationNameHeader.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(medicationNameHeader);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.medicationNameHeader != null
            boolean viewModelMedicationNameHeaderJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.medicationNameHeader
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMedicationNameHeader = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMedicationNameHeader = viewModel.getMedicationNameHeader();

                viewModelMedicationNameHeaderJavaLangObjectNull = (viewModelMedicationNameHeader) != (null);
                if (viewModelMedicationNameHeaderJavaLangObjectNull) {




                    // medicationNameHeader is slot 4, bit 0x10L.
                    viewModelMedicationNameHeader.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener medicationTypeAndQuantityandroidTextAttrChanged = new InverseBindingListener() {
        // The view is medicationTypeAndQuantity but the property is viewModel.medicationType. Its
        // text is both shown from and written to that one LiveData, while the separate
        // medicationTypeLayout only carries the click listener that calls
        // onClickedMedicationTypeLayout.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicationType.getValue()
            //         is viewModel.medicationType.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(medicationTypeAndQuantity);
            // localize variables for thread safety
            // viewModel.medicationType != null
            boolean viewModelMedicationTypeJavaLangObjectNull = false;
            // viewModel.medicationType
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMedicationType = null;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMedicationType = viewModel.getMedicationType();

                viewModelMedicationTypeJavaLangObjectNull = (viewModelMedicationType) != (null);
                if (viewModelMedicationTypeJavaLangObjectNull) {




                    // medicationType is slot 26, bit 0x4000000L.
                    viewModelMedicationType.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener medicationTypeHeaderandroidTextAttrChanged = new InverseBindingListener() {
        // Pushes medicationTypeHeader's text into viewModel.medicationTypeHeader.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicationTypeHeader.getValue()
            //         is viewModel.medicationTypeHeader.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(medicationTypeHeader);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.medicationTypeHeader != null
            boolean viewModelMedicationTypeHeaderJavaLangObjectNull = false;
            // viewModel.medicationTypeHeader
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMedicationTypeHeader = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMedicationTypeHeader = viewModel.getMedicationTypeHeader();

                viewModelMedicationTypeHeaderJavaLangObjectNull = (viewModelMedicationTypeHeader) != (null);
                if (viewModelMedicationTypeHeaderJavaLangObjectNull) {




                    // medicationTypeHeader is slot 20, bit 0x100000L.
                    viewModelMedicationTypeHeader.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mondayandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the monday view's text into viewModel.mondayFullTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.mondayFullTitle.getValue()
            //         is viewModel.mondayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(monday);
            // localize variables for thread safety
            // viewModel.mondayFullTitle != null
            boolean viewModelMondayFullTitleJavaLangObjectNull = false;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.mondayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMondayFullTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMondayFullTitle = viewModel.getMondayFullTitle();

                viewModelMondayFullTitleJavaLangObjectNull = (viewModelMondayFullTitle) != (null);
                if (viewModelMondayFullTitleJavaLangObjectNull) {




                    // mondayFullTitle is slot 2, bit 0x4L.
                    viewModelMondayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener noandroidTextAttrChanged = new InverseBindingListener() {
        // The no view's text goes to viewModel.noBtn. Only the label text is bound here; the
        // view's checked state is not.
        @Override
        public void onChange() {
            // Inverse of viewModel.noBtn.getValue()
            //         is viewModel.noBtn.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(no);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.noBtn != null
            boolean viewModelNoBtnJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.noBtn
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoBtn = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNoBtn = viewModel.getNoBtn();

                viewModelNoBtnJavaLangObjectNull = (viewModelNoBtn) != (null);
                if (viewModelNoBtnJavaLangObjectNull) {




                    // noBtn is slot 13, bit 0x2000L.
                    viewModelNoBtn.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener noteEtMedicationandroidTextAttrChanged = new InverseBindingListener() {
        // Stores the note field's text in viewModel.medicationNote, so the LiveData always holds
        // the latest typed note.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicationNote.getValue()
            //         is viewModel.medicationNote.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(noteEtMedication);
            // localize variables for thread safety
            // viewModel.medicationNote != null
            boolean viewModelMedicationNoteJavaLangObjectNull = false;
            // viewModel.medicationNote
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMedicationNote = null;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMedicationNote = viewModel.getMedicationNote();

                viewModelMedicationNoteJavaLangObjectNull = (viewModelMedicationNote) != (null);
                if (viewModelMedicationNoteJavaLangObjectNull) {




                    // medicationNote is slot 14, bit 0x4000L.
                    viewModelMedicationNote.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener reminderHeaderandroidTextAttrChanged = new InverseBindingListener() {
        // Copies reminderHeader's text into viewModel.reminderHeader.
        @Override
        public void onChange() {
            // Inverse of viewModel.reminderHeader.getValue()
            //         is viewModel.reminderHeader.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(reminderHeader);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.reminderHeader != null
            boolean viewModelReminderHeaderJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.reminderHeader
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReminderHeader = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReminderHeader = viewModel.getReminderHeader();

                viewModelReminderHeaderJavaLangObjectNull = (viewModelReminderHeader) != (null);
                if (viewModelReminderHeaderJavaLangObjectNull) {




                    // reminderHeader is slot 27, bit 0x8000000L.
                    viewModelReminderHeader.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener repeatsHeaderandroidTextAttrChanged = new InverseBindingListener() {
        // Writes repeatsHeader's text into viewModel.repeatsHeader; the view-model field is again
        // captured once into a local before it is tested.
        @Override
        public void onChange() {
            // Inverse of viewModel.repeatsHeader.getValue()
            //         is viewModel.repeatsHeader.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(repeatsHeader);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.repeatsHeader != null
            boolean viewModelRepeatsHeaderJavaLangObjectNull = false;
            // viewModel.repeatsHeader
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRepeatsHeader = null;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRepeatsHeader = viewModel.getRepeatsHeader();

                viewModelRepeatsHeaderJavaLangObjectNull = (viewModelRepeatsHeader) != (null);
                if (viewModelRepeatsHeaderJavaLangObjectNull) {




                    // repeatsHeader is slot 34, bit 0x400000000L.
                    viewModelRepeatsHeader.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener saturdayandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors saturday's text into viewModel.saturdayFullTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.saturdayFullTitle.getValue()
            //         is viewModel.saturdayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(saturday);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.saturdayFullTitle != null
            boolean viewModelSaturdayFullTitleJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.saturdayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSaturdayFullTitle = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSaturdayFullTitle = viewModel.getSaturdayFullTitle();

                viewModelSaturdayFullTitleJavaLangObjectNull = (viewModelSaturdayFullTitle) != (null);
                if (viewModelSaturdayFullTitleJavaLangObjectNull) {




                    // saturdayFullTitle is slot 5, bit 0x20L.
                    viewModelSaturdayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener saveReadingBtnandroidTextAttrChanged = new InverseBindingListener() {
        // saveReadingBtn's label flows into viewModel.saveMedicationPlanBtnText. Its clickability
        // is bound separately, from isBtnAvailable, and a text edit has no effect on it.
        @Override
        public void onChange() {
            // Inverse of viewModel.saveMedicationPlanBtnText.getValue()
            //         is viewModel.saveMedicationPlanBtnText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(saveReadingBtn);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.saveMedicationPlanBtnText != null
            boolean viewModelSaveMedicationPlanBtnTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.saveMedicationPlanBtnText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSaveMedicationPlanBtnText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSaveMedicationPlanBtnText = viewModel.getSaveMedicationPlanBtnText();

                viewModelSaveMedicationPlanBtnTextJavaLangObjectNull = (viewModelSaveMedicationPlanBtnText) != (null);
                if (viewModelSaveMedicationPlanBtnTextJavaLangObjectNull) {




                    // saveMedicationPlanBtnText is slot 8, bit 0x100L; isBtnAvailable uses slot 30
                    // with bit 0x40000000L.
                    viewModelSaveMedicationPlanBtnText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener startDateHeaderandroidTextAttrChanged = new InverseBindingListener() {
        // Copies startDateHeader's text into viewModel.startsTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.startsTitle.getValue()
            //         is viewModel.startsTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(startDateHeader);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.startsTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartsTitle = null;
            // viewModel.startsTitle != null
            boolean viewModelStartsTitleJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartsTitle = viewModel.getStartsTitle();

                viewModelStartsTitleJavaLangObjectNull = (viewModelStartsTitle) != (null);
                if (viewModelStartsTitleJavaLangObjectNull) {




                    // startsTitle is slot 21, bit 0x200000L.
                    viewModelStartsTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener startDateLayoutandroidTextAttrChanged = new InverseBindingListener() {
        // startDateLayout shows viewModel.startsDate and calls onClickedStartsDateLayout when
        // tapped. This listener covers the text direction and writes it into startsDate.
        @Override
        public void onChange() {
            // Inverse of viewModel.startsDate.getValue()
            //         is viewModel.startsDate.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(startDateLayout);
            // localize variables for thread safety
            // viewModel.startsDate != null
            boolean viewModelStartsDateJavaLangObjectNull = false;
            // viewModel.startsDate
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartsDate = null;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartsDate = viewModel.getStartsDate();

                viewModelStartsDateJavaLangObjectNull = (viewModelStartsDate) != (null);
                if (viewModelStartsDateJavaLangObjectNull) {




                    // startsDate is slot 9, bit 0x200L. A value the view model sets arrives
                    // through the same slot and then passes back through here unchanged.
                    viewModelStartsDate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener sundayandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors sunday's text into viewModel.sundayFullTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.sundayFullTitle.getValue()
            //         is viewModel.sundayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(sunday);
            // localize variables for thread safety
            // viewModel.sundayFullTitle != null
            boolean viewModelSundayFullTitleJavaLangObjectNull = false;
            // viewModel.sundayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSundayFullTitle = null;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSundayFullTitle = viewModel.getSundayFullTitle();

                viewModelSundayFullTitleJavaLangObjectNull = (viewModelSundayFullTitle) != (null);
                if (viewModelSundayFullTitleJavaLangObjectNull) {




                    // sundayFullTitle is slot 17, bit 0x20000L.
                    viewModelSundayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener thursdayandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors thursday's text into viewModel.thursdayFullTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.thursdayFullTitle.getValue()
            //         is viewModel.thursdayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(thursday);
            // localize variables for thread safety
            // viewModel.thursdayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThursdayFullTitle = null;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.thursdayFullTitle != null
            boolean viewModelThursdayFullTitleJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelThursdayFullTitle = viewModel.getThursdayFullTitle();

                viewModelThursdayFullTitleJavaLangObjectNull = (viewModelThursdayFullTitle) != (null);
                if (viewModelThursdayFullTitleJavaLangObjectNull) {




                    // thursdayFullTitle is slot 12, bit 0x1000L.
                    viewModelThursdayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener timeHeaderandroidTextAttrChanged = new InverseBindingListener() {
        // timeHeader's text goes to viewModel.medicationTimeHeader; the view name and the property
        // name differ here.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicationTimeHeader.getValue()
            //         is viewModel.medicationTimeHeader.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(timeHeader);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.medicationTimeHeader != null
            boolean viewModelMedicationTimeHeaderJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.medicationTimeHeader
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMedicationTimeHeader = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMedicationTimeHeader = viewModel.getMedicationTimeHeader();

                viewModelMedicationTimeHeaderJavaLangObjectNull = (viewModelMedicationTimeHeader) != (null);
                if (viewModelMedicationTimeHeaderJavaLangObjectNull) {




                    // medicationTimeHeader is slot 29, bit 0x20000000L.
                    viewModelMedicationTimeHeader.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tipNoteandroidTextAttrChanged = new InverseBindingListener() {
        // tipNote's text goes to viewModel.unlimitedTimeMessage.
        @Override
        public void onChange() {
            // Inverse of viewModel.unlimitedTimeMessage.getValue()
            //         is viewModel.unlimitedTimeMessage.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tipNote);
            // localize variables for thread safety
            // viewModel.unlimitedTimeMessage
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnlimitedTimeMessage = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.unlimitedTimeMessage != null
            boolean viewModelUnlimitedTimeMessageJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUnlimitedTimeMessage = viewModel.getUnlimitedTimeMessage();

                viewModelUnlimitedTimeMessageJavaLangObjectNull = (viewModelUnlimitedTimeMessage) != (null);
                if (viewModelUnlimitedTimeMessageJavaLangObjectNull) {




                    // unlimitedTimeMessage is slot 31, whose bit is 0x80000000L. The L suffix
                    // keeps it a positive long; as an int literal the same digits would be
                    // negative, and widening that int would set every upper bit of mDirtyFlags.
                    viewModelUnlimitedTimeMessage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tuesdayandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors tuesday's text into viewModel.tuesdayFullTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.tuesdayFullTitle.getValue()
            //         is viewModel.tuesdayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tuesday);
            // localize variables for thread safety
            // viewModel.tuesdayFullTitle != null
            boolean viewModelTuesdayFullTitleJavaLangObjectNull = false;
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.tuesdayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTuesdayFullTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTuesdayFullTitle = viewModel.getTuesdayFullTitle();

                viewModelTuesdayFullTitleJavaLangObjectNull = (viewModelTuesdayFullTitle) != (null);
                if (viewModelTuesdayFullTitleJavaLangObjectNull) {




                    // tuesdayFullTitle is slot 0, the lowest bit, 0x1L.
                    viewModelTuesdayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener wednesdayandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors wednesday's text into viewModel.wednesdayFullTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.wednesdayFullTitle.getValue()
            //         is viewModel.wednesdayFullTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(wednesday);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.wednesdayFullTitle != null
            boolean viewModelWednesdayFullTitleJavaLangObjectNull = false;
            // viewModel.wednesdayFullTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWednesdayFullTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWednesdayFullTitle = viewModel.getWednesdayFullTitle();

                viewModelWednesdayFullTitleJavaLangObjectNull = (viewModelWednesdayFullTitle) != (null);
                if (viewModelWednesdayFullTitleJavaLangObjectNull) {




                    // wednesdayFullTitle is slot 19, bit 0x80000L.
                    viewModelWednesdayFullTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener weeklyandroidTextAttrChanged = new InverseBindingListener() {
        // The weekly view's text goes to viewModel.weeklyTitle; the daily view beside it has its
        // own listener and slot 10.
        @Override
        public void onChange() {
            // Inverse of viewModel.weeklyTitle.getValue()
            //         is viewModel.weeklyTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(weekly);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.weeklyTitle != null
            boolean viewModelWeeklyTitleJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.weeklyTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWeeklyTitle = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWeeklyTitle = viewModel.getWeeklyTitle();

                viewModelWeeklyTitleJavaLangObjectNull = (viewModelWeeklyTitle) != (null);
                if (viewModelWeeklyTitleJavaLangObjectNull) {




                    // weeklyTitle is slot 1, bit 0x2L.
                    viewModelWeeklyTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener yesandroidTextAttrChanged = new InverseBindingListener() {
        // The yes view's text goes to viewModel.yesBtn, paired with the no view's listener, which
        // writes noBtn.
        @Override
        public void onChange() {
            // Inverse of viewModel.yesBtn.getValue()
            //         is viewModel.yesBtn.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(yes);
            // localize variables for thread safety
            // viewModel
            com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel viewModel = mAddMedicationPlanFragmentViewModel;
            // viewModel.yesBtn
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelYesBtn = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.yesBtn != null
            boolean viewModelYesBtnJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelYesBtn = viewModel.getYesBtn();

                viewModelYesBtnJavaLangObjectNull = (viewModelYesBtn) != (null);
                if (viewModelYesBtnJavaLangObjectNull) {




                    // yesBtn is slot 39, the highest observer slot, bit 0x8000000000L; one more
                    // observed property would need slot 40 and a larger count in the super call.
                    viewModelYesBtn.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree and fills an array of 48 slots. Views with binding
     * expressions are matched by their tags, and those listed in sViewsWithIds are matched by id.
     */
    public FragmentAddMedicationPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The 40 passed to super is the number of observer slots. It must match the onFieldChange
     * cases 0 to 39 and the indices given to updateLiveDataRegistration, because a LiveData
     * registered at a slot at or beyond the count has no place to be held.
     */
    private FragmentAddMedicationPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class in that slot. For example, bindings[47] is cast
        // to Guideline because sViewsWithIds sends save_reading_btn_start there, and a mismatch
        // throws ClassCastException during construction.
        super(bindingComponent, root, 40
            , (com.milatec.newApp.views.RazTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[40]
            , (com.google.android.material.chip.ChipGroup) bindings[41]
            , (com.milatec.newApp.views.RazTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.milatec.newApp.views.RazTextView) bindings[7]
            , (com.milatec.newApp.views.RazEditTextView) bindings[8]
            , (com.milatec.newApp.views.RazTextView) bindings[25]
            , (com.milatec.newApp.views.RazEditTextView) bindings[26]
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[19]
            , (com.milatec.newApp.views.RazTextView) bindings[29]
            , (com.milatec.newApp.views.RazTextView) bindings[28]
            , (com.milatec.newApp.views.RazEditTextView) bindings[3]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (com.milatec.newApp.views.RazTextView) bindings[6]
            , (com.milatec.newApp.views.RazTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (android.widget.RadioButton) bindings[33]
            , (com.milatec.newApp.views.RazEditTextView) bindings[30]
            , (com.milatec.newApp.views.RazTextView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (com.milatec.newApp.views.RazTextView) bindings[31]
            , (com.milatec.newApp.views.RazTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (com.google.android.material.chip.Chip) bindings[20]
            , (com.milatec.newApp.views.RazTextView) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (android.widget.ScrollView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (com.milatec.newApp.views.RazTextView) bindings[23]
            , (com.milatec.newApp.views.RazTextView) bindings[24]
            , (com.google.android.material.chip.Chip) bindings[14]
            , (com.milatec.newApp.views.RazTextView) bindings[34]
            , (com.google.android.material.chip.Chip) bindings[18]
            , (com.milatec.newApp.views.RazTextView) bindings[21]
            , (com.milatec.newApp.views.RazTextView) bindings[27]
            , (com.google.android.material.chip.Chip) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioGroup) bindings[46]
            );
        // Clearing the tags that mapBindings matched frees the views' tag for other uses once they
        // are stored in fields.
        this.addAnotherReadingBtn.setTag(null);
        this.daily.setTag(null);
        this.dayHeader.setTag(null);
        this.daysLayout.setTag(null);
        this.dosageHeader.setTag(null);
        this.dosageTv.setTag(null);
        this.endDateHeader.setTag(null);
        this.endDateLayout.setTag(null);
        this.fragmentHeader.setTag(null);
        this.friday.setTag(null);
        this.instructionLayout.setTag(null);
        this.instructionsHeader.setTag(null);
        // Slot 0 is the root ConstraintLayout, which is kept in this class's own field and also
        // untagged.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.medicationName.setTag(null);
        this.medicationNameHeader.setTag(null);
        this.medicationTypeAndQuantity.setTag(null);
        this.medicationTypeHeader.setTag(null);
        this.medicationTypeLayout.setTag(null);
        this.monday.setTag(null);
        this.no.setTag(null);
        this.noteEtMedication.setTag(null);
        this.reminderHeader.setTag(null);
        this.repeatsHeader.setTag(null);
        this.saturday.setTag(null);
        this.saveReadingBtn.setTag(null);
        this.startDateHeader.setTag(null);
        this.startDateLayout.setTag(null);
        this.sunday.setTag(null);
        this.textViewNotify.setTag(null);
        this.thursday.setTag(null);
        this.timeHeader.setTag(null);
        this.tipNote.setTag(null);
        this.tuesday.setTag(null);
        this.wednesday.setTag(null);
        this.weekly.setTag(null);
        this.yes.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // The first mDirtyFlags value of all ones is replaced here by bit 41 alone, and the rebind
        // this schedules is the one full pass that reads every property and attaches the text
        // watchers.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 41. Any pending bits can be dropped, because bit 41 is in every
     * block's mask and forces every property to be re-read anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000000000L is bit 41. It appears in every block's mask as part of the 0x3 in
                // the high digits, and alone it guards the text-watcher setup.
                mDirtyFlags = 0x20000000000L;
        }
        // Called outside the lock, so the base class's scheduling never runs while this object's
        // monitor is held.
        requestRebind();
    }

    /**
     * True whenever any bit is set, including the window between invalidateAll and the first
     * executeBindings; a caller can use this to decide whether a pending pass still has to run.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one that executeBindings holds while it reads and clears the flags,
        // so this never sees a half-applied update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is known. It is routed to the typed setter, and the returned flag tells
     * the caller whether the id was accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding variable id of the view model
        if (1 == variableId) {
            // The cast throws ClassCastException for an object of the wrong type rather than
            // returning false; null passes the cast and clears the view model.
            setAddMedicationPlanFragmentViewModel((com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks bit 40, notifies listeners of property 1 and schedules a
     * rebind. Null is accepted: the next pass then registers null in every slot and installs null
     * click listeners, leaving the views without text and without click handling.
     */
    @Override
    public void setAddMedicationPlanFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel AddMedicationPlanFragmentViewModel) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new view model.
        this.mAddMedicationPlanFragmentViewModel = AddMedicationPlanFragmentViewModel;
        synchronized(this) {
            // Bit 40, 0x10000000000L, is in every property block's mask. A new view model
            // therefore re-fetches all forty LiveData objects and swaps their observers, but it
            // does not reattach the text watchers, which need bit 41.
            mDirtyFlags |= 0x10000000000L;
        }
        // Tells callbacks registered on this binding that variable 1 changed; the view update
        // itself comes from requestRebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes an observer notification by slot to the handler that sets that slot's dirty bit. The
     * result reports whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 6, 16, 25 and 30 hold Boolean LiveData and all other slots hold String LiveData,
        // so each cast below matches the type registered at that index in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeAddMedicationPlanFragmentViewModelTuesdayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddMedicationPlanFragmentViewModelWeeklyTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddMedicationPlanFragmentViewModelMondayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddMedicationPlanFragmentViewModelDosageHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAddMedicationPlanFragmentViewModelMedicationNameHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAddMedicationPlanFragmentViewModelSaturdayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAddMedicationPlanFragmentViewModelShowReminderNote((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeAddMedicationPlanFragmentViewModelMedicationNameHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAddMedicationPlanFragmentViewModelSaveMedicationPlanBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeAddMedicationPlanFragmentViewModelStartsDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeAddMedicationPlanFragmentViewModelDailyTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeAddMedicationPlanFragmentViewModelEndDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeAddMedicationPlanFragmentViewModelThursdayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeAddMedicationPlanFragmentViewModelNoBtn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeAddMedicationPlanFragmentViewModelMedicationNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeAddMedicationPlanFragmentViewModelFridayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeAddMedicationPlanFragmentViewModelShowAddAnotherReadingTime((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeAddMedicationPlanFragmentViewModelSundayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeAddMedicationPlanFragmentViewModelInstructionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeAddMedicationPlanFragmentViewModelWednesdayFullTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeAddMedicationPlanFragmentViewModelMedicationTypeHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeAddMedicationPlanFragmentViewModelStartsTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeAddMedicationPlanFragmentViewModelLayoutTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeAddMedicationPlanFragmentViewModelDosageAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeAddMedicationPlanFragmentViewModelDosageHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeAddMedicationPlanFragmentViewModelShowDaysLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeAddMedicationPlanFragmentViewModelMedicationType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeAddMedicationPlanFragmentViewModelReminderHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeAddMedicationPlanFragmentViewModelChooseNumberOfDaysHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeAddMedicationPlanFragmentViewModelMedicationTimeHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 30 :
                return onChangeAddMedicationPlanFragmentViewModelIsBtnAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 31 :
                return onChangeAddMedicationPlanFragmentViewModelUnlimitedTimeMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeAddMedicationPlanFragmentViewModelInstructionsHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 33 :
                return onChangeAddMedicationPlanFragmentViewModelEndsInTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 34 :
                return onChangeAddMedicationPlanFragmentViewModelRepeatsHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 35 :
                return onChangeAddMedicationPlanFragmentViewModelMedicationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 36 :
                return onChangeAddMedicationPlanFragmentViewModelDaysTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 37 :
                return onChangeAddMedicationPlanFragmentViewModelInstructions((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 38 :
                return onChangeAddMedicationPlanFragmentViewModelAddAnotherReadingTextBtn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 39 :
                return onChangeAddMedicationPlanFragmentViewModelYesBtn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 39 causes no rebind.
        return false;
    }
    /**
     * Slot 0 handler. Bit 0x1L makes the next pass re-read tuesdayFullTitle and refresh only the
     * tuesday view's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelTuesdayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelTuesdayFullTitle, int fieldId) {
        // LiveData change notifications arrive with fieldId 0; any other id returns false, so the
        // base class schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR is done under the same lock that executeBindings uses to read and
                    // clear the flags, so a bit set during a pass is never lost between that read
                    // and the clear.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true is what makes the base class request the rebind that consumes this
            // bit.
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2L, refreshes the weekly view's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelWeeklyTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelWeeklyTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4L, refreshes the monday view's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelMondayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelMondayFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8L, feeds dosageTv's hint only and never its text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelDosageHint(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelDosageHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10L, refreshes medicationNameHeader's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelMedicationNameHeader(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelMedicationNameHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20L, refreshes saturday's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelSaturdayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelSaturdayFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40L, is a Boolean that recomputes textViewNotify's visibility between VISIBLE
     * and INVISIBLE.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelShowReminderNote(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddMedicationPlanFragmentViewModelShowReminderNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80L, feeds the medicationName field's hint.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelMedicationNameHint(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelMedicationNameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100L, refreshes saveReadingBtn's label.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelSaveMedicationPlanBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelSaveMedicationPlanBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200L, refreshes startDateLayout's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelStartsDate(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelStartsDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400L, refreshes daily's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelDailyTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelDailyTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800L, refreshes endDateLayout's text but not its hint.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelEndDate(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000L, refreshes thursday's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelThursdayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelThursdayFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000L, refreshes the no view's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelNoBtn(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelNoBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000L, refreshes noteEtMedication's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelMedicationNote(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelMedicationNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000L, refreshes friday's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelFridayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelFridayFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000L, is a Boolean that switches addAnotherReadingBtn between VISIBLE and
     * GONE.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelShowAddAnotherReadingTime(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddMedicationPlanFragmentViewModelShowAddAnotherReadingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000L, refreshes sunday's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelSundayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelSundayFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000L, refreshes instructionLayout's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelInstructionText(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelInstructionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000L, refreshes wednesday's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelWednesdayFullTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelWednesdayFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000L, refreshes medicationTypeHeader's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelMedicationTypeHeader(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelMedicationTypeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000L, refreshes startDateHeader's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelStartsTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelStartsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, bit 0x400000L, refreshes fragmentHeader's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelLayoutTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelLayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, bit 0x800000L, refreshes dosageTv's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelDosageAmount(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelDosageAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, bit 0x1000000L, refreshes dosageHeader's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelDosageHeader(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelDosageHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, bit 0x2000000L, is a Boolean that switches daysLayout between VISIBLE and GONE.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelShowDaysLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddMedicationPlanFragmentViewModelShowDaysLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26, bit 0x4000000L, refreshes medicationTypeAndQuantity's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelMedicationType(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelMedicationType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27, bit 0x8000000L, refreshes reminderHeader's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelReminderHeader(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelReminderHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28, bit 0x10000000L, feeds endDateLayout's hint.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelChooseNumberOfDaysHint(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelChooseNumberOfDaysHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29, bit 0x20000000L, refreshes timeHeader's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelMedicationTimeHeader(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelMedicationTimeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30, bit 0x40000000L, is a Boolean that drives only saveReadingBtn's clickability.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelIsBtnAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddMedicationPlanFragmentViewModelIsBtnAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31, bit 0x80000000L, refreshes tipNote's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelUnlimitedTimeMessage(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelUnlimitedTimeMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32, bit 0x100000000L, feeds instructionLayout's hint.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelInstructionsHint(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelInstructionsHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33, bit 0x200000000L, refreshes endDateHeader's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelEndsInTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelEndsInTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 34, bit 0x400000000L, refreshes repeatsHeader's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelRepeatsHeader(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelRepeatsHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 35, bit 0x800000000L, refreshes the medicationName field's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelMedicationName(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelMedicationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 36, bit 0x1000000000L, refreshes dayHeader's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelDaysTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelDaysTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 37, bit 0x2000000000L, refreshes instructionsHeader's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelInstructions(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelInstructions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 38, bit 0x4000000000L, refreshes addAnotherReadingBtn's label, which is separate from
     * its visibility in slot 16.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelAddAnotherReadingTextBtn(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelAddAnotherReadingTextBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 39, bit 0x8000000000L, refreshes the yes view's text.
     */
    private boolean onChangeAddMedicationPlanFragmentViewModelYesBtn(androidx.lifecycle.MutableLiveData<java.lang.String> AddMedicationPlanFragmentViewModelYesBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First, for each property whose own bit, bit 40 or bit
     * 41 is set, it re-fetches the LiveData, re-registers the observer in that slot and reads the
     * value into a local. Then it writes each affected view under the same mask. A single LiveData
     * change therefore costs one read and one view write, and unmarked views are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock. A change that lands after the
        // clear sets a fresh bit and leads to another pass instead of being folded into this one
        // and lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass sees the same view model, even if the setter
        // replaces the field while the pass runs.
        com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel addMedicationPlanFragmentViewModel = mAddMedicationPlanFragmentViewModel;
        // These defaults are what the views receive when the view model or a LiveData is null. For
        // example, with no view model every string stays null and each setText leaves its view
        // showing no text.
        java.lang.String addMedicationPlanFragmentViewModelTuesdayFullTitleGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelWeeklyTitleGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelMondayFullTitleGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelDosageHintGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelMedicationNameHeaderGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelSaturdayFullTitleGetValue = null;
        // The 0 default equals View.VISIBLE, but it never reaches a view: each visibility is
        // written only under the same mask that computed it, so a computed value always replaces
        // the default first.
        int addMedicationPlanFragmentViewModelShowReminderNoteViewVISIBLEViewINVISIBLE = 0;
        java.lang.String addMedicationPlanFragmentViewModelMedicationNameHintGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelSaveMedicationPlanBtnTextGetValue = null;
        // These stay null when there is no view model, so the listener write-out then removes any
        // click handlers left from an earlier view model.
        android.view.View.OnClickListener androidViewViewOnClickListenerViewModelOnClickAddAnotherTimeAndroidViewView = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerViewModelOnClickedStartsDateLayoutAndroidViewView = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerViewModelOnClickOpenInstructionsPickerAndroidViewView = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerViewModelOnClickedMedicationTypeLayoutAndroidViewView = null;
        java.lang.String addMedicationPlanFragmentViewModelStartsDateGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelDailyTitleGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelEndDateGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelThursdayFullTitleGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelNoBtnGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelMedicationNoteGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelFridayFullTitleGetValue = null;
        int addMedicationPlanFragmentViewModelShowAddAnotherReadingTimeViewVISIBLEViewGONE = 0;
        java.lang.String addMedicationPlanFragmentViewModelSundayFullTitleGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelInstructionTextGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelWednesdayFullTitleGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelMedicationTypeHeaderGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelStartsTitleGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelLayoutTitleGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelDosageAmountGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelDosageHeaderGetValue = null;
        int addMedicationPlanFragmentViewModelShowDaysLayoutViewVISIBLEViewGONE = 0;
        java.lang.String addMedicationPlanFragmentViewModelMedicationTypeGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelReminderHeaderGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelChooseNumberOfDaysHintGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelMedicationTimeHeaderGetValue = null;
        // A false default means a missing view model or an unset isBtnAvailable leaves
        // saveReadingBtn not clickable.
        boolean addMedicationPlanFragmentViewModelIsBtnAvailableGetValue = false;
        java.lang.String addMedicationPlanFragmentViewModelUnlimitedTimeMessageGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelInstructionsHintGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelEndsInTitleGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelRepeatsHeaderGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelMedicationNameGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelDaysTitleGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelInstructionsGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelAddAnotherReadingTextBtnGetValue = null;
        java.lang.String addMedicationPlanFragmentViewModelYesBtnGetValue = null;

        // 0x3ffffffffffL covers bits 0 through 41, so this skips every read when no property,
        // view-model or invalidation bit is set.
        if ((dirtyFlags & 0x3ffffffffffL) != 0) {

            // 0x30000000001L is bit 0 plus bits 40 and 41, so tuesdayFullTitle is re-read when it
            // changed, when a new view model was set, or on a full invalidation. Every block below
            // follows this pattern with its own slot bit.
            if ((dirtyFlags & 0x30000000001L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelTuesdayFullTitle = null;
                // Without a view model the LiveData local stays null, and that null is what gets
                // registered in the slot.
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.tuesdayFullTitle
                    addMedicationPlanFragmentViewModelTuesdayFullTitle = addMedicationPlanFragmentViewModel.getTuesdayFullTitle();
                }
                // Registering in slot 0 replaces whatever LiveData that slot observed before.
                // Passing null removes the old observer, so a replaced view model's LiveData stops
                // triggering rebinds.
                updateLiveDataRegistration(0, addMedicationPlanFragmentViewModelTuesdayFullTitle);
                // A LiveData that was never set returns null from getValue, which leaves the
                // string null.
                if (addMedicationPlanFragmentViewModelTuesdayFullTitle != null) {
                    // read viewModel.tuesdayFullTitle.getValue()
                    addMedicationPlanFragmentViewModelTuesdayFullTitleGetValue = addMedicationPlanFragmentViewModelTuesdayFullTitle.getValue();
                }
            }
            // Mask 0x30000000002L, slot 1: weeklyTitle for the weekly view.
            if ((dirtyFlags & 0x30000000002L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelWeeklyTitle = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.weeklyTitle
                    addMedicationPlanFragmentViewModelWeeklyTitle = addMedicationPlanFragmentViewModel.getWeeklyTitle();
                }
                updateLiveDataRegistration(1, addMedicationPlanFragmentViewModelWeeklyTitle);
                if (addMedicationPlanFragmentViewModelWeeklyTitle != null) {
                    // read viewModel.weeklyTitle.getValue()
                    addMedicationPlanFragmentViewModelWeeklyTitleGetValue = addMedicationPlanFragmentViewModelWeeklyTitle.getValue();
                }
            }
            // Mask 0x30000000004L, slot 2: mondayFullTitle for the monday view.
            if ((dirtyFlags & 0x30000000004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelMondayFullTitle = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.mondayFullTitle
                    addMedicationPlanFragmentViewModelMondayFullTitle = addMedicationPlanFragmentViewModel.getMondayFullTitle();
                }
                updateLiveDataRegistration(2, addMedicationPlanFragmentViewModelMondayFullTitle);
                if (addMedicationPlanFragmentViewModelMondayFullTitle != null) {
                    // read viewModel.mondayFullTitle.getValue()
                    addMedicationPlanFragmentViewModelMondayFullTitleGetValue = addMedicationPlanFragmentViewModelMondayFullTitle.getValue();
                }
            }
            // Mask 0x30000000008L, slot 3: dosageHint, whose value feeds dosageTv.setHint only.
            if ((dirtyFlags & 0x30000000008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelDosageHint = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.dosageHint
                    addMedicationPlanFragmentViewModelDosageHint = addMedicationPlanFragmentViewModel.getDosageHint();
                }
                updateLiveDataRegistration(3, addMedicationPlanFragmentViewModelDosageHint);
                if (addMedicationPlanFragmentViewModelDosageHint != null) {
                    // read viewModel.dosageHint.getValue()
                    addMedicationPlanFragmentViewModelDosageHintGetValue = addMedicationPlanFragmentViewModelDosageHint.getValue();
                }
            }
            // Mask 0x30000000010L, slot 4: medicationNameHeader.
            if ((dirtyFlags & 0x30000000010L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelMedicationNameHeader = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.medicationNameHeader
                    addMedicationPlanFragmentViewModelMedicationNameHeader = addMedicationPlanFragmentViewModel.getMedicationNameHeader();
                }
                updateLiveDataRegistration(4, addMedicationPlanFragmentViewModelMedicationNameHeader);
                if (addMedicationPlanFragmentViewModelMedicationNameHeader != null) {
                    // read viewModel.medicationNameHeader.getValue()
                    addMedicationPlanFragmentViewModelMedicationNameHeaderGetValue = addMedicationPlanFragmentViewModelMedicationNameHeader.getValue();
                }
            }
            // Mask 0x30000000020L, slot 5: saturdayFullTitle.
            if ((dirtyFlags & 0x30000000020L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelSaturdayFullTitle = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.saturdayFullTitle
                    addMedicationPlanFragmentViewModelSaturdayFullTitle = addMedicationPlanFragmentViewModel.getSaturdayFullTitle();
                }
                updateLiveDataRegistration(5, addMedicationPlanFragmentViewModelSaturdayFullTitle);
                if (addMedicationPlanFragmentViewModelSaturdayFullTitle != null) {
                    // read viewModel.saturdayFullTitle.getValue()
                    addMedicationPlanFragmentViewModelSaturdayFullTitleGetValue = addMedicationPlanFragmentViewModelSaturdayFullTitle.getValue();
                }
            }
            // Mask 0x30000000040L, slot 6: showReminderNote, a Boolean turned into a visibility
            // constant for textViewNotify.
            if ((dirtyFlags & 0x30000000040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> addMedicationPlanFragmentViewModelShowReminderNote = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.showReminderNote
                    addMedicationPlanFragmentViewModelShowReminderNote = addMedicationPlanFragmentViewModel.getShowReminderNote();
                }
                // The Boolean LiveData is registered the same way as the String ones, so toggling
                // it also arrives through onFieldChange with slot 6.
                updateLiveDataRegistration(6, addMedicationPlanFragmentViewModelShowReminderNote);
                // read viewModel.showReminderNote.getValue()
                boolean addMedicationPlanFragmentViewModelShowReminderNoteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(addMedicationPlanFragmentViewModelShowReminderNote != null ? addMedicationPlanFragmentViewModelShowReminderNote.getValue() : null);
                // safeUnbox turns a null Boolean into false, so an unset showReminderNote hides
                // the note. The bits 0x200000000000L and 0x100000000000L only record the chosen
                // branch in the local copy, and mDirtyFlags never receives them.
                if ((dirtyFlags & 0x30000000040L) != 0) {
                    if (addMedicationPlanFragmentViewModelShowReminderNoteGetValue) {
                        dirtyFlags |= 0x200000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                // INVISIBLE keeps the note's layout space. For example, false gives INVISIBLE, and
                // views positioned against textViewNotify stay where they are.
                addMedicationPlanFragmentViewModelShowReminderNoteViewVISIBLEViewINVISIBLE = addMedicationPlanFragmentViewModelShowReminderNoteGetValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // Mask 0x30000000080L, slot 7: medicationNameHint.
            if ((dirtyFlags & 0x30000000080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelMedicationNameHint = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.medicationNameHint
                    addMedicationPlanFragmentViewModelMedicationNameHint = addMedicationPlanFragmentViewModel.getMedicationNameHint();
                }
                updateLiveDataRegistration(7, addMedicationPlanFragmentViewModelMedicationNameHint);
                if (addMedicationPlanFragmentViewModelMedicationNameHint != null) {
                    // read viewModel.medicationNameHint.getValue()
                    addMedicationPlanFragmentViewModelMedicationNameHintGetValue = addMedicationPlanFragmentViewModelMedicationNameHint.getValue();
                }
            }
            // Mask 0x30000000100L, slot 8: saveMedicationPlanBtnText.
            if ((dirtyFlags & 0x30000000100L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelSaveMedicationPlanBtnText = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.saveMedicationPlanBtnText
                    addMedicationPlanFragmentViewModelSaveMedicationPlanBtnText = addMedicationPlanFragmentViewModel.getSaveMedicationPlanBtnText();
                }
                updateLiveDataRegistration(8, addMedicationPlanFragmentViewModelSaveMedicationPlanBtnText);
                if (addMedicationPlanFragmentViewModelSaveMedicationPlanBtnText != null) {
                    // read viewModel.saveMedicationPlanBtnText.getValue()
                    addMedicationPlanFragmentViewModelSaveMedicationPlanBtnTextGetValue = addMedicationPlanFragmentViewModelSaveMedicationPlanBtnText.getValue();
                }
            }
            // Listeners depend only on the view model itself, so this runs only for bit 40 or 41
            // and only when a view model exists; a LiveData change never rebuilds them.
            if (((dirtyFlags & 0x30000000000L) != 0) && (addMedicationPlanFragmentViewModel != null)) {
                // read viewModel.onClickAddAnotherTime(View)
                if (mAddMedicationPlanFragmentViewModelOnClickAddAnotherTimeAndroidViewViewOnClickListener == null) {
                    // Created once on first need; later passes reuse the instance and only rebind
                    // its view model.
                    mAddMedicationPlanFragmentViewModelOnClickAddAnotherTimeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // For a non-null view model, setValue returns the wrapper itself, which becomes
                // the listener that is installed on addAnotherReadingBtn.
                androidViewViewOnClickListenerViewModelOnClickAddAnotherTimeAndroidViewView = mAddMedicationPlanFragmentViewModelOnClickAddAnotherTimeAndroidViewViewOnClickListener.setValue(addMedicationPlanFragmentViewModel);
                // read viewModel.onClickedStartsDateLayout(View)
                if (mAddMedicationPlanFragmentViewModelOnClickedStartsDateLayoutAndroidViewViewOnClickListener == null) {
                    mAddMedicationPlanFragmentViewModelOnClickedStartsDateLayoutAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                // Same reuse for startDateLayout's listener, which forwards to
                // onClickedStartsDateLayout.
                androidViewViewOnClickListenerViewModelOnClickedStartsDateLayoutAndroidViewView = mAddMedicationPlanFragmentViewModelOnClickedStartsDateLayoutAndroidViewViewOnClickListener.setValue(addMedicationPlanFragmentViewModel);
                // read viewModel.onClickOpenInstructionsPicker(View)
                if (mAddMedicationPlanFragmentViewModelOnClickOpenInstructionsPickerAndroidViewViewOnClickListener == null) {
                    mAddMedicationPlanFragmentViewModelOnClickOpenInstructionsPickerAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                // Same reuse for instructionLayout's listener, which forwards to
                // onClickOpenInstructionsPicker.
                androidViewViewOnClickListenerViewModelOnClickOpenInstructionsPickerAndroidViewView = mAddMedicationPlanFragmentViewModelOnClickOpenInstructionsPickerAndroidViewViewOnClickListener.setValue(addMedicationPlanFragmentViewModel);
                // read viewModel.onClickedMedicationTypeLayout(View)
                if (mAddMedicationPlanFragmentViewModelOnClickedMedicationTypeLayoutAndroidViewViewOnClickListener == null) {
                    mAddMedicationPlanFragmentViewModelOnClickedMedicationTypeLayoutAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                // Same reuse for medicationTypeLayout's listener, which forwards to
                // onClickedMedicationTypeLayout.
                androidViewViewOnClickListenerViewModelOnClickedMedicationTypeLayoutAndroidViewView = mAddMedicationPlanFragmentViewModelOnClickedMedicationTypeLayoutAndroidViewViewOnClickListener.setValue(addMedicationPlanFragmentViewModel);
            }
            // Mask 0x30000000200L, slot 9: startsDate for startDateLayout's text.
            if ((dirtyFlags & 0x30000000200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelStartsDate = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.startsDate
                    addMedicationPlanFragmentViewModelStartsDate = addMedicationPlanFragmentViewModel.getStartsDate();
                }
                updateLiveDataRegistration(9, addMedicationPlanFragmentViewModelStartsDate);
                if (addMedicationPlanFragmentViewModelStartsDate != null) {
                    // read viewModel.startsDate.getValue()
                    addMedicationPlanFragmentViewModelStartsDateGetValue = addMedicationPlanFragmentViewModelStartsDate.getValue();
                }
            }
            // Mask 0x30000000400L, slot 10: dailyTitle.
            if ((dirtyFlags & 0x30000000400L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelDailyTitle = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.dailyTitle
                    addMedicationPlanFragmentViewModelDailyTitle = addMedicationPlanFragmentViewModel.getDailyTitle();
                }
                updateLiveDataRegistration(10, addMedicationPlanFragmentViewModelDailyTitle);
                if (addMedicationPlanFragmentViewModelDailyTitle != null) {
                    // read viewModel.dailyTitle.getValue()
                    addMedicationPlanFragmentViewModelDailyTitleGetValue = addMedicationPlanFragmentViewModelDailyTitle.getValue();
                }
            }
            // Mask 0x30000000800L, slot 11: endDate for endDateLayout's text.
            if ((dirtyFlags & 0x30000000800L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelEndDate = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.endDate
                    addMedicationPlanFragmentViewModelEndDate = addMedicationPlanFragmentViewModel.getEndDate();
                }
                updateLiveDataRegistration(11, addMedicationPlanFragmentViewModelEndDate);
                if (addMedicationPlanFragmentViewModelEndDate != null) {
                    // read viewModel.endDate.getValue()
                    addMedicationPlanFragmentViewModelEndDateGetValue = addMedicationPlanFragmentViewModelEndDate.getValue();
                }
            }
            // Mask 0x30000001000L, slot 12: thursdayFullTitle.
            if ((dirtyFlags & 0x30000001000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelThursdayFullTitle = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.thursdayFullTitle
                    addMedicationPlanFragmentViewModelThursdayFullTitle = addMedicationPlanFragmentViewModel.getThursdayFullTitle();
                }
                updateLiveDataRegistration(12, addMedicationPlanFragmentViewModelThursdayFullTitle);
                if (addMedicationPlanFragmentViewModelThursdayFullTitle != null) {
                    // read viewModel.thursdayFullTitle.getValue()
                    addMedicationPlanFragmentViewModelThursdayFullTitleGetValue = addMedicationPlanFragmentViewModelThursdayFullTitle.getValue();
                }
            }
            // Mask 0x30000002000L, slot 13: noBtn.
            if ((dirtyFlags & 0x30000002000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelNoBtn = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.noBtn
                    addMedicationPlanFragmentViewModelNoBtn = addMedicationPlanFragmentViewModel.getNoBtn();
                }
                updateLiveDataRegistration(13, addMedicationPlanFragmentViewModelNoBtn);
                if (addMedicationPlanFragmentViewModelNoBtn != null) {
                    // read viewModel.noBtn.getValue()
                    addMedicationPlanFragmentViewModelNoBtnGetValue = addMedicationPlanFragmentViewModelNoBtn.getValue();
                }
            }
            // Mask 0x30000004000L, slot 14: medicationNote.
            if ((dirtyFlags & 0x30000004000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelMedicationNote = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.medicationNote
                    addMedicationPlanFragmentViewModelMedicationNote = addMedicationPlanFragmentViewModel.getMedicationNote();
                }
                updateLiveDataRegistration(14, addMedicationPlanFragmentViewModelMedicationNote);
                if (addMedicationPlanFragmentViewModelMedicationNote != null) {
                    // read viewModel.medicationNote.getValue()
                    addMedicationPlanFragmentViewModelMedicationNoteGetValue = addMedicationPlanFragmentViewModelMedicationNote.getValue();
                }
            }
            // Mask 0x30000008000L, slot 15: fridayFullTitle.
            if ((dirtyFlags & 0x30000008000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelFridayFullTitle = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.fridayFullTitle
                    addMedicationPlanFragmentViewModelFridayFullTitle = addMedicationPlanFragmentViewModel.getFridayFullTitle();
                }
                updateLiveDataRegistration(15, addMedicationPlanFragmentViewModelFridayFullTitle);
                if (addMedicationPlanFragmentViewModelFridayFullTitle != null) {
                    // read viewModel.fridayFullTitle.getValue()
                    addMedicationPlanFragmentViewModelFridayFullTitleGetValue = addMedicationPlanFragmentViewModelFridayFullTitle.getValue();
                }
            }
            // Mask 0x30000010000L, slot 16: showAddAnotherReadingTime, which decides whether
            // addAnotherReadingBtn takes part in layout at all.
            if ((dirtyFlags & 0x30000010000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> addMedicationPlanFragmentViewModelShowAddAnotherReadingTime = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.showAddAnotherReadingTime
                    addMedicationPlanFragmentViewModelShowAddAnotherReadingTime = addMedicationPlanFragmentViewModel.getShowAddAnotherReadingTime();
                }
                updateLiveDataRegistration(16, addMedicationPlanFragmentViewModelShowAddAnotherReadingTime);
                // read viewModel.showAddAnotherReadingTime.getValue()
                boolean addMedicationPlanFragmentViewModelShowAddAnotherReadingTimeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(addMedicationPlanFragmentViewModelShowAddAnotherReadingTime != null ? addMedicationPlanFragmentViewModelShowAddAnotherReadingTime.getValue() : null);
                // A null or false value leads to GONE; the branch bits 0x80000000000L and
                // 0x40000000000L are recorded only in the local copy.
                if ((dirtyFlags & 0x30000010000L) != 0) {
                    if (addMedicationPlanFragmentViewModelShowAddAnotherReadingTimeGetValue) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                // GONE, unlike INVISIBLE, removes the button from layout. For example, false gives
                // View.GONE, and the space it used closes up.
                addMedicationPlanFragmentViewModelShowAddAnotherReadingTimeViewVISIBLEViewGONE = addMedicationPlanFragmentViewModelShowAddAnotherReadingTimeGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0x30000020000L, slot 17: sundayFullTitle.
            if ((dirtyFlags & 0x30000020000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelSundayFullTitle = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.sundayFullTitle
                    addMedicationPlanFragmentViewModelSundayFullTitle = addMedicationPlanFragmentViewModel.getSundayFullTitle();
                }
                updateLiveDataRegistration(17, addMedicationPlanFragmentViewModelSundayFullTitle);
                if (addMedicationPlanFragmentViewModelSundayFullTitle != null) {
                    // read viewModel.sundayFullTitle.getValue()
                    addMedicationPlanFragmentViewModelSundayFullTitleGetValue = addMedicationPlanFragmentViewModelSundayFullTitle.getValue();
                }
            }
            // Mask 0x30000040000L, slot 18: instructionText for instructionLayout's text.
            if ((dirtyFlags & 0x30000040000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelInstructionText = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.instructionText
                    addMedicationPlanFragmentViewModelInstructionText = addMedicationPlanFragmentViewModel.getInstructionText();
                }
                updateLiveDataRegistration(18, addMedicationPlanFragmentViewModelInstructionText);
                if (addMedicationPlanFragmentViewModelInstructionText != null) {
                    // read viewModel.instructionText.getValue()
                    addMedicationPlanFragmentViewModelInstructionTextGetValue = addMedicationPlanFragmentViewModelInstructionText.getValue();
                }
            }
            // Mask 0x30000080000L, slot 19: wednesdayFullTitle.
            if ((dirtyFlags & 0x30000080000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelWednesdayFullTitle = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.wednesdayFullTitle
                    addMedicationPlanFragmentViewModelWednesdayFullTitle = addMedicationPlanFragmentViewModel.getWednesdayFullTitle();
                }
                updateLiveDataRegistration(19, addMedicationPlanFragmentViewModelWednesdayFullTitle);
                if (addMedicationPlanFragmentViewModelWednesdayFullTitle != null) {
                    // read viewModel.wednesdayFullTitle.getValue()
                    addMedicationPlanFragmentViewModelWednesdayFullTitleGetValue = addMedicationPlanFragmentViewModelWednesdayFullTitle.getValue();
                }
            }
            // Mask 0x30000100000L, slot 20: medicationTypeHeader.
            if ((dirtyFlags & 0x30000100000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelMedicationTypeHeader = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.medicationTypeHeader
                    addMedicationPlanFragmentViewModelMedicationTypeHeader = addMedicationPlanFragmentViewModel.getMedicationTypeHeader();
                }
                updateLiveDataRegistration(20, addMedicationPlanFragmentViewModelMedicationTypeHeader);
                if (addMedicationPlanFragmentViewModelMedicationTypeHeader != null) {
                    // read viewModel.medicationTypeHeader.getValue()
                    addMedicationPlanFragmentViewModelMedicationTypeHeaderGetValue = addMedicationPlanFragmentViewModelMedicationTypeHeader.getValue();
                }
            }
            // Mask 0x30000200000L, slot 21: startsTitle.
            if ((dirtyFlags & 0x30000200000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelStartsTitle = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.startsTitle
                    addMedicationPlanFragmentViewModelStartsTitle = addMedicationPlanFragmentViewModel.getStartsTitle();
                }
                updateLiveDataRegistration(21, addMedicationPlanFragmentViewModelStartsTitle);
                if (addMedicationPlanFragmentViewModelStartsTitle != null) {
                    // read viewModel.startsTitle.getValue()
                    addMedicationPlanFragmentViewModelStartsTitleGetValue = addMedicationPlanFragmentViewModelStartsTitle.getValue();
                }
            }
            // Mask 0x30000400000L, slot 22: layoutTitle.
            if ((dirtyFlags & 0x30000400000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelLayoutTitle = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.layoutTitle
                    addMedicationPlanFragmentViewModelLayoutTitle = addMedicationPlanFragmentViewModel.getLayoutTitle();
                }
                updateLiveDataRegistration(22, addMedicationPlanFragmentViewModelLayoutTitle);
                if (addMedicationPlanFragmentViewModelLayoutTitle != null) {
                    // read viewModel.layoutTitle.getValue()
                    addMedicationPlanFragmentViewModelLayoutTitleGetValue = addMedicationPlanFragmentViewModelLayoutTitle.getValue();
                }
            }
            // Mask 0x30000800000L, slot 23: dosageAmount for dosageTv's text.
            if ((dirtyFlags & 0x30000800000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelDosageAmount = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.dosageAmount
                    addMedicationPlanFragmentViewModelDosageAmount = addMedicationPlanFragmentViewModel.getDosageAmount();
                }
                updateLiveDataRegistration(23, addMedicationPlanFragmentViewModelDosageAmount);
                if (addMedicationPlanFragmentViewModelDosageAmount != null) {
                    // read viewModel.dosageAmount.getValue()
                    addMedicationPlanFragmentViewModelDosageAmountGetValue = addMedicationPlanFragmentViewModelDosageAmount.getValue();
                }
            }
            // Mask 0x30001000000L, slot 24: dosageHeader.
            if ((dirtyFlags & 0x30001000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelDosageHeader = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.dosageHeader
                    addMedicationPlanFragmentViewModelDosageHeader = addMedicationPlanFragmentViewModel.getDosageHeader();
                }
                updateLiveDataRegistration(24, addMedicationPlanFragmentViewModelDosageHeader);
                if (addMedicationPlanFragmentViewModelDosageHeader != null) {
                    // read viewModel.dosageHeader.getValue()
                    addMedicationPlanFragmentViewModelDosageHeaderGetValue = addMedicationPlanFragmentViewModelDosageHeader.getValue();
                }
            }
            // Mask 0x30002000000L, slot 25: showDaysLayout, the Boolean that shows or removes the
            // whole daysLayout group.
            if ((dirtyFlags & 0x30002000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> addMedicationPlanFragmentViewModelShowDaysLayout = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.showDaysLayout
                    addMedicationPlanFragmentViewModelShowDaysLayout = addMedicationPlanFragmentViewModel.getShowDaysLayout();
                }
                updateLiveDataRegistration(25, addMedicationPlanFragmentViewModelShowDaysLayout);
                // read viewModel.showDaysLayout.getValue()
                boolean addMedicationPlanFragmentViewModelShowDaysLayoutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(addMedicationPlanFragmentViewModelShowDaysLayout != null ? addMedicationPlanFragmentViewModelShowDaysLayout.getValue() : null);
                // Null is unboxed to false, so the group starts GONE until the view model sets
                // true; the branch bits 0x800000000000L and 0x400000000000L stay local.
                if ((dirtyFlags & 0x30002000000L) != 0) {
                    if (addMedicationPlanFragmentViewModelShowDaysLayoutGetValue) {
                        dirtyFlags |= 0x800000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // For example, true gives View.VISIBLE and false gives View.GONE.
                addMedicationPlanFragmentViewModelShowDaysLayoutViewVISIBLEViewGONE = addMedicationPlanFragmentViewModelShowDaysLayoutGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0x30004000000L, slot 26: medicationType for medicationTypeAndQuantity.
            if ((dirtyFlags & 0x30004000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelMedicationType = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.medicationType
                    addMedicationPlanFragmentViewModelMedicationType = addMedicationPlanFragmentViewModel.getMedicationType();
                }
                updateLiveDataRegistration(26, addMedicationPlanFragmentViewModelMedicationType);
                if (addMedicationPlanFragmentViewModelMedicationType != null) {
                    // read viewModel.medicationType.getValue()
                    addMedicationPlanFragmentViewModelMedicationTypeGetValue = addMedicationPlanFragmentViewModelMedicationType.getValue();
                }
            }
            // Mask 0x30008000000L, slot 27: reminderHeader.
            if ((dirtyFlags & 0x30008000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelReminderHeader = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.reminderHeader
                    addMedicationPlanFragmentViewModelReminderHeader = addMedicationPlanFragmentViewModel.getReminderHeader();
                }
                updateLiveDataRegistration(27, addMedicationPlanFragmentViewModelReminderHeader);
                if (addMedicationPlanFragmentViewModelReminderHeader != null) {
                    // read viewModel.reminderHeader.getValue()
                    addMedicationPlanFragmentViewModelReminderHeaderGetValue = addMedicationPlanFragmentViewModelReminderHeader.getValue();
                }
            }
            // Mask 0x30010000000L, slot 28: chooseNumberOfDaysHint for endDateLayout's hint.
            if ((dirtyFlags & 0x30010000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelChooseNumberOfDaysHint = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.chooseNumberOfDaysHint
                    addMedicationPlanFragmentViewModelChooseNumberOfDaysHint = addMedicationPlanFragmentViewModel.getChooseNumberOfDaysHint();
                }
                updateLiveDataRegistration(28, addMedicationPlanFragmentViewModelChooseNumberOfDaysHint);
                if (addMedicationPlanFragmentViewModelChooseNumberOfDaysHint != null) {
                    // read viewModel.chooseNumberOfDaysHint.getValue()
                    addMedicationPlanFragmentViewModelChooseNumberOfDaysHintGetValue = addMedicationPlanFragmentViewModelChooseNumberOfDaysHint.getValue();
                }
            }
            // Mask 0x30020000000L, slot 29: medicationTimeHeader for timeHeader.
            if ((dirtyFlags & 0x30020000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelMedicationTimeHeader = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.medicationTimeHeader
                    addMedicationPlanFragmentViewModelMedicationTimeHeader = addMedicationPlanFragmentViewModel.getMedicationTimeHeader();
                }
                updateLiveDataRegistration(29, addMedicationPlanFragmentViewModelMedicationTimeHeader);
                if (addMedicationPlanFragmentViewModelMedicationTimeHeader != null) {
                    // read viewModel.medicationTimeHeader.getValue()
                    addMedicationPlanFragmentViewModelMedicationTimeHeaderGetValue = addMedicationPlanFragmentViewModelMedicationTimeHeader.getValue();
                }
            }
            // Mask 0x30040000000L, slot 30: isBtnAvailable, which is reached through
            // isBtnAvailable() rather than a get-prefixed getter.
            if ((dirtyFlags & 0x30040000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> addMedicationPlanFragmentViewModelIsBtnAvailable = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.isBtnAvailable
                    addMedicationPlanFragmentViewModelIsBtnAvailable = addMedicationPlanFragmentViewModel.isBtnAvailable();
                }
                // safeUnbox maps a null Boolean to false, so an unset LiveData leaves the save
                // button not clickable.
                updateLiveDataRegistration(30, addMedicationPlanFragmentViewModelIsBtnAvailable);
                // read viewModel.isBtnAvailable.getValue()
                addMedicationPlanFragmentViewModelIsBtnAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(addMedicationPlanFragmentViewModelIsBtnAvailable != null ? addMedicationPlanFragmentViewModelIsBtnAvailable.getValue() : null);
            }
            // Mask 0x30080000000L, slot 31: unlimitedTimeMessage for tipNote.
            if ((dirtyFlags & 0x30080000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelUnlimitedTimeMessage = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.unlimitedTimeMessage
                    addMedicationPlanFragmentViewModelUnlimitedTimeMessage = addMedicationPlanFragmentViewModel.getUnlimitedTimeMessage();
                }
                updateLiveDataRegistration(31, addMedicationPlanFragmentViewModelUnlimitedTimeMessage);
                if (addMedicationPlanFragmentViewModelUnlimitedTimeMessage != null) {
                    // read viewModel.unlimitedTimeMessage.getValue()
                    addMedicationPlanFragmentViewModelUnlimitedTimeMessageGetValue = addMedicationPlanFragmentViewModelUnlimitedTimeMessage.getValue();
                }
            }
            // Mask 0x30100000000L, slot 32: instructionsHint for instructionLayout's hint.
            if ((dirtyFlags & 0x30100000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelInstructionsHint = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.instructionsHint
                    addMedicationPlanFragmentViewModelInstructionsHint = addMedicationPlanFragmentViewModel.getInstructionsHint();
                }
                updateLiveDataRegistration(32, addMedicationPlanFragmentViewModelInstructionsHint);
                if (addMedicationPlanFragmentViewModelInstructionsHint != null) {
                    // read viewModel.instructionsHint.getValue()
                    addMedicationPlanFragmentViewModelInstructionsHintGetValue = addMedicationPlanFragmentViewModelInstructionsHint.getValue();
                }
            }
            // Mask 0x30200000000L, slot 33: endsInTitle for endDateHeader.
            if ((dirtyFlags & 0x30200000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelEndsInTitle = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.endsInTitle
                    addMedicationPlanFragmentViewModelEndsInTitle = addMedicationPlanFragmentViewModel.getEndsInTitle();
                }
                updateLiveDataRegistration(33, addMedicationPlanFragmentViewModelEndsInTitle);
                if (addMedicationPlanFragmentViewModelEndsInTitle != null) {
                    // read viewModel.endsInTitle.getValue()
                    addMedicationPlanFragmentViewModelEndsInTitleGetValue = addMedicationPlanFragmentViewModelEndsInTitle.getValue();
                }
            }
            // Mask 0x30400000000L, slot 34: repeatsHeader.
            if ((dirtyFlags & 0x30400000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelRepeatsHeader = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.repeatsHeader
                    addMedicationPlanFragmentViewModelRepeatsHeader = addMedicationPlanFragmentViewModel.getRepeatsHeader();
                }
                updateLiveDataRegistration(34, addMedicationPlanFragmentViewModelRepeatsHeader);
                if (addMedicationPlanFragmentViewModelRepeatsHeader != null) {
                    // read viewModel.repeatsHeader.getValue()
                    addMedicationPlanFragmentViewModelRepeatsHeaderGetValue = addMedicationPlanFragmentViewModelRepeatsHeader.getValue();
                }
            }
            // Mask 0x30800000000L, slot 35: medicationName for the name field's text.
            if ((dirtyFlags & 0x30800000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelMedicationName = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.medicationName
                    addMedicationPlanFragmentViewModelMedicationName = addMedicationPlanFragmentViewModel.getMedicationName();
                }
                updateLiveDataRegistration(35, addMedicationPlanFragmentViewModelMedicationName);
                if (addMedicationPlanFragmentViewModelMedicationName != null) {
                    // read viewModel.medicationName.getValue()
                    addMedicationPlanFragmentViewModelMedicationNameGetValue = addMedicationPlanFragmentViewModelMedicationName.getValue();
                }
            }
            // Mask 0x31000000000L, slot 36: daysTitle for dayHeader.
            if ((dirtyFlags & 0x31000000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelDaysTitle = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.daysTitle
                    addMedicationPlanFragmentViewModelDaysTitle = addMedicationPlanFragmentViewModel.getDaysTitle();
                }
                updateLiveDataRegistration(36, addMedicationPlanFragmentViewModelDaysTitle);
                if (addMedicationPlanFragmentViewModelDaysTitle != null) {
                    // read viewModel.daysTitle.getValue()
                    addMedicationPlanFragmentViewModelDaysTitleGetValue = addMedicationPlanFragmentViewModelDaysTitle.getValue();
                }
            }
            // Mask 0x32000000000L, slot 37: instructions for instructionsHeader.
            if ((dirtyFlags & 0x32000000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelInstructions = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.instructions
                    addMedicationPlanFragmentViewModelInstructions = addMedicationPlanFragmentViewModel.getInstructions();
                }
                updateLiveDataRegistration(37, addMedicationPlanFragmentViewModelInstructions);
                if (addMedicationPlanFragmentViewModelInstructions != null) {
                    // read viewModel.instructions.getValue()
                    addMedicationPlanFragmentViewModelInstructionsGetValue = addMedicationPlanFragmentViewModelInstructions.getValue();
                }
            }
            // Mask 0x34000000000L, slot 38: addAnotherReadingTextBtn for the button's label.
            if ((dirtyFlags & 0x34000000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelAddAnotherReadingTextBtn = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.addAnotherReadingTextBtn
                    addMedicationPlanFragmentViewModelAddAnotherReadingTextBtn = addMedicationPlanFragmentViewModel.getAddAnotherReadingTextBtn();
                }
                updateLiveDataRegistration(38, addMedicationPlanFragmentViewModelAddAnotherReadingTextBtn);
                if (addMedicationPlanFragmentViewModelAddAnotherReadingTextBtn != null) {
                    // read viewModel.addAnotherReadingTextBtn.getValue()
                    addMedicationPlanFragmentViewModelAddAnotherReadingTextBtnGetValue = addMedicationPlanFragmentViewModelAddAnotherReadingTextBtn.getValue();
                }
            }
            // Mask 0x38000000000L, slot 39: yesBtn, the last observed property.
            if ((dirtyFlags & 0x38000000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addMedicationPlanFragmentViewModelYesBtn = null;
                if (addMedicationPlanFragmentViewModel != null) {
                    // read viewModel.yesBtn
                    addMedicationPlanFragmentViewModelYesBtn = addMedicationPlanFragmentViewModel.getYesBtn();
                }
                updateLiveDataRegistration(39, addMedicationPlanFragmentViewModelYesBtn);
                if (addMedicationPlanFragmentViewModelYesBtn != null) {
                    // read viewModel.yesBtn.getValue()
                    addMedicationPlanFragmentViewModelYesBtnGetValue = addMedicationPlanFragmentViewModelYesBtn.getValue();
                }
            }
        }
        // All four click listeners are written together whenever bit 40 or 41 is set. With a null
        // view model the locals are null, so this pass removes click handling from all four views.
        if (((dirtyFlags & 0x30000000000L) != 0)) {
            this.addAnotherReadingBtn.setOnClickListener(androidViewViewOnClickListenerViewModelOnClickAddAnotherTimeAndroidViewView);
            this.instructionLayout.setOnClickListener(androidViewViewOnClickListenerViewModelOnClickOpenInstructionsPickerAndroidViewView);
            this.medicationTypeLayout.setOnClickListener(androidViewViewOnClickListenerViewModelOnClickedMedicationTypeLayoutAndroidViewView);
            this.startDateLayout.setOnClickListener(androidViewViewOnClickListenerViewModelOnClickedStartsDateLayoutAndroidViewView);
        }
        // Uses TextViewBindingAdapter.setText rather than a direct setText, so unchanged text is
        // not rewritten and the inverse listener is not set off again for nothing.
        if ((dirtyFlags & 0x34000000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addAnotherReadingBtn, addMedicationPlanFragmentViewModelAddAnotherReadingTextBtnGetValue);
        }
        // Visibility is written only under its own mask, so a label change (slot 38) never
        // disturbs it.
        if ((dirtyFlags & 0x30000010000L) != 0) {
            this.addAnotherReadingBtn.setVisibility(addMedicationPlanFragmentViewModelShowAddAnotherReadingTimeViewVISIBLEViewGONE);
        }
        // Text watchers are attached only on bit 41, so a later view-model swap (bit 40 alone)
        // does not reattach them. They do not need it, because each inverse listener reads
        // mAddMedicationPlanFragmentViewModel at the moment of the edit and so always writes into
        // the current view model.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            // The before, on and after callbacks are all null; only the InverseBindingListener is
            // attached, so each text change results in a single onChange call.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addAnotherReadingBtn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addAnotherReadingBtnandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.daily, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dailyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dayHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dayHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dosageHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dosageHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dosageTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dosageTvandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endDateHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, endDateHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endDateLayout, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, endDateLayoutandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.friday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fridayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.instructionLayout, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, instructionLayoutandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.instructionsHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, instructionsHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.medicationName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, medicationNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.medicationNameHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, medicationNameHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.medicationTypeAndQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, medicationTypeAndQuantityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.medicationTypeHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, medicationTypeHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.monday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mondayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.no, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEtMedication, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteEtMedicationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reminderHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reminderHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatsHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, repeatsHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.saturday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, saturdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.saveReadingBtn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, saveReadingBtnandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startDateHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, startDateHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startDateLayout, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, startDateLayoutandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sunday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sundayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thursday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thursdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeHeaderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tipNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tipNoteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tuesday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tuesdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wednesday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, wednesdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.weekly, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, weeklyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.yes, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, yesandroidTextAttrChanged);
        }
        // daily's text follows dailyTitle under mask 0x30000000400L.
        if ((dirtyFlags & 0x30000000400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daily, addMedicationPlanFragmentViewModelDailyTitleGetValue);
        }
        // dayHeader's text follows daysTitle under mask 0x31000000000L.
        if ((dirtyFlags & 0x31000000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayHeader, addMedicationPlanFragmentViewModelDaysTitleGetValue);
        }
        // daysLayout receives only a visibility, and has no text or listener.
        if ((dirtyFlags & 0x30002000000L) != 0) {
            this.daysLayout.setVisibility(addMedicationPlanFragmentViewModelShowDaysLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30001000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dosageHeader, addMedicationPlanFragmentViewModelDosageHeaderGetValue);
        }
        // The dosage hint and the dosage text have separate masks, 0x30000000008L and
        // 0x30000800000L, so either one can change without rewriting the other.
        if ((dirtyFlags & 0x30000000008L) != 0) {
            this.dosageTv.setHint(addMedicationPlanFragmentViewModelDosageHintGetValue);
        }
        if ((dirtyFlags & 0x30000800000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dosageTv, addMedicationPlanFragmentViewModelDosageAmountGetValue);
        }
        if ((dirtyFlags & 0x30200000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateHeader, addMedicationPlanFragmentViewModelEndsInTitleGetValue);
        }
        // endDateLayout's hint comes from chooseNumberOfDaysHint and its text from endDate, each
        // under its own bit.
        if ((dirtyFlags & 0x30010000000L) != 0) {
            this.endDateLayout.setHint(addMedicationPlanFragmentViewModelChooseNumberOfDaysHintGetValue);
        }
        if ((dirtyFlags & 0x30000000800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateLayout, addMedicationPlanFragmentViewModelEndDateGetValue);
        }
        if ((dirtyFlags & 0x30000400000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHeader, addMedicationPlanFragmentViewModelLayoutTitleGetValue);
        }
        if ((dirtyFlags & 0x30000008000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friday, addMedicationPlanFragmentViewModelFridayFullTitleGetValue);
        }
        // instructionLayout gets its hint from instructionsHint (slot 32) and its text from
        // instructionText (slot 18), on top of its click listener.
        if ((dirtyFlags & 0x30100000000L) != 0) {
            this.instructionLayout.setHint(addMedicationPlanFragmentViewModelInstructionsHintGetValue);
        }
        if ((dirtyFlags & 0x30000040000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionLayout, addMedicationPlanFragmentViewModelInstructionTextGetValue);
        }
        if ((dirtyFlags & 0x32000000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionsHeader, addMedicationPlanFragmentViewModelInstructionsGetValue);
        }
        // The name field's hint (slot 7) and text (slot 35) update independently.
        if ((dirtyFlags & 0x30000000080L) != 0) {
            this.medicationName.setHint(addMedicationPlanFragmentViewModelMedicationNameHintGetValue);
        }
        if ((dirtyFlags & 0x30800000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicationName, addMedicationPlanFragmentViewModelMedicationNameGetValue);
        }
        if ((dirtyFlags & 0x30000000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicationNameHeader, addMedicationPlanFragmentViewModelMedicationNameHeaderGetValue);
        }
        // medicationTypeAndQuantity's text comes from medicationType, the LiveData that its
        // inverse listener writes.
        if ((dirtyFlags & 0x30004000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicationTypeAndQuantity, addMedicationPlanFragmentViewModelMedicationTypeGetValue);
        }
        if ((dirtyFlags & 0x30000100000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicationTypeHeader, addMedicationPlanFragmentViewModelMedicationTypeHeaderGetValue);
        }
        if ((dirtyFlags & 0x30000000004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monday, addMedicationPlanFragmentViewModelMondayFullTitleGetValue);
        }
        if ((dirtyFlags & 0x30000002000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.no, addMedicationPlanFragmentViewModelNoBtnGetValue);
        }
        if ((dirtyFlags & 0x30000004000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteEtMedication, addMedicationPlanFragmentViewModelMedicationNoteGetValue);
        }
        if ((dirtyFlags & 0x30008000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderHeader, addMedicationPlanFragmentViewModelReminderHeaderGetValue);
        }
        if ((dirtyFlags & 0x30400000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatsHeader, addMedicationPlanFragmentViewModelRepeatsHeaderGetValue);
        }
        if ((dirtyFlags & 0x30000000020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saturday, addMedicationPlanFragmentViewModelSaturdayFullTitleGetValue);
        }
        // Only clickability follows isBtnAvailable; the button's enabled state and its appearance
        // are not changed here.
        if ((dirtyFlags & 0x30040000000L) != 0) {
            this.saveReadingBtn.setClickable(addMedicationPlanFragmentViewModelIsBtnAvailableGetValue);
        }
        // The save button's label, from slot 8, is written independently of its clickability from
        // slot 30.
        if ((dirtyFlags & 0x30000000100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveReadingBtn, addMedicationPlanFragmentViewModelSaveMedicationPlanBtnTextGetValue);
        }
        if ((dirtyFlags & 0x30000200000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateHeader, addMedicationPlanFragmentViewModelStartsTitleGetValue);
        }
        if ((dirtyFlags & 0x30000000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateLayout, addMedicationPlanFragmentViewModelStartsDateGetValue);
        }
        if ((dirtyFlags & 0x30000020000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sunday, addMedicationPlanFragmentViewModelSundayFullTitleGetValue);
        }
        // textViewNotify's visibility comes from showReminderNote, VISIBLE or INVISIBLE, under
        // mask 0x30000000040L.
        if ((dirtyFlags & 0x30000000040L) != 0) {
            this.textViewNotify.setVisibility(addMedicationPlanFragmentViewModelShowReminderNoteViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30000001000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thursday, addMedicationPlanFragmentViewModelThursdayFullTitleGetValue);
        }
        if ((dirtyFlags & 0x30020000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeHeader, addMedicationPlanFragmentViewModelMedicationTimeHeaderGetValue);
        }
        // tipNote's text is shown from unlimitedTimeMessage, using mask 0x30080000000L.
        if ((dirtyFlags & 0x30080000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipNote, addMedicationPlanFragmentViewModelUnlimitedTimeMessageGetValue);
        }
        if ((dirtyFlags & 0x30000000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tuesday, addMedicationPlanFragmentViewModelTuesdayFullTitleGetValue);
        }
        if ((dirtyFlags & 0x30000080000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wednesday, addMedicationPlanFragmentViewModelWednesdayFullTitleGetValue);
        }
        if ((dirtyFlags & 0x30000000002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekly, addMedicationPlanFragmentViewModelWeeklyTitleGetValue);
        }
        // The yes view's text uses the highest slot mask, 0x38000000000L.
        if ((dirtyFlags & 0x38000000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yes, addMedicationPlanFragmentViewModelYesBtnGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. It is replaced on every pass with bit 40 or
         * 41 and a non-null view model.
         */
        private com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener instead of one
         * that has nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view through to onClickAddAnotherTime; addAnotherReadingBtn is
            // the only view this wrapper is attached to.
            this.value.onClickAddAnotherTime(view); 
        }
    }
    /**
     * Forwards clicks on startDateLayout to the view model's onClickedStartsDateLayout, and is
     * cached in its field across rebinds.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel value;
        public OnClickListenerImpl1 setValue(com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel value) {
            this.value = value;
            // A null view model gives null, which executeBindings then installs as "no listener"
            // on startDateLayout.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickedStartsDateLayout(view); 
        }
    }
    /**
     * Forwards clicks on instructionLayout to onClickOpenInstructionsPicker, passing the clicked
     * view along.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel value;
        public OnClickListenerImpl2 setValue(com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel value) {
            this.value = value;
            // The same null rule as the other wrappers: no view model means no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickOpenInstructionsPicker(view); 
        }
    }
    /**
     * Forwards clicks on medicationTypeLayout to onClickedMedicationTypeLayout; that layout has no
     * other binding in this class.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel value;
        public OnClickListenerImpl3 setValue(com.milatec.newApp.presentation.fragments.add_medication_plan.AddMedicationPlanViewModel value) {
            this.value = value;
            // Returning this for a non-null view model lets a single instance serve every rebind.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickedMedicationTypeLayout(view); 
        }
    }
}
