/*
 * Holds typed references to the row layout trade_search_history_listcell: its LinearLayout root, a
 * Button historyRemove, a TextView szd, and listDetail, which is the root itself. inflate builds
 * the tree and passes its root to bind. bind checks the two id lookups in order and throws a
 * NullPointerException naming the first missing id.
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

public final class TradeSearchHistoryListcellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button historyRemove;

  /**
   * This refers to the root view. bind assigns the cast root here, so listDetail and getRoot() are
   * the same object.
   */
  @NonNull
  public final LinearLayout listDetail;

  @NonNull
  public final TextView szd;

  private TradeSearchHistoryListcellBinding(@NonNull LinearLayout rootView,
      @NonNull Button historyRemove, @NonNull LinearLayout listDetail, @NonNull TextView szd) {
    this.rootView = rootView;
    this.historyRemove = historyRemove;
    this.listDetail = listDetail;
    this.szd = szd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeSearchHistoryListcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeSearchHistoryListcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.trade_search_history_listcell, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeSearchHistoryListcellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.history_remove;
      Button historyRemove = rootView.findViewById(R.id.history_remove);
      if (historyRemove == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged. The root cannot be missing, so this step
      // cannot break out of the block.
      LinearLayout listDetail = (LinearLayout) rootView;

      id = R.id.szd;
      TextView szd = rootView.findViewById(R.id.szd);
      if (szd == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. Both casts need the root to be a
      // LinearLayout.
      return new TradeSearchHistoryListcellBinding((LinearLayout) rootView, historyRemove,
          listDetail, szd);
    }
    // Only a break reaches this line, so id belongs to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
