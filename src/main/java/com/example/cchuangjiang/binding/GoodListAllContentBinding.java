/*
 * Binds the good_list_all_contentview layout: four Buttons, several TextViews, two SYEditText
 * fields, a ListView, a MaterialRefreshLayout and some LinearLayouts. inflate creates the layout
 * and hands its root to bind. bind looks up thirteen required ids in a fixed order, takes the root
 * itself as a fourteenth view, and builds the binding only when every lookup succeeds. Missing
 * views end in a NullPointerException naming the first absent id.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cjj.MaterialRefreshLayout;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;

public final class GoodListAllContentBinding implements ViewBinding {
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
  public final TextView doSearch;

  @NonNull
  public final SYEditText doSearchText;

  @NonNull
  public final ListView mainList;

  @NonNull
  public final TextView myFriend;

  @NonNull
  public final MaterialRefreshLayout refreshLayout;

  /**
   * Holds the same object as rootView and getRoot, taken by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView searchPhone;

  @NonNull
  public final LinearLayout searchPhoneBar;

  @NonNull
  public final SYEditText searchPhoneBarPhone;

  /**
   * Every parameter except rootView is stored in the field of the same name; rootView and root
   * receive the same view.
   */
  private GoodListAllContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionbarHomeBtn, @NonNull Button actionbarMeBtn,
      @NonNull Button actionbarPublishBoatBtn, @NonNull Button actionbarPublishGoodBtn,
      @NonNull TextView doSearch, @NonNull SYEditText doSearchText, @NonNull ListView mainList,
      @NonNull TextView myFriend, @NonNull MaterialRefreshLayout refreshLayout,
      @NonNull LinearLayout root, @NonNull LinearLayout searchBar, @NonNull TextView searchPhone,
      @NonNull LinearLayout searchPhoneBar, @NonNull SYEditText searchPhoneBarPhone) {
    this.rootView = rootView;
    this.actionbarHomeBtn = actionbarHomeBtn;
    this.actionbarMeBtn = actionbarMeBtn;
    this.actionbarPublishBoatBtn = actionbarPublishBoatBtn;
    this.actionbarPublishGoodBtn = actionbarPublishGoodBtn;
    this.doSearch = doSearch;
    this.doSearchText = doSearchText;
    this.mainList = mainList;
    this.myFriend = myFriend;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.searchBar = searchBar;
    this.searchPhone = searchPhone;
    this.searchPhoneBar = searchPhoneBar;
    this.searchPhoneBarPhone = searchPhoneBarPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodListAllContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodListAllContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use the parent's layout
    // params for the root while attaching stays under attachToParent; true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.good_list_all_contentview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodListAllContentBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the missing view can be named in the error.
    int id;
    // The block can end only by returning or by a break, so the throw after it runs exactly when a
    // lookup returned null, with id naming that view; e.g. all four Buttons found but do_search
    // absent leaves id at R.id.do_search.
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

      id = R.id.do_search;
      TextView doSearch = rootView.findViewById(id);
      if (doSearch == null) {
        break missingId;
      }

      id = R.id.do_search_text;
      SYEditText doSearchText = rootView.findViewById(id);
      if (doSearchText == null) {
        break missingId;
      }

      id = R.id.main_list;
      ListView mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.my_friend;
      TextView myFriend = rootView.findViewById(id);
      if (myFriend == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The variable's type fixes the cast applied to findViewById's result, so a view with this
      // id of another class throws ClassCastException instead of breaking.
      MaterialRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is not looked up by id, so id is left unchanged here; if the root is not a
      // LinearLayout, this cast throws ClassCastException, so this step can never lead to the
      // missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.search_bar;
      LinearLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_phone;
      TextView searchPhone = rootView.findViewById(id);
      if (searchPhone == null) {
        break missingId;
      }

      id = R.id.search_phone_bar;
      LinearLayout searchPhoneBar = rootView.findViewById(id);
      if (searchPhoneBar == null) {
        break missingId;
      }

      id = R.id.search_phone_bar_phone;
      SYEditText searchPhoneBarPhone = rootView.findViewById(id);
      if (searchPhoneBarPhone == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the first argument and root refer to one
      // view.
      return new GoodListAllContentBinding((LinearLayout) rootView, actionbarHomeBtn, actionbarMeBtn,
          actionbarPublishBoatBtn, actionbarPublishGoodBtn, doSearch, doSearchText, mainList,
          myFriend, refreshLayout, root, searchBar, searchPhone, searchPhoneBar,
          searchPhoneBarPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
