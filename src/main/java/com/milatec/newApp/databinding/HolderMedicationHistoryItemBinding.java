/*
 * Gives the holder_medication_history_item layout a typed binding. Its static factories pass
 * R.layout.holder_medication_history_item to ViewDataBinding.inflateInternal or the protected
 * bind, which return the mapper's concrete subclass, and the result is cast to this type. The
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated versions. The declared MedicationLobbyItem is held in a protected field that the
 * subclass setter writes and the getter returns.
 */
package com.milatec.newApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milatec.newApp.R;
import com.milatec.newApp.data.model.MedicationLobbyItem;

/**
 * Binding of holder_medication_history_item. No expression reads the item, so the variable is only
 * kept.
 */
public abstract class HolderMedicationHistoryItemBinding extends ViewDataBinding {
  /**
   * Null until setMedicationLobbyItem or setVariable stores an item. Only the subclass assigns it.
   */
  @Bindable
  protected MedicationLobbyItem mMedicationLobbyItem;

  /**
   * The local field count sizes the observable-field tracking done by ViewDataBinding.
   */
  protected HolderMedicationHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete subclass. The getter below returns whatever that setter last
   * stored.
   */
  public abstract void setMedicationLobbyItem(@Nullable MedicationLobbyItem medicationLobbyItem);

  @Nullable
  public MedicationLobbyItem getMedicationLobbyItem() {
    return mMedicationLobbyItem;
  }

  /**
   * When attachToRoot is true, the inflated row is added to root. When it is false, root only
   * provides layout parameters.
   */
  @NonNull
  public static HolderMedicationHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static HolderMedicationHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMedicationHistoryItemBinding>inflateInternal(inflater, R.layout.holder_medication_history_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the XML root's layout parameters are not resolved against one.
   */
  @NonNull
  public static HolderMedicationHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMedicationHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument inflate with a null root and false.
    return ViewDataBinding.<HolderMedicationHistoryItemBinding>inflateInternal(inflater, R.layout.holder_medication_history_item, null, false, component);
  }

  /**
   * The view must be the root of a holder_medication_history_item layout.
   */
  public static HolderMedicationHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMedicationHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from holder_medication_history_item,
    // because the mapper selects the class by that layout id.
    return (HolderMedicationHistoryItemBinding)bind(component, view, R.layout.holder_medication_history_item);
  }
}
