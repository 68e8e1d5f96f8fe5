/*
 * Inflates or wraps the search history cell layout and exposes its remove button, its text view
 * and its root layout as final fields, so callers never look these children up themselves. Both
 * inflate overloads end in bind, which checks every required child before the private constructor
 * runs, so an instance never holds a null view.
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

/**
 * A view binding to allow direct access to child views, avoiding the need for 'findViewById' calls in code.
 */
public final class BoatRecordSearchHistoryListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button historyRemove;

  @NonNull
  public final LinearLayout listDetail;

  @NonNull
  public final TextView szdView;

  private BoatRecordSearchHistoryListCellBinding(@NonNull LinearLayout rootView,
      @NonNull Button historyRemove, @NonNull LinearLayout listDetail, @NonNull TextView szdView) {
    this.rootView = rootView;
    this.historyRemove = historyRemove;
    this.listDetail = listDetail;
    this.szdView = szdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoatRecordSearchHistoryListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatRecordSearchHistoryListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view; attaching
    // happens just below and only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.boat_record_search_history_listcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoatRecordSearchHistoryListCellBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id always holds the id tried last, so after a break it names the child that came back null
      // and the code after the block can report it.
      id = R.id.history_remove;
      Button historyRemove = rootView.findViewById(id);
      if (historyRemove == null) {
        break missingId;
      }

      // The list detail container is the root layout itself.
      LinearLayout listDetail = (LinearLayout) rootView;

      id = R.id.szd;
      TextView szdView = rootView.findViewById(id);
      if (szdView == null) {
        break missingId;
      }

      // rootView and listDetail end up as the same view, cast to LinearLayout; a root of any other
      // type throws ClassCastException at the earlier cast instead of the missing-view exception.
      return new BoatRecordSearchHistoryListCellBinding((LinearLayout) rootView, historyRemove,
          listDetail, szdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
