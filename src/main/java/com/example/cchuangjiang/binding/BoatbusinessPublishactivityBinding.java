/*
 * Wraps the boatbusiness_publishactivity layout. inflate builds the view tree, and bind finds by
 * ID a buy and a sale radio button, a radio group, a header and a ViewPager. The holder exposes
 * these as final fields next to the LinearLayout root. Callers either inflate a new tree or bind
 * an existing one, and both paths run the same ID checks, so every field is non-null. A missing
 * view stops binding with a NullPointerException that carries the resource name of its ID.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class BoatbusinessPublishactivityBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RadioButton buyButton;

  @androidx.annotation.NonNull
  public final HeadView headView;

  @androidx.annotation.NonNull
  public final RadioGroup radioGroup;

  @androidx.annotation.NonNull
  public final RadioButton saleButton;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  /**
   * Each view is assigned once. buy and sale share the type RadioButton, so if those two arguments
   * were swapped in bind, the code would still compile but would cross the two fields.
   */
  private BoatbusinessPublishactivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RadioButton buy, @androidx.annotation.NonNull HeadView headView,
      @androidx.annotation.NonNull RadioGroup radiogroup, @androidx.annotation.NonNull RadioButton sale,
      @androidx.annotation.NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.buyButton = buy;
    this.headView = headView;
    this.radioGroup = radiogroup;
    this.saleButton = sale;
    this.viewPager = viewpager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BoatbusinessPublishactivityBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BoatbusinessPublishactivityBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot stays false so that the returned view
    // is the layout root that bind expects to search and cast.
    View root = inflater.inflate(R.layout.boatbusiness_publishactivity, parent, false);
    // Attaching is done by hand after inflation. A null parent with true throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BoatbusinessPublishactivityBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Lookup order is buy, head_view, radiogroup, sale, viewpager. If both radiogroup and
    // viewpager are absent, the error names radiogroup because its check runs first.
    missingId: {
      id = R.id.buy;
      RadioButton buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sale;
      RadioButton saleButton = rootView.findViewById(id);
      if (saleButton == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new BoatbusinessPublishactivityBinding((LinearLayout) rootView, buyButton, headView,
          radioGroup, saleButton, viewPager);
    }
    // This line is reached only through a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
