/*
 * Binds the histroy_fragment layout, exposing its single list as orderlist. inflate passes the
 * inflated root to bind, which requires a view with the orderlist ID and throws a
 * NullPointerException naming it when that view is absent.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

/**
 * Whatever the entry point, an instance exists only once orderlist has been found.
 */
public final class HistroyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView orderlist;

  private HistroyFragmentBinding(@NonNull LinearLayout rootView, @NonNull ListView orderlist) {
    this.rootView = rootView;
    this.orderlist = orderlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistroyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistroyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root is what reaches bind.
    View root = inflater.inflate(R.layout.histroy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistroyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderlist;
      ListView orderlist = rootView.findViewById(id);
      // With one required view, this is the only way to reach the throw below.
      if (orderlist == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new HistroyFragmentBinding((LinearLayout) rootView, orderlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
