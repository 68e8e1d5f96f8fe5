/*
 * Binds the sy_dropdown_city_list_cell layout, a RelativeLayout holding two TextViews for a city
 * name and a number. inflate builds a fresh cell, while bind wraps a tree that already exists. The
 * same lookup code serves both a newly inflated view and one passed in from elsewhere.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class SyDropdownCityListCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView cityNum;

  private SyDropdownCityListCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cityName, @NonNull TextView cityNum) {
    this.root = rootView;
    this.cityName = cityName;
    this.cityNum = cityNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SyDropdownCityListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyDropdownCityListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the cell get layout parameters sized for its container. The cell
    // stays detached unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.sy_dropdown_city_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyDropdownCityListCellBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.city_name;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.city_num;
      TextView cityNum = rootView.findViewById(id);
      if (cityNum == null) {
        break missingId;
      }

      // Both TextViews were found if control reaches here; a missing city_num would instead leave
      // id at R.id.city_num for the exception message.
      return new SyDropdownCityListCellBinding((RelativeLayout) rootView, cityName, cityNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
