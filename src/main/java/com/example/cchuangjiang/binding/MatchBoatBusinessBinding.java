/*
 * Binds a screen whose LinearLayout root holds a header view and a list view. Both inflate
 * overloads end in bind. bind finds the two children by id, header first, and throws a
 * NullPointerException naming the first one it cannot find.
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
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class MatchBoatBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ListView matchList;

  private MatchBoatBusinessBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ListView matchList) {
    this.rootView = rootView;
    this.headView = headView;
    this.matchList = matchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchBoatBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchBoatBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root only if attachToParent is set, so bind always
    // receives the layout root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.match_boatbusiness_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchBoatBusinessBinding bind(@NonNull View rootView) {
    // id holds the view last looked up; it is reported if that view is missing.
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.match_list;
      ListView matchList = rootView.findViewById(id);
      if (matchList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found. A root of another
      // type throws a ClassCastException here.
      return new MatchBoatBusinessBinding((LinearLayout) rootView, headView, matchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
