/*
 * Holds typed references to the views of the boatbusiness_listfragment layout, so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads funnel into bind. bind
 * looks up nine child views by ID in a fixed order and builds the object only once all are found;
 * otherwise it throws, naming the first absent ID. All fields are final and set once in the
 * private constructor, so an instance only ever comes out of bind's checks.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class BoatBusinessListFragmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, which returns it typed as
   * LinearLayout because bind casts the root to that type.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ListView boatBusinessList;

  @androidx.annotation.NonNull
  public final SYEditText businessShipType;

  @androidx.annotation.NonNull
  public final FloatingActionButton fabBusinessBuy;

  @androidx.annotation.NonNull
  public final FloatingActionButton fabBusinessSale;

  @androidx.annotation.NonNull
  public final LinearLayout headSearchLayout;

  @androidx.annotation.NonNull
  public final TextView ivSearch;

  @androidx.annotation.NonNull
  public final TextView ivSearchAll;

  @androidx.annotation.NonNull
  public final FloatingActionMenu menuRed;

  @androidx.annotation.NonNull
  public final MaterialRefreshLayout refreshLayout;

  /**
   * Private, so every instance passes bind's lookups first; it only stores the references it is
   * given.
   */
  private BoatBusinessListFragmentBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ListView boatBusinessList,
      @androidx.annotation.NonNull SYEditText businessShipType,
      @androidx.annotation.NonNull FloatingActionButton fabBusinessBuy,
      @androidx.annotation.NonNull FloatingActionButton fabBusinessSale,
      @androidx.annotation.NonNull LinearLayout headSearchLayout, @androidx.annotation.NonNull TextView ivSearch,
      @androidx.annotation.NonNull TextView ivSearchAll, @androidx.annotation.NonNull FloatingActionMenu menuRed,
      @androidx.annotation.NonNull MaterialRefreshLayout refreshLayout) {
    this.rootLayout = rootView;
    this.boatBusinessList = boatBusinessList;
    this.businessShipType = businessShipType;
    this.fabBusinessBuy = fabBusinessBuy;
    this.fabBusinessSale = fabBusinessSale;
    this.headSearchLayout = headSearchLayout;
    this.ivSearch = ivSearch;
    this.ivSearchAll = ivSearchAll;
    this.menuRed = menuRed;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static BoatBusinessListFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without a parent's layout
    // parameters and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BoatBusinessListFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.boatbusiness_listfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BoatBusinessListFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found.
    // The first absent view in this order is the one reported, even if later ones are missing too.
    missingId: {
      id = R.id.boatbusiness_list;
      ListView boatBusinessList = rootView.findViewById(R.id.boatbusiness_list);
      if (boatBusinessList == null) {
        break missingId;
      }

      id = R.id.business_ship_type;
      SYEditText businessShipType = rootView.findViewById(R.id.business_ship_type);
      if (businessShipType == null) {
        break missingId;
      }

      id = R.id.fab_business_buy;
      FloatingActionButton fabBusinessBuy = rootView.findViewById(R.id.fab_business_buy);
      if (fabBusinessBuy == null) {
        break missingId;
      }

      id = R.id.fab_business_sale;
      FloatingActionButton fabBusinessSale = rootView.findViewById(R.id.fab_business_sale);
      if (fabBusinessSale == null) {
        break missingId;
      }

      id = R.id.head_search_layout;
      LinearLayout headSearchLayout = rootView.findViewById(R.id.head_search_layout);
      if (headSearchLayout == null) {
        break missingId;
      }

      id = R.id.iv_search;
      TextView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_all;
      TextView ivSearchAll = rootView.findViewById(R.id.iv_search_all);
      if (ivSearchAll == null) {
        break missingId;
      }

      id = R.id.menu_red;
      FloatingActionMenu menuRed = rootView.findViewById(R.id.menu_red);
      if (menuRed == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MaterialRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast requires the root view
      // itself to be a LinearLayout, otherwise ClassCastException is thrown.
      return new BoatBusinessListFragmentBinding((LinearLayout) rootView, boatBusinessList,
          businessShipType, fabBusinessBuy, fabBusinessSale, headSearchLayout, ivSearch, ivSearchAll,
          menuRed, refreshLayout);
    }
    // Example: if fab_business_sale is absent, id is R.id.fab_business_sale, and the message ends
    // with the resource name in package:id/fab_business_sale form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
