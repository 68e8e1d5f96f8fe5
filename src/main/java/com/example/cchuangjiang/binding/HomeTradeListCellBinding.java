/*
 * Binds the match_home_trade_listcell layout. bind looks up ten children by ID: three
 * LinearLayouts, one plain View and six TextViews. inflate creates the tree and hands it to bind,
 * which throws on the first absent ID. Otherwise bind stores the children with the root
 * LinearLayout through the private constructor. The action entries history, repush and setTop are
 * typed as TextView, so callers attach click handling to TextViews rather than Buttons.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

/**
 * Object of view binding for layout resource R.layout.match_home_trade_listcell.
 */
public final class HomeTradeListCellBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * One of three container fields. findViewById searches the whole subtree, so the children bound
   * below are found whether or not they sit inside these containers.
   */
  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as a plain View, so any widget under bottom_line passes the cast; only its absence makes
   * bind throw.
   */
  @androidx.annotation.NonNull
  public final View bottomLine;

  @androidx.annotation.NonNull
  public final TextView history;

  @androidx.annotation.NonNull
  public final LinearLayout itemLayout;

  /**
   * In this layout the view under R.id.repush must be a TextView, even though another binding in
   * this package types the same ID name as a Button; each binding checks only its own layout.
   */
  @androidx.annotation.NonNull
  public final TextView repush;

  @androidx.annotation.NonNull
  public final LinearLayout rightBtnLayout;

  @androidx.annotation.NonNull
  public final TextView setTop;

  @androidx.annotation.NonNull
  public final TextView tradeKind;

  @androidx.annotation.NonNull
  public final TextView tradePushDate;

  @androidx.annotation.NonNull
  public final TextView tradeTitle;

  /**
   * Only bind calls this, after all ten lookups returned non-null views.
   */
  private HomeTradeListCellBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                   @androidx.annotation.NonNull LinearLayout bottomLayout,
                                   @androidx.annotation.NonNull View bottomLine,
                                   @androidx.annotation.NonNull TextView history,
                                   @androidx.annotation.NonNull LinearLayout itemLayout,
                                   @androidx.annotation.NonNull TextView repush,
                                   @androidx.annotation.NonNull LinearLayout rightBtnLayout,
                                   @androidx.annotation.NonNull TextView setTop,
                                   @androidx.annotation.NonNull TextView tradeKind,
                                   @androidx.annotation.NonNull TextView tradePushDate,
                                   @androidx.annotation.NonNull TextView tradeTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.history = history;
    this.itemLayout = itemLayout;
    this.repush = repush;
    this.rightBtnLayout = rightBtnLayout;
    this.setTop = setTop;
    this.tradeKind = tradeKind;
    this.tradePushDate = tradePushDate;
    this.tradeTitle = tradeTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HomeTradeListCellBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HomeTradeListCellBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value as this cell's root instead of parent, so the cast to
    // LinearLayout in bind applies to the right view.
    View root = inflater.inflate(R.layout.match_home_trade_listcell, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HomeTradeListCellBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported below.
    int id;
    // On each break, id still holds the ID that failed, because it is reassigned just before each
    // lookup.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // The view with ID histroy is stored in the field history; the ID name is used exactly as
      // written.
      id = R.id.histroy;
      TextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.itemll;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.repush;
      TextView repush = rootView.findViewById(id);
      if (repush == null) {
        break missingId;
      }

      id = R.id.right_btn_layout;
      LinearLayout rightBtnLayout = rootView.findViewById(id);
      if (rightBtnLayout == null) {
        break missingId;
      }

      id = R.id.settop;
      TextView setTop = rootView.findViewById(id);
      if (setTop == null) {
        break missingId;
      }

      id = R.id.trade_kind;
      TextView tradeKind = rootView.findViewById(id);
      if (tradeKind == null) {
        break missingId;
      }

      id = R.id.trade_pushdate;
      TextView tradePushDate = rootView.findViewById(id);
      if (tradePushDate == null) {
        break missingId;
      }

      id = R.id.trade_title;
      TextView tradeTitle = rootView.findViewById(id);
      if (tradeTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. A root that is not a LinearLayout throws
      // ClassCastException here, after the children were checked.
      return new HomeTradeListCellBinding((LinearLayout) rootView, bottomLayout, bottomLine, history,
          itemLayout, repush, rightBtnLayout, setTop, tradeKind, tradePushDate, tradeTitle);
    }
    // A missing itemll, for example, produces "Missing required view with ID: " followed by a name
    // ending in id/itemll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
