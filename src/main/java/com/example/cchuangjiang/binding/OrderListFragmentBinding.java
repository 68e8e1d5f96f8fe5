/*
 * Binds the order_listfragment layout, a LinearLayout root holding a notice TextView and a
 * ListView. It offers inflate and bind paths that both end in bind's ID checks.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class OrderListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nodateNotice;

  @NonNull
  public final ListView orderList;

  /**
   * orderList is filled from the view with ID orderlist, and nodateNotice from the view with ID
   * nodate_notice.
   */
  private OrderListFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView nodateNotice,
      @NonNull ListView orderlist) {
    this.root = rootView;
    this.nodateNotice = nodateNotice;
    this.orderList = orderlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.order_listfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The notice is checked before the list, so a layout missing both reports only nodate_notice.
    missingId: {
      id = R.id.nodate_notice;
      TextView nodateNotice = rootView.findViewById(id);
      if (nodateNotice == null) {
        break missingId;
      }

      id = R.id.orderlist;
      ListView orderlist = rootView.findViewById(id);
      if (orderlist == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout. getRoot then returns it
      // typed as one, so callers need no cast.
      return new OrderListFragmentBinding((LinearLayout) rootView, nodateNotice, orderlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
