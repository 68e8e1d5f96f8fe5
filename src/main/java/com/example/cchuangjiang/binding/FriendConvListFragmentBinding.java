/*
 * Binds the friend_conv_list_fragment layout, giving typed fields for a search box, a search
 * button, a list and its MaterialRefreshLayout. The inflate overloads produce the root and pass it
 * to bind, which resolves the four IDs in turn and constructs the binding only when each one is
 * present. The first ID without a view stops binding with a NullPointerException carrying its
 * resource name.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cjj.MaterialRefreshLayout;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;

/**
 * 会话列表
 */
public final class FriendConvListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SYEditText keyEdit;

  @NonNull
  public final ListView lvFirends;

  @NonNull
  public final MaterialRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchBtn;

  private FriendConvListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SYEditText keyEdit, @NonNull ListView lvFirends,
      @NonNull MaterialRefreshLayout refreshLayout, @NonNull ImageView searchBtn) {
    this.rootView = rootView;
    this.keyEdit = keyEdit;
    this.lvFirends = lvFirends;
    this.refreshLayout = refreshLayout;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendConvListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives the root unattached and must place it
    // itself, e.g. by returning getRoot() from a fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendConvListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind always receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.friend_conv_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendConvListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is key_edit, lv_firends, refresh_layout, searchBtn; if key_edit is absent none
    // of the others is looked up.
    missingId: {
      id = R.id.key_edit;
      SYEditText keyEdit = rootView.findViewById(id);
      if (keyEdit == null) {
        break missingId;
      }

      id = R.id.lv_firends;
      ListView lvFirends = rootView.findViewById(id);
      if (lvFirends == null) {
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

      // Reached only when no lookup returned null.
      return new FriendConvListFragmentBinding((LinearLayout) rootView, keyEdit, lvFirends,
          refreshLayout, searchBtn);
    }
    // id still holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
