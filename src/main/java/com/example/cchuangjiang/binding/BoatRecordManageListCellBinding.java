/*
 * Gives typed, non-null references to the views of the boatrecord_managelistcell layout, so
 * callers can fill one cell without repeated lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind finds each required child by id, stops at the first one missing, and
 * otherwise constructs an instance holding every reference. The root must be a LinearLayout, and
 * the listDetail field is that same root object rather than a separate child. The fields are
 * final, so an instance keeps the views it was bound to, and getRoot returns the view a caller
 * places in a list or container.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class BoatRecordManageListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView boatRecordFc;

  @NonNull
  public final TextView boatRecordLength;

  @NonNull
  public final TextView boatRecordName;

  @NonNull
  public final TextView boatRecordUnderWaterHeight;

  @NonNull
  public final TextView boatRecordWeight;

  @NonNull
  public final TextView boatRecordWidth;

  /**
   * Refers to the root view itself, not to a child: bind assigns the cast root here without any id
   * lookup.
   */
  @NonNull
  public final LinearLayout listDetail;

  @NonNull
  public final TextView registerTime;

  @NonNull
  public final Button tradeDelete;

  @NonNull
  public final Button tradeEdit;

  @NonNull
  public final ImageView tradeListIcon;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private BoatRecordManageListCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView boatRecordFc, @NonNull TextView boatRecordLength,
      @NonNull TextView boatRecordName, @NonNull TextView boatRecordUnderWaterHeight,
      @NonNull TextView boatRecordWeight, @NonNull TextView boatRecordWidth,
      @NonNull LinearLayout listDetail, @NonNull TextView registerTime,
      @NonNull Button tradeDelete, @NonNull Button tradeEdit, @NonNull ImageView tradeListIcon) {
    this.root = rootView;
    this.boatRecordFc = boatRecordFc;
    this.boatRecordLength = boatRecordLength;
    this.boatRecordName = boatRecordName;
    this.boatRecordUnderWaterHeight = boatRecordUnderWaterHeight;
    this.boatRecordWeight = boatRecordWeight;
    this.boatRecordWidth = boatRecordWidth;
    this.listDetail = listDetail;
    this.registerTime = registerTime;
    this.tradeDelete = tradeDelete;
    this.tradeEdit = tradeEdit;
    this.tradeListIcon = tradeListIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BoatRecordManageListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatRecordManageListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the parent supply layout parameters without
    // attaching. Attaching is done separately below, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.boatrecord_managelistcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and reports only the first absent id. For example, if
   * boat_record_fc is found but boat_record_length is not, the message names boat_record_length
   * and later ids are never looked up.
   */
  @NonNull
  public static BoatRecordManageListCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.boat_record_fc;
      TextView boatRecordFc = rootView.findViewById(id);
      if (boatRecordFc == null) {
        break missingId;
      }

      id = R.id.boat_record_length;
      TextView boatRecordLength = rootView.findViewById(id);
      if (boatRecordLength == null) {
        break missingId;
      }

      id = R.id.boat_record_name;
      TextView boatRecordName = rootView.findViewById(id);
      if (boatRecordName == null) {
        break missingId;
      }

      id = R.id.boat_record_under_water_height;
      TextView boatRecordUnderWaterHeight = rootView.findViewById(id);
      if (boatRecordUnderWaterHeight == null) {
        break missingId;
      }

      id = R.id.boat_record_weight;
      TextView boatRecordWeight = rootView.findViewById(id);
      if (boatRecordWeight == null) {
        break missingId;
      }

      id = R.id.boat_record_width;
      TextView boatRecordWidth = rootView.findViewById(id);
      if (boatRecordWidth == null) {
        break missingId;
      }

      // No lookup here; the cast throws ClassCastException if the root is not a LinearLayout,
      // before the remaining ids are checked.
      LinearLayout listDetail = (LinearLayout) rootView;

      id = R.id.register_time;
      TextView registerTime = rootView.findViewById(id);
      if (registerTime == null) {
        break missingId;
      }

      id = R.id.trade_delete;
      Button tradeDelete = rootView.findViewById(id);
      if (tradeDelete == null) {
        break missingId;
      }

      id = R.id.trade_edit;
      Button tradeEdit = rootView.findViewById(id);
      if (tradeEdit == null) {
        break missingId;
      }

      id = R.id.trade_list_icon;
      ImageView tradeListIcon = rootView.findViewById(id);
      if (tradeListIcon == null) {
        break missingId;
      }

      return new BoatRecordManageListCellBinding((LinearLayout) rootView, boatRecordFc,
          boatRecordLength, boatRecordName, boatRecordUnderWaterHeight, boatRecordWeight,
          boatRecordWidth, listDetail, registerTime, tradeDelete, tradeEdit, tradeListIcon);
    }
    // Reached only through a break, since success returns inside the block; id still holds the
    // failing lookup, which is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
