/*
 * Binds the views of the boat_listcell layout, a LinearLayout root with nine looked-up children,
 * to typed final fields. Both inflate overloads end in bind, and bind can also be called on a row
 * that was inflated elsewhere. bind looks up each id below the root in a fixed order. It fails
 * with a NullPointerException that names the first id it cannot find, so any binding it returns
 * holds every view.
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

public final class BoatListcellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView boatEmptyTime;

  @NonNull
  public final TextView ddText;

  @NonNull
  public final TextView dwText;

  @NonNull
  public final TextView haveReaded;

  /**
   * listDetail is the same object as root, so any change made through one field shows on the
   * other.
   */
  @NonNull
  public final LinearLayout listDetail;

  @NonNull
  public final Button listPhone;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView szdText;

  @NonNull
  public final TextView top;

  private BoatListcellBinding(@NonNull LinearLayout rootView, @NonNull TextView boatEmptyTime,
      @NonNull TextView ddText, @NonNull TextView dwText, @NonNull TextView haveReaded,
      @NonNull LinearLayout listDetail, @NonNull Button listPhone, @NonNull ImageView searchBtn,
      @NonNull TextView send, @NonNull TextView szdText, @NonNull TextView top) {
    this.root = rootView;
    this.boatEmptyTime = boatEmptyTime;
    this.ddText = ddText;
    this.dwText = dwText;
    this.haveReaded = haveReaded;
    this.listDetail = listDetail;
    this.listPhone = listPhone;
    this.searchBtn = searchBtn;
    this.send = send;
    this.szdText = szdText;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BoatListcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatListcellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.boat_listcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoatListcellBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.boat_empty_time;
      TextView boatEmptyTime = rootView.findViewById(id);
      if (boatEmptyTime == null) {
        break missingId;
      }

      id = R.id.ddd;
      TextView ddText = rootView.findViewById(id);
      if (ddText == null) {
        break missingId;
      }

      id = R.id.dw;
      TextView dwText = rootView.findViewById(id);
      if (dwText == null) {
        break missingId;
      }

      id = R.id.haveReaded;
      TextView haveReaded = rootView.findViewById(id);
      if (haveReaded == null) {
        break missingId;
      }

      // The root layout is itself the list detail view.
      LinearLayout listDetail = (LinearLayout) rootView;

      id = R.id.list_phone;
      Button listPhone = rootView.findViewById(id);
      if (listPhone == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.szd;
      TextView szdText = rootView.findViewById(id);
      if (szdText == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new BoatListcellBinding((LinearLayout) rootView, boatEmptyTime, ddText, dwText,
          haveReaded, listDetail, listPhone, searchBtn, send, szdText, top);
    }
    // This line is reached only through a break. For example, if boat_empty_time and ddd are found
    // but dw is not, id still holds R.id.dw, and getResourceName turns it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
