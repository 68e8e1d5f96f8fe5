/*
 * Holds typed references to the LinearLayout root of layout list_footer_loadmore and its single
 * Button, loadMoreBtn. The inflate overloads build the view and pass it to bind, which returns the
 * holder or throws a NullPointerException naming loadMoreBtn's id.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class ListFooterLoadmoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loadMoreBtn;

  private ListFooterLoadmoreBinding(@NonNull LinearLayout rootView,
      @NonNull Button loadMoreBtn) {
    this.rootView = rootView;
    this.loadMoreBtn = loadMoreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFooterLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFooterLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching. A parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.list_footer_loadmore, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFooterLoadmoreBinding bind(@NonNull View rootView) {
    // With a single lookup, the id is hard-coded in the error path below, so no id variable is
    // tracked.
    Button loadMoreBtn = rootView.findViewById(R.id.loadMoreBtn);
    if (loadMoreBtn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loadMoreBtn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ListFooterLoadmoreBinding((LinearLayout) rootView, loadMoreBtn);
  }
}
