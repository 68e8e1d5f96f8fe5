/*
 * Gives typed access to the nine child views of the activity_edit_phone_two layout beneath a
 * LinearLayout root. Every inflation path ends in bind, which resolves each ID in turn. bind
 * constructs the binding through the private constructor only when every lookup succeeds;
 * otherwise it throws NullPointerException with the first absent resource name. The instance holds
 * no state beyond the final view references.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputButtonBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;

public final class EditPhoneTwoBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private root reference; getRoot returns it as a LinearLayout, matching the cast made in bind.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView captchaImage;

  @androidx.annotation.NonNull
  public final SYInputOneBarView captchaInputBar;

  @androidx.annotation.NonNull
  public final Button captchaTryButton;

  @androidx.annotation.NonNull
  public final HeadView headView;

  @androidx.annotation.NonNull
  public final TextView helpText;

  @androidx.annotation.NonNull
  public final SYInputButtonBarView newPhoneInputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView newSmsCodeInputBar;

  @androidx.annotation.NonNull
  public final SYFromView syFromView;

  @androidx.annotation.NonNull
  public final Button registerButton;

  /**
   * Parameter order must match the argument order used in bind. Several parameters share a type
   * (two SYInputOneBarView, two Button), so a swap would still compile.
   */
  private EditPhoneTwoBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView captchaImage,
      @androidx.annotation.NonNull SYInputOneBarView captchaInputBar,
      @androidx.annotation.NonNull Button captchaTryButton, @androidx.annotation.NonNull HeadView headView,
      @androidx.annotation.NonNull TextView helpText,
      @androidx.annotation.NonNull SYInputButtonBarView newPhoneInputBar,
      @androidx.annotation.NonNull SYInputOneBarView newSmsCodeInputBar,
      @androidx.annotation.NonNull SYFromView syFromView, @androidx.annotation.NonNull Button registerButton) {
    this.rootLayout = rootView;
    this.captchaImage = captchaImage;
    this.captchaInputBar = captchaInputBar;
    this.captchaTryButton = captchaTryButton;
    this.headView = headView;
    this.helpText = helpText;
    this.newPhoneInputBar = newPhoneInputBar;
    this.newSmsCodeInputBar = newSmsCodeInputBar;
    this.syFromView = syFromView;
    this.registerButton = registerButton;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static EditPhoneTwoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EditPhoneTwoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed so that the call returns the layout root that bind expects. A
    // true flag is honoured by the manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_phone_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EditPhoneTwoBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below,
    // carrying the id of the failed lookup.
    missingId: {
      id = R.id.captha;
      ImageView captchaImage = rootView.findViewById(R.id.captha);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.capthaInputBar;
      SYInputOneBarView captchaInputBar = rootView.findViewById(R.id.capthaInputBar);
      if (captchaInputBar == null) {
        break missingId;
      }

      id = R.id.capthaTry;
      Button captchaTryButton = rootView.findViewById(R.id.capthaTry);
      if (captchaTryButton == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      id = R.id.help;
      TextView helpText = rootView.findViewById(R.id.help);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.newPhoneInputBar;
      SYInputButtonBarView newPhoneInputBar = rootView.findViewById(R.id.newPhoneInputBar);
      if (newPhoneInputBar == null) {
        break missingId;
      }

      id = R.id.newSmsCodeInputBar;
      SYInputOneBarView newSmsCodeInputBar = rootView.findViewById(R.id.newSmsCodeInputBar);
      if (newSmsCodeInputBar == null) {
        break missingId;
      }

      id = R.id.syFrom;
      SYFromView syFromView = rootView.findViewById(R.id.syFrom);
      if (syFromView == null) {
        break missingId;
      }

      // Last lookup in the chain: the view under ID zhuczh is stored as registerButton.
      id = R.id.zhuczh;
      Button registerButton = rootView.findViewById(R.id.zhuczh);
      if (registerButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast throws
      // ClassCastException when the layout root is not a LinearLayout.
      return new EditPhoneTwoBinding((LinearLayout) rootView, captchaImage, captchaInputBar,
          captchaTryButton, headView, helpText, newPhoneInputBar, newSmsCodeInputBar, syFromView,
          registerButton);
    }
    // Example: if captha and capthaInputBar exist but capthaTry does not, id is R.id.capthaTry and
    // the exception message ends in its package:id/capthaTry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
