/*
 * Binds a search-criteria screen laid out under a LinearLayout root. The screen has three
 * SYInputOneBarView fields, a ListView, a HeadView, a delete ImageView and two Buttons. The
 * inflate overloads and direct calls all pass through bind, which finds the eight children one at
 * a time in a fixed order. It builds the binding only when every one is present; otherwise it
 * throws with the name of the first missing id.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;

public final class GoodSearchCriteriaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Every public field is non-null once bind returns, because any missing view aborts
   * construction.
   */
  @NonNull
  public final Button clear;

  /**
   * fromInputBar, toInputBar and turnInputBar share one type and differ only by the id used to
   * find them.
   */
  @NonNull
  public final SYInputOneBarView fromInputBar;

  @NonNull
  public final ListView goodSearchMainList;

  /**
   * The same R.id.head_view is looked up in RankActivityBinding; R ids are app-wide, but each bind
   * only searches the root it is given.
   */
  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView historyRecordDel;

  @NonNull
  public final Button submit;

  @NonNull
  public final SYInputOneBarView toInputBar;

  @NonNull
  public final SYInputOneBarView turnInputBar;

  private GoodSearchCriteriaActivityBinding(@NonNull LinearLayout rootView, @NonNull Button clear,
      @NonNull SYInputOneBarView fromInputBar, @NonNull ListView goodSearchMainList,
      @NonNull HeadView headView, @NonNull ImageView historyRecordDel, @NonNull Button submit,
      @NonNull SYInputOneBarView toInputBar, @NonNull SYInputOneBarView turnInputBar) {
    this.root = rootView;
    this.clear = clear;
    this.fromInputBar = fromInputBar;
    this.goodSearchMainList = goodSearchMainList;
    this.headView = headView;
    this.historyRecordDel = historyRecordDel;
    this.submit = submit;
    this.toInputBar = toInputBar;
    this.turnInputBar = turnInputBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodSearchCriteriaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodSearchCriteriaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is this layout's root and not parent, which lets
    // bind search the right tree.
    View root = inflater.inflate(R.layout.good_search_criteria_activity, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodSearchCriteriaActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported; if both clear and submit are
      // missing, the message names clear because it is checked first.
      id = R.id.clear;
      Button clear = (Button) rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.fromInputBar;
      SYInputOneBarView fromInputBar = (SYInputOneBarView) rootView.findViewById(id);
      if (fromInputBar == null) {
        break missingId;
      }

      id = R.id.good_search_main_list;
      ListView goodSearchMainList = (ListView) rootView.findViewById(id);
      if (goodSearchMainList == null) {
        break missingId;
      }

      id = R.id.head_view;
      // These casts require the layout to declare exactly these view classes or subclasses; a
      // mismatch throws ClassCastException instead of the missing-view error.
      HeadView headView = (HeadView) rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.history_record_del;
      ImageView historyRecordDel = (ImageView) rootView.findViewById(id);
      if (historyRecordDel == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toInputBar;
      SYInputOneBarView toInputBar = (SYInputOneBarView) rootView.findViewById(id);
      if (toInputBar == null) {
        break missingId;
      }

      id = R.id.turnInputBar;
      SYInputOneBarView turnInputBar = (SYInputOneBarView) rootView.findViewById(id);
      if (turnInputBar == null) {
        break missingId;
      }

      // The root cast assumes the top view of good_search_criteria_activity is a LinearLayout.
      return new GoodSearchCriteriaActivityBinding((LinearLayout) rootView, clear, fromInputBar,
          goodSearchMainList, headView, historyRecordDel, submit, toInputBar, turnInputBar);
    }
    // The resource name, in package:id/entry form, makes the error point at the layout entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
