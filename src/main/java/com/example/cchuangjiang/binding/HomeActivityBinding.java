/*
 * Binds the home screen layout: inflate builds home_activity and bind locates a FrameLayout for
 * tab content and a FragmentTabHost, returning both with the RelativeLayout root. If either is not
 * found, bind throws with the missing id's resource name.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout realTabContent;

  @NonNull
  public final FragmentTabHost tabHost;

  private HomeActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout realTabContent,
      @NonNull FragmentTabHost tabHost) {
    this.rootView = rootView;
    this.realTabContent = realTabContent;
    this.tabHost = tabHost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes layout params here; attaching is done separately and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.realtabcontent;
      FrameLayout realTabContent = rootView.findViewById(id);
      if (realTabContent == null) {
        break missingId;
      }

      // The tab host is looked up under the platform id android.R.id.tabhost rather than an app
      // id, so the layout must declare it with that id.
      id = android.R.id.tabhost;
      FragmentTabHost tabHost = rootView.findViewById(id);
      if (tabHost == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new HomeActivityBinding((RelativeLayout) rootView, realTabContent, tabHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
