/*
 * Wraps the photobrower_activity layout, whose root must be a LinearLayout holding a PhotoView
 * with ID photo_view. inflate builds the tree and bind finds that one child or throws a
 * NullPointerException naming photo_view.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.library.PhotoView;
import com.example.cchuangjiang.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class PhotoBrowserActivityBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind, so getRoot needs no cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView photoView;

  private PhotoBrowserActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller is responsible for adding getRoot to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBrowserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photobrower_activity, parent, false);
    // When attachToParent is true, parent must be non-null despite its Nullable annotation, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBrowserActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view the labelled block has one exit, so the error path can only
      // ever report photo_view.
      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, even when
      // photo_view was found.
      return new PhotoBrowserActivityBinding((LinearLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
