/*
 * Binds one list row made of a LinearLayout root, seven buttons, six text views and a layout
 * reference. inflate creates the row and passes its root to bind, and bind alone can wrap an
 * existing row view. bind resolves the children in a fixed order and stops at the first missing
 * id, throwing a NullPointerException that carries that id's resource name.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class GoodManageListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView destinationPort;

  @NonNull
  public final Button goodSend;

  @NonNull
  public final Button goodTop;

  @NonNull
  public final Button goodVisit;

  @NonNull
  public final TextView goodsname;

  @NonNull
  public final TextView goodspushDate;

  @NonNull
  public final TextView goodsweight;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout listDetail;

  @NonNull
  public final TextView locationPort;

  @NonNull
  public final Button matchBoatgoods;

  @NonNull
  public final Button repush;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView tvItemCount;

  private GoodManageListCellBinding(@NonNull LinearLayout rootView, @NonNull Button delete,
      @NonNull TextView destinationPort, @NonNull Button goodSend, @NonNull Button goodTop,
      @NonNull Button goodVisit, @NonNull TextView goodsname, @NonNull TextView goodspushDate,
      @NonNull TextView goodsweight, @NonNull LinearLayout listDetail,
      @NonNull TextView locationPort, @NonNull Button matchBoatgoods, @NonNull Button repush,
      @NonNull Button share, @NonNull TextView tvItemCount) {
    this.rootView = rootView;
    this.delete = delete;
    this.destinationPort = destinationPort;
    this.goodSend = goodSend;
    this.goodTop = goodTop;
    this.goodVisit = goodVisit;
    this.goodsname = goodsname;
    this.goodspushDate = goodspushDate;
    this.goodsweight = goodsweight;
    this.listDetail = listDetail;
    this.locationPort = locationPort;
    this.matchBoatgoods = matchBoatgoods;
    this.repush = repush;
    this.share = share;
    this.tvItemCount = tvItemCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodManageListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodManageListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false and adds the root itself when asked, so the same
    // row root reaches bind either way. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.good_managelistcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodManageListCellBinding bind(@NonNull View rootView) {
    // id holds the view last looked up; it is reported if that view is missing.
    int id;
    // Lookups run in declaration order. If, for example, both good_top and share are missing, the
    // message names good_top, because the block is left at the first null.
    missingId: {
      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.destination_port;
      TextView destinationPort = rootView.findViewById(id);
      if (destinationPort == null) {
        break missingId;
      }

      id = R.id.good_send;
      Button goodSend = rootView.findViewById(id);
      if (goodSend == null) {
        break missingId;
      }

      id = R.id.good_top;
      Button goodTop = rootView.findViewById(id);
      if (goodTop == null) {
        break missingId;
      }

      id = R.id.good_visit;
      Button goodVisit = rootView.findViewById(id);
      if (goodVisit == null) {
        break missingId;
      }

      id = R.id.goodsname;
      TextView goodsname = rootView.findViewById(id);
      if (goodsname == null) {
        break missingId;
      }

      id = R.id.goodspush_date;
      TextView goodspushDate = rootView.findViewById(id);
      if (goodspushDate == null) {
        break missingId;
      }

      id = R.id.goodsweight;
      TextView goodsweight = rootView.findViewById(id);
      if (goodsweight == null) {
        break missingId;
      }

      // This line casts the root instead of searching for a child. A root that is not a
      // LinearLayout throws a ClassCastException here, before the remaining lookups run.
      LinearLayout listDetail = (LinearLayout) rootView;

      id = R.id.location_port;
      TextView locationPort = rootView.findViewById(id);
      if (locationPort == null) {
        break missingId;
      }

      id = R.id.match_boatgoods;
      Button matchBoatgoods = rootView.findViewById(id);
      if (matchBoatgoods == null) {
        break missingId;
      }

      id = R.id.repush;
      Button repush = rootView.findViewById(id);
      if (repush == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = rootView.findViewById(id);
      if (tvItemCount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root is passed twice, once as
      // rootView and once as listDetail.
      return new GoodManageListCellBinding((LinearLayout) rootView, delete, destinationPort,
          goodSend, goodTop, goodVisit, goodsname, goodspushDate, goodsweight, listDetail,
          locationPort, matchBoatgoods, repush, share, tvItemCount);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name for the
    // message. This line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
