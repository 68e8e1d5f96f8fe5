/*
 * Binds the forgetpwd_threeactivity layout: a head view, a form view, three input bars and a
 * submit button inside a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * resolves the six children in field order and throws naming the first one that is missing.
 * Otherwise it returns a holder whose fields never change afterwards.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;

public final class ForgetpwdThreeactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SYInputOneBarView password2InputBar;

  @NonNull
  public final SYInputOneBarView passwordInputBar;

  @NonNull
  public final Button submit;

  @NonNull
  public final SYFromView syFrom;

  @NonNull
  public final SYInputOneBarView usernameInputBar;

  private ForgetpwdThreeactivityBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull SYInputOneBarView password2InputBar,
      @NonNull SYInputOneBarView passwordInputBar, @NonNull Button submit,
      @NonNull SYFromView syFrom, @NonNull SYInputOneBarView usernameInputBar) {
    this.rootView = rootView;
    this.headView = headView;
    this.password2InputBar = password2InputBar;
    this.passwordInputBar = passwordInputBar;
    this.submit = submit;
    this.syFrom = syFrom;
    this.usernameInputBar = usernameInputBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetpwdThreeactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a tree with no container: it gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetpwdThreeactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forgetpwd_threeactivity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetpwdThreeactivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order declared below. If both passwordInputBar and usernameInputBar are
    // absent, the exception names passwordInputBar, the earlier one.
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.password2InputBar;
      SYInputOneBarView password2InputBar = rootView.findViewById(id);
      if (password2InputBar == null) {
        break missingId;
      }

      id = R.id.passwordInputBar;
      SYInputOneBarView passwordInputBar = rootView.findViewById(id);
      if (passwordInputBar == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.syFrom;
      SYFromView syFrom = rootView.findViewById(id);
      if (syFrom == null) {
        break missingId;
      }

      id = R.id.usernameInputBar;
      SYInputOneBarView usernameInputBar = rootView.findViewById(id);
      if (usernameInputBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast then requires the layout root to be
      // a LinearLayout.
      return new ForgetpwdThreeactivityBinding((LinearLayout) rootView, headView,
          password2InputBar, passwordInputBar, submit, syFrom, usernameInputBar);
    }
    // getResourceName yields the package-qualified name for the id, which reads more clearly in a
    // crash log than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
