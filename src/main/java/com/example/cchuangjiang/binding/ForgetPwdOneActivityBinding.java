/*
 * Binds the forgetpwd_oneactivity layout to typed fields: a HeadView, a TextView, three SY widgets
 * and a Button, plus the root LinearLayout. inflate produces the tree and passes it to bind. bind
 * checks each ID in a fixed order and throws for the first absent one; otherwise it calls the
 * private constructor. The field and ID names match those in RegisterOneActivityBinding, except
 * that there is no user_protocol lookup and the zhuczh Button is named resetButton.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputButtonBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;

/**
 * Object of view binding for layout resource R.layout.forgetpwd_oneactivity.
 */
public final class ForgetPwdOneActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final HeadView headView;

  @androidx.annotation.NonNull
  public final TextView help;

  @androidx.annotation.NonNull
  public final SYInputButtonBarView phoneInputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView smsCodeInputBar;

  @androidx.annotation.NonNull
  public final SYFromView syFrom;

  @androidx.annotation.NonNull
  public final Button resetButton;

  /**
   * Called only from bind with non-null views, so none of the public fields is ever null.
   */
  private ForgetPwdOneActivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                      @androidx.annotation.NonNull HeadView headView,
                                      @androidx.annotation.NonNull TextView help,
                                      @androidx.annotation.NonNull SYInputButtonBarView phoneInputBar,
                                      @androidx.annotation.NonNull SYInputOneBarView smsCodeInputBar,
                                      @androidx.annotation.NonNull SYFromView syFrom,
                                      @androidx.annotation.NonNull Button resetButton) {
    this.rootView = rootView;
    this.headView = headView;
    this.help = help;
    this.phoneInputBar = phoneInputBar;
    this.smsCodeInputBar = smsCodeInputBar;
    this.syFrom = syFrom;
    this.resetButton = resetButton;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ForgetPwdOneActivityBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ForgetPwdOneActivityBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns this layout's own root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.forgetpwd_oneactivity, parent, false);
    // Setting attachToParent to true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ForgetPwdOneActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported below.
    int id;
    // The order of lookups sets which missing view is reported: if both help and syFrom are
    // absent, only help is named.
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      // phoneInputBar and smsCodeInputBar need different widget classes; a swapped or wrong type
      // under either ID throws ClassCastException at assignment.
      id = R.id.phoneInputBar;
      SYInputButtonBarView phoneInputBar = rootView.findViewById(id);
      if (phoneInputBar == null) {
        break missingId;
      }

      id = R.id.smsCodeInputBar;
      SYInputOneBarView smsCodeInputBar = rootView.findViewById(id);
      if (smsCodeInputBar == null) {
        break missingId;
      }

      id = R.id.syFrom;
      SYFromView syFrom = rootView.findViewById(id);
      if (syFrom == null) {
        break missingId;
      }

      // The Button with ID zhuczh is exposed as resetButton.
      id = R.id.zhuczh;
      Button resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      // The cast of rootView comes after all lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ForgetPwdOneActivityBinding((LinearLayout) rootView, headView, help, phoneInputBar,
          smsCodeInputBar, syFrom, resetButton);
    }
    // getResourceName gives a package:type/entry name, so a missing phoneInputBar produces a
    // message ending in id/phoneInputBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
