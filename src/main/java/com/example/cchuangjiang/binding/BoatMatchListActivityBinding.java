/*
 * Wraps the view tree of the boat_match_list_activity layout so callers reach its four action-bar
 * buttons, head view, list and refresh layout through typed fields. Both inflate overloads create
 * the tree and pass it to bind. bind looks up each child by id and either builds the holder or
 * throws on the first absent view. getRoot then returns the top LinearLayout.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cjj.MaterialRefreshLayout;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

/**
 * Public fields are final and are set only through bind, which refuses to build the object if any
 * lookup returned null, so callers can use them without null checks.
 */
public final class BoatMatchListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionbarHomeBtn;

  @NonNull
  public final Button actionbarMeBtn;

  @NonNull
  public final Button actionbarPublishBoatBtn;

  @NonNull
  public final Button actionbarPublishGoodBtn;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ListView mainList;

  @NonNull
  public final MaterialRefreshLayout refreshLayout;

  private BoatMatchListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionbarHomeBtn, @NonNull Button actionbarMeBtn,
      @NonNull Button actionbarPublishBoatBtn, @NonNull Button actionbarPublishGoodBtn,
      @NonNull HeadView headView, @NonNull ListView mainList,
      @NonNull MaterialRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actionbarHomeBtn = actionbarHomeBtn;
    this.actionbarMeBtn = actionbarMeBtn;
    this.actionbarPublishBoatBtn = actionbarPublishBoatBtn;
    this.actionbarPublishGoodBtn = actionbarPublishGoodBtn;
    this.headView = headView;
    this.mainList = mainList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoatMatchListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatMatchListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match its type.
    // Attaching is left false here and done by hand below, so passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.boat_match_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoatMatchListActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup first stores its id in id, so when a null result jumps out of this block, id
    // names that exact view. Reaching the return means all seven views were found.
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
      MaterialRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root type makes it
      // throw ClassCastException.
      return new BoatMatchListActivityBinding((LinearLayout) rootView, actionbarHomeBtn,
          actionbarMeBtn, actionbarPublishBoatBtn, actionbarPublishGoodBtn, headView, mainList,
          refreshLayout);
    }
    // Turns the numeric id into its resource name, so a missing main_list is reported with a name
    // ending in id/main_list rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
