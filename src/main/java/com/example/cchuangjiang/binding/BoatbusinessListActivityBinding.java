/*
 * Binds the boatbusiness_listactivity layout, keeping a banner, a ViewPager and a header view in
 * final fields next to the LinearLayout root. Both inflate methods inflate the layout and hand the
 * tree to bind. bind finds the three children by ID in a fixed order and returns a binding only
 * when all three exist; otherwise it throws.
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
import com.example.cchuangjiang.home.banner.SimpleImageBanner;

public final class BoatbusinessListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleImageBanner banner;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final HeadView headView;

  /**
   * The constructor parameters take the layout's ID-based names while the fields are shorter. So
   * banner holds the view found by boatbusiness_banner, and viewPager holds the one found by
   * boatbusiness_viewpager.
   */
  private BoatbusinessListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageBanner boatbusinessBanner, @NonNull ViewPager boatbusinessViewpager,
      @NonNull HeadView headView) {
    this.root = rootView;
    this.banner = boatbusinessBanner;
    this.viewPager = boatbusinessViewpager;
    this.headView = headView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BoatbusinessListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatbusinessListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boatbusiness_listactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoatbusinessListActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checks run in the order banner, view pager, header. If both the pager and the header were
    // missing, only the pager's ID would be reported, because the block is left at the first null.
    missingId: {
      id = R.id.boatbusiness_banner;
      SimpleImageBanner boatbusinessBanner = rootView.findViewById(id);
      if (boatbusinessBanner == null) {
        break missingId;
      }

      id = R.id.boatbusiness_viewpager;
      ViewPager boatbusinessViewpager = rootView.findViewById(id);
      if (boatbusinessViewpager == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      return new BoatbusinessListActivityBinding((LinearLayout) rootView, boatbusinessBanner,
          boatbusinessViewpager, headView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
