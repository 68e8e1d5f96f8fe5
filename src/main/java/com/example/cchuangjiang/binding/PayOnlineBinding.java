/*
 * Holds typed references to fourteen views of the pay_onlineactivity layout under a LinearLayout
 * root, among them three Buttons, an EditText, an ImageView and five TextViews. inflate produces
 * the layout root and passes it to bind. bind looks each ID up in a fixed order and calls the
 * private constructor only when every view is present; otherwise it throws, naming the first
 * absent ID. Fields are final, so the references cannot change after binding.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYVIPProtocolView;

public final class PayOnlineBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private root; getRoot exposes it as a LinearLayout, the type bind casts to.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final Button alipayButton;

  @androidx.annotation.NonNull
  public final TextView balanceText;

  @androidx.annotation.NonNull
  public final EditText chargeValueInput;

  @androidx.annotation.NonNull
  public final ImageView checkIcon;

  @androidx.annotation.NonNull
  public final TextView curBalanceText;

  @androidx.annotation.NonNull
  public final HeadView headView;

  @androidx.annotation.NonNull
  public final TextView helpText;

  /**
   * Declared as LinearLayout, so the view under main_list must be a LinearLayout or subclass for
   * bind to succeed.
   */
  @androidx.annotation.NonNull
  public final LinearLayout mainList;

  @androidx.annotation.NonNull
  public final Button refreshButton;

  @androidx.annotation.NonNull
  public final TextView upgradeText;

  @androidx.annotation.NonNull
  public final TextView unameText;

  @androidx.annotation.NonNull
  public final SYVIPProtocolView userProtocolView;

  @androidx.annotation.NonNull
  public final Button wxpayButton;

  @androidx.annotation.NonNull
  public final RelativeLayout zhaoIdLayout;

  /**
   * Fifteen parameters, many of the same type (five TextViews, three Buttons), so correctness
   * rests on bind passing arguments in this exact order.
   */
  private PayOnlineBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button alipayButton, @androidx.annotation.NonNull TextView balanceText,
      @androidx.annotation.NonNull EditText chargeValueInput, @androidx.annotation.NonNull ImageView checkIcon,
      @androidx.annotation.NonNull TextView curBalanceText, @androidx.annotation.NonNull HeadView headView,
      @androidx.annotation.NonNull TextView helpText, @androidx.annotation.NonNull LinearLayout mainList,
      @androidx.annotation.NonNull Button refreshButton, @androidx.annotation.NonNull TextView upgradeText,
      @androidx.annotation.NonNull TextView unameText,
      @androidx.annotation.NonNull SYVIPProtocolView userProtocolView,
      @androidx.annotation.NonNull Button wxpayButton, @androidx.annotation.NonNull RelativeLayout zhaoIdLayout) {
    this.rootLayout = rootView;
    this.alipayButton = alipayButton;
    this.balanceText = balanceText;
    this.chargeValueInput = chargeValueInput;
    this.checkIcon = checkIcon;
    this.curBalanceText = curBalanceText;
    this.headView = headView;
    this.helpText = helpText;
    this.mainList = mainList;
    this.refreshButton = refreshButton;
    this.upgradeText = upgradeText;
    this.unameText = unameText;
    this.userProtocolView = userProtocolView;
    this.wxpayButton = wxpayButton;
    this.zhaoIdLayout = zhaoIdLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static PayOnlineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PayOnlineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root that bind needs. The manual addView
    // handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_onlineactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PayOnlineBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // Each lookup records its ID first, so on a break id names the view that was not found; the
    // first miss in this order ends the search.
    missingId: {
      id = R.id.alipay;
      // Each lookup assigns findViewById's generic result to a concrete type. A view of another
      // class under that ID therefore throws ClassCastException at the assignment instead of
      // reaching the missing-view report.
      Button alipayButton = rootView.findViewById(R.id.alipay);
      if (alipayButton == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balanceText = rootView.findViewById(R.id.balance);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.chargevalue;
      EditText chargeValueInput = rootView.findViewById(R.id.chargevalue);
      if (chargeValueInput == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView checkIcon = rootView.findViewById(R.id.check);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.curbalance;
      TextView curBalanceText = rootView.findViewById(R.id.curbalance);
      if (curBalanceText == null) {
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

      id = R.id.main_list;
      LinearLayout mainList = rootView.findViewById(R.id.main_list);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refreshButton = rootView.findViewById(R.id.refresh);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.ugrade;
      TextView upgradeText = rootView.findViewById(R.id.ugrade);
      if (upgradeText == null) {
        break missingId;
      }

      id = R.id.uname;
      TextView unameText = rootView.findViewById(R.id.uname);
      if (unameText == null) {
        break missingId;
      }

      id = R.id.user_protocol;
      SYVIPProtocolView userProtocolView = rootView.findViewById(R.id.user_protocol);
      if (userProtocolView == null) {
        break missingId;
      }

      id = R.id.wxpay;
      Button wxpayButton = rootView.findViewById(R.id.wxpay);
      if (wxpayButton == null) {
        break missingId;
      }

      // The view under ID zzhaoid is stored as zhaoIdLayout, a RelativeLayout.
      id = R.id.zzhaoid;
      RelativeLayout zhaoIdLayout = rootView.findViewById(R.id.zzhaoid);
      if (zhaoIdLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root itself must be a LinearLayout
      // for this cast.
      return new PayOnlineBinding((LinearLayout) rootView, alipayButton, balanceText,
          chargeValueInput, checkIcon, curBalanceText, headView, helpText, mainList, refreshButton,
          upgradeText, unameText, userProtocolView, wxpayButton, zhaoIdLayout);
    }
    // Example: if only wxpay is absent, the twelve earlier lookups pass, id holds R.id.wxpay, and
    // the message ends with its package:id/wxpay name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
