/*
 * Holds a drop-down layout whose root is a LinearLayout and which contains one ListView, so
 * callers can reach both without searching for them again. Both inflate overloads end in bind,
 * which finds the list by id and either builds the binding or throws an exception naming the
 * missing id.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class BoatListDropDownMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView boatSearchMainList;

  private BoatListDropDownMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ListView boatSearchMainList) {
    this.root = rootView;
    this.boatSearchMainList = boatSearchMainList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BoatListDropDownMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatListDropDownMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, and bind searches that root; if attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.boat_list_drop_down_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoatListDropDownMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.boat_search_main_list;
      ListView boatSearchMainList = (ListView) rootView.findViewById(id);
      if (boatSearchMainList == null) {
        break missingId;
      }

      // If the layout's top view is not a LinearLayout, this cast throws ClassCastException, not
      // the missing-view error.
      return new BoatListDropDownMoreBinding((LinearLayout) rootView, boatSearchMainList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
