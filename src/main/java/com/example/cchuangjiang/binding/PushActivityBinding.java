/*
 * Wraps the push_activity layout, whose root must be a LinearLayout. No child views are bound, so
 * the binding carries only the root that getRoot returns.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.cchuangjiang.R;

public final class PushActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  private PushActivityBinding(@androidx.annotation.NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PushActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PushActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below attaches the view when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.push_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PushActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null view; casting null to
    // LinearLayout would otherwise succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PushActivityBinding((LinearLayout) rootView);
  }
}
