/*
 * Wraps the history list-cell layout: inflate builds the view tree from
 * boat_search_history_listcell and hands it to bind, which looks up the remove button and the szd
 * text and returns an object holding typed references to them. The root LinearLayout serves both
 * as getRoot and as listDetail, so those two refer to the same view.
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

public final class BoatSearchHistoryCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button historyRemove;

  @NonNull
  public final LinearLayout listDetail;

  @NonNull
  public final TextView szdText;

  private BoatSearchHistoryCellBinding(@NonNull LinearLayout rootView, @NonNull Button historyRemove,
      @NonNull LinearLayout listDetail, @NonNull TextView szdText) {
    this.rootView = rootView;
    this.historyRemove = historyRemove;
    this.listDetail = listDetail;
    this.szdText = szdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoatSearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatSearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; attaching happens below only on request, and then parent must not
    // be null because addView is called on it.
    View root = inflater.inflate(R.layout.boat_search_history_listcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoatSearchHistoryCellBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.history_remove;
      Button historyRemove = rootView.findViewById(id);
      if (historyRemove == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout listDetail = (LinearLayout) rootView;

      id = R.id.szd;
      TextView szdText = rootView.findViewById(id);
      if (szdText == null) {
        break missingId;
      }

      return new BoatSearchHistoryCellBinding((LinearLayout) rootView, historyRemove, listDetail,
          szdText);
    }
    // Example: if szd is absent, id still holds R.id.szd when the block is left, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
