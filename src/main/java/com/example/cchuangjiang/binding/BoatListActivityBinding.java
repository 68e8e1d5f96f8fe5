/*
 * Gives typed access to the boat_list_activity layout: the header, the boat-type RadioGroup with
 * four RadioButtons, and a nested binding for the content view. inflate inflates the layout and
 * hands the root to bind. bind looks up each required id in a fixed order and wraps the content
 * view in a BoatListDropDownBinding. It builds the instance only if every view is found; otherwise
 * it throws, naming the first missing id.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class BoatListActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final RadioButton boatAll;

  @androidx.annotation.NonNull
  public final RadioButton boatHarbor;

  @androidx.annotation.NonNull
  public final RadioButton boatHc;

  /**
   * Built from the view with id boat_list_content, so that view's children are reached through
   * this object rather than looked up on the root.
   */
  @androidx.annotation.NonNull
  public final BoatListDropDownBinding boatListContent;

  @androidx.annotation.NonNull
  public final RadioButton boatMap;

  @androidx.annotation.NonNull
  public final RadioGroup boatTypeRadioGroup;

  @androidx.annotation.NonNull
  public final HeadView headView;

  private BoatListActivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RadioButton boatAll, @androidx.annotation.NonNull RadioButton boatHarbor,
      @androidx.annotation.NonNull RadioButton boatHc,
      @androidx.annotation.NonNull BoatListDropDownBinding boatListContent,
      @androidx.annotation.NonNull RadioButton boatMap, @androidx.annotation.NonNull RadioGroup boatTypeRadioGroup,
      @androidx.annotation.NonNull HeadView headView) {
    this.root = rootView;
    this.boatAll = boatAll;
    this.boatHarbor = boatHarbor;
    this.boatHc = boatHc;
    this.boatListContent = boatListContent;
    this.boatMap = boatMap;
    this.boatTypeRadioGroup = boatTypeRadioGroup;
    this.headView = headView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static BoatListActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BoatListActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only supplies layout params. When
    // attaching is requested, the addView below does it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.boat_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BoatListActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id currently being looked up, so the exception after the block can name whichever
    // one was missing.
    int id;
    missingId: {
      id = R.id.boat_all;
      RadioButton boatAll = rootView.findViewById(id);
      if (boatAll == null) {
        break missingId;
      }

      id = R.id.boat_harbor;
      RadioButton boatHarbor = rootView.findViewById(id);
      if (boatHarbor == null) {
        break missingId;
      }

      id = R.id.boat_hc;
      RadioButton boatHc = rootView.findViewById(id);
      if (boatHc == null) {
        break missingId;
      }

      id = R.id.boat_list_content;
      View boatListContent = rootView.findViewById(id);
      if (boatListContent == null) {
        break missingId;
      }
      // Runs only after the null check, so BoatListDropDownBinding.bind always receives a found
      // view. It also runs before the later lookups, so it has already been called even if
      // boat_map or a later id then turns out to be missing.
      BoatListDropDownBinding binding_boatListContent = BoatListDropDownBinding.bind(boatListContent);

      id = R.id.boat_map;
      RadioButton boatMap = rootView.findViewById(id);
      if (boatMap == null) {
        break missingId;
      }

      id = R.id.boat_type_radio_group;
      RadioGroup boatTypeRadioGroup = rootView.findViewById(id);
      if (boatTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BoatListActivityBinding((LinearLayout) rootView, boatAll, boatHarbor, boatHc,
          binding_boatListContent, boatMap, boatTypeRadioGroup, headView);
    }
    // For example, a layout without boat_hc stops at the third lookup, so this names R.id.boat_hc
    // and the nested binding is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
