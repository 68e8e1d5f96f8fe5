/*
 * Wraps the views of the activity_edit_phone layout in one object with typed final fields, so
 * callers look each view up only once. The inflate overloads create the layout and hand its root
 * to bind. bind finds every required id under that root in a fixed order and builds the instance
 * only if all six views are present; otherwise it throws, naming the first missing id.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputButtonBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;

public final class ActivityEditPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final SYInputButtonBarView phoneInputBar;

  @NonNull
  public final SYInputOneBarView smsCodeInputBar;

  @NonNull
  public final SYFromView syFrom;

  @NonNull
  public final Button registerButton;

  /**
   * Arguments arrive in the order bind found them; the help and zhuczh views are stored as
   * helpText and registerButton.
   */
  private ActivityEditPhoneBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull TextView help, @NonNull SYInputButtonBarView phoneInputBar,
      @NonNull SYInputOneBarView smsCodeInputBar, @NonNull SYFromView syFrom,
      @NonNull Button zhuczh) {
    this.rootView = rootView;
    this.headView = headView;
    this.helpText = help;
    this.phoneInputBar = phoneInputBar;
    this.smsCodeInputBar = smsCodeInputBar;
    this.syFrom = syFrom;
    this.registerButton = zhuczh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from it without adding the view; attaching is done separately below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhoneBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the missing view can be named in the error.
    int id;
    // The block ends with a return, so the code after it runs only after a break; id then holds
    // the first id, in lookup order, that was not found, e.g. with head_view present and help
    // absent it holds R.id.help and the later ids are never searched.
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

      id = R.id.zhuczh;
      Button zhuczh = rootView.findViewById(id);
      if (zhuczh == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new ActivityEditPhoneBinding((LinearLayout) rootView, headView, helpText,
          phoneInputBar, smsCodeInputBar, syFrom, zhuczh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
