/*
 * Binds one cell of the match_boatbusiness_listcell layout: six TextViews, an ImageView and the
 * list_detail LinearLayout, held in final fields. The three-argument inflate creates the cell and
 * passes it to bind. bind resolves all eight ids in order and builds the holder only when each one
 * is found; otherwise it throws with the first missing id's name. Each call to bind repeats all
 * eight findViewById searches, so keeping the returned instance avoids repeating them for the same
 * view.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

public final class MatchBoatBusinessListCellBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView chuzhuqiuzhu;

  @androidx.annotation.NonNull
  public final TextView labelname;

  @androidx.annotation.NonNull
  public final LinearLayout listDetail;

  @androidx.annotation.NonNull
  public final TextView tradeListBz;

  @androidx.annotation.NonNull
  public final TextView tradeListCreateDate;

  @androidx.annotation.NonNull
  public final ImageView tradeListIcon;

  @androidx.annotation.NonNull
  public final TextView tradeListKind;

  @androidx.annotation.NonNull
  public final TextView tradeListTitle;

  private MatchBoatBusinessListCellBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView chuzhuqiuzhu, @androidx.annotation.NonNull TextView labelname,
      @androidx.annotation.NonNull LinearLayout listDetail, @androidx.annotation.NonNull TextView tradeListBz,
      @androidx.annotation.NonNull TextView tradeListCreateDate,
      @androidx.annotation.NonNull ImageView tradeListIcon, @androidx.annotation.NonNull TextView tradeListKind,
      @androidx.annotation.NonNull TextView tradeListTitle) {
    this.root = rootView;
    this.chuzhuqiuzhu = chuzhuqiuzhu;
    this.labelname = labelname;
    this.listDetail = listDetail;
    this.tradeListBz = tradeListBz;
    this.tradeListCreateDate = tradeListCreateDate;
    this.tradeListIcon = tradeListIcon;
    this.tradeListKind = tradeListKind;
    this.tradeListTitle = tradeListTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static MatchBoatBusinessListCellBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell's root gets no layout params from a list or container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MatchBoatBusinessListCellBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing a container as parent with attachToParent false gives the cell that parent's layout
    // params without attaching it. With attachToParent true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.match_boatbusiness_listcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MatchBoatBusinessListCellBinding bind(@androidx.annotation.NonNull View rootView) {
    // Set before each findViewById, so when a lookup returns null the id of that view is what the
    // exception reports.
    int id;
    // Breaking from this labelled block skips the constructor call and falls through to the
    // exception.
    missingId: {
      id = R.id.chuzhuqiuzhu;
      TextView chuzhuqiuzhu = rootView.findViewById(id);
      if (chuzhuqiuzhu == null) {
        break missingId;
      }

      id = R.id.labelname;
      TextView labelname = rootView.findViewById(id);
      if (labelname == null) {
        break missingId;
      }

      id = R.id.list_detail;
      LinearLayout listDetail = rootView.findViewById(id);
      if (listDetail == null) {
        break missingId;
      }

      id = R.id.trade_list_bz;
      TextView tradeListBz = rootView.findViewById(id);
      if (tradeListBz == null) {
        break missingId;
      }

      id = R.id.trade_list_createDate;
      TextView tradeListCreateDate = rootView.findViewById(id);
      if (tradeListCreateDate == null) {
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

      // The cast requires the cell's root view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MatchBoatBusinessListCellBinding((LinearLayout) rootView, chuzhuqiuzhu, labelname,
          listDetail, tradeListBz, tradeListCreateDate, tradeListIcon, tradeListKind, tradeListTitle);
    }
    // For example, if chuzhuqiuzhu, labelname and list_detail resolve but trade_list_bz is absent,
    // id holds R.id.trade_list_bz and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
