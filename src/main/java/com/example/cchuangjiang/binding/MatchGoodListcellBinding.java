/*
 * Binds a list cell rooted in a RelativeLayout that holds thirteen child views: eight TextViews,
 * three ImageViews, a LinearLayout and a nested RelativeLayout. inflate and direct callers both
 * reach bind, which finds each child by id and constructs the binding only when all thirteen
 * exist. Otherwise it throws, naming the first id it could not find.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class MatchGoodListcellBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout, and getRoot returns that narrower type through a
   * covariant override of ViewBinding's View-returning method.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Every public field is non-null after bind returns, because any missing child aborts
   * construction.
   */
  @NonNull
  public final TextView cfd;

  @NonNull
  public final TextView ddd;

  @NonNull
  public final TextView goodsname;

  @NonNull
  public final TextView goodweight;

  @NonNull
  public final LinearLayout itemInfoLayout;

  @NonNull
  public final RelativeLayout itemRightLayout;

  /**
   * labe2 and label are separate ImageViews found by separate ids; neither field stands in for the
   * other.
   */
  @NonNull
  public final ImageView labe2;

  @NonNull
  public final ImageView label;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView tvCheckdetail;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView verify;

  private MatchGoodListcellBinding(@NonNull RelativeLayout rootView, @NonNull TextView cfd,
      @NonNull TextView ddd, @NonNull TextView goodsname, @NonNull TextView goodweight,
      @NonNull LinearLayout itemInfoLayout, @NonNull RelativeLayout itemRightLayout,
      @NonNull ImageView labe2, @NonNull ImageView label, @NonNull ImageView rightArrow,
      @NonNull TextView tvCheckdetail, @NonNull TextView updateTime, @NonNull TextView username,
      @NonNull TextView verify) {
    this.root = rootView;
    this.cfd = cfd;
    this.ddd = ddd;
    this.goodsname = goodsname;
    this.goodweight = goodweight;
    this.itemInfoLayout = itemInfoLayout;
    this.itemRightLayout = itemRightLayout;
    this.labe2 = labe2;
    this.label = label;
    this.rightArrow = rightArrow;
    this.tvCheckdetail = tvCheckdetail;
    this.updateTime = updateTime;
    this.username = username;
    this.verify = verify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchGoodListcellBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this overload leaves the cell without LayoutParams, because the inflater has no
    // parent from which to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchGoodListcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the cell's RelativeLayout root, which bind and the
    // constructor's cast expect; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.match_good_listcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchGoodListcellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each bind call runs thirteen findViewById searches over the cell's tree, in alphabetical
      // order of the field names.
      id = R.id.cfd;
      TextView cfd = (TextView) rootView.findViewById(id);
      if (cfd == null) {
        break missingId;
      }

      id = R.id.ddd;
      TextView ddd = (TextView) rootView.findViewById(id);
      if (ddd == null) {
        break missingId;
      }

      id = R.id.goodsname;
      TextView goodsname = (TextView) rootView.findViewById(id);
      if (goodsname == null) {
        break missingId;
      }

      id = R.id.goodweight;
      TextView goodweight = (TextView) rootView.findViewById(id);
      if (goodweight == null) {
        break missingId;
      }

      id = R.id.item_info_layout;
      // itemInfoLayout and itemRightLayout are containers found by id like the leaf views; a wrong
      // declared type throws ClassCastException rather than the missing-view error.
      LinearLayout itemInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (itemInfoLayout == null) {
        break missingId;
      }

      id = R.id.item_right_layout;
      RelativeLayout itemRightLayout = (RelativeLayout) rootView.findViewById(id);
      if (itemRightLayout == null) {
        break missingId;
      }

      id = R.id.labe2;
      ImageView labe2 = (ImageView) rootView.findViewById(id);
      if (labe2 == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = (ImageView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = (ImageView) rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tv_checkdetail;
      TextView tvCheckdetail = (TextView) rootView.findViewById(id);
      if (tvCheckdetail == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = (TextView) rootView.findViewById(id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // verify is checked last, so if the first twelve views exist but verify does not, id equals
      // R.id.verify at the break and the message names verify.
      id = R.id.verify;
      TextView verify = (TextView) rootView.findViewById(id);
      if (verify == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless match_good_listcell's top view is a
      // RelativeLayout.
      return new MatchGoodListcellBinding((RelativeLayout) rootView, cfd, ddd, goodsname,
          goodweight, itemInfoLayout, itemRightLayout, labe2, label, rightArrow, tvCheckdetail,
          updateTime, username, verify);
    }
    // getResourceName converts the failing id into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
