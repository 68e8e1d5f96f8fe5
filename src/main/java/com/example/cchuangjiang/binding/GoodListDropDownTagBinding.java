/*
 * Holds typed references to the LinearLayout root of layout good_list_drop_down_tag and its single
 * SYCNameTagsPicker child. The inflate overloads build the tree and hand its root to bind, which
 * either returns the holder or throws a NullPointerException naming the missing id.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYCNameTagsPicker;

public final class GoodListDropDownTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SYCNameTagsPicker syCnameTagPicker;

  private GoodListDropDownTagBinding(@NonNull LinearLayout rootView,
      @NonNull SYCNameTagsPicker syCnameTagPicker) {
    this.rootView = rootView;
    this.syCnameTagPicker = syCnameTagPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodListDropDownTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodListDropDownTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.good_list_drop_down_tag, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodListDropDownTagBinding bind(@NonNull View rootView) {
    // Only one view is checked, so the code names the id directly and needs no id variable or
    // labeled block.
    SYCNameTagsPicker syCnameTagPicker = rootView.findViewById(R.id.sy_cname_tag_picker);
    if (syCnameTagPicker == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sy_cname_tag_picker);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This throws ClassCastException if the layout's root is not a LinearLayout.
    return new GoodListDropDownTagBinding((LinearLayout) rootView, syCnameTagPicker);
  }
}
