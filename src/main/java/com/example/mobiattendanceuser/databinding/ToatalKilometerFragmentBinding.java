/*
 * Declares typed view fields for the toatal_kilometer_fragment layout on top of the data binding
 * base class, leaving rebinding and dirty tracking to a concrete subclass. Every static inflate or
 * bind entry point passes the layout id and a binding component to a ViewDataBinding helper. The
 * overloads that take no component supply DataBindingUtil's default one, and the deprecated
 * overloads take the component directly. Callers get an instance only through these statics, as
 * the constructor is protected.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;

/**
 * Abstract: it holds only the view references, while executeBindings and the dirty flags come from
 * a subclass.
 */
public abstract class ToatalKilometerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardHeder;

  @NonNull
  public final EditText edtEmployee;

  @NonNull
  public final EditText edtEndDate;

  @NonNull
  public final EditText edtStartDate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvTotalKm;

  /**
   * The subclass passes in views it has already resolved; _bindingComponent, _root and
   * _localFieldCount go straight to the base class.
   */
  protected ToatalKilometerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CardView cardBottom, CardView cardHeder, EditText edtEmployee,
      EditText edtEndDate, EditText edtStartDate, ProgressBar progressBar, RecyclerView recordList,
      TextView tvHeading, TextView tvTotalKm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cardBottom = cardBottom;
    this.cardHeder = cardHeder;
    this.edtEmployee = edtEmployee;
    this.edtEndDate = edtEndDate;
    this.edtStartDate = edtStartDate;
    this.progressBar = progressBar;
    this.recordList = recordList;
    this.tvHeading = tvHeading;
    this.tvTotalKm = tvTotalKm;
  }

  @NonNull
  public static ToatalKilometerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred entry point; it only fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ToatalKilometerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching as attachToRoot says, and returns
    // the binding typed by the explicit type argument.
    return ViewDataBinding.<ToatalKilometerFragmentBinding>inflateInternal(inflater, R.layout.toatal_kilometer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ToatalKilometerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ToatalKilometerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false make this inflate the layout on its own, with nothing attached.
    return ViewDataBinding.<ToatalKilometerFragmentBinding>inflateInternal(inflater, R.layout.toatal_kilometer_fragment, null, false, component);
  }

  public static ToatalKilometerFragmentBinding bind(@NonNull View view) {
    // For a view that is already inflated; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ToatalKilometerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the inherited three-argument bind keyed by the layout id; the cast narrows its result
    // to this class.
    return (ToatalKilometerFragmentBinding)bind(component, view, R.layout.toatal_kilometer_fragment);
  }
}
