/*
 * Binds the trade_manageactivity layout: a HeadView, an ImageView, a TextView, two LinearLayouts
 * (main_list among them) and a Button. inflate creates the layout and passes its root to bind.
 * bind looks up the six ids in a fixed order and returns the binding only if all are present;
 * otherwise it throws, naming the first missing one.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class TradeManageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView loadMoreBtn;

  @NonNull
  public final LinearLayout loadingMore;

  @NonNull
  public final LinearLayout mainList;

  @NonNull
  public final Button newHomeTrade;

  /**
   * The loadingmore parameter is stored as loadingMore; the rest keep their names.
   */
  private TradeManageActivityBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView iconArrow, @NonNull TextView loadMoreBtn,
      @NonNull LinearLayout loadingmore, @NonNull LinearLayout mainList,
      @NonNull Button newHomeTrade) {
    this.rootView = rootView;
    this.headView = headView;
    this.iconArrow = iconArrow;
    this.loadMoreBtn = loadMoreBtn;
    this.loadingMore = loadingmore;
    this.mainList = mainList;
    this.newHomeTrade = newHomeTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only supplies layout params; the view is
    // added below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.trade_manageactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeManageActivityBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the missing view can be named in the error.
    int id;
    // A null from any lookup breaks out with id still set, e.g. if head_view and icon_arrow are
    // found but loadMoreBtn is not, the message names loadMoreBtn.
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = rootView.findViewById(id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.loadMoreBtn;
      TextView loadMoreBtn = rootView.findViewById(id);
      if (loadMoreBtn == null) {
        break missingId;
      }

      id = R.id.loadingmore;
      LinearLayout loadingMore = rootView.findViewById(id);
      if (loadingMore == null) {
        break missingId;
      }

      id = R.id.main_list;
      // main_list must be a LinearLayout in this layout; a view of another class under this id
      // throws ClassCastException at this assignment.
      LinearLayout mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.new_home_trade;
      Button newHomeTrade = rootView.findViewById(id);
      if (newHomeTrade == null) {
        break missingId;
      }

      return new TradeManageActivityBinding((LinearLayout) rootView, headView, iconArrow,
          loadMoreBtn, loadingMore, mainList, newHomeTrade);
    }
    // Reached only through a break, so id is always the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
