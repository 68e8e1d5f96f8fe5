/*
 * Gives typed, final access to the views of the boat_search_criteria_activity layout, so screens
 * need no findViewById calls of their own. Both inflate overloads end in bind, which can also be
 * called directly on a root that is already inflated. bind looks up ten descendants by ID in a
 * fixed order and calls the private constructor only after all ten are found, so every public
 * field of an instance is non-null. The first absent ID stops binding with a NullPointerException
 * that names it.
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

/**
 * 船舶
 */
public final class BoatSearchCriteriaActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a root of another type fails
   * with ClassCastException once all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button boatHarbor;

  @NonNull
  public final Button boatRecord;

  @NonNull
  public final Button clear;

  @NonNull
  public final SYInputOneBarView coverInputBar;

  @NonNull
  public final SYInputOneBarView fromInputBar;

  @NonNull
  public final ListView goodSearchMainList;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView historyRecordDel;

  @NonNull
  public final Button submit;

  @NonNull
  public final SYInputOneBarView turnInputBar;

  private BoatSearchCriteriaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button boatHarbor, @NonNull Button boatRecord, @NonNull Button clear,
      @NonNull SYInputOneBarView coverInputBar, @NonNull SYInputOneBarView fromInputBar,
      @NonNull ListView goodSearchMainList, @NonNull HeadView headView,
      @NonNull ImageView historyRecordDel, @NonNull Button submit,
      @NonNull SYInputOneBarView turnInputBar) {
    this.rootView = rootView;
    this.boatHarbor = boatHarbor;
    this.boatRecord = boatRecord;
    this.clear = clear;
    this.coverInputBar = coverInputBar;
    this.fromInputBar = fromInputBar;
    this.goodSearchMainList = goodSearchMainList;
    this.headView = headView;
    this.historyRecordDel = historyRecordDel;
    this.submit = submit;
    this.turnInputBar = turnInputBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoatSearchCriteriaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatSearchCriteriaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here even when requested, because inflate with attach true returns
    // the parent instead of the inflated view; passing parent still lets the root's layout
    // parameters match that container type.
    View root = inflater.inflate(R.layout.boat_search_criteria_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoatSearchCriteriaActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // A null lookup breaks out of this labeled block, skips the return and reaches the throw
    // below; the check order decides what is reported, e.g. with both boat_record and submit
    // absent the message names boat_record.
    missingId: {
      id = R.id.boat_harbor;
      Button boatHarbor = rootView.findViewById(id);
      if (boatHarbor == null) {
        break missingId;
      }

      id = R.id.boat_record;
      Button boatRecord = rootView.findViewById(id);
      if (boatRecord == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.coverInputBar;
      SYInputOneBarView coverInputBar = rootView.findViewById(id);
      if (coverInputBar == null) {
        break missingId;
      }

      id = R.id.fromInputBar;
      SYInputOneBarView fromInputBar = rootView.findViewById(id);
      if (fromInputBar == null) {
        break missingId;
      }

      id = R.id.good_search_main_list;
      ListView goodSearchMainList = rootView.findViewById(id);
      if (goodSearchMainList == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.history_record_del;
      ImageView historyRecordDel = rootView.findViewById(id);
      if (historyRecordDel == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.turnInputBar;
      SYInputOneBarView turnInputBar = rootView.findViewById(id);
      if (turnInputBar == null) {
        break missingId;
      }

      return new BoatSearchCriteriaActivityBinding((LinearLayout) rootView, boatHarbor, boatRecord,
          clear, coverInputBar, fromInputBar, goodSearchMainList, headView, historyRecordDel,
          submit, turnInputBar);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
