/*
 * Binds sy_edit_picker_rangebar: inflate builds a tree with a LinearLayout root, and bind finds an
 * OK button and two EditText fields for a maximum and a minimum weight. The three views and the
 * root are kept in final fields. A missing ID stops binding with a NullPointerException that names
 * it, so a returned binding never holds a null.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class SyEditPickerRangebarBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Button okButton;

  @androidx.annotation.NonNull
  public final EditText maxWeight;

  @androidx.annotation.NonNull
  public final EditText minWeight;

  /**
   * maxWeight and minWeight are both EditText, so only their position separates them. bind passes
   * maxWeight first to match.
   */
  private SyEditPickerRangebarBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button btnOk, @androidx.annotation.NonNull EditText maxWeight,
      @androidx.annotation.NonNull EditText minWeight) {
    this.rootView = rootView;
    this.okButton = btnOk;
    this.maxWeight = maxWeight;
    this.minWeight = minWeight;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SyEditPickerRangebarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SyEditPickerRangebarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. attachToRoot stays false so that bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.sy_edit_picker_rangebar, parent, false);
    // Attaching happens here when asked. A null parent with true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SyEditPickerRangebarBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Order of checks is btn_ok, max_weight, min_weight. id always holds the ID of the current
    // check, so a break leaves the failing one for the message.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.max_weight;
      EditText maxWeight = rootView.findViewById(id);
      if (maxWeight == null) {
        break missingId;
      }

      id = R.id.min_weight;
      EditText minWeight = rootView.findViewById(id);
      if (minWeight == null) {
        break missingId;
      }

      // This line is reached only if all three views exist. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new SyEditPickerRangebarBinding((LinearLayout) rootView, btnOk, maxWeight, minWeight);
    }
    // This exit is reached only through a break and always throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
