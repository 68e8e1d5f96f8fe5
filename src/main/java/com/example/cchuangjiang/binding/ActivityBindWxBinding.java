/*
 * Binds the views of the activity_bind_wx layout into one object whose final fields each hold a
 * required child view. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up all nine children
 * by ID and builds the instance only when every one is present. The object keeps no other state,
 * and getRoot returns the top LinearLayout for use as the content view.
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
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;

public final class ActivityBindWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final SYEditText loginPhone;

  @NonNull
  public final Button loginSmd;

  @NonNull
  public final SYEditText loginSms;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final SYFromView syFrom;

  @NonNull
  public final ImageView wechatAvatar;

  private ActivityBindWxBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull Button loginBtn, @NonNull SYEditText loginPhone, @NonNull Button loginSmd,
      @NonNull SYEditText loginSms, @NonNull TextView nickName, @NonNull LinearLayout phoneLayout,
      @NonNull SYFromView syFrom, @NonNull ImageView wechatAvatar) {
    this.root = rootView;
    this.headView = headView;
    this.loginBtn = loginBtn;
    this.loginPhone = loginPhone;
    this.loginSmd = loginSmd;
    this.loginSms = loginSms;
    this.nickName = nickName;
    this.phoneLayout = phoneLayout;
    this.syFrom = syFrom;
    this.wechatAvatar = wechatAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent to build the root's
    // layout parameters without adding the root to it. The add happens separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWxBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step sets id before calling findViewById, so when a break leaves the labelled block, id
    // still names the view that was not found. For example, if head_view is found but login_btn is
    // not, the exception names login_btn.
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_phone;
      SYEditText loginPhone = rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_smd;
      Button loginSmd = rootView.findViewById(id);
      if (loginSmd == null) {
        break missingId;
      }

      id = R.id.login_sms;
      SYEditText loginSms = rootView.findViewById(id);
      if (loginSms == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.syFrom;
      SYFromView syFrom = rootView.findViewById(id);
      if (syFrom == null) {
        break missingId;
      }

      id = R.id.wechat_avatar;
      ImageView wechatAvatar = rootView.findViewById(id);
      if (wechatAvatar == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; passing a tree with any other
      // root to bind throws ClassCastException here.
      return new ActivityBindWxBinding((LinearLayout) rootView, headView, loginBtn, loginPhone,
          loginSmd, loginSms, nickName, phoneLayout, syFrom, wechatAvatar);
    }
    // getResourceName turns the int ID into its full name, of the form package:id/entry, so the
    // message shows a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
