/*
 * Exposes the friend-add list layout's search key field, search button, search item text view,
 * friend list and refresh layout as final fields. Both inflate overloads delegate to bind, which
 * resolves the five children in a fixed order and only then calls the private constructor, so
 * every field of a returned binding is set. getRoot hands back the outer LinearLayout for the
 * caller to place or attach.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cjj.MaterialRefreshLayout;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;

/**
 * A view binding to allow direct access to child views, avoiding the need for 'findViewById' calls in code.
 */
public final class FriendAddListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SYEditText keyEdit;

  @NonNull
  public final ListView friendList;

  @NonNull
  public final MaterialRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView searchItemSpinner;

  private FriendAddListBinding(@NonNull LinearLayout rootView, @NonNull SYEditText keyEdit,
      @NonNull ListView friendList, @NonNull MaterialRefreshLayout refreshLayout,
      @NonNull ImageView searchBtn, @NonNull TextView searchItemSpinner) {
    this.rootView = rootView;
    this.keyEdit = keyEdit;
    this.friendList = friendList;
    this.refreshLayout = refreshLayout;
    this.searchBtn = searchBtn;
    this.searchItemSpinner = searchItemSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendAddListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendAddListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the view joins parent through addView only when
    // attachToParent is true, which makes a non-null parent a precondition for that case.
    View root = inflater.inflate(R.layout.friend_add_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendAddListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups stop at the first null, so with both key_edit and lv_firends absent only key_edit is
    // named in the exception, because it is checked first.
    missingId: {
      id = R.id.key_edit;
      SYEditText keyEdit = rootView.findViewById(id);
      if (keyEdit == null) {
        break missingId;
      }

      id = R.id.lv_firends;
      ListView friendList = rootView.findViewById(id);
      if (friendList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MaterialRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchItemSpinner;
      TextView searchItemSpinner = rootView.findViewById(id);
      if (searchItemSpinner == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose outermost view is not a LinearLayout ends
      // in ClassCastException rather than the missing-view message.
      return new FriendAddListBinding((LinearLayout) rootView, keyEdit, friendList, refreshLayout,
          searchBtn, searchItemSpinner);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing refresh
    // layout is reported with a name ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
