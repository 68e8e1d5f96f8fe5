/*
 * Gives typed access to the views of the activity_un_register layout. inflate turns the layout
 * into a view tree and passes it to bind, which finds six child views by ID and wraps them, with
 * the LinearLayout root, in a holder whose fields are each set once in the constructor. Either
 * inflate overload, or a direct bind call on a tree that is already inflated, goes through the
 * same checks, so a returned binding never holds a null view. If any of the six IDs is absent,
 * bind throws a NullPointerException that names that ID.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputButtonBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;

public final class ActivityUnRegisterBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final HeadView headView;

  @androidx.annotation.NonNull
  public final TextView helpText;

  @androidx.annotation.NonNull
  public final SYInputButtonBarView phoneInputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView smsCodeInputBar;

  @androidx.annotation.NonNull
  public final SYFromView formView;

  @androidx.annotation.NonNull
  public final Button registerButton;

  /**
   * The constructor only stores references, and bind is its only caller. Matching is by position:
   * help goes to helpText and zhuczh goes to registerButton.
   */
  private ActivityUnRegisterBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull TextView help,
      @androidx.annotation.NonNull SYInputButtonBarView newPhoneInputBar,
      @androidx.annotation.NonNull SYInputOneBarView newSmsCodeInputBar,
      @androidx.annotation.NonNull SYFromView syFrom, @androidx.annotation.NonNull Button zhuczh) {
    this.rootView = rootView;
    this.headView = headView;
    this.helpText = help;
    this.phoneInputBar = newPhoneInputBar;
    this.smsCodeInputBar = newSmsCodeInputBar;
    this.formView = syFrom;
    this.registerButton = zhuczh;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityUnRegisterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityUnRegisterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return parent
    // itself, and bind would then search and cast the wrong view. parent only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_un_register, parent, false);
    // If attachToParent is true and parent is null, the call below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityUnRegisterBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so when a check breaks out of this labeled block, id
    // still holds the ID that failed. The checks run in a fixed order, so if several views are
    // absent, the first one in that order is reported.
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.help;
      TextView helpText = rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.newPhoneInputBar;
      SYInputButtonBarView phoneInputBar = rootView.findViewById(id);
      if (phoneInputBar == null) {
        break missingId;
      }

      id = R.id.newSmsCodeInputBar;
      SYInputOneBarView smsCodeInputBar = rootView.findViewById(id);
      if (smsCodeInputBar == null) {
        break missingId;
      }

      id = R.id.syFrom;
      SYFromView formView = rootView.findViewById(id);
      if (formView == null) {
        break missingId;
      }

      id = R.id.zhuczh;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all six lookups have passed.
      return new ActivityUnRegisterBinding((LinearLayout) rootView, headView, helpText,
          phoneInputBar, smsCodeInputBar, formView, registerButton);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry name for the message.
    // For example, an absent register button gives a name ending in id/zhuczh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
