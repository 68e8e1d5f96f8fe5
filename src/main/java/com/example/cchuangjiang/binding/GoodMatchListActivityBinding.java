/*
 * Exposes the views of the good_match_listactivity layout as final fields: four action-bar
 * Buttons, the HeadView, the ListView mainList and a MaterialRefreshLayout. inflate produces the
 * view tree and passes its root to bind. bind resolves the seven ids in a fixed order, stops at
 * the first one not found and throws. Otherwise it hands all seven views to the private
 * constructor. A caller that already has a view inflated from this layout can call bind directly.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class GoodMatchListActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final Button actionbarHomeBtn;

  @androidx.annotation.NonNull
  public final Button actionbarMeBtn;

  @androidx.annotation.NonNull
  public final Button actionbarPublishBoatBtn;

  @androidx.annotation.NonNull
  public final Button actionbarPublishGoodBtn;

  @androidx.annotation.NonNull
  public final HeadView headView;

  /**
   * A ListView here, while the binding for boatfriend_activity has a LinearLayout under the same
   * field name; the type follows this layout.
   */
  @androidx.annotation.NonNull
  public final ListView mainList;

  @androidx.annotation.NonNull
  public final MaterialRefreshLayout refreshLayout;

  private GoodMatchListActivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button actionbarHomeBtn, @androidx.annotation.NonNull Button actionbarMeBtn,
      @androidx.annotation.NonNull Button actionbarPublishBoatBtn,
      @androidx.annotation.NonNull Button actionbarPublishGoodBtn, @androidx.annotation.NonNull HeadView headView,
      @androidx.annotation.NonNull ListView mainList,
      @androidx.annotation.NonNull MaterialRefreshLayout refreshLayout) {
    this.root = rootView;
    this.actionbarHomeBtn = actionbarHomeBtn;
    this.actionbarMeBtn = actionbarMeBtn;
    this.actionbarPublishBoatBtn = actionbarPublishBoatBtn;
    this.actionbarPublishGoodBtn = actionbarPublishGoodBtn;
    this.headView = headView;
    this.mainList = mainList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static GoodMatchListActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GoodMatchListActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params to the inflater. Attaching is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.good_match_listactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GoodMatchListActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Updated before every lookup so the exception can report exactly which id failed.
    int id;
    missingId: {
      id = R.id.actionbar_home_btn;
      Button actionbarHomeBtn = rootView.findViewById(id);
      if (actionbarHomeBtn == null) {
        break missingId;
      }

      id = R.id.actionbar_me_btn;
      Button actionbarMeBtn = rootView.findViewById(id);
      if (actionbarMeBtn == null) {
        break missingId;
      }

      id = R.id.actionbar_publish_boat_btn;
      Button actionbarPublishBoatBtn = rootView.findViewById(id);
      if (actionbarPublishBoatBtn == null) {
        break missingId;
      }

      id = R.id.actionbar_publish_good_btn;
      Button actionbarPublishGoodBtn = rootView.findViewById(id);
      if (actionbarPublishGoodBtn == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.main_list;
      ListView mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // findViewById's generic result is cast to MaterialRefreshLayout at this assignment, so a
      // view with this id but a different class throws ClassCastException instead of breaking out.
      MaterialRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Every argument here has passed its null check, and the root must be a LinearLayout for the
      // cast to succeed.
      return new GoodMatchListActivityBinding((LinearLayout) rootView, actionbarHomeBtn,
          actionbarMeBtn, actionbarPublishBoatBtn, actionbarPublishGoodBtn, headView, mainList,
          refreshLayout);
    }
    // For example, if the three publish and home buttons resolve but head_view does not, id is
    // R.id.head_view and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
