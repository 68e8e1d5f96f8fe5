/*
 * Holds typed references to the row layout boatbusiness_managelistcell: its LinearLayout root and
 * seventeen public view fields of four widget types. The inflate overloads build the tree and pass
 * its root to bind. bind looks up sixteen of the fields by id in a fixed order, takes the root
 * itself for the seventeenth, and builds the holder only when every lookup succeeds. If any lookup
 * fails, no holder is created and a NullPointerException names the failing id.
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

public final class BoatbusinessManagelistcellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button boatBusinessVisit;

  @NonNull
  public final Button businessSend;

  @NonNull
  public final TextView chuzhuqiuzhu;

  /**
   * This is the same object as the root. bind assigns the root itself here instead of searching
   * for an id, so listDetail and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout listDetail;

  @NonNull
  public final TextView matchBoatgoods;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final LinearLayout rightBtnLayout;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tradeDelete;

  @NonNull
  public final TextView tradeEdit;

  @NonNull
  public final TextView tradeListBz;

  @NonNull
  public final TextView tradeListCreateDate;

  @NonNull
  public final ImageView tradeListIcon;

  @NonNull
  public final TextView tradeListKind;

  @NonNull
  public final TextView tradeListTitle;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvSettop;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private BoatbusinessManagelistcellBinding(@NonNull LinearLayout rootView,
      @NonNull Button boatBusinessVisit, @NonNull Button businessSend,
      @NonNull TextView chuzhuqiuzhu, @NonNull LinearLayout listDetail,
      @NonNull TextView matchBoatgoods, @NonNull ImageView rightArrow,
      @NonNull LinearLayout rightBtnLayout, @NonNull TextView share,
      @NonNull TextView tradeDelete, @NonNull TextView tradeEdit,
      @NonNull TextView tradeListBz, @NonNull TextView tradeListCreateDate,
      @NonNull ImageView tradeListIcon, @NonNull TextView tradeListKind,
      @NonNull TextView tradeListTitle, @NonNull TextView tvItemCount,
      @NonNull TextView tvSettop) {
    this.rootView = rootView;
    this.boatBusinessVisit = boatBusinessVisit;
    this.businessSend = businessSend;
    this.chuzhuqiuzhu = chuzhuqiuzhu;
    this.listDetail = listDetail;
    this.matchBoatgoods = matchBoatgoods;
    this.rightArrow = rightArrow;
    this.rightBtnLayout = rightBtnLayout;
    this.share = share;
    this.tradeDelete = tradeDelete;
    this.tradeEdit = tradeEdit;
    this.tradeListBz = tradeListBz;
    this.tradeListCreateDate = tradeListCreateDate;
    this.tradeListIcon = tradeListIcon;
    this.tradeListKind = tradeListKind;
    this.tradeListTitle = tradeListTitle;
    this.tvItemCount = tvItemCount;
    this.tvSettop = tvSettop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoatbusinessManagelistcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatbusinessManagelistcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the next step. A non-null parent is still used to create the
    // root's layout params.
    View root = inflater.inflate(R.layout.boatbusiness_managelistcell, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, because addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoatbusinessManagelistcellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if share and tvSettop
    // are both absent, the exception names only share, because share is checked first.
    missingId: {
      id = R.id.boatBusiness_visit;
      // The generic findViewById infers Button from the variable. A view with this id but another
      // type throws ClassCastException, not the missing-view error.
      Button boatBusinessVisit = rootView.findViewById(R.id.boatBusiness_visit);
      if (boatBusinessVisit == null) {
        break missingId;
      }

      id = R.id.business_send;
      Button businessSend = rootView.findViewById(R.id.business_send);
      if (businessSend == null) {
        break missingId;
      }

      id = R.id.chuzhuqiuzhu;
      TextView chuzhuqiuzhu = rootView.findViewById(R.id.chuzhuqiuzhu);
      if (chuzhuqiuzhu == null) {
        break missingId;
      }

      // This step needs no lookup and does not update id, because the cast root cannot be missing.
      // id still holds R.id.chuzhuqiuzhu until the next lookup sets it.
      LinearLayout listDetail = (LinearLayout) rootView;

      id = R.id.match_boatgoods;
      TextView matchBoatgoods = rootView.findViewById(R.id.match_boatgoods);
      if (matchBoatgoods == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(R.id.right_arrow);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_btn_layout;
      LinearLayout rightBtnLayout = rootView.findViewById(R.id.right_btn_layout);
      if (rightBtnLayout == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      id = R.id.trade_delete;
      TextView tradeDelete = rootView.findViewById(R.id.trade_delete);
      if (tradeDelete == null) {
        break missingId;
      }

      id = R.id.trade_edit;
      TextView tradeEdit = rootView.findViewById(R.id.trade_edit);
      if (tradeEdit == null) {
        break missingId;
      }

      id = R.id.trade_list_bz;
      TextView tradeListBz = rootView.findViewById(R.id.trade_list_bz);
      if (tradeListBz == null) {
        break missingId;
      }

      id = R.id.trade_list_createDate;
      TextView tradeListCreateDate = rootView.findViewById(R.id.trade_list_createDate);
      if (tradeListCreateDate == null) {
        break missingId;
      }

      id = R.id.trade_list_icon;
      ImageView tradeListIcon = rootView.findViewById(R.id.trade_list_icon);
      if (tradeListIcon == null) {
        break missingId;
      }

      id = R.id.trade_list_kind;
      TextView tradeListKind = rootView.findViewById(R.id.trade_list_kind);
      if (tradeListKind == null) {
        break missingId;
      }

      id = R.id.trade_list_title;
      TextView tradeListTitle = rootView.findViewById(R.id.trade_list_title);
      if (tradeListTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = rootView.findViewById(R.id.tv_item_count);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_settop;
      TextView tvSettop = rootView.findViewById(R.id.tv_settop);
      if (tvSettop == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. This cast and the one for listDetail both
      // throw ClassCastException if the root is not a LinearLayout.
      return new BoatbusinessManagelistcellBinding((LinearLayout) rootView, boatBusinessVisit,
          businessSend, chuzhuqiuzhu, listDetail, matchBoatgoods, rightArrow, rightBtnLayout,
          share, tradeDelete, tradeEdit, tradeListBz, tradeListCreateDate, tradeListIcon,
          tradeListKind, tradeListTitle, tvItemCount, tvSettop);
    }
    // Only a break reaches this line, so id is the id of the view that came back null.
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
