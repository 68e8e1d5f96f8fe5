/*
 * Gives typed, non-null references to the views of the boat_record_search_criteria_activity
 * layout: six buttons, a ListView, a HeadView, an ImageView and three SYInputOneBarView inputs.
 * The inflate overloads load the layout, attach it to a parent only on request, and pass the root
 * to bind. bind looks up the twelve children by id in a fixed order and throws on the first one
 * absent. A successful bind wraps the root, which must be a LinearLayout, together with every
 * child reference, and getRoot returns that root for placement in the view hierarchy.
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

public final class BoatRecordSearchCriteriaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button boat;

  @NonNull
  public final Button boatTeam;

  @NonNull
  public final Button clear;

  @NonNull
  public final ListView goodSearchMainList;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView historyRecordDel;

  @NonNull
  public final Button hoboar;

  @NonNull
  public final SYInputOneBarView kindInputBar;

  @NonNull
  public final Button location;

  @NonNull
  public final SYInputOneBarView nameInputBar;

  @NonNull
  public final Button submit;

  @NonNull
  public final SYInputOneBarView turnInputBar;

  /**
   * Private; bind is the single place that creates instances, after each of the twelve lookups has
   * succeeded.
   */
  private BoatRecordSearchCriteriaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button boat, @NonNull Button boatTeam, @NonNull Button clear,
      @NonNull ListView goodSearchMainList, @NonNull HeadView headView,
      @NonNull ImageView historyRecordDel, @NonNull Button hoboar,
      @NonNull SYInputOneBarView kindInputBar, @NonNull Button location,
      @NonNull SYInputOneBarView nameInputBar, @NonNull Button submit,
      @NonNull SYInputOneBarView turnInputBar) {
    this.root = rootView;
    this.boat = boat;
    this.boatTeam = boatTeam;
    this.clear = clear;
    this.goodSearchMainList = goodSearchMainList;
    this.headView = headView;
    this.historyRecordDel = historyRecordDel;
    this.hoboar = hoboar;
    this.kindInputBar = kindInputBar;
    this.location = location;
    this.nameInputBar = nameInputBar;
    this.submit = submit;
    this.turnInputBar = turnInputBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BoatRecordSearchCriteriaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot() wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatRecordSearchCriteriaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters and attaching happens on the next lines, so
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.boat_record_search_criteria_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out with id still set, so a layout lacking both clear and submit
   * reports clear, the earlier of the two.
   */
  @NonNull
  public static BoatRecordSearchCriteriaActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.boat;
      Button boat = rootView.findViewById(id);
      if (boat == null) {
        break missingId;
      }

      id = R.id.boat_team;
      Button boatTeam = rootView.findViewById(id);
      if (boatTeam == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = rootView.findViewById(id);
      if (clear == null) {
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

      id = R.id.hoboar;
      Button hoboar = rootView.findViewById(id);
      if (hoboar == null) {
        break missingId;
      }

      // The three input-bar ids are camelCase in R.id, unlike the underscore ids above, and the
      // field names mirror them as written.
      id = R.id.kindInputBar;
      SYInputOneBarView kindInputBar = rootView.findViewById(id);
      if (kindInputBar == null) {
        break missingId;
      }

      id = R.id.location;
      Button location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.nameInputBar;
      SYInputOneBarView nameInputBar = rootView.findViewById(id);
      if (nameInputBar == null) {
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

      // findViewById does not check the root's type, so a root that is not a LinearLayout throws
      // ClassCastException here, after all children were found.
      return new BoatRecordSearchCriteriaActivityBinding((LinearLayout) rootView, boat, boatTeam,
          clear, goodSearchMainList, headView, historyRecordDel, hoboar, kindInputBar, location,
          nameInputBar, submit, turnInputBar);
    }
    // Only reached through a break; getResourceName turns the saved numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
