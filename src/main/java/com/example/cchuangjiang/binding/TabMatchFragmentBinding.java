/*
 * Binds the tab_match_fragment layout into an object holding typed references to its sixteen
 * required children: thirteen LinearLayouts, a HeadView, a MaterialRefreshLayout and a TextView.
 * The inflate overloads load the layout and pass the root to bind. bind finds every child by id in
 * a fixed order and throws a NullPointerException naming the first id missing. On success the
 * LinearLayout root and all children go into final fields, so the references stay tied to the
 * views bound at construction. getRoot returns the root for use as the inflated view.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cjj.MaterialRefreshLayout;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class TabMatchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout boatsourceList;

  @NonNull
  public final LinearLayout boattransactionLabel;

  @NonNull
  public final LinearLayout boattransactionList;

  @NonNull
  public final LinearLayout goodssourceList;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LinearLayout lan1;

  @NonNull
  public final LinearLayout lan2;

  @NonNull
  public final LinearLayout lan3;

  @NonNull
  public final LinearLayout lan4;

  @NonNull
  public final LinearLayout lan5;

  @NonNull
  public final LinearLayout myboatsLabel;

  @NonNull
  public final LinearLayout mygoodsLabel;

  @NonNull
  public final MaterialRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tradeLabel;

  @NonNull
  public final LinearLayout tradeList;

  @NonNull
  public final TextView tvEmptyinfo;

  /**
   * Private; bind passes the cast root and the sixteen children in the order of these parameters,
   * so adding a view means updating the fields, this signature and the call in bind together.
   */
  private TabMatchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boatsourceList, @NonNull LinearLayout boattransactionLabel,
      @NonNull LinearLayout boattransactionList, @NonNull LinearLayout goodssourceList,
      @NonNull HeadView headView, @NonNull LinearLayout lan1, @NonNull LinearLayout lan2,
      @NonNull LinearLayout lan3, @NonNull LinearLayout lan4, @NonNull LinearLayout lan5,
      @NonNull LinearLayout myboatsLabel, @NonNull LinearLayout mygoodsLabel,
      @NonNull MaterialRefreshLayout refreshLayout, @NonNull LinearLayout tradeLabel,
      @NonNull LinearLayout tradeList, @NonNull TextView tvEmptyinfo) {
    this.root = rootView;
    this.boatsourceList = boatsourceList;
    this.boattransactionLabel = boattransactionLabel;
    this.boattransactionList = boattransactionList;
    this.goodssourceList = goodssourceList;
    this.headView = headView;
    this.lan1 = lan1;
    this.lan2 = lan2;
    this.lan3 = lan3;
    this.lan4 = lan4;
    this.lan5 = lan5;
    this.myboatsLabel = myboatsLabel;
    this.mygoodsLabel = mygoodsLabel;
    this.refreshLayout = refreshLayout;
    this.tradeLabel = tradeLabel;
    this.tradeList = tradeList;
    this.tvEmptyinfo = tvEmptyinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabMatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached and carries no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply. Attaching is done by addView next,
    // so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.tab_match_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from boatsource_list to tv_emptyinfo; with lan2 and tv_emptyinfo both absent, id
   * is R.id.lan2 at the break and the message names lan2.
   */
  @NonNull
  public static TabMatchFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.boatsource_list;
      LinearLayout boatsourceList = rootView.findViewById(id);
      if (boatsourceList == null) {
        break missingId;
      }

      id = R.id.boattransaction_label;
      LinearLayout boattransactionLabel = rootView.findViewById(id);
      if (boattransactionLabel == null) {
        break missingId;
      }

      id = R.id.boattransaction_list;
      LinearLayout boattransactionList = rootView.findViewById(id);
      if (boattransactionList == null) {
        break missingId;
      }

      id = R.id.goodssource_list;
      LinearLayout goodssourceList = rootView.findViewById(id);
      if (goodssourceList == null) {
        break missingId;
      }

      // head_view is also used by other layouts, but findViewById searches only under rootView, so
      // this finds the header inside this layout.
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.lan1;
      LinearLayout lan1 = rootView.findViewById(id);
      if (lan1 == null) {
        break missingId;
      }

      id = R.id.lan2;
      LinearLayout lan2 = rootView.findViewById(id);
      if (lan2 == null) {
        break missingId;
      }

      id = R.id.lan3;
      LinearLayout lan3 = rootView.findViewById(id);
      if (lan3 == null) {
        break missingId;
      }

      id = R.id.lan4;
      LinearLayout lan4 = rootView.findViewById(id);
      if (lan4 == null) {
        break missingId;
      }

      id = R.id.lan5;
      LinearLayout lan5 = rootView.findViewById(id);
      if (lan5 == null) {
        break missingId;
      }

      id = R.id.myboats_label;
      LinearLayout myboatsLabel = rootView.findViewById(id);
      if (myboatsLabel == null) {
        break missingId;
      }

      id = R.id.mygoods_label;
      LinearLayout mygoodsLabel = rootView.findViewById(id);
      if (mygoodsLabel == null) {
        break missingId;
      }

      // Checked like any other child. If the id resolves to a view of another type, the
      // assignment's implicit cast throws ClassCastException rather than breaking out.
      id = R.id.refresh_layout;
      MaterialRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.trade_label;
      LinearLayout tradeLabel = rootView.findViewById(id);
      if (tradeLabel == null) {
        break missingId;
      }

      id = R.id.trade_list;
      LinearLayout tradeList = rootView.findViewById(id);
      if (tradeList == null) {
        break missingId;
      }

      id = R.id.tv_emptyinfo;
      TextView tvEmptyinfo = rootView.findViewById(id);
      if (tvEmptyinfo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout,
      // which no id check above would catch.
      return new TabMatchFragmentBinding((LinearLayout) rootView, boatsourceList,
          boattransactionLabel, boattransactionList, goodssourceList, headView, lan1, lan2, lan3,
          lan4, lan5, myboatsLabel, mygoodsLabel, refreshLayout, tradeLabel, tradeList, tvEmptyinfo);
    }
    // Only a break reaches here; getResourceName turns the last assigned id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
