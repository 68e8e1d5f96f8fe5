/*
 * Binds the trade_search_criteria_activity screen, exposing its seven required child views as
 * typed final fields. These are the header, two input bars, a list view, an image view and two
 * buttons. Callers inflate the layout or pass an existing root to bind. bind searches the children
 * in a fixed order and builds the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing ID. The root must be a LinearLayout, since bind
 * casts it and getRoot returns it.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;

/**
 * A view binding class for trade_search_criteria_activity.xml.
 */
public final class TradeSearchCriteriaBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view at R.layout.trade_search_criteria_activity
   */
  @androidx.annotation.NonNull
  public final Button clear;

  /**
   * The view at R.layout.trade_search_criteria_activity
   */
  @androidx.annotation.NonNull
  public final ListView goodSearchMainList;

  /**
   * The view at R.layout.trade_search_criteria_activity
   */
  @androidx.annotation.NonNull
  public final HeadView headView;

  /**
   * The view at R.layout.trade_search_criteria_activity
   */
  @androidx.annotation.NonNull
  public final ImageView historyRecordDel;

  /**
   * The view at R.layout.trade_search_criteria_activity
   */
  @androidx.annotation.NonNull
  public final SYInputOneBarView keywordInputBar;

  /**
   * The view at R.layout.trade_search_criteria_activity
   */
  @androidx.annotation.NonNull
  public final SYInputOneBarView kindInputBar;

  /**
   * The view at R.layout.trade_search_criteria_activity
   */
  @androidx.annotation.NonNull
  public final Button submit;

  /**
   * Called only from bind, so every argument has already passed its null check.
   */
  private TradeSearchCriteriaBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull Button clear, @androidx.annotation.NonNull ListView goodSearchMainList,
      @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull ImageView historyRecordDel,
      @androidx.annotation.NonNull SYInputOneBarView keywordInputBar,
      @androidx.annotation.NonNull SYInputOneBarView kindInputBar, @androidx.annotation.NonNull Button submit) {
    this.rootView = root;
    this.clear = clear;
    this.goodSearchMainList = goodSearchMainList;
    this.headView = headView;
    this.historyRecordDel = historyRecordDel;
    this.keywordInputBar = keywordInputBar;
    this.kindInputBar = kindInputBar;
    this.submit = submit;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Set once from bind's root argument and returned unchanged by getRoot.
   */
  private final LinearLayout rootView;

  /**
   * Inflate a view binding by layout inflater.
   */
  @androidx.annotation.NonNull
  public static TradeSearchCriteriaBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding by view group inflation.
   */
  @androidx.annotation.NonNull
  public static TradeSearchCriteriaBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trade_search_criteria_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The binding static function.
   */
  @androidx.annotation.NonNull
  public static TradeSearchCriteriaBinding bind(@androidx.annotation.NonNull View rootView) {
    Button clear;
    ListView goodSearchMainList;
    HeadView headView;
    ImageView historyRecordDel;
    SYInputOneBarView keywordInputBar;
    SYInputOneBarView kindInputBar;
    final Button submit;
    int pendingId;

    // The lookups run in a fixed order: clear, good_search_main_list, head_view,
    // history_record_del, keywordInputBar, kindInputBar, then submit. A break carries out
    // whichever ID was last stored in pendingId. If kindInputBar is absent, the error names
    // kindInputBar, and submit is never searched even if it is also missing.
    checkId: {
      pendingId = R.id.clear;
      clear = rootView.findViewById(pendingId);
      if (clear == null) {
        break checkId;
      }

      pendingId = R.id.good_search_main_list;
      goodSearchMainList = rootView.findViewById(pendingId);
      if (goodSearchMainList == null) {
        break checkId;
      }

      pendingId = R.id.head_view;
      headView = rootView.findViewById(pendingId);
      if (headView == null) {
        break checkId;
      }

      pendingId = R.id.history_record_del;
      historyRecordDel = rootView.findViewById(pendingId);
      if (historyRecordDel == null) {
        break checkId;
      }

      pendingId = R.id.keywordInputBar;
      keywordInputBar = rootView.findViewById(pendingId);
      if (keywordInputBar == null) {
        break checkId;
      }

      pendingId = R.id.kindInputBar;
      kindInputBar = rootView.findViewById(pendingId);
      if (kindInputBar == null) {
        break checkId;
      }

      pendingId = R.id.submit;
      submit = rootView.findViewById(pendingId);
      if (submit == null) {
        break checkId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout, even after all seven
      // children were found.
      return new TradeSearchCriteriaBinding((LinearLayout) rootView, clear, goodSearchMainList, headView, historyRecordDel, keywordInputBar,
          kindInputBar, submit);
    }
    // Builds the error text from the resource name of pendingId, naming only the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(pendingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
