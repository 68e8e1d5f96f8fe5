/*
 * Binds view_bottom_progress. inflate builds the tree, and bind looks up only the progress bar by
 * ID, while topMsgParent is filled with the root view itself. getRoot and topMsgParent therefore
 * return the same LinearLayout object, so a change made through either one affects the same view.
 * The NullPointerException path can be taken only when progress_bar is absent.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class ViewBottomProgressBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same object as rootView and has no ID lookup of its own.
   */
  @androidx.annotation.NonNull
  public final LinearLayout topMsgParent;

  private ViewBottomProgressBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull LinearLayout viewTopMsgParent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.topMsgParent = viewTopMsgParent;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewBottomProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewBottomProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind needs both for the lookup and
    // as topMsgParent.
    View root = inflater.inflate(R.layout.view_bottom_progress, parent, false);
    // Passing true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewBottomProgressBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // This is the only check in this bind, so it is the only way to reach the error path.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root layout doubles as the top message parent.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // If the root were not a LinearLayout, the cast just above would already have thrown
      // ClassCastException, so this second cast cannot fail.
      return new ViewBottomProgressBinding((LinearLayout) rootView, progressBar, linearLayout);
    }
    // At this point id can only be the progress_bar ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
