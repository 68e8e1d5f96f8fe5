/*
 * Wraps one inflated harbor_boatlistcell layout and gives callers typed, final references to its
 * views instead of repeated lookups. Either inflate method creates the layout and passes its root
 * to bind. bind finds six text views and two image views by ID and hands them to the private
 * constructor. It stores the root itself as both rootView and listDetail. A binding therefore
 * exists only once every required view has been found.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

public final class HarborBoatListCellBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView boatRecordLength;

  @androidx.annotation.NonNull
  public final TextView boatRecordLine;

  @androidx.annotation.NonNull
  public final TextView boatRecordName;

  @androidx.annotation.NonNull
  public final TextView boatRecordUnderWaterHeight;

  @androidx.annotation.NonNull
  public final TextView boatRecordWeight;

  @androidx.annotation.NonNull
  public final TextView boatRecordWidth;

  @androidx.annotation.NonNull
  public final LinearLayout listDetail;

  @androidx.annotation.NonNull
  public final ImageView rightArrow;

  @androidx.annotation.NonNull
  public final ImageView tradeListIcon;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * argument has passed its null check.
   */
  private HarborBoatListCellBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView boatRecordLength, @androidx.annotation.NonNull TextView boatRecordLine, @androidx.annotation.NonNull TextView boatRecordName, @androidx.annotation.NonNull TextView boatRecordUnderWaterHeight, @androidx.annotation.NonNull TextView boatRecordWeight, @androidx.annotation.NonNull TextView boatRecordWidth, @androidx.annotation.NonNull LinearLayout listDetail, @androidx.annotation.NonNull ImageView rightArrow, @androidx.annotation.NonNull ImageView tradeListIcon) {
    this.rootView = rootView;
    this.boatRecordLength = boatRecordLength;
    this.boatRecordLine = boatRecordLine;
    this.boatRecordName = boatRecordName;
    this.boatRecordUnderWaterHeight = boatRecordUnderWaterHeight;
    this.boatRecordWeight = boatRecordWeight;
    this.boatRecordWidth = boatRecordWidth;
    this.listDetail = listDetail;
    this.rightArrow = rightArrow;
    this.tradeListIcon = tradeListIcon;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HarborBoatListCellBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's
    // layout_ attributes from the XML take effect only once a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HarborBoatListCellBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root.
    // Attaching stays false and is done by hand below, which keeps the returned root the layout
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.harbor_boatlistcell, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HarborBoatListCellBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.

    int id;
    // Each step sets id before its lookup, so a break leaves id holding the one that came back
    // null. The order decides which view is named when several are absent. With both
    // boat_record_name and right_arrow gone, only boat_record_name is reported.
    missingId: {
      id = R.id.boat_record_length;
      TextView boatRecordLength = rootView.findViewById(id);
      if (boatRecordLength == null) {
        break missingId;
      }

      id = R.id.boat_record_line;
      TextView boatRecordLine = rootView.findViewById(id);
      if (boatRecordLine == null) {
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

      // No lookup here, because listDetail is the root. If the root is not a LinearLayout, this
      // cast throws ClassCastException before right_arrow and trade_list_icon are ever checked.
      LinearLayout listDetail = (LinearLayout) rootView;

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.trade_list_icon;
      ImageView tradeListIcon = rootView.findViewById(id);
      if (tradeListIcon == null) {
        break missingId;
      }

      return new HarborBoatListCellBinding((LinearLayout) rootView, boatRecordLength, boatRecordLine,
          boatRecordName, boatRecordUnderWaterHeight, boatRecordWeight, boatRecordWidth,
          listDetail, rightArrow, tradeListIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into text of the form
    // package:id/entry, so a missing right_arrow gives a message ending in id/right_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
