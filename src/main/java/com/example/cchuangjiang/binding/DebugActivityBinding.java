/*
 * Binds the debug_activity layout. inflate produces a view tree with a LinearLayout root, and bind
 * fetches by ID a back button, a title label, two buttons and a third label. The resulting object
 * keeps those five views and the root in final fields and has no other behavior. The IDs are
 * checked one after another, and the first absent one stops binding with a NullPointerException
 * that names it.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class DebugActivityBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Button backBtn;

  @androidx.annotation.NonNull
  public final TextView navTitleLabel;

  @androidx.annotation.NonNull
  public final Button firstButton;

  @androidx.annotation.NonNull
  public final Button secondButton;

  @androidx.annotation.NonNull
  public final TextView thirdLabel;

  /**
   * The IDs zhucnqk1 to zhucnqk3 map to firstButton, secondButton and thirdLabel. The first two
   * are both Button, so only their argument order in bind keeps them apart.
   */
  private DebugActivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button backBtn, @androidx.annotation.NonNull TextView navTitleLabel,
      @androidx.annotation.NonNull Button firstButton, @androidx.annotation.NonNull Button secondButton,
      @androidx.annotation.NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.navTitleLabel = navTitleLabel;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DebugActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This form inflates with no parent and never attaches, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DebugActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so that bind receives the inflated root and
    // not parent.
    View root = inflater.inflate(R.layout.debug_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DebugActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // findViewById searches rootView and all of its descendants, so a matching ID anywhere in the
    // tree passes the check. id is set before each lookup so that the error path knows which
    // lookup failed.
    missingId: {
      id = R.id.backBtn;
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.nav_title_label;
      TextView navTitleLabel = rootView.findViewById(id);
      if (navTitleLabel == null) {
        break missingId;
      }

      id = R.id.zhucnqk1;
      Button firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.zhucnqk2;
      Button secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      // The result is assigned to a TextView. If a view of an unrelated type used this ID, the
      // assignment would throw ClassCastException before the null check runs.
      id = R.id.zhucnqk3;
      TextView thirdLabel = rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      return new DebugActivityBinding((LinearLayout) rootView, backBtn, navTitleLabel, firstButton,
          secondButton, thirdLabel);
    }
    // This is the only exit besides the return above, and it always throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
