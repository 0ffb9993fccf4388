/*
 * Binds the readings-history layout to a ReadingsHistoryViewModel by pushing the view model's
 * filter text, filter icon and filter-click handler onto one text view, while nine layout views
 * are located once at construction. Setting the view model, or a change in either of its two
 * observed LiveData values, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the instance lock and reapplies only the parts whose masks
 * they hit. OnClickListenerImpl is cached and re-pointed at each new view model, so one listener
 * object serves every rebind.
 */
package com.milatec.newApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;

public class FragmentReadingsBindingImpl extends FragmentReadingsBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots of the array that mapBindings fills; slot 0 is the root and
     * slot 1 has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.views_start, 2);
        sViewsWithIds.put(R.id.views_end, 3);
        sViewsWithIds.put(R.id.header_top, 4);
        // Entries mix ids from the imported R class and a second, fully qualified R class; each
        // slot index must stay below the array size of 9 passed to mapBindings.
        sViewsWithIds.put(com.lorravo.medical.R.id.recycler_view_history_filters, 5);
        sViewsWithIds.put(R.id.recycler_view_history_readings_items_top, 6);
        sViewsWithIds.put(com.lorravo.medical.R.id.view_pager_history_readings_page, 7);
        sViewsWithIds.put(com.lorravo.medical.R.id.progress_bar_load_readings_history_data, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mReadingFragmentViewModelOnClickFilterByAndroidViewViewOnClickListener;

    /**
     * Public entry that maps the root's views into a 9-slot array (0..8) and hands it to the
     * private constructor.
     */
    public FragmentReadingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReadingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, matching the two LiveData registrations
        // (0 and 1) made in executeBindings; the array elements are passed in the order the parent
        // constructor declares its views, not by slot number.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[8]
            , (com.milatec.newApp.milatec.MilatecRecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.milatec.newApp.views.RazTextView) bindings[1]
            , (com.milatec.newApp.views.CustomViewPager) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the root and of the text view in slot 1 once mapping is done;
        // setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.textViewHistoryFilterBy.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs every block; with no view model
        // set yet, that writes null text, a null icon and no click listener.
        invalidateAll();
    }

    /**
     * Sets only flag 3 (0x8), which every mask in executeBindings (0xd, 0xe, 0xc) includes; the
     * assignment replaces any pending bits rather than ORing them, since 0x8 alone already selects
     * every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending; the read happens under the same lock the writers use.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setReadingFragmentViewModel((com.milatec.newApp.presentation.fragments.readings_history.ReadingsHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets flag 2 (0x4), which all three masks include, then notifies id
     * 32 and requests a rebind; null is allowed and clears the text, icon and listener on the next
     * rebind.
     */
    public void setReadingFragmentViewModel(@Nullable com.milatec.newApp.presentation.fragments.readings_history.ReadingsHistoryViewModel ReadingFragmentViewModel) {
        this.mReadingFragmentViewModel = ReadingFragmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Slot 0 is the filter-icon LiveData and slot 1 the filter-text LiveData, matching the ids
     * passed to updateLiveDataRegistration; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReadingFragmentViewModelButtonFilterTextIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeReadingFragmentViewModelButtonFilterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets flag 0 (0x1) and returns true; that bit selects just the icon block,
     * since 0x1 & 0xd = 0x1 while 0x1 & 0xe = 0 and 0x1 & 0xc = 0.
     */
    private boolean onChangeReadingFragmentViewModelButtonFilterTextIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ReadingFragmentViewModelButtonFilterTextIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the icon handler but sets flag 1 (0x2), which only the text mask 0xe includes.
     */
    private boolean onChangeReadingFragmentViewModelButtonFilterText(androidx.lifecycle.MutableLiveData<java.lang.String> ReadingFragmentViewModelButtonFilterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so changes that arrive during the rebind
     * set fresh bits for a later pass; the view model is then read once into a local.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String readingFragmentViewModelButtonFilterTextGetValue = null;
        com.milatec.newApp.presentation.fragments.readings_history.ReadingsHistoryViewModel readingFragmentViewModel = mReadingFragmentViewModel;
        android.graphics.drawable.Drawable readingFragmentViewModelButtonFilterTextIconValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> readingFragmentViewModelButtonFilterTextIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> readingFragmentViewModelButtonFilterText = null;
        OnClickListenerImpl readingFragmentViewModelOnClickFilterByAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable readingFragmentViewModelButtonFilterTextIconGetValue = null;

        // 0xf is the union of all four flags; the nested masks are 0xd = icon|model|all, 0xc =
        // model|all and 0xe = text|model|all. For example, after setReadingFragmentViewModel alone
        // the bits are 0x4, so all three blocks run.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (readingFragmentViewModel != null) {
                        // read readingFragmentViewModel.buttonFilterTextIcon
                        readingFragmentViewModelButtonFilterTextIcon = readingFragmentViewModel.getButtonFilterTextIcon();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 always follows
                    // the current model's icon LiveData; getValue is read only when that LiveData
                    // exists, otherwise the icon stays null.
                    updateLiveDataRegistration(0, readingFragmentViewModelButtonFilterTextIcon);


                    if (readingFragmentViewModelButtonFilterTextIcon != null) {
                        // read readingFragmentViewModel.buttonFilterTextIcon.getValue()
                        readingFragmentViewModelButtonFilterTextIconGetValue = readingFragmentViewModelButtonFilterTextIcon.getValue();
                    }
                    readingFragmentViewModelButtonFilterTextIconValue = readingFragmentViewModelButtonFilterTextIconGetValue;
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    // Reuses the one cached OnClickListenerImpl and re-points it at the current
                    // model; with a null model the local stays null and the view's click listener
                    // is removed below.
                    if (readingFragmentViewModel != null) {
                        // read (readingFragmentViewModel::onClickFilterBy)
                        readingFragmentViewModelOnClickFilterByAndroidViewViewOnClickListener = (((mReadingFragmentViewModelOnClickFilterByAndroidViewViewOnClickListener == null) ? (mReadingFragmentViewModelOnClickFilterByAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mReadingFragmentViewModelOnClickFilterByAndroidViewViewOnClickListener).setValue(readingFragmentViewModel));
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (readingFragmentViewModel != null) {
                        // read readingFragmentViewModel.buttonFilterText
                        readingFragmentViewModelButtonFilterText = readingFragmentViewModel.getButtonFilterText();
                    }
                    // Slot 1 follows the text LiveData the same way slot 0 follows the icon.
                    updateLiveDataRegistration(1, readingFragmentViewModelButtonFilterText);


                    if (readingFragmentViewModelButtonFilterText != null) {
                        // read readingFragmentViewModel.buttonFilterText.getValue()
                        readingFragmentViewModelButtonFilterTextGetValue = readingFragmentViewModelButtonFilterText.getValue();
                    }
            }
        }
        // View writes happen outside the lock and use the same masks as the reads above, so each
        // local is applied only when it was computed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textViewHistoryFilterBy, readingFragmentViewModelButtonFilterTextIconValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHistoryFilterBy, readingFragmentViewModelButtonFilterTextGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.textViewHistoryFilterBy.setOnClickListener(readingFragmentViewModelOnClickFilterByAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are sent to, replaced on every rebind whose bits hit 0xc.
         */
        private com.milatec.newApp.presentation.fragments.readings_history.ReadingsHistoryViewModel value;
        /**
         * Returns this for a non-null model, or null so the caller installs no listener instead of
         * one that would call through null.
         */
        public OnClickListenerImpl setValue(com.milatec.newApp.presentation.fragments.readings_history.ReadingsHistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickFilterBy on the model captured by the last
            // setValue.
            this.value.onClickFilterBy(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): readingFragmentViewModel.buttonFilterTextIcon
        flag 1 (0x2L): readingFragmentViewModel.buttonFilterText
        flag 2 (0x4L): readingFragmentViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
