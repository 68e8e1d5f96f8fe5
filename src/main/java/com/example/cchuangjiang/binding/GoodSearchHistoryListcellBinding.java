/*
 * Binds one history list cell whose root LinearLayout also serves as listDetail, with a remove
 * Button and a TextView named szd inside it. bind finds the two children by id and hands the root
 * to the constructor twice, once as root and once as listDetail.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class GoodSearchHistoryListcellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Every public field is non-null once bind returns, because a missing child aborts construction
   * with an exception.
   */
  @NonNull
  public final Button historyRemove;

  @NonNull
  public final LinearLayout listDetail;

  @NonNull
  public final TextView szd;

  private GoodSearchHistoryListcellBinding(@NonNull LinearLayout rootView,
      @NonNull Button historyRemove, @NonNull LinearLayout listDetail, @NonNull TextView szd) {
    this.root = rootView;
    this.historyRemove = historyRemove;
    this.listDetail = listDetail;
    this.szd = szd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodSearchHistoryListcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodSearchHistoryListcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated cell root, not parent, goes to bind; attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.good_search_history_listcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodSearchHistoryListcellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.history_remove;
      // A view with this id that is not a Button throws ClassCastException here rather than the
      // missing-view error.
      Button historyRemove = (Button) rootView.findViewById(id);
      if (historyRemove == null) {
        break missingId;
      }

      // The root view itself is the list_detail layout.
      LinearLayout listDetail = (LinearLayout) rootView;

      // szd is checked after history_remove, so when both are missing the message names
      // history_remove.
      id = R.id.szd;
      TextView szd = (TextView) rootView.findViewById(id);
      if (szd == null) {
        break missingId;
      }

      // listDetail and the root argument are the same object, so getRoot() and listDetail refer to
      // one view and no lookup can fail for it.
      return new GoodSearchHistoryListcellBinding((LinearLayout) rootView, historyRemove,
          listDetail, szd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
