/*
 * Binds the good_list_drop_down_place layout, whose only required child is a city list picker.
 * Both inflate overloads pass the new root to bind, which looks up that single child. If the child
 * is missing, bind throws an error that names its ID; otherwise it casts the root to LinearLayout
 * and wraps it.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYCityListPicker;

/**
 * A view binding class for good_list_drop_down_place.xml.
 */
public final class GoodListDropDownPlaceBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view at R.layout.good_list_drop_down_place
   */
  @androidx.annotation.NonNull
  public final SYCityListPicker syDropdownCitypicker;

  /**
   * Called only from bind, after the picker lookup has succeeded.
   */
  private GoodListDropDownPlaceBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull SYCityListPicker syDropdownCitypicker) {
    this.rootView = root;
    this.syDropdownCitypicker = syDropdownCitypicker;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private final LinearLayout rootView;

  /**
   * Inflate a view binding by layout inflater.
   */
  @androidx.annotation.NonNull
  public static GoodListDropDownPlaceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding by view group inflation.
   */
  @androidx.annotation.NonNull
  public static GoodListDropDownPlaceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.good_list_drop_down_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The binding static function.
   */
  @androidx.annotation.NonNull
  public static GoodListDropDownPlaceBinding bind(@androidx.annotation.NonNull View rootView) {
    // With a single child, no pendingId bookkeeping is needed; the ID is written out again in the
    // error branch.
    SYCityListPicker syDropdownCitypicker = rootView.findViewById(R.id.sy_dropdown_citypicker);
    if (syDropdownCitypicker == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sy_dropdown_citypicker);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root view is not a LinearLayout.
    return new GoodListDropDownPlaceBinding((LinearLayout) rootView, syDropdownCitypicker);
  }
}
