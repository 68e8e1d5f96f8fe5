/*
 * Exposes the views of good_list_drop_down_turn: a minimum and a maximum text input, a submit
 * button and a name-tag picker, all found by bind under a LinearLayout root. inflate creates the
 * tree and hands it to bind, so both entry points run the same checks and produce fields that are
 * all filled. A view missing from the layout ends binding with a NullPointerException that names
 * its ID.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYCNameTagsPicker;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;

public final class GoodListDropDownTurnBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final SYEditText maxInput;

  @androidx.annotation.NonNull
  public final SYEditText minInput;

  @androidx.annotation.NonNull
  public final Button submitButton;

  @androidx.annotation.NonNull
  public final SYCNameTagsPicker tagPicker;

  /**
   * etMax and etMin are both SYEditText, so only their position tells them apart. bind passes
   * maxInput before minInput to match; reversing the two would still compile but would cross the
   * fields.
   */
  private GoodListDropDownTurnBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull SYEditText etMax, @androidx.annotation.NonNull SYEditText etMin,
      @androidx.annotation.NonNull Button submit,
      @androidx.annotation.NonNull SYCNameTagsPicker syCnameTagPicker) {
    this.rootView = rootView;
    this.maxInput = etMax;
    this.minInput = etMin;
    this.submitButton = submit;
    this.tagPicker = syCnameTagPicker;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GoodListDropDownTurnBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GoodListDropDownTurnBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Any attaching happens in the next step, so bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.good_list_drop_down_turn, parent, false);
    // Calling with true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GoodListDropDownTurnBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Lookups run in the order et_max, et_min, submit, sy_cname_tag_picker. If both inputs are
    // absent, et_max is reported because its check comes first.
    missingId: {
      id = R.id.et_max;
      SYEditText maxInput = rootView.findViewById(id);
      if (maxInput == null) {
        break missingId;
      }

      id = R.id.et_min;
      SYEditText minInput = rootView.findViewById(id);
      if (minInput == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.sy_cname_tag_picker;
      SYCNameTagsPicker tagPicker = rootView.findViewById(id);
      if (tagPicker == null) {
        break missingId;
      }

      // This line is reached only when all four lookups found a view. The cast requires the root
      // to be a LinearLayout.
      return new GoodListDropDownTurnBinding((LinearLayout) rootView, maxInput, minInput,
          submitButton, tagPicker);
    }
    // id holds the ID whose lookup returned null, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
