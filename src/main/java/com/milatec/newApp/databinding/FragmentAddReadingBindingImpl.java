/*
 * Binds the add-reading screen's layout to an AddReadingViewModel in both directions. Eleven
 * LiveData values drive the text of eight views, the enabled state of the date, time and
 * reading-type views, and three click listeners. A single long bitmask, mDirtyFlags, records what
 * changed: bits 0x1 to 0x400 are set when the LiveData watched in slots 0 to 10 emits, 0x800 when
 * the view model is replaced, and 0x1000 on invalidateAll. executeBindings takes and clears that
 * mask under the object lock, rereads only the sections whose mask overlaps it, re-registers
 * observers on the LiveData it reads, and pushes the values into the views. Eight
 * InverseBindingListener fields, attached as text watchers on a full rebind, copy each view's text
 * back into the matching MutableLiveData.
 */
package com.milatec.newApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milatec.newApp.R;

/**
 * The bound views and mAddReadingFragmentViewModel are inherited fields. This class adds the
 * dirty-flag bookkeeping, the reads from the view model, and the writes to the views.
 */
public class FragmentAddReadingBindingImpl extends FragmentAddReadingBinding  {

    /**
     * Null because the layout maps no included layouts; it is handed to mapBindings as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have an id but no binding expression to their slots in the bindings
     * array. Slots 9 to 16 follow the root at 0 and the bound views at 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with R.id.scrollview lands in bindings[9], which the private
        // constructor casts to ScrollView.
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.views_start, 10);
        sViewsWithIds.put(R.id.views_end, 11);
        sViewsWithIds.put(R.id.header_top, 12);
        sViewsWithIds.put(R.id.reading_type_header_top, 13);
        sViewsWithIds.put(R.id.recycler_view_units_top, 14);
        sViewsWithIds.put(R.id.recycler_view_units, 15);
        // Slot 16 is the highest, which is why the public constructor asks mapBindings for 17
        // slots; adding a view here means raising that count.
        sViewsWithIds.put(R.id.add_reading_btn_start, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl2 dateLayoutClickListener;
    /**
     * Created lazily on the first bind that sees a non-null view model, then reused on later
     * binds; only the view model it holds is replaced. dateLayoutClickListener and
     * readingTypeLayoutClickListener follow the same pattern with their own listener classes.
     */
    private OnClickListenerImpl timeLayoutClickListener;
    private OnClickListenerImpl1 readingTypeLayoutClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addReadingBtnTextChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when addReadingBtn's text changes and copies that text into the view model's
        // addReadingBtnText. The view's text is read first, and the view model is looked up
        // afterwards.
        @Override
        public void onChange() {
            // Inverse of AddReadingFragmentViewModel.addReadingBtnText.getValue()
            String addReadingBtnTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addReadingBtn);
            // Reads the field once, so the null check and the calls below refer to the same view
            // model even if the setter replaces the field meanwhile.
            com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel addReadingFragmentViewModel = mAddReadingFragmentViewModel;
            // addReadingFragmentViewModel != null
            boolean addReadingFragmentViewModelJavaLangObjectNull = false;
            // addReadingFragmentViewModel.getAddReadingBtnText()
            androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelAddReadingBtnText = null;
            // addReadingFragmentViewModel.getAddReadingBtnText() != null
            boolean addReadingFragmentViewModelAddReadingBtnTextJavaLangObjectNull = false;



            // With no view model bound, the new text is dropped and stored nowhere; it stays only
            // in the view.
            addReadingFragmentViewModelJavaLangObjectNull = (addReadingFragmentViewModel) != (null);
            if (addReadingFragmentViewModelJavaLangObjectNull) {




                // The getter is called on every change instead of being cached, so the text goes
                // to whatever LiveData the view model exposes at that moment.
                addReadingFragmentViewModelAddReadingBtnText = addReadingFragmentViewModel.getAddReadingBtnText();

                addReadingFragmentViewModelAddReadingBtnTextJavaLangObjectNull = (addReadingFragmentViewModelAddReadingBtnText) != (null);
                // A null LiveData also drops the text silently rather than throwing.
                if (addReadingFragmentViewModelAddReadingBtnTextJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which is where text
                    // watcher callbacks arrive. The write notifies this binding's own observer in
                    // slot 1, which sets bit 0x2 and schedules a rebind that sets the same text on
                    // the button again. TextViewBindingAdapter.setText leaves the view alone when
                    // the text is unchanged, which ends the round trip.
                    addReadingFragmentViewModelAddReadingBtnText.setValue(((java.lang.String) addReadingBtnTextGetValue));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener dateHeaderTextChanged = new androidx.databinding.InverseBindingListener() {
        // Copies dateHeader's text into readingDateHeader. The write comes back as slot 4, bit
        // 0x10, and is applied to dateHeader again on the next bind.
        @Override
        public void onChange() {
            // Inverse of AddReadingFragmentViewModel.readingDateHeader.getValue()
            String dateHeaderTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dateHeader);
            // Same single read of the field as the other listeners, so the check and the use
            // agree.
            com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel addReadingFragmentViewModel = mAddReadingFragmentViewModel;
            // addReadingFragmentViewModel != null
            boolean addReadingFragmentViewModelJavaLangObjectNull = false;
            // addReadingFragmentViewModel.getReadingDateHeader()
            androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelReadingDateHeader = null;
            // addReadingFragmentViewModel.getReadingDateHeader() != null
            boolean addReadingFragmentViewModelReadingDateHeaderJavaLangObjectNull = false;



            addReadingFragmentViewModelJavaLangObjectNull = (addReadingFragmentViewModel) != (null);
            // Without a view model the header text is not stored anywhere.
            if (addReadingFragmentViewModelJavaLangObjectNull) {




                // The LiveData is looked up fresh on each change, never kept from an earlier call.
                addReadingFragmentViewModelReadingDateHeader = addReadingFragmentViewModel.getReadingDateHeader();

                addReadingFragmentViewModelReadingDateHeaderJavaLangObjectNull = (addReadingFragmentViewModelReadingDateHeader) != (null);
                // A null LiveData ends the write quietly.
                if (addReadingFragmentViewModelReadingDateHeaderJavaLangObjectNull) {




                    // The cast is on a value that is already a String, so it cannot fail.
                    addReadingFragmentViewModelReadingDateHeader.setValue(((java.lang.String) dateHeaderTextGetValue));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener dateHintTvTextChanged = new androidx.databinding.InverseBindingListener() {
        // Copies dateHintTv's text into readingDate. That LiveData is observed in slot 9, so the
        // write returns as bit 0x200 and redraws dateHintTv's text through the 0x1a00 section.
        @Override
        public void onChange() {
            // Inverse of AddReadingFragmentViewModel.readingDate.getValue()
            String dateHintTvTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dateHintTv);
            // One read of the field, reused for both the check and the getter.
            com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel addReadingFragmentViewModel = mAddReadingFragmentViewModel;
            // addReadingFragmentViewModel != null
            boolean addReadingFragmentViewModelJavaLangObjectNull = false;
            // addReadingFragmentViewModel.getReadingDate()
            androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelReadingDate = null;
            // addReadingFragmentViewModel.getReadingDate() != null
            boolean addReadingFragmentViewModelReadingDateJavaLangObjectNull = false;



            addReadingFragmentViewModelJavaLangObjectNull = (addReadingFragmentViewModel) != (null);
            // A null view model drops the date text that was entered or set.
            if (addReadingFragmentViewModelJavaLangObjectNull) {




                addReadingFragmentViewModelReadingDate = addReadingFragmentViewModel.getReadingDate();

                addReadingFragmentViewModelReadingDateJavaLangObjectNull = (addReadingFragmentViewModelReadingDate) != (null);
                if (addReadingFragmentViewModelReadingDateJavaLangObjectNull) {




                    // Any change to the date text, including one made by the binding itself,
                    // reaches readingDate here.
                    addReadingFragmentViewModelReadingDate.setValue(((java.lang.String) dateHintTvTextGetValue));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fragmentHeaderTextChanged = new androidx.databinding.InverseBindingListener() {
        // Copies fragmentHeader's text into layoutTitle, watched in slot 3. The write comes back
        // as bit 0x8 and is applied through the 0x1808 section.
        @Override
        public void onChange() {
            // Inverse of AddReadingFragmentViewModel.layoutTitle.getValue()
            String fragmentHeaderTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentHeader);
            // Captures the view model once for this event.
            com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel addReadingFragmentViewModel = mAddReadingFragmentViewModel;
            // addReadingFragmentViewModel != null
            boolean addReadingFragmentViewModelJavaLangObjectNull = false;
            // addReadingFragmentViewModel.getLayoutTitle()
            androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelLayoutTitle = null;
            // addReadingFragmentViewModel.getLayoutTitle() != null
            boolean addReadingFragmentViewModelLayoutTitleJavaLangObjectNull = false;



            addReadingFragmentViewModelJavaLangObjectNull = (addReadingFragmentViewModel) != (null);
            // Without a view model the title text is dropped.
            if (addReadingFragmentViewModelJavaLangObjectNull) {




                addReadingFragmentViewModelLayoutTitle = addReadingFragmentViewModel.getLayoutTitle();

                addReadingFragmentViewModelLayoutTitleJavaLangObjectNull = (addReadingFragmentViewModelLayoutTitle) != (null);
                // Without a LiveData the title text is dropped as well.
                if (addReadingFragmentViewModelLayoutTitleJavaLangObjectNull) {




                    // Title changes on the view end up as layoutTitle values.
                    addReadingFragmentViewModelLayoutTitle.setValue(((java.lang.String) fragmentHeaderTextGetValue));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener readingTypeHeaderTextChanged = new androidx.databinding.InverseBindingListener() {
        // Copies readingTypeHeader's text into the view model's readingTypeHeader. That LiveData
        // sits in slot 0, so the write returns as bit 0x1.
        @Override
        public void onChange() {
            // Inverse of AddReadingFragmentViewModel.readingTypeHeader.getValue()
            String readingTypeHeaderTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(readingTypeHeader);
            // Single read of the field for this event.
            com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel addReadingFragmentViewModel = mAddReadingFragmentViewModel;
            // addReadingFragmentViewModel != null
            boolean addReadingFragmentViewModelJavaLangObjectNull = false;
            // addReadingFragmentViewModel.getReadingTypeHeader()
            androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelReadingTypeHeader = null;
            // addReadingFragmentViewModel.getReadingTypeHeader() != null
            boolean addReadingFragmentViewModelReadingTypeHeaderJavaLangObjectNull = false;



            addReadingFragmentViewModelJavaLangObjectNull = (addReadingFragmentViewModel) != (null);
            // With no view model there is nowhere to store the header text.
            if (addReadingFragmentViewModelJavaLangObjectNull) {




                addReadingFragmentViewModelReadingTypeHeader = addReadingFragmentViewModel.getReadingTypeHeader();

                addReadingFragmentViewModelReadingTypeHeaderJavaLangObjectNull = (addReadingFragmentViewModelReadingTypeHeader) != (null);
                // A null LiveData is skipped instead of throwing.
                if (addReadingFragmentViewModelReadingTypeHeaderJavaLangObjectNull) {




                    // This write feeds the 0x1801 section, which sets the same text back on the
                    // view.
                    addReadingFragmentViewModelReadingTypeHeader.setValue(((java.lang.String) readingTypeHeaderTextGetValue));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener readingTypeHintTvTextChanged = new androidx.databinding.InverseBindingListener() {
        // Copies readingTypeHintTv's text into readingType, watched in slot 6. The write returns
        // as bit 0x40 and is applied through the 0x1840 section.
        @Override
        public void onChange() {
            // Inverse of AddReadingFragmentViewModel.readingType.getValue()
            String readingTypeHintTvTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(readingTypeHintTv);
            // Reads the field once for this change.
            com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel addReadingFragmentViewModel = mAddReadingFragmentViewModel;
            // addReadingFragmentViewModel != null
            boolean addReadingFragmentViewModelJavaLangObjectNull = false;
            // addReadingFragmentViewModel.getReadingType()
            androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelReadingType = null;
            // addReadingFragmentViewModel.getReadingType() != null
            boolean addReadingFragmentViewModelReadingTypeJavaLangObjectNull = false;



            addReadingFragmentViewModelJavaLangObjectNull = (addReadingFragmentViewModel) != (null);
            // A missing view model drops the reading type text.
            if (addReadingFragmentViewModelJavaLangObjectNull) {




                addReadingFragmentViewModelReadingType = addReadingFragmentViewModel.getReadingType();

                addReadingFragmentViewModelReadingTypeJavaLangObjectNull = (addReadingFragmentViewModelReadingType) != (null);
                // A missing LiveData drops it too.
                if (addReadingFragmentViewModelReadingTypeJavaLangObjectNull) {




                    // The chosen reading type shown in the view becomes the LiveData value.
                    addReadingFragmentViewModelReadingType.setValue(((java.lang.String) readingTypeHintTvTextGetValue));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener timeHeaderTextChanged = new androidx.databinding.InverseBindingListener() {
        // Copies timeHeader's text into readingTimeHeader, watched in slot 8, so the write returns
        // as bit 0x100.
        @Override
        public void onChange() {
            // Inverse of AddReadingFragmentViewModel.readingTimeHeader.getValue()
            String timeHeaderTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(timeHeader);
            // The field is read once per event.
            com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel addReadingFragmentViewModel = mAddReadingFragmentViewModel;
            // addReadingFragmentViewModel != null
            boolean addReadingFragmentViewModelJavaLangObjectNull = false;
            // addReadingFragmentViewModel.getReadingTimeHeader()
            androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelReadingTimeHeader = null;
            // addReadingFragmentViewModel.getReadingTimeHeader() != null
            boolean addReadingFragmentViewModelReadingTimeHeaderJavaLangObjectNull = false;



            addReadingFragmentViewModelJavaLangObjectNull = (addReadingFragmentViewModel) != (null);
            // A null view model means the text is not stored.
            if (addReadingFragmentViewModelJavaLangObjectNull) {




                addReadingFragmentViewModelReadingTimeHeader = addReadingFragmentViewModel.getReadingTimeHeader();

                addReadingFragmentViewModelReadingTimeHeaderJavaLangObjectNull = (addReadingFragmentViewModelReadingTimeHeader) != (null);
                // A null LiveData means the text is not stored.
                if (addReadingFragmentViewModelReadingTimeHeaderJavaLangObjectNull) {




                    // Applied back to timeHeader by the 0x1900 section on the next bind.
                    addReadingFragmentViewModelReadingTimeHeader.setValue(((java.lang.String) timeHeaderTextGetValue));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener timeHintTvTextChanged = new androidx.databinding.InverseBindingListener() {
        // Copies timeHintTv's text into timeOfReading, watched in slot 10. The write returns as
        // bit 0x400 and is applied through the 0x1c00 section.
        @Override
        public void onChange() {
            // Inverse of AddReadingFragmentViewModel.timeOfReading.getValue()
            String timeHintTvTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(timeHintTv);
            // The field is read once per event.
            com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel addReadingFragmentViewModel = mAddReadingFragmentViewModel;
            // addReadingFragmentViewModel != null
            boolean addReadingFragmentViewModelJavaLangObjectNull = false;
            // addReadingFragmentViewModel.getTimeOfReading()
            androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelTimeOfReading = null;
            // addReadingFragmentViewModel.getTimeOfReading() != null
            boolean addReadingFragmentViewModelTimeOfReadingJavaLangObjectNull = false;



            addReadingFragmentViewModelJavaLangObjectNull = (addReadingFragmentViewModel) != (null);
            // With no view model bound, the time text is dropped.
            if (addReadingFragmentViewModelJavaLangObjectNull) {




                addReadingFragmentViewModelTimeOfReading = addReadingFragmentViewModel.getTimeOfReading();

                addReadingFragmentViewModelTimeOfReadingJavaLangObjectNull = (addReadingFragmentViewModelTimeOfReading) != (null);
                // With no LiveData, the time text is dropped as well.
                if (addReadingFragmentViewModelTimeOfReadingJavaLangObjectNull) {




                    // Any time text shown in timeHintTv, whether typed or set by a bind, ends up
                    // in timeOfReading.
                    addReadingFragmentViewModelTimeOfReading.setValue(((java.lang.String) timeHintTvTextGetValue));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll. Every read and write of this field is done under synchronized(this),
     * because LiveData callbacks, setters and the rebind all touch it.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view hierarchy and fills a 17-slot array with the root, the
     * bound views and the id-only views from sViewsWithIds. The array is then handed to the
     * private constructor.
     */
    public FragmentAddReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAddReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 sets how many observable slots the superclass keeps, matching localFieldId 0 to
        // 10 in onFieldChange and the slot numbers passed to updateLiveDataRegistration. The casts
        // must match the view types found in those array slots; a layout change that moves a view
        // means updating both the cast and the index.
        super(bindingComponent, root, 11
            , (com.milatec.newApp.views.RazTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.milatec.newApp.views.RazTextView) bindings[4]
            , (com.milatec.newApp.views.RazTextView) bindings[5]
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.milatec.newApp.views.RazTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.milatec.newApp.views.RazTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ScrollView) bindings[9]
            , (com.milatec.newApp.views.RazTextView) bindings[6]
            , (com.milatec.newApp.views.RazTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // mapBindings locates bound views through their tags. Clearing each tag after the lookup
        // leaves the view tags free for other uses.
        this.addReadingBtn.setTag(null);
        this.dateHeader.setTag(null);
        this.dateHintTv.setTag(null);
        this.fragmentHeader.setTag(null);
        // The root ConstraintLayout is slot 0. It is kept in this class's own field rather than
        // being passed to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.readingTypeHeader.setTag(null);
        this.readingTypeHintTv.setTag(null);
        this.timeHeader.setTag(null);
        this.timeHintTv.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Must come last: the rebind it requests writes to every view assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this assignment from interleaving with flag updates made by LiveData
        // callbacks or the setter.
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x1000 alone is enough, because every section mask
                // in executeBindings includes it. For example, 0x1000 & 0x1802 is nonzero, so the
                // button text is rebound, and 0x1000 & 0x1000 is nonzero, so the text watchers are
                // attached again.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it here, so several changes made in a row
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a LiveData change whose bit has not yet been applied
            // to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model, the same id this class passes to notifyPropertyChanged.
        // Any other id returns false, telling the caller that this layout declares no such
        // variable; a value of the wrong type throws ClassCastException in the cast.
        if (2 == variableId) {
            setAddReadingFragmentViewModel((com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddReadingFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel AddReadingFragmentViewModel) {
        // The field is written before the flag, so the rebind this triggers already sees the new
        // view model.
        this.mAddReadingFragmentViewModel = AddReadingFragmentViewModel;
        synchronized(this) {
            // Bit 0x800 is part of every section mask, so each LiveData is read and registered
            // again from the new view model. A null view model makes every section register null,
            // which removes the observers held on the old view model's LiveData.
            mDirtyFlags |= 0x800L;
        }
        // Tells anyone observing this binding that variable 2 changed.
        notifyPropertyChanged(2);
        // Schedules the rebind; nothing is applied to the views synchronously here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Each
        // case casts the object to that slot's LiveData type and sets bit 1 << slot; for example,
        // slot 4 sets 0x10. A true result makes the binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAddReadingFragmentViewModelReadingTypeHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddReadingFragmentViewModelAddReadingBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddReadingFragmentViewModelReadingTypePickerEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAddReadingFragmentViewModelLayoutTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAddReadingFragmentViewModelReadingDateHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAddReadingFragmentViewModelTimePickerClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeAddReadingFragmentViewModelReadingType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAddReadingFragmentViewModelDatePickerClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeAddReadingFragmentViewModelReadingTimeHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeAddReadingFragmentViewModelReadingDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeAddReadingFragmentViewModelTimeOfReading((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeAddReadingFragmentViewModelReadingTypeHeader(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingFragmentViewModelReadingTypeHeader, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and is ignored. The same
        // check appears in every handler below.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x1 feeds the 0x1801 section, which sets readingTypeHeader's text.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeAddReadingFragmentViewModelAddReadingBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingFragmentViewModelAddReadingBtnText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 feeds the 0x1802 section, which sets addReadingBtn's text.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeAddReadingFragmentViewModelReadingTypePickerEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddReadingFragmentViewModelReadingTypePickerEnable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x4 feeds the 0x1804 section, which sets readingTypeHintTv's enabled state.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeAddReadingFragmentViewModelLayoutTitle(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingFragmentViewModelLayoutTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x8 feeds the 0x1808 section, which sets fragmentHeader's text.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeAddReadingFragmentViewModelReadingDateHeader(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingFragmentViewModelReadingDateHeader, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x10 feeds the 0x1810 section, which sets dateHeader's text.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeAddReadingFragmentViewModelTimePickerClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddReadingFragmentViewModelTimePickerClickable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x20 feeds the 0x1820 section, which sets timeHintTv's enabled state, click
            // listener and clickable flag.
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeAddReadingFragmentViewModelReadingType(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingFragmentViewModelReadingType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x40 feeds the 0x1840 section, which sets readingTypeHintTv's text.
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeAddReadingFragmentViewModelDatePickerClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddReadingFragmentViewModelDatePickerClickable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x80 feeds the 0x1880 section, which sets dateHintTv's enabled state, click
            // listener and clickable flag.
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeAddReadingFragmentViewModelReadingTimeHeader(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingFragmentViewModelReadingTimeHeader, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x100 feeds the 0x1900 section, which sets timeHeader's text.
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeAddReadingFragmentViewModelReadingDate(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingFragmentViewModelReadingDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x200 feeds the 0x1a00 section, which sets dateHintTv's text.
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeAddReadingFragmentViewModelTimeOfReading(androidx.lifecycle.MutableLiveData<java.lang.String> AddReadingFragmentViewModelTimeOfReading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x400 feeds the 0x1c00 section, which sets timeHintTv's text.
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under one lock means that a change arriving while this
        // method runs sets a fresh bit. That bit leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null or false whenever the view model or a LiveData is missing. The
        // views then receive null text and a false enabled state.
        java.lang.String addReadingFragmentViewModelReadingTypeHeaderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelReadingTypeHeader = null;
        java.lang.String addReadingFragmentViewModelAddReadingBtnTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelAddReadingBtnText = null;
        java.lang.Boolean addReadingFragmentViewModelReadingTypePickerEnableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> addReadingFragmentViewModelReadingTypePickerEnable = null;
        java.lang.String addReadingFragmentViewModelLayoutTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelLayoutTitle = null;
        java.lang.String addReadingFragmentViewModelReadingDateHeaderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelReadingDateHeader = null;
        java.lang.Boolean addReadingFragmentViewModelTimePickerClickableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> addReadingFragmentViewModelTimePickerClickable = null;
        java.lang.String addReadingFragmentViewModelReadingTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelReadingType = null;
        java.lang.Boolean addReadingFragmentViewModelDatePickerClickableGetValue = null;
        // Reads the field once, so every section in this pass uses the same view model.
        com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel addReadingFragmentViewModel = mAddReadingFragmentViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> addReadingFragmentViewModelDatePickerClickable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelReadingDate = null;
        java.lang.String addReadingFragmentViewModelReadingDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelReadingTimeHeader = null;
        java.lang.String addReadingFragmentViewModelReadingTimeHeaderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addReadingFragmentViewModelTimeOfReading = null;
        java.lang.String addReadingFragmentViewModelTimeOfReadingGetValue = null;
        OnClickListenerImpl2 addReadingFragmentViewModelOnClickedDateLayoutDatePickerClickableAndroi = null;
        OnClickListenerImpl addReadingFragmentViewModelOnClickedTimeLayoutTimePickerClickableOnClic = null;
        boolean androidDatabindingSafeUnboxAddReadingFragmentViewModelDatePickerClickable = false;
        boolean androidDatabindingSafeUnboxAddReadingFragmentViewModelTimePickerClickable = false;
        OnClickListenerImpl1 addReadingFragmentViewModelOnClickedReadingTypeLayoutReadingType = null;
        boolean androidDatabindingSafeUnboxAddReadingFragmentViewModelReadingTypePickerEnable = false;

        // 0x1fff covers all 13 bits in use. When none is set, all reads are skipped, and the view
        // writes below find no overlapping mask either.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 combines slot 0's bit with the view-model bit and the full-rebind bit. A
            // single LiveData emission therefore rereads only its own section, while a new view
            // model or invalidateAll rereads all of them.
            if ((dirtyFlags & 0x1801L) != 0) {
                        if (addReadingFragmentViewModel != null) {
                            // read addReadingFragmentViewModel.getReadingTypeHeader()
                            addReadingFragmentViewModelReadingTypeHeader = addReadingFragmentViewModel.getReadingTypeHeader();
                        }
                        // Moves the slot 0 observer to this LiveData, or clears the slot when it
                        // is null, so a replaced LiveData stops driving the view. LiveData is only
                        // observed once the binding has a lifecycle owner.
                        updateLiveDataRegistration(0, addReadingFragmentViewModelReadingTypeHeader);


                        // A null LiveData leaves the text null.
                        if (addReadingFragmentViewModelReadingTypeHeader != null) {
                            // read addReadingFragmentViewModel.getReadingTypeHeader().getValue()
                            addReadingFragmentViewModelReadingTypeHeaderGetValue = addReadingFragmentViewModelReadingTypeHeader.getValue();
                        }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                        if (addReadingFragmentViewModel != null) {
                            // read addReadingFragmentViewModel.getAddReadingBtnText()
                            addReadingFragmentViewModelAddReadingBtnText = addReadingFragmentViewModel.getAddReadingBtnText();
                        }
                        // Slot 1 now follows the button-text LiveData that is current.
                        updateLiveDataRegistration(1, addReadingFragmentViewModelAddReadingBtnText);


                        if (addReadingFragmentViewModelAddReadingBtnText != null) {
                            // read addReadingFragmentViewModel.getAddReadingBtnText().getValue()
                            addReadingFragmentViewModelAddReadingBtnTextGetValue = addReadingFragmentViewModelAddReadingBtnText.getValue();
                        }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                        if (addReadingFragmentViewModel != null) {
                            // read addReadingFragmentViewModel.getReadingTypePickerEnable()
                            addReadingFragmentViewModelReadingTypePickerEnable = addReadingFragmentViewModel.getReadingTypePickerEnable();
                        }
                        // Slot 2 follows the reading-type enabled flag.
                        updateLiveDataRegistration(2, addReadingFragmentViewModelReadingTypePickerEnable);


                        if (addReadingFragmentViewModelReadingTypePickerEnable != null) {
                            // read addReadingFragmentViewModel.getReadingTypePickerEnable().getValue()
                            addReadingFragmentViewModelReadingTypePickerEnableGetValue = addReadingFragmentViewModelReadingTypePickerEnable.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(addReadingFragmentViewModelReadingTypePickerEnable.getValue())
                        androidDatabindingSafeUnboxAddReadingFragmentViewModelReadingTypePickerEnable = androidx.databinding.ViewDataBinding.safeUnbox(addReadingFragmentViewModelReadingTypePickerEnableGetValue);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                        if (addReadingFragmentViewModel != null) {
                            // read addReadingFragmentViewModel.getLayoutTitle()
                            addReadingFragmentViewModelLayoutTitle = addReadingFragmentViewModel.getLayoutTitle();
                        }
                        // Slot 3 follows the layout title.
                        updateLiveDataRegistration(3, addReadingFragmentViewModelLayoutTitle);


                        if (addReadingFragmentViewModelLayoutTitle != null) {
                            // read addReadingFragmentViewModel.getLayoutTitle().getValue()
                            addReadingFragmentViewModelLayoutTitleGetValue = addReadingFragmentViewModelLayoutTitle.getValue();
                        }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                        if (addReadingFragmentViewModel != null) {
                            // read addReadingFragmentViewModel.getReadingDateHeader()
                            addReadingFragmentViewModelReadingDateHeader = addReadingFragmentViewModel.getReadingDateHeader();
                        }
                        // Slot 4 follows the date header.
                        updateLiveDataRegistration(4, addReadingFragmentViewModelReadingDateHeader);


                        if (addReadingFragmentViewModelReadingDateHeader != null) {
                            // read addReadingFragmentViewModel.getReadingDateHeader().getValue()
                            addReadingFragmentViewModelReadingDateHeaderGetValue = addReadingFragmentViewModelReadingDateHeader.getValue();
                        }
            }
            // The time click listener and the time-clickable flag are handled in the same section.
            // The listener is therefore refreshed when 0x20, 0x800 or 0x1000 is set.
            if ((dirtyFlags & 0x1820L) != 0) {
                        if (addReadingFragmentViewModel != null) {
                            // addReadingFragmentViewModel::onClickedTimeLayout
                            addReadingFragmentViewModelOnClickedTimeLayoutTimePickerClickableOnClic = (((timeLayoutClickListener == null) ? (timeLayoutClickListener = new OnClickListenerImpl()) : timeLayoutClickListener).setValue(addReadingFragmentViewModel));
                            // read addReadingFragmentViewModel.getTimePickerClickable()
                            addReadingFragmentViewModelTimePickerClickable = addReadingFragmentViewModel.getTimePickerClickable();
                        }
                        // With a null view model this registers null in slot 5, and the listener
                        // local stays null.
                        updateLiveDataRegistration(5, addReadingFragmentViewModelTimePickerClickable);


                        if (addReadingFragmentViewModelTimePickerClickable != null) {
                            // read addReadingFragmentViewModel.getTimePickerClickable().getValue()
                            addReadingFragmentViewModelTimePickerClickableGetValue = addReadingFragmentViewModelTimePickerClickable.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(addReadingFragmentViewModelTimePickerClickable.getValue())
                        androidDatabindingSafeUnboxAddReadingFragmentViewModelTimePickerClickable = androidx.databinding.ViewDataBinding.safeUnbox(addReadingFragmentViewModelTimePickerClickableGetValue);
            }
            // The reading-type click listener depends only on the view model, not on any LiveData,
            // so only the view-model bit and the full-rebind bit reach this section.
            if ((dirtyFlags & 0x1800L) != 0) {
                        if (addReadingFragmentViewModel != null) {
                            // addReadingFragmentViewModel::onClickedReadingTypeLayout
                            addReadingFragmentViewModelOnClickedReadingTypeLayoutReadingType = (((readingTypeLayoutClickListener == null) ? (readingTypeLayoutClickListener = new OnClickListenerImpl1()) : readingTypeLayoutClickListener).setValue(addReadingFragmentViewModel));
                        }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                        if (addReadingFragmentViewModel != null) {
                            // read addReadingFragmentViewModel.getReadingType()
                            addReadingFragmentViewModelReadingType = addReadingFragmentViewModel.getReadingType();
                        }
                        // Slot 6 follows the reading type text.
                        updateLiveDataRegistration(6, addReadingFragmentViewModelReadingType);


                        if (addReadingFragmentViewModelReadingType != null) {
                            // read addReadingFragmentViewModel.getReadingType().getValue()
                            addReadingFragmentViewModelReadingTypeGetValue = addReadingFragmentViewModelReadingType.getValue();
                        }
            }
            // The date listener is updated together with datePickerClickable, mirroring the time
            // section above.
            if ((dirtyFlags & 0x1880L) != 0) {
                        if (addReadingFragmentViewModel != null) {
                            // read addReadingFragmentViewModel.getDatePickerClickable()
                            addReadingFragmentViewModelDatePickerClickable = addReadingFragmentViewModel.getDatePickerClickable();
                            // addReadingFragmentViewModel::onClickedDateLayout
                            addReadingFragmentViewModelOnClickedDateLayoutDatePickerClickableAndroi = (((dateLayoutClickListener == null) ? (dateLayoutClickListener = new OnClickListenerImpl2()) : dateLayoutClickListener).setValue(addReadingFragmentViewModel));
                        }
                        // Slot 7 follows the date-clickable flag.
                        updateLiveDataRegistration(7, addReadingFragmentViewModelDatePickerClickable);


                        if (addReadingFragmentViewModelDatePickerClickable != null) {
                            // read addReadingFragmentViewModel.getDatePickerClickable().getValue()
                            addReadingFragmentViewModelDatePickerClickableGetValue = addReadingFragmentViewModelDatePickerClickable.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(addReadingFragmentViewModelDatePickerClickable.getValue())
                        androidDatabindingSafeUnboxAddReadingFragmentViewModelDatePickerClickable = androidx.databinding.ViewDataBinding.safeUnbox(addReadingFragmentViewModelDatePickerClickableGetValue);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                        if (addReadingFragmentViewModel != null) {
                            // read addReadingFragmentViewModel.getReadingTimeHeader()
                            addReadingFragmentViewModelReadingTimeHeader = addReadingFragmentViewModel.getReadingTimeHeader();
                        }
                        // Slot 8 follows the time header.
                        updateLiveDataRegistration(8, addReadingFragmentViewModelReadingTimeHeader);


                        if (addReadingFragmentViewModelReadingTimeHeader != null) {
                            // read addReadingFragmentViewModel.getReadingTimeHeader().getValue()
                            addReadingFragmentViewModelReadingTimeHeaderGetValue = addReadingFragmentViewModelReadingTimeHeader.getValue();
                        }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                        if (addReadingFragmentViewModel != null) {
                            // read addReadingFragmentViewModel.getReadingDate()
                            addReadingFragmentViewModelReadingDate = addReadingFragmentViewModel.getReadingDate();
                        }
                        // Slot 9 follows the reading date.
                        updateLiveDataRegistration(9, addReadingFragmentViewModelReadingDate);


                        if (addReadingFragmentViewModelReadingDate != null) {
                            // read addReadingFragmentViewModel.getReadingDate().getValue()
                            addReadingFragmentViewModelReadingDateGetValue = addReadingFragmentViewModelReadingDate.getValue();
                        }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                        if (addReadingFragmentViewModel != null) {
                            // read addReadingFragmentViewModel.getTimeOfReading()
                            addReadingFragmentViewModelTimeOfReading = addReadingFragmentViewModel.getTimeOfReading();
                        }
                        // Slot 10 follows the time of reading.
                        updateLiveDataRegistration(10, addReadingFragmentViewModelTimeOfReading);


                        if (addReadingFragmentViewModelTimeOfReading != null) {
                            // read addReadingFragmentViewModel.getTimeOfReading().getValue()
                            addReadingFragmentViewModelTimeOfReadingGetValue = addReadingFragmentViewModelTimeOfReading.getValue();
                        }
            }
        }
        // Each write below tests the same mask as the read above it, so a view is written only in
        // a pass where its value was just read.
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addReadingBtn, addReadingFragmentViewModelAddReadingBtnTextGetValue);
        }
        // Text watchers are attached only on a full rebind: at construction or after
        // invalidateAll. Replacing the view model does not reattach them. This needs no
        // reattaching, because each listener reads mAddReadingFragmentViewModel at the time of the
        // event.
        if ((dirtyFlags & 0x1000L) != 0) {
            // Only the after-change slot is left empty; the inverse listener is passed as the last
            // argument, so every text change on these eight views is sent back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addReadingBtn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addReadingBtnTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dateHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateHeaderTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dateHintTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateHintTvTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentHeaderTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.readingTypeHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, readingTypeHeaderTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.readingTypeHintTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, readingTypeHintTvTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeHeaderTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeHintTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeHintTvTextChanged);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Null text is passed through when the view model or the LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateHeader, addReadingFragmentViewModelReadingDateHeaderGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // The same unboxed flag drives both the enabled state and the clickable flag. For
            // example, datePickerClickable holding null gives false, so the view is disabled and
            // not clickable.
            this.dateHintTv.setEnabled(androidDatabindingSafeUnboxAddReadingFragmentViewModelDatePickerClickable);
            // ViewBindingAdapter.setOnClick installs the listener and sets clickable from the
            // flag. The listener is null when no view model is bound, which removes any earlier
            // one.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.dateHintTv, addReadingFragmentViewModelOnClickedDateLayoutDatePickerClickableAndroi, androidDatabindingSafeUnboxAddReadingFragmentViewModelDatePickerClickable);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // The date text uses its own mask, so a date change does not touch the enabled state
            // set above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateHintTv, addReadingFragmentViewModelReadingDateGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // Sets the title from layoutTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHeader, addReadingFragmentViewModelLayoutTitleGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Sets the reading-type header text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readingTypeHeader, addReadingFragmentViewModelReadingTypeHeaderGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // Unlike the date and time views, readingTypeHintTv's enabled state comes from a
            // LiveData separate from its click listener. A disabled view does not deliver clicks.
            this.readingTypeHintTv.setEnabled(androidDatabindingSafeUnboxAddReadingFragmentViewModelReadingTypePickerEnable);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // The listener is installed without a clickable flag and depends only on the view
            // model; a null view model installs null.
            this.readingTypeHintTv.setOnClickListener(addReadingFragmentViewModelOnClickedReadingTypeLayoutReadingType);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // Sets the shown reading type from readingType.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readingTypeHintTv, addReadingFragmentViewModelReadingTypeGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // Sets the time header text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeHeader, addReadingFragmentViewModelReadingTimeHeaderGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // The same unboxed flag is used for both enabled and clickable, as in the date
            // section.
            this.timeHintTv.setEnabled(androidDatabindingSafeUnboxAddReadingFragmentViewModelTimePickerClickable);
            // A null listener clears the earlier one when no view model is bound.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.timeHintTv, addReadingFragmentViewModelOnClickedTimeLayoutTimePickerClickableOnClic, androidDatabindingSafeUnboxAddReadingFragmentViewModelTimePickerClickable);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // Sets timeHintTv's text from timeOfReading.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeHintTv, addReadingFragmentViewModelTimeOfReadingGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * The view model captured at the last bind; clicks are forwarded to it.
         */
        private com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel value;
        public OnClickListenerImpl2 setValue(com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener rather than
            // one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this instance is installed only after setValue
            // returned it for a non-null view model. Forwards the clicked view to the date
            // handler.
            this.value.onClickedDateLayout(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model for the time click.
         */
        private com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel value;
        public OnClickListenerImpl setValue(com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel value) {
            this.value = value;
            // Returns null for a null view model, so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the time handler.
            this.value.onClickedTimeLayout(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the view model for the reading-type click.
         */
        private com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel value;
        public OnClickListenerImpl1 setValue(com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel value) {
            this.value = value;
            // Returns null for a null view model, so setOnClickListener receives null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the reading-type handler.
            this.value.onClickedReadingTypeLayout(arg0);
        }
    }
}
