/*
 * Turns the match_boat_activity layout into an object with typed handles on its head view and list
 * view. inflate creates the tree detached, optionally adds it to a parent, and passes it to bind;
 * bind requires both IDs to be present and the root to be a LinearLayout, and throws otherwise.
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

/**
 * Use the static factory methods to create instances of this class.
 */
public final class MatchBoatActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ListView matchList;

  private MatchBoatActivityBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ListView matchList) {
    this.rootView = rootView;
    this.headView = headView;
    this.matchList = matchList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchBoatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchBoatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated view; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.match_boat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchBoatActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // head_view is checked before match_list, so when both are absent the error names head_view.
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

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new MatchBoatActivityBinding((LinearLayout) rootView, headView, matchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
