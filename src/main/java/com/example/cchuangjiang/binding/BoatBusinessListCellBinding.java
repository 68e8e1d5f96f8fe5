/*
 * Wraps ten views of the boatbusiness_listcell layout, plus its LinearLayout root, in one object
 * so code can fill the cell through typed fields. inflate builds the layout and passes its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind searches the ids
 * one at a time in a fixed order and creates the binding only when every one of them is found.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class BoatBusinessListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chuzhuqiuzhu;

  @NonNull
  public final TextView haveReaded;

  @NonNull
  public final TextView labelname;

  @NonNull
  public final LinearLayout listDetail;

  @NonNull
  public final TextView settopStatus;

  @NonNull
  public final TextView tradeListBz;

  @NonNull
  public final TextView tradeListCreatedate;

  @NonNull
  public final ImageView tradeListIcon;

  @NonNull
  public final TextView tradeListKind;

  @NonNull
  public final TextView tradeListTitle;

  /**
   * The tradeListCreateDate parameter is stored in the field spelled tradeListCreatedate; every
   * other parameter goes to the field of the same name.
   */
  private BoatBusinessListCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chuzhuqiuzhu, @NonNull TextView haveReaded, @NonNull TextView labelname,
      @NonNull LinearLayout listDetail, @NonNull TextView settopStatus,
      @NonNull TextView tradeListBz, @NonNull TextView tradeListCreateDate,
      @NonNull ImageView tradeListIcon, @NonNull TextView tradeListKind,
      @NonNull TextView tradeListTitle) {
    this.rootView = rootView;
    this.chuzhuqiuzhu = chuzhuqiuzhu;
    this.haveReaded = haveReaded;
    this.labelname = labelname;
    this.listDetail = listDetail;
    this.settopStatus = settopStatus;
    this.tradeListBz = tradeListBz;
    this.tradeListCreatedate = tradeListCreateDate;
    this.tradeListIcon = tradeListIcon;
    this.tradeListKind = tradeListKind;
    this.tradeListTitle = tradeListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoatBusinessListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so no container is used to
    // build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatBusinessListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boatbusiness_listcell, parent, false);
    // The view is added only after inflating and only when asked; attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoatBusinessListCellBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id still set to the id just searched, so the error names
    // the first missing view in this order: if chuzhuqiuzhu and haveReaded are found but labelname
    // is not, the message names labelname and list_detail onward is not searched.
    missingId: {
      id = R.id.chuzhuqiuzhu;
      TextView chuzhuqiuzhu = rootView.findViewById(id);
      if (chuzhuqiuzhu == null) {
        break missingId;
      }

      id = R.id.haveReaded;
      TextView haveReaded = rootView.findViewById(id);
      if (haveReaded == null) {
        break missingId;
      }

      id = R.id.labelname;
      TextView labelname = rootView.findViewById(id);
      if (labelname == null) {
        break missingId;
      }

      id = R.id.list_detail;
      // findViewById's result is cast to the declared type, so a view with this id that is not a
      // LinearLayout throws ClassCastException rather than taking the missing-view path.
      LinearLayout listDetail = rootView.findViewById(id);
      if (listDetail == null) {
        break missingId;
      }

      id = R.id.settop_status;
      TextView settopStatus = rootView.findViewById(id);
      if (settopStatus == null) {
        break missingId;
      }

      id = R.id.trade_list_bz;
      TextView tradeListBz = rootView.findViewById(id);
      if (tradeListBz == null) {
        break missingId;
      }

      id = R.id.trade_list_createDate;
      TextView tradeListCreatedate = rootView.findViewById(id);
      if (tradeListCreatedate == null) {
        break missingId;
      }

      id = R.id.trade_list_icon;
      ImageView tradeListIcon = rootView.findViewById(id);
      if (tradeListIcon == null) {
        break missingId;
      }

      id = R.id.trade_list_kind;
      TextView tradeListKind = rootView.findViewById(id);
      if (tradeListKind == null) {
        break missingId;
      }

      id = R.id.trade_list_title;
      TextView tradeListTitle = rootView.findViewById(id);
      if (tradeListTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new BoatBusinessListCellBinding((LinearLayout) rootView, chuzhuqiuzhu, haveReaded,
          labelname, listDetail, settopStatus, tradeListBz, tradeListCreatedate, tradeListIcon,
          tradeListKind, tradeListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
