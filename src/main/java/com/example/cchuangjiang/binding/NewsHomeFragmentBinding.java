/*
 * Gives typed access to the views of the news_home_fragment layout: a search image, an SYEditText,
 * a ListView and a MaterialRefreshLayout under a LinearLayout root. bind checks each id in turn
 * and throws a NullPointerException naming the first one missing. Both inflate overloads inflate
 * the layout and route through bind.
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

public final class NewsHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SYEditText keyEdit;

  @NonNull
  public final ListView mainList;

  /**
   * Typed as the refresh layout from the com.cjj library; a view under refresh_layout of another
   * class makes the lookup throw ClassCastException.
   */
  @NonNull
  public final MaterialRefreshLayout refreshLayout;

  /**
   * Private, so the four view fields are set only after bind has found all of them.
   */
  private NewsHomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull SYEditText keyEdit, @NonNull ListView mainList,
      @NonNull MaterialRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.keyEdit = keyEdit;
    this.mainList = mainList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields LayoutParams from parent while still returning
    // the root itself for bind.
    View root = inflater.inflate(R.layout.news_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHomeFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.key_edit;
      SYEditText keyEdit = rootView.findViewById(id);
      if (keyEdit == null) {
        break missingId;
      }

      // main_list and refresh_layout are each looked up from rootView, so bind does not check
      // whether the list sits inside the refresh layout.
      id = R.id.main_list;
      ListView mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MaterialRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new NewsHomeFragmentBinding((LinearLayout) rootView, ivSearch, keyEdit, mainList,
          refreshLayout);
    }
    // id still holds the failed lookup, for example R.id.key_edit when only the edit text is
    // absent, giving a message ending in :id/key_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
