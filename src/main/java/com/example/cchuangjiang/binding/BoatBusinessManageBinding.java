/*
 * Gives typed, non-null access to the six child views of the boatbusiness_manageactivity layout,
 * so callers do not have to look each one up. Both inflate overloads end in bind, which finds each
 * child by ID and then either builds the binding or throws. The root must be a LinearLayout,
 * because bind casts it before calling the private constructor. getRoot returns that same root
 * object.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

/**
 * A view binding class for boatbusiness_manageactivity.xml.
 */
public final class BoatBusinessManageBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view at R.layout.boatbusiness_manageactivity
   */
  @androidx.annotation.NonNull
  public final HeadView headView;

  /**
   * The view at R.layout.boatbusiness_manageactivity
   */
  @androidx.annotation.NonNull
  public final ImageView iconArrow;

  /**
   * The view at R.layout.boatbusiness_manageactivity
   */
  @androidx.annotation.NonNull
  public final TextView loadMoreBtn;

  /**
   * The view at R.layout.boatbusiness_manageactivity
   */
  @androidx.annotation.NonNull
  public final LinearLayout loadingmore;

  /**
   * The view at R.layout.boatbusiness_manageactivity
   */
  @androidx.annotation.NonNull
  public final LinearLayout mainList;

  /**
   * The view at R.layout.boatbusiness_manageactivity
   */
  @androidx.annotation.NonNull
  public final Button newHomeBusiness;

  /**
   * Only bind calls this, and only after every lookup has returned a view; that is what the
   * NonNull field annotations rely on.
   */
  private BoatBusinessManageBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull ImageView iconArrow,
      @androidx.annotation.NonNull TextView loadMoreBtn, @androidx.annotation.NonNull LinearLayout loadingmore,
      @androidx.annotation.NonNull LinearLayout mainList, @androidx.annotation.NonNull Button newHomeBusiness) {
    this.rootView = root;
    this.headView = headView;
    this.iconArrow = iconArrow;
    this.loadMoreBtn = loadMoreBtn;
    this.loadingmore = loadingmore;
    this.mainList = mainList;
    this.newHomeBusiness = newHomeBusiness;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private final LinearLayout rootView;

  /**
   * Inflate a view binding by layout inflater.
   */
  @androidx.annotation.NonNull
  public static BoatBusinessManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding by view group inflation.
   */
  @androidx.annotation.NonNull
  public static BoatBusinessManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. The inflater
    // is always told not to attach; the explicit addView below does that, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.boatbusiness_manageactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The binding static function.
   */
  @androidx.annotation.NonNull
  public static BoatBusinessManageBinding bind(@androidx.annotation.NonNull View rootView) {
    HeadView headView;
    ImageView iconArrow;
    TextView loadMoreBtn;
    LinearLayout loadingmore;
    LinearLayout mainList;
    Button newHomeBusiness;
    int pendingId;

    // Each lookup sets pendingId before searching and leaves this block on the first null, so
    // later lookups are skipped. For example, if icon_arrow is absent, pendingId still holds
    // R.id.icon_arrow at the throw below.
    checkId: {
      pendingId = R.id.head_view;
      headView = rootView.findViewById(pendingId);
      if (headView == null) {
        break checkId;
      }

      pendingId = R.id.icon_arrow;
      iconArrow = rootView.findViewById(pendingId);
      if (iconArrow == null) {
        break checkId;
      }

      pendingId = R.id.loadMoreBtn;
      loadMoreBtn = rootView.findViewById(pendingId);
      if (loadMoreBtn == null) {
        break checkId;
      }

      pendingId = R.id.loadingmore;
      loadingmore = rootView.findViewById(pendingId);
      if (loadingmore == null) {
        break checkId;
      }

      pendingId = R.id.main_list;
      mainList = rootView.findViewById(pendingId);
      if (mainList == null) {
        break checkId;
      }

      pendingId = R.id.new_home_business;
      newHomeBusiness = rootView.findViewById(pendingId);
      if (newHomeBusiness == null) {
        break checkId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new BoatBusinessManageBinding((LinearLayout) rootView, headView, iconArrow, loadMoreBtn, loadingmore, mainList,
          newHomeBusiness);
    }
    // Turns the numeric ID into its resource name, so the message names the missing layout entry
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(pendingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
