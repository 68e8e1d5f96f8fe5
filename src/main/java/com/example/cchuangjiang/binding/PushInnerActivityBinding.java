/*
 * Wraps a layout whose root LinearLayout has no id-bound children, so the binding carries only
 * that root. inflate inflates and optionally attaches it, then bind wraps it.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class PushInnerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PushInnerActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushInnerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushInnerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; a null parent with attachToParent true
    // fails in addView.
    View root = inflater.inflate(R.layout.push_inner_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushInnerActivityBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard; it rejects a null
    // root at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new PushInnerActivityBinding((LinearLayout) rootView);
  }
}
