/*
 * Binds the good_listcell layout: ten views are found by id (eight TextViews, a Button and an
 * ImageView), and the root LinearLayout is exposed twice. Calls flow from either inflate overload
 * into bind, which checks each id in a fixed order and then builds the instance through the
 * private constructor. All fields are final, so the references stay fixed for the life of the
 * binding. When a required view is absent, bind throws instead of returning a partial object.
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

public final class GoodListcellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ddd;

  @NonNull
  public final TextView dw;

  @NonNull
  public final TextView haveReaded;

  /**
   * Refers to the same object as rootView: bind assigns the root itself here rather than looking
   * up a child.
   */
  @NonNull
  public final LinearLayout listDetail;

  @NonNull
  public final Button listPhone;

  @NonNull
  public final TextView mingc;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView sjian;

  @NonNull
  public final TextView szd;

  @NonNull
  public final TextView top;

  private GoodListcellBinding(@NonNull LinearLayout rootView, @NonNull TextView ddd,
      @NonNull TextView dw, @NonNull TextView haveReaded, @NonNull LinearLayout listDetail,
      @NonNull Button listPhone, @NonNull TextView mingc, @NonNull ImageView searchBtn,
      @NonNull TextView send, @NonNull TextView sjian, @NonNull TextView szd,
      @NonNull TextView top) {
    this.rootView = rootView;
    this.ddd = ddd;
    this.dw = dw;
    this.haveReaded = haveReaded;
    this.listDetail = listDetail;
    this.listPhone = listPhone;
    this.mingc = mingc;
    this.searchBtn = searchBtn;
    this.send = send;
    this.sjian = sjian;
    this.szd = szd;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodListcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodListcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with false keeps the parent's layout params while leaving
    // attachment to the optional addView. attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.good_listcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodListcellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups stop at the first null, so only one missing id is reported. For example, if
      // both dw and send are absent, the message names dw and send is never checked.
      id = R.id.ddd;
      TextView ddd = rootView.findViewById(id);
      if (ddd == null) {
        break missingId;
      }

      id = R.id.dw;
      TextView dw = rootView.findViewById(id);
      if (dw == null) {
        break missingId;
      }

      id = R.id.haveReaded;
      TextView haveReaded = rootView.findViewById(id);
      if (haveReaded == null) {
        break missingId;
      }

      // No lookup is needed, so this step cannot fail. id still holds haveReaded's value, but that
      // is harmless because nothing breaks before id is reassigned.
      LinearLayout listDetail = (LinearLayout) rootView;

      id = R.id.list_phone;
      Button listPhone = rootView.findViewById(id);
      if (listPhone == null) {
        break missingId;
      }

      id = R.id.mingc;
      TextView mingc = rootView.findViewById(id);
      if (mingc == null) {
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

      id = R.id.sjian;
      TextView sjian = rootView.findViewById(id);
      if (sjian == null) {
        break missingId;
      }

      id = R.id.szd;
      TextView szd = rootView.findViewById(id);
      if (szd == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // rootView is cast again for the root field. That cast, like the earlier one, throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new GoodListcellBinding((LinearLayout) rootView, ddd, dw, haveReaded, listDetail,
          listPhone, mingc, searchBtn, send, sjian, szd, top);
    }
    // The qualified resource name makes the failing view identifiable without a numeric id lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
