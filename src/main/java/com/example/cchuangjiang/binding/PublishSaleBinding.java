/*
 * Binds a screen whose LinearLayout root holds a header view and a view pager. Both inflate
 * overloads build the layout unattached and hand its root to bind. bind finds the header, then the
 * pager, by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class PublishSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ViewPager viewpager;

  private PublishSaleBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.headView = headView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added to parent here only
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.boatbusiness_publishsaleactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishSaleBinding bind(@NonNull View rootView) {
    // id holds the view last looked up; it is reported if that view is missing.
    int id;
    // A null lookup leaves this block with id still set to that view's id, so the error names
    // exactly the first missing view.
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout or the cast
      // throws a ClassCastException.
      return new PublishSaleBinding((LinearLayout) rootView, headView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
