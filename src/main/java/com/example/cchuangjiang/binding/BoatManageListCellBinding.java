/*
 * Holds typed references to the boat_managelist_cell views so callers can read them as fields
 * instead of repeating lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up thirteen children by ID and throws on the first one that is absent; otherwise it
 * passes them, with the root cast to LinearLayout, to the private constructor. The root is stored
 * twice, as rootView and as listDetail, so both fields point to the same object. Every field is
 * final and is set exactly once.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

/**
 * Object of view binding for layout resource R.layout.boat_managelist_cell.
 */
public final class BoatManageListCellBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private, so getRoot is the only way to reach it; bind stores the same object here and in
   * listDetail.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Button boatSend;

  @androidx.annotation.NonNull
  public final Button boatTop;

  @androidx.annotation.NonNull
  public final TextView boatType;

  @androidx.annotation.NonNull
  public final Button boatVisit;

  @androidx.annotation.NonNull
  public final TextView boatWeight;

  @androidx.annotation.NonNull
  public final TextView boatPushDate;

  @androidx.annotation.NonNull
  public final Button deleteButton;

  @androidx.annotation.NonNull
  public final TextView destinationPort;

  /**
   * The same instance as rootView, not a separate child: bind fills it by casting the root instead
   * of looking up an ID, so changing one changes the other.
   */
  @androidx.annotation.NonNull
  public final LinearLayout listDetail;

  @androidx.annotation.NonNull
  public final TextView locationPort;

  @androidx.annotation.NonNull
  public final Button matchBoatGoods;

  @androidx.annotation.NonNull
  public final Button repushButton;

  @androidx.annotation.NonNull
  public final Button shareButton;

  @androidx.annotation.NonNull
  public final TextView itemCountText;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * constructed instance is null.
   */
  private BoatManageListCellBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                    @androidx.annotation.NonNull Button boatSend,
                                    @androidx.annotation.NonNull Button boatTop,
                                    @androidx.annotation.NonNull TextView boatType,
                                    @androidx.annotation.NonNull Button boatVisit,
                                    @androidx.annotation.NonNull TextView boatWeight,
                                    @androidx.annotation.NonNull TextView boatPushDate,
                                    @androidx.annotation.NonNull Button deleteButton,
                                    @androidx.annotation.NonNull TextView destinationPort,
                                    @androidx.annotation.NonNull LinearLayout listDetail,
                                    @androidx.annotation.NonNull TextView locationPort,
                                    @androidx.annotation.NonNull Button matchBoatGoods,
                                    @androidx.annotation.NonNull Button repushButton,
                                    @androidx.annotation.NonNull Button shareButton,
                                    @androidx.annotation.NonNull TextView itemCountText) {
    this.rootView = rootView;
    this.boatSend = boatSend;
    this.boatTop = boatTop;
    this.boatType = boatType;
    this.boatVisit = boatVisit;
    this.boatWeight = boatWeight;
    this.boatPushDate = boatPushDate;
    this.deleteButton = deleteButton;
    this.destinationPort = destinationPort;
    this.listDetail = listDetail;
    this.locationPort = locationPort;
    this.matchBoatGoods = matchBoatGoods;
    this.repushButton = repushButton;
    this.shareButton = shareButton;
    this.itemCountText = itemCountText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BoatManageListCellBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root element's layout_* attributes are dropped; use the three-argument overload when a
    // parent is at hand.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BoatManageListCellBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater uses parent only to build the root's layout parameters and
    // returns the cell itself; passing true would make it return parent instead, and bind would
    // then search from the wrong root.
    View root = inflater.inflate(R.layout.boat_managelist_cell, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching before binding does not change the result, because bind searches only the subtree
    // under root.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BoatManageListCellBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported below.
    int id;
    // id always holds the last ID tried. A break from any check therefore leaves the ID of the
    // missing view in place for the message built after the block.
    missingId: {
      id = R.id.boat_send;
      // findViewById checks the root and its descendants and returns the first match. A view under
      // this ID that is not a Button fails the assignment cast with ClassCastException, not with
      // the missing-view error.
      Button boatSend = rootView.findViewById(id);
      if (boatSend == null) {
        break missingId;
      }

      id = R.id.boat_top;
      Button boatTop = rootView.findViewById(id);
      if (boatTop == null) {
        break missingId;
      }

      id = R.id.boat_type;
      TextView boatType = rootView.findViewById(id);
      if (boatType == null) {
        break missingId;
      }

      id = R.id.boat_visit;
      Button boatVisit = rootView.findViewById(id);
      if (boatVisit == null) {
        break missingId;
      }

      id = R.id.boat_weight;
      TextView boatWeight = rootView.findViewById(id);
      if (boatWeight == null) {
        break missingId;
      }

      id = R.id.boatpush_date;
      TextView boatPushDate = rootView.findViewById(id);
      if (boatPushDate == null) {
        break missingId;
      }

      id = R.id.delete;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.destination_port;
      TextView destinationPort = rootView.findViewById(id);
      if (destinationPort == null) {
        break missingId;
      }

      // The root layout itself serves as the list detail container.
      LinearLayout listDetail = (LinearLayout) rootView;

      id = R.id.location_port;
      TextView locationPort = rootView.findViewById(id);
      if (locationPort == null) {
        break missingId;
      }

      id = R.id.match_boatgoods;
      Button matchBoatGoods = rootView.findViewById(id);
      if (matchBoatGoods == null) {
        break missingId;
      }

      id = R.id.repush;
      Button repushButton = rootView.findViewById(id);
      if (repushButton == null) {
        break missingId;
      }

      id = R.id.share;
      Button shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView itemCountText = rootView.findViewById(id);
      if (itemCountText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. A root that is not a LinearLayout has
      // already thrown ClassCastException at the earlier listDetail cast, before location_port was
      // looked up.
      return new BoatManageListCellBinding((LinearLayout) rootView, boatSend, boatTop, boatType,
          boatVisit, boatWeight, boatPushDate, deleteButton, destinationPort, listDetail,
          locationPort, matchBoatGoods, repushButton, shareButton, itemCountText);
    }
    // Runs only after a break. getResourceName turns the int into a package:type/entry name, so a
    // missing boat_top gives "Missing required view with ID: " followed by a name ending in
    // id/boat_top.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a fully populated binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
