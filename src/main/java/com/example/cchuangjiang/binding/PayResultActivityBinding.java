/*
 * Holds the views of the pay_resultactivity layout: a back button, a header, two help text views,
 * a result text and a result icon, under a LinearLayout root. inflate builds the tree and
 * delegates to bind, and bind finds each view by ID before calling the private constructor.
 * Because every lookup must succeed first, every field of a returned binding is non-null. If an ID
 * is absent, a NullPointerException that names it ends binding.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class PayResultActivityBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Button goBackButton;

  @androidx.annotation.NonNull
  public final HeadView headView;

  @androidx.annotation.NonNull
  public final TextView helpInfo;

  @androidx.annotation.NonNull
  public final TextView helpPhone;

  @androidx.annotation.NonNull
  public final TextView payResult;

  @androidx.annotation.NonNull
  public final ImageView payResultIcon;

  /**
   * goback, helpinfo and helpphone map to goBackButton, helpInfo and helpPhone. helpInfo,
   * helpPhone and payResult are all TextView, so only their position in bind's call keeps them in
   * the right fields.
   */
  private PayResultActivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button goback, @androidx.annotation.NonNull HeadView headView,
      @androidx.annotation.NonNull TextView helpinfo, @androidx.annotation.NonNull TextView helpphone,
      @androidx.annotation.NonNull TextView payResult,
      @androidx.annotation.NonNull ImageView payResultIcon) {
    this.rootView = rootView;
    this.goBackButton = goback;
    this.headView = headView;
    this.helpInfo = helpinfo;
    this.helpPhone = helpphone;
    this.payResult = payResult;
    this.payResultIcon = payResultIcon;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PayResultActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PayResultActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the layout root. With true, the inflater would
    // return parent, and the later cast would be applied to it.
    View root = inflater.inflate(R.layout.pay_resultactivity, parent, false);
    // With true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PayResultActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each ID is written to id before it is looked up, and a null result breaks out at once. The
    // message therefore always names the first view that failed in the order goback, head_view,
    // helpinfo, helpphone, pay_result, pay_result_icon.
    missingId: {
      id = R.id.goback;
      Button goBackButton = rootView.findViewById(id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.helpinfo;
      TextView helpInfo = rootView.findViewById(id);
      if (helpInfo == null) {
        break missingId;
      }

      id = R.id.helpphone;
      TextView helpPhone = rootView.findViewById(id);
      if (helpPhone == null) {
        break missingId;
      }

      id = R.id.pay_result;
      TextView payResult = rootView.findViewById(id);
      if (payResult == null) {
        break missingId;
      }

      // This is the last check. Reaching it means the five views before it were all found.
      id = R.id.pay_result_icon;
      ImageView payResultIcon = rootView.findViewById(id);
      if (payResultIcon == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new PayResultActivityBinding((LinearLayout) rootView, goBackButton, headView,
          helpInfo, helpPhone, payResult, payResultIcon);
    }
    // getResourceName gives the readable package:id/entry form of id, for example one ending in
    // id/pay_result when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
