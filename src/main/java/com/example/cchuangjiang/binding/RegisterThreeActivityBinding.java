/*
 * Wraps one inflated register_threeactivity layout and exposes eighteen of its views as typed,
 * final fields: thirteen single-input bars, one two-part input bar, a text-area bar, a header, a
 * button and syFrom. Either inflate method creates the layout and passes the root to bind, which
 * looks each view up by ID in a fixed order. bind constructs the binding only if none of them is
 * missing. Unlike the other bindings here, no public field refers to the root, which is reachable
 * only through getRoot.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;

public final class RegisterThreeActivityBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final SYInputOneBarView accountInputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView companyAddressInputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView companyFixInputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView companyNameInputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView companyPhoneInputBar;

  @androidx.annotation.NonNull
  public final HeadView headView;

  @androidx.annotation.NonNull
  public final SYInputOneBarView industryInputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView meEntenInputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView nameInputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView password2InputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView passwordInputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView personOrCompanyInputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView phoneInputBar;

  @androidx.annotation.NonNull
  public final SYInputOneBarView productionInputBar;

  @androidx.annotation.NonNull
  public final SYInputTwoBarView proviceAndCityInputBar;

  @androidx.annotation.NonNull
  public final SYInputTextAreaBarView remarkTextBar;

  @androidx.annotation.NonNull
  public final Button submit;

  @androidx.annotation.NonNull
  public final SYFromView syFrom;

  /**
   * Private, so bind is the only entry point. Thirteen parameters share the SYInputOneBarView
   * type, so a swapped argument in bind still compiles but binds the wrong bar.
   */
  private RegisterThreeActivityBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull SYInputOneBarView accountInputBar, @androidx.annotation.NonNull SYInputOneBarView companyAddressInputBar, @androidx.annotation.NonNull SYInputOneBarView companyFixInputBar, @androidx.annotation.NonNull SYInputOneBarView companyNameInputBar, @androidx.annotation.NonNull SYInputOneBarView companyPhoneInputBar, @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull SYInputOneBarView industryInputBar, @androidx.annotation.NonNull SYInputOneBarView meEntenInputBar, @androidx.annotation.NonNull SYInputOneBarView nameInputBar, @androidx.annotation.NonNull SYInputOneBarView password2InputBar, @androidx.annotation.NonNull SYInputOneBarView passwordInputBar, @androidx.annotation.NonNull SYInputOneBarView personOrCompanyInputBar, @androidx.annotation.NonNull SYInputOneBarView phoneInputBar, @androidx.annotation.NonNull SYInputOneBarView productionInputBar, @androidx.annotation.NonNull SYInputTwoBarView proviceAndCityInputBar, @androidx.annotation.NonNull SYInputTextAreaBarView remarkTextBar, @androidx.annotation.NonNull Button submit, @androidx.annotation.NonNull SYFromView syFrom) {
    this.rootView = rootView;
    this.accountInputBar = accountInputBar;
    this.companyAddressInputBar = companyAddressInputBar;
    this.companyFixInputBar = companyFixInputBar;
    this.companyNameInputBar = companyNameInputBar;
    this.companyPhoneInputBar = companyPhoneInputBar;
    this.headView = headView;
    this.industryInputBar = industryInputBar;
    this.meEntenInputBar = meEntenInputBar;
    this.nameInputBar = nameInputBar;
    this.password2InputBar = password2InputBar;
    this.passwordInputBar = passwordInputBar;
    this.personOrCompanyInputBar = personOrCompanyInputBar;
    this.phoneInputBar = phoneInputBar;
    this.productionInputBar = productionInputBar;
    this.proviceAndCityInputBar = proviceAndCityInputBar;
    this.remarkTextBar = remarkTextBar;
    this.submit = submit;
    this.syFrom = syFrom;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RegisterThreeActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
  ) {
    // Inflates with no parent and no attachment, leaving layout params unresolved until the caller
    // places the root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RegisterThreeActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attachment is done separately
    // so bind works on the layout root and not on the parent.
    View root = inflater.inflate(R.layout.register_threeactivity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RegisterThreeActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.

    int id;
    // Every step assigns id before looking up, so a break leaves id naming the view that was not
    // found. If both industryInputBar and submit are absent, only industryInputBar is reported
    // because it is checked first.
    missingId: {
      id = R.id.accountInputBar;
      SYInputOneBarView accountInputBar = rootView.findViewById(id);
      if (accountInputBar == null) {
        break missingId;
      }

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
      // Uses the same R.id.head_view constant as the me_activity binding. IDs are shared across
      // layouts, but the search covers only this rootView and its descendants.
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.industryInputBar;
      SYInputOneBarView industryInputBar = rootView.findViewById(id);
      if (industryInputBar == null) {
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

      id = R.id.password2InputBar;
      // The typed assignment casts the found view. A password2InputBar id attached to another
      // class throws ClassCastException instead of taking the missing-view path.
      SYInputOneBarView password2InputBar = rootView.findViewById(id);
      if (password2InputBar == null) {
        break missingId;
      }

      id = R.id.passwordInputBar;
      SYInputOneBarView passwordInputBar = rootView.findViewById(id);
      if (passwordInputBar == null) {
        break missingId;
      }

      id = R.id.personOrCompanyInputBar;
      SYInputOneBarView personOrCompanyInputBar = rootView.findViewById(id);
      if (personOrCompanyInputBar == null) {
        break missingId;
      }

      id = R.id.phoneInputBar;
      SYInputOneBarView phoneInputBar = rootView.findViewById(id);
      if (phoneInputBar == null) {
        break missingId;
      }

      id = R.id.productionInputBar;
      SYInputOneBarView productionInputBar = rootView.findViewById(id);
      if (productionInputBar == null) {
        break missingId;
      }

      id = R.id.proviceAndCityInputBar;
      // Typed as SYInputTwoBarView rather than the single-input type, so the view with this id
      // must be of that class or the assignment cast fails.
      SYInputTwoBarView proviceAndCityInputBar = rootView.findViewById(id);
      if (proviceAndCityInputBar == null) {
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
      // The final check. Reaching the return below means all eighteen lookups produced non-null
      // views.
      SYFromView syFrom = rootView.findViewById(id);
      if (syFrom == null) {
        break missingId;
      }

      // The only place the root is cast in this binding. A non-LinearLayout root therefore fails
      // with ClassCastException only after every child is confirmed present.
      return new RegisterThreeActivityBinding((LinearLayout) rootView, accountInputBar,
          companyAddressInputBar, companyFixInputBar, companyNameInputBar, companyPhoneInputBar,
          headView, industryInputBar, meEntenInputBar, nameInputBar, password2InputBar,
          passwordInputBar, personOrCompanyInputBar, phoneInputBar, productionInputBar,
          proviceAndCityInputBar, remarkTextBar, submit, syFrom);
    }
    // Reached only through a break. For example, a missing syFrom leaves id equal to R.id.syFrom,
    // and the message ends with id/syFrom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
