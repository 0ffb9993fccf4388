/*
 * Abstract binding for add_reading_reading_type_picker_layout. It exposes seven views as final
 * fields: a close ImageButton, four ConstraintLayouts, a NumberPicker and a RazTextView. It also
 * holds a bindable AddReadingViewModel. The static inflate and bind overloads call ViewDataBinding
 * helpers with this layout id and cast the result to this type. Those without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements the model setter and
 * wires the click listeners from it.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.presentation.fragments.add_reading.AddReadingViewModel;
import com.milatec.newApp.views.RazTextView;
import com.shawnlin.numberpicker.NumberPicker;

public abstract class AddReadingReadingTypePickerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeReminderLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final NumberPicker readingTypePicker;

  @NonNull
  public final ConstraintLayout readingTypePickerLayout;

  @NonNull
  public final RazTextView saveAppointmentBtn;

  @NonNull
  public final ConstraintLayout selectBtn;

  /**
   * Read by the subclass's executeBindings to build the click listeners. It stays null until the
   * setter runs.
   */
  @Bindable
  protected AddReadingViewModel mAddReadingFragmentViewModel;

  /**
   * Each view argument is stored in the field of the same name. The subclass must therefore pass
   * the views in exactly this order, because several of them share the ConstraintLayout type.
   */
  protected AddReadingReadingTypePickerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeReminderLayout, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, NumberPicker readingTypePicker,
      ConstraintLayout readingTypePickerLayout, RazTextView saveAppointmentBtn,
      ConstraintLayout selectBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeReminderLayout = closeReminderLayout;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.readingTypePicker = readingTypePicker;
    this.readingTypePickerLayout = readingTypePickerLayout;
    this.saveAppointmentBtn = saveAppointmentBtn;
    this.selectBtn = selectBtn;
  }

  /**
   * The subclass's implementation also sets a dirty bit, notifies observers and requests a rebind.
   */
  public abstract void setAddReadingFragmentViewModel(
      @Nullable AddReadingViewModel addReadingFragmentViewModel);

  @Nullable
  public AddReadingViewModel getAddReadingFragmentViewModel() {
    return mAddReadingFragmentViewModel;
  }

  @NonNull
  public static AddReadingReadingTypePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddReadingReadingTypePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root according to attachToRoot and casts the binding to this type.
    return (AddReadingReadingTypePickerLayoutBinding)inflateInternal(inflater, R.layout.add_reading_reading_type_picker_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddReadingReadingTypePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddReadingReadingTypePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return (AddReadingReadingTypePickerLayoutBinding)inflateInternal(inflater, R.layout.add_reading_reading_type_picker_layout, null, false, component);
  }

  @NonNull
  public static AddReadingReadingTypePickerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddReadingReadingTypePickerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from this layout.
    return (AddReadingReadingTypePickerLayoutBinding)bind(component, view, R.layout.add_reading_reading_type_picker_layout);
  }
}
