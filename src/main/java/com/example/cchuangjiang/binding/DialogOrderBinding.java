/*
 * Binds the order dialog layout, exposing two buttons (ok, cancel), four EditTexts (name, mobile,
 * price, saysomething) and three TextViews (orderid, textView, unit) as final fields. Callers
 * inflate through either inflate overload or pass an existing root to bind. bind checks all nine
 * children in a fixed order and fails fast on the first absent one. getRoot returns the
 * LinearLayout to hand to a dialog or parent.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class DialogOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView orderid;

  @NonNull
  public final EditText price;

  @NonNull
  public final EditText saysomething;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView unit;

  private DialogOrderBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText mobile, @NonNull EditText name, @NonNull Button ok,
      @NonNull TextView orderid, @NonNull EditText price, @NonNull EditText saysomething,
      @NonNull TextView textView, @NonNull TextView unit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.mobile = mobile;
    this.name = name;
    this.ok = ok;
    this.orderid = orderid;
    this.price = price;
    this.saysomething = saysomething;
    this.textView = textView;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment, leaving the caller to place
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; false keeps the inflater from adding the
    // view, so the returned view is the dialog root itself.
    View root = inflater.inflate(R.layout.dialog_order, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break leaves id at the view that was not found, and the throw below reports
    // that id. Lookups after the first failure are skipped.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.orderid;
      TextView orderid = rootView.findViewById(id);
      if (orderid == null) {
        break missingId;
      }

      id = R.id.price;
      EditText price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.saysomething;
      EditText saysomething = rootView.findViewById(id);
      if (saysomething == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogOrderBinding((LinearLayout) rootView, cancel, mobile, name, ok, orderid,
          price, saysomething, textView, unit);
    }
    // Turns the numeric id into its resource name, for example package:id/price when the price
    // field is absent, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
