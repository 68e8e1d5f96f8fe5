/*
 * Gives typed access to the boatrecord_listcell layout: seven children looked up by ID (five
 * TextViews and two Buttons), plus the root LinearLayout, which is also exposed as listDetail.
 * inflate creates the tree and delegates to bind. bind stops at the first absent ID and throws;
 * otherwise it builds the instance through the private constructor. Field names differ from the
 * IDs they come from, so bind is the single place that pairs each ID with its field.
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
 * Object of view binding for layout resource R.layout.boatrecord_listcell.
 */
public final class BoatRecordListCellBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView capacity;

  @androidx.annotation.NonNull
  public final TextView deadWeight;

  @androidx.annotation.NonNull
  public final TextView freightCost;

  @androidx.annotation.NonNull
  public final TextView holdCapacity;

  /**
   * Refers to the same object as rootView; bind takes it from the root by a cast, with no ID
   * lookup.
   */
  @androidx.annotation.NonNull
  public final LinearLayout listDetail;

  @androidx.annotation.NonNull
  public final Button listHistory;

  @androidx.annotation.NonNull
  public final Button listPhone;

  @androidx.annotation.NonNull
  public final TextView goodsName;

  /**
   * Called only from bind, once every lookup is non-null, so the fields are never null.
   */
  private BoatRecordListCellBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                    @androidx.annotation.NonNull TextView capacity,
                                    @androidx.annotation.NonNull TextView deadWeight,
                                    @androidx.annotation.NonNull TextView freightCost,
                                    @androidx.annotation.NonNull TextView holdCapacity,
                                    @androidx.annotation.NonNull LinearLayout listDetail,
                                    @androidx.annotation.NonNull Button listHistory,
                                    @androidx.annotation.NonNull Button listPhone,
                                    @androidx.annotation.NonNull TextView goodsName) {
    this.rootView = rootView;
    this.capacity = capacity;
    this.deadWeight = deadWeight;
    this.freightCost = freightCost;
    this.holdCapacity = holdCapacity;
    this.listDetail = listDetail;
    this.listHistory = listHistory;
    this.listPhone = listPhone;
    this.goodsName = goodsName;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BoatRecordListCellBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BoatRecordListCellBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the cell itself; parent serves only to build layout
    // parameters.
    View root = inflater.inflate(R.layout.boatrecord_listcell, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BoatRecordListCellBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported below.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    missingId: {
      // The view with ID cx is stored as capacity. Any TextView subclass, including Button, passes
      // the assignment cast; another view type throws ClassCastException.
      id = R.id.cx;
      TextView capacity = rootView.findViewById(id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.dw;
      TextView deadWeight = rootView.findViewById(id);
      if (deadWeight == null) {
        break missingId;
      }

      id = R.id.fc;
      TextView freightCost = rootView.findViewById(id);
      if (freightCost == null) {
        break missingId;
      }

      id = R.id.hc;
      TextView holdCapacity = rootView.findViewById(id);
      if (holdCapacity == null) {
        break missingId;
      }

      // The root layout itself serves as the list detail container.
      LinearLayout listDetail = (LinearLayout) rootView;

      // The listDetail cast above has already checked that the root is a LinearLayout. A different
      // root type fails there, before list_history is looked up.
      id = R.id.list_history;
      Button listHistory = rootView.findViewById(id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.list_phone;
      Button listPhone = rootView.findViewById(id);
      if (listPhone == null) {
        break missingId;
      }

      id = R.id.mingc;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      // Reached only if all seven lookups found a view; listDetail and the cast root are the same
      // object.
      return new BoatRecordListCellBinding((LinearLayout) rootView, capacity, deadWeight,
          freightCost, holdCapacity, listDetail, listHistory, listPhone, goodsName);
    }
    // For example, if mingc is absent, the message is "Missing required view with ID: " followed
    // by a resource name ending in id/mingc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
