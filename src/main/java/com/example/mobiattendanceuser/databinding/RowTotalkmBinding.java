/*
 * Abstract data-binding base for the row_totalkm layout. It exposes four text views and holds the
 * DataTKM variable that a concrete subclass writes into the views. The static inflate and bind
 * overloads go through ViewDataBinding with the default binding component, tied to this layout id.
 * Callers supply data with setTkmObj and read it back with getTkmObj.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.mobiattendanceuser.R;
import com.miverix.kotlinmvvm.model.DataTKM;

public abstract class RowTotalkmBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvStartLocation;

  /**
   * Stays null until setTkmObj runs; the subclass assigns it, and getTkmObj only reads it.
   */
  @Bindable
  protected DataTKM mTkmObj;

  /**
   * The subclass supplies the views already looked up from the layout and the count of observable
   * fields it watches.
   */
  protected RowTotalkmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvEndLocation, TextView tvKm, TextView tvStartLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvEndLocation = tvEndLocation;
    this.tvKm = tvKm;
    this.tvStartLocation = tvStartLocation;
  }

  public abstract void setTkmObj(@Nullable DataTKM tkmObj);

  @Nullable
  public DataTKM getTkmObj() {
    return mTkmObj;
  }

  @NonNull
  public static RowTotalkmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component, so callers need no
    // component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTotalkmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.row_totalkm ties the result to this layout; the cast to RowTotalkmBinding
    // relies on that layout id.
    return ViewDataBinding.<RowTotalkmBinding>inflateInternal(inflater, R.layout.row_totalkm, root, attachToRoot, component);
  }

  @NonNull
  public static RowTotalkmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTotalkmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated row detached from any parent.
    return ViewDataBinding.<RowTotalkmBinding>inflateInternal(inflater, R.layout.row_totalkm, null, false, component);
  }

  @NonNull
  public static RowTotalkmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTotalkmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view's binding is for row_totalkm; a view from another layout
    // cannot yield this type.
    return (RowTotalkmBinding)bind(component, view, R.layout.row_totalkm);
  }
}
