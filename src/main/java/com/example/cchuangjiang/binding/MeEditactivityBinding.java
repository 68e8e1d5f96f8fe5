/*
 * Binds the me_editactivity layout under a LinearLayout root. The children are a head view, a form
 * view, eleven SYInputOneBarView bars, one SYInputButtonBarView, one SYInputTwoBarView, one
 * SYInputTextAreaBarView, a tip TextView and a submit button. The inflate overloads create the
 * tree and delegate to bind, which resolves all eighteen children one by one and stops at the
 * first that is absent. The resulting holder exposes each child as a final public field, and
 * getRoot returns the top LinearLayout.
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
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;

/**
 * Every field is final and is filled only after its lookup has returned non-null, so a constructed
 * binding never exposes a null view. The field order matches both the constructor parameters and
 * the lookup order in bind.
 */
public final class MeEditactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SYInputOneBarView companyAddressInputBar;

  @NonNull
  public final SYInputOneBarView companyFixInputBar;

  @NonNull
  public final SYInputOneBarView companyNameInputBar;

  @NonNull
  public final SYInputOneBarView companyPhoneInputBar;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SYInputOneBarView industryInputBar;

  @NonNull
  public final SYInputOneBarView mailInputBar;

  @NonNull
  public final SYInputOneBarView meEntenInputBar;

  @NonNull
  public final SYInputOneBarView nameInputBar;

  @NonNull
  public final TextView nameModifyTip;

  @NonNull
  public final SYInputOneBarView personOrCompanyInputBar;

  @NonNull
  public final SYInputButtonBarView phoneInputBar;

  @NonNull
  public final SYInputOneBarView productionInputBar;

  @NonNull
  public final SYInputTwoBarView proviceAndCityInputBar;

  @NonNull
  public final SYInputOneBarView qqInputBar;

  @NonNull
  public final SYInputTextAreaBarView remarkTextBar;

  @NonNull
  public final Button submit;

  @NonNull
  public final SYFromView syFrom;

  /**
   * Takes nineteen arguments in a fixed order, and bind passes them by position. Adding or
   * reordering a view means changing the parameter list, the assignments and the call together.
   * Otherwise fields of the same type, such as the SYInputOneBarView bars, can be swapped without
   * any error.
   */
  private MeEditactivityBinding(@NonNull LinearLayout rootView,
      @NonNull SYInputOneBarView companyAddressInputBar,
      @NonNull SYInputOneBarView companyFixInputBar,
      @NonNull SYInputOneBarView companyNameInputBar,
      @NonNull SYInputOneBarView companyPhoneInputBar, @NonNull HeadView headView,
      @NonNull SYInputOneBarView industryInputBar, @NonNull SYInputOneBarView mailInputBar,
      @NonNull SYInputOneBarView meEntenInputBar, @NonNull SYInputOneBarView nameInputBar,
      @NonNull TextView nameModifyTip, @NonNull SYInputOneBarView personOrCompanyInputBar,
      @NonNull SYInputButtonBarView phoneInputBar,
      @NonNull SYInputOneBarView productionInputBar,
      @NonNull SYInputTwoBarView proviceAndCityInputBar, @NonNull SYInputOneBarView qqInputBar,
      @NonNull SYInputTextAreaBarView remarkTextBar, @NonNull Button submit,
      @NonNull SYFromView syFrom) {
    this.rootView = rootView;
    this.companyAddressInputBar = companyAddressInputBar;
    this.companyFixInputBar = companyFixInputBar;
    this.companyNameInputBar = companyNameInputBar;
    this.companyPhoneInputBar = companyPhoneInputBar;
    this.headView = headView;
    this.industryInputBar = industryInputBar;
    this.mailInputBar = mailInputBar;
    this.meEntenInputBar = meEntenInputBar;
    this.nameInputBar = nameInputBar;
    this.nameModifyTip = nameModifyTip;
    this.personOrCompanyInputBar = personOrCompanyInputBar;
    this.phoneInputBar = phoneInputBar;
    this.productionInputBar = productionInputBar;
    this.proviceAndCityInputBar = proviceAndCityInputBar;
    this.qqInputBar = qqInputBar;
    this.remarkTextBar = remarkTextBar;
    this.submit = submit;
    this.syFrom = syFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeEditactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeEditactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so addView below attaches the
    // tree only when the caller asks. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.me_editactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeEditactivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so a break leaves the failing id behind. With
    // eighteen steps, a layout missing only qqInputBar passes the first fourteen, breaks at the
    // fifteenth and reports qqInputBar.
    missingId: {
      id = R.id.companyAddressInputBar;
      SYInputOneBarView companyAddressInputBar = rootView.findViewById(id);
      if (companyAddressInputBar == null) {
        break missingId;
      }

      id = R.id.companyFixInputBar;
      SYInputOneBarView companyFixInputBar = rootView.findViewById(id);
      if (companyFixInputBar == null) {
        break missingId;
      }

      id = R.id.companyNameInputBar;
      SYInputOneBarView companyNameInputBar = rootView.findViewById(id);
      if (companyNameInputBar == null) {
        break missingId;
      }

      id = R.id.companyPhoneInputBar;
      SYInputOneBarView companyPhoneInputBar = rootView.findViewById(id);
      if (companyPhoneInputBar == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.industryInputBar;
      SYInputOneBarView industryInputBar = rootView.findViewById(id);
      if (industryInputBar == null) {
        break missingId;
      }

      id = R.id.mailInputBar;
      SYInputOneBarView mailInputBar = rootView.findViewById(id);
      if (mailInputBar == null) {
        break missingId;
      }

      id = R.id.meEntenInputBar;
      SYInputOneBarView meEntenInputBar = rootView.findViewById(id);
      if (meEntenInputBar == null) {
        break missingId;
      }

      id = R.id.nameInputBar;
      SYInputOneBarView nameInputBar = rootView.findViewById(id);
      if (nameInputBar == null) {
        break missingId;
      }

      // nameModifyTip is a plain TextView rather than an input bar, but it is checked the same way
      // and is just as required.
      id = R.id.nameModifyTip;
      TextView nameModifyTip = rootView.findViewById(id);
      if (nameModifyTip == null) {
        break missingId;
      }

      id = R.id.personOrCompanyInputBar;
      SYInputOneBarView personOrCompanyInputBar = rootView.findViewById(id);
      if (personOrCompanyInputBar == null) {
        break missingId;
      }

      // The element with this id must be an SYInputButtonBarView or a subtype; otherwise the
      // assignment throws ClassCastException.
      id = R.id.phoneInputBar;
      SYInputButtonBarView phoneInputBar = rootView.findViewById(id);
      if (phoneInputBar == null) {
        break missingId;
      }

      id = R.id.productionInputBar;
      SYInputOneBarView productionInputBar = rootView.findViewById(id);
      if (productionInputBar == null) {
        break missingId;
      }

      id = R.id.proviceAndCityInputBar;
      SYInputTwoBarView proviceAndCityInputBar = rootView.findViewById(id);
      if (proviceAndCityInputBar == null) {
        break missingId;
      }

      id = R.id.qqInputBar;
      SYInputOneBarView qqInputBar = rootView.findViewById(id);
      if (qqInputBar == null) {
        break missingId;
      }

      id = R.id.remarkTextBar;
      SYInputTextAreaBarView remarkTextBar = rootView.findViewById(id);
      if (remarkTextBar == null) {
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

      // Reached only after all eighteen lookups succeed; the cast further requires the layout's
      // root element to be a LinearLayout.
      return new MeEditactivityBinding((LinearLayout) rootView, companyAddressInputBar,
          companyFixInputBar, companyNameInputBar, companyPhoneInputBar, headView,
          industryInputBar, mailInputBar, meEntenInputBar, nameInputBar, nameModifyTip,
          personOrCompanyInputBar, phoneInputBar, productionInputBar, proviceAndCityInputBar,
          qqInputBar, remarkTextBar, submit, syFrom);
    }
    // Resolves the id left by the break to its resource name, so the message identifies the entry
    // (for example, one ending in id/qqInputBar) instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
