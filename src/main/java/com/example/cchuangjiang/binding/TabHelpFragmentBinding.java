/*
 * Gives typed access to the tab_help_fragment layout: a head view, a WebView and a RelativeLayout
 * with id zzhaoid inside a LinearLayout root. inflate creates the tree, and bind confirms all
 * three children exist before building the holder. If one is missing, bind throws with the name of
 * the first missing one.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class TabHelpFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final WebView webView01;

  @NonNull
  public final RelativeLayout zzhaoid;

  private TabHelpFragmentBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull WebView webView01, @NonNull RelativeLayout zzhaoid) {
    this.rootView = rootView;
    this.headView = headView;
    this.webView01 = webView01;
    this.zzhaoid = zzhaoid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; attaching happens separately below, and only
    // when requested.
    View root = inflater.inflate(R.layout.tab_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHelpFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Three lookups in field order. If only webView01 is missing, id still holds R.id.webView01
    // when the block is left.
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.webView01;
      WebView webView01 = rootView.findViewById(id);
      if (webView01 == null) {
        break missingId;
      }

      id = R.id.zzhaoid;
      RelativeLayout zzhaoid = rootView.findViewById(id);
      if (zzhaoid == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, matching getRoot's return type.
      return new TabHelpFragmentBinding((LinearLayout) rootView, headView, webView01, zzhaoid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
