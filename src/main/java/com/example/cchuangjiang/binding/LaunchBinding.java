/*
 * Binds the activity_launch layout, whose root is a RelativeLayout holding an ImageView with ID
 * startlogo. inflate delegates to bind, which returns the binding or throws when that view is
 * absent.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.cchuangjiang.R;

public final class LaunchBinding implements androidx.viewbinding.ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, the same type bind casts the root view to.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView startLogo;

  private LaunchBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView startLogo) {
    this.rootLayout = rootView;
    this.startLogo = startLogo;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static LaunchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LaunchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is returned; parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LaunchBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.startlogo;
      ImageView startLogo = rootView.findViewById(R.id.startlogo);
      if (startLogo == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root view is not a RelativeLayout.
      return new LaunchBinding((RelativeLayout) rootView, startLogo);
    }
    // Only startlogo can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
