/*
 * Wraps the good_list_drop_down_more layout, whose only required child is a ListView with ID
 * good_search_main_list. inflate produces the root, and bind checks for that list before building
 * the binding.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.cchuangjiang.R;

public final class GoodListDropDownMoreBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ListView goodSearchMainList;

  private GoodListDropDownMoreBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ListView goodSearchMainList) {
    this.rootLayout = rootView;
    this.goodSearchMainList = goodSearchMainList;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static GoodListDropDownMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GoodListDropDownMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not parent, is returned; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.good_list_drop_down_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GoodListDropDownMoreBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // With a single lookup, id can only be R.id.good_search_main_list when the throw below runs.
    missingId: {
      id = R.id.good_search_main_list;
      ListView goodSearchMainList = rootView.findViewById(R.id.good_search_main_list);
      if (goodSearchMainList == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or the cast fails with
      // ClassCastException.
      return new GoodListDropDownMoreBinding((LinearLayout) rootView, goodSearchMainList);
    }
    // Resource name resolution turns the int ID into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
