/*
 * Holds typed references to the LinearLayout root of layout activity_select_prov_city and to its
 * HeadView and SYCityHorizListPicker children. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by id and either builds the holder or throws a
 * NullPointerException that names the first id it could not find. The fields are final, so a
 * holder keeps the same views for its whole life.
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
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYCityHorizListPicker;

public final class ActivitySelectProvCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SYCityHorizListPicker syDropdownCityHorizPicker;

  private ActivitySelectProvCityBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView,
      @NonNull SYCityHorizListPicker syDropdownCityHorizPicker) {
    this.rootView = rootView;
    this.headView = headView;
    this.syDropdownCityHorizPicker = syDropdownCityHorizPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectProvCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProvCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. When a parent is given, it still
    // supplies the root's layout params, so attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.activity_select_prov_city, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The one-argument overload passes null with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProvCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      id = R.id.sy_dropdown_city_horiz_picker;
      SYCityHorizListPicker syDropdownCityHorizPicker = rootView.findViewById(R.id.sy_dropdown_city_horiz_picker);
      if (syDropdownCityHorizPicker == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivitySelectProvCityBinding((LinearLayout) rootView, headView,
          syDropdownCityHorizPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
