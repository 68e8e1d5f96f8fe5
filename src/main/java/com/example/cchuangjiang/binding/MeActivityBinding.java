/*
 * Wraps one inflated me_activity layout and exposes its label bars, text views, header and image
 * as typed, final fields. Either inflate method creates the layout and passes the root to bind.
 * bind resolves twenty-one child views in a fixed order, reuses the root as content, and builds
 * the binding only when all of them are present. Otherwise it stops at the first absent view and
 * throws with that view's resource name. The private constructor just stores what bind found.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;

public final class MeActivityBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final SYLabelBarView accountLabelBar;

  @androidx.annotation.NonNull
  public final TextView cancelUser;

  @androidx.annotation.NonNull
  public final SYLabelBarView companyAddressLabelBar;

  @androidx.annotation.NonNull
  public final SYLabelBarView companyFixLabelBar;

  @androidx.annotation.NonNull
  public final SYLabelBarView companyIndustryLabelBar;

  @androidx.annotation.NonNull
  public final SYLabelBarView companyNameLabelBar;

  @androidx.annotation.NonNull
  public final SYLabelBarView companyPhoneLabelBar;

  @androidx.annotation.NonNull
  public final SYLabelBarView companyProducationLabelBar;

  @androidx.annotation.NonNull
  public final LinearLayout content;

  @androidx.annotation.NonNull
  public final TextView editPhone;

  @androidx.annotation.NonNull
  public final TextView editPwd;

  @androidx.annotation.NonNull
  public final HeadView headView;

  @androidx.annotation.NonNull
  public final SYLabelBarView levelLabelBar;

  @androidx.annotation.NonNull
  public final SYLabelBarView mailLabelBar;

  @androidx.annotation.NonNull
  public final TextView meEdit;

  @androidx.annotation.NonNull
  public final SYLabelBarView meEntLabelBar;

  @androidx.annotation.NonNull
  public final SYLabelBarView mobileLabelBar;

  @androidx.annotation.NonNull
  public final SYLabelBarView nameLabelBar;

  @androidx.annotation.NonNull
  public final SYLabelBarView personOrCompanyLabelBar;

  @androidx.annotation.NonNull
  public final SYLabelBarView privonceOrCityLabelBar;

  @androidx.annotation.NonNull
  public final TextView remarkTextView;

  @androidx.annotation.NonNull
  public final ImageView rouxiangid;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument list in
   * bind's return statement, because many parameters share a type and a swap would still compile.
   */
  private MeActivityBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull SYLabelBarView accountLabelBar, @androidx.annotation.NonNull TextView cancelUser, @androidx.annotation.NonNull SYLabelBarView companyAddressLabelBar, @androidx.annotation.NonNull SYLabelBarView companyFixLabelBar, @androidx.annotation.NonNull SYLabelBarView companyIndustryLabelBar, @androidx.annotation.NonNull SYLabelBarView companyNameLabelBar, @androidx.annotation.NonNull SYLabelBarView companyPhoneLabelBar, @androidx.annotation.NonNull SYLabelBarView companyProducationLabelBar, @androidx.annotation.NonNull LinearLayout content, @androidx.annotation.NonNull TextView editPhone, @androidx.annotation.NonNull TextView editPwd, @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull SYLabelBarView levelLabelBar, @androidx.annotation.NonNull SYLabelBarView mailLabelBar, @androidx.annotation.NonNull TextView meEdit, @androidx.annotation.NonNull SYLabelBarView meEntLabelBar, @androidx.annotation.NonNull SYLabelBarView mobileLabelBar, @androidx.annotation.NonNull SYLabelBarView nameLabelBar, @androidx.annotation.NonNull SYLabelBarView personOrCompanyLabelBar, @androidx.annotation.NonNull SYLabelBarView privonceOrCityLabelBar, @androidx.annotation.NonNull TextView remarkTextView, @androidx.annotation.NonNull ImageView rouxiangid) {
    this.rootView = rootView;
    this.accountLabelBar = accountLabelBar;
    this.cancelUser = cancelUser;
    this.companyAddressLabelBar = companyAddressLabelBar;
    this.companyFixLabelBar = companyFixLabelBar;
    this.companyIndustryLabelBar = companyIndustryLabelBar;
    this.companyNameLabelBar = companyNameLabelBar;
    this.companyPhoneLabelBar = companyPhoneLabelBar;
    this.companyProducationLabelBar = companyProducationLabelBar;
    this.content = content;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.headView = headView;
    this.levelLabelBar = levelLabelBar;
    this.mailLabelBar = mailLabelBar;
    this.meEdit = meEdit;
    this.meEntLabelBar = meEntLabelBar;
    this.mobileLabelBar = mobileLabelBar;
    this.nameLabelBar = nameLabelBar;
    this.personOrCompanyLabelBar = personOrCompanyLabelBar;
    this.privonceOrCityLabelBar = privonceOrCityLabelBar;
    this.remarkTextView = remarkTextView;
    this.rouxiangid = rouxiangid;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
    // methods without casting.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MeActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so layout params are not generated from the root's layout_ attributes.
    // This suits callers that pass the root to setContentView or add it themselves.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MeActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is deferred to the lines below so
    // that bind receives the layout root; an attached inflate would return the parent instead.
    View root = inflater.inflate(R.layout.me_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MeActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.

    int id;
    // Labeled block used as an early exit: every break lands after the block with id still set to
    // the lookup that failed. Reordering the steps changes which view is reported when more than
    // one is absent.
    missingId: {
      id = R.id.accountLabelBar;
      // findViewById infers its return type from this variable. A view with this id but a
      // different class therefore throws ClassCastException here instead of reaching the
      // missing-view path.
      SYLabelBarView accountLabelBar = rootView.findViewById(id);
      if (accountLabelBar == null) {
        break missingId;
      }

      id = R.id.cancel_user;
      TextView cancelUser = rootView.findViewById(id);
      if (cancelUser == null) {
        break missingId;
      }

      id = R.id.companyAddressLabelBar;
      SYLabelBarView companyAddressLabelBar = rootView.findViewById(id);
      if (companyAddressLabelBar == null) {
        break missingId;
      }

      id = R.id.companyFixLabelBar;
      SYLabelBarView companyFixLabelBar = rootView.findViewById(id);
      if (companyFixLabelBar == null) {
        break missingId;
      }

      id = R.id.companyIndustryLabelBar;
      SYLabelBarView companyIndustryLabelBar = rootView.findViewById(id);
      if (companyIndustryLabelBar == null) {
        break missingId;
      }

      id = R.id.companyNameLabelBar;
      SYLabelBarView companyNameLabelBar = rootView.findViewById(id);
      if (companyNameLabelBar == null) {
        break missingId;
      }

      id = R.id.companyPhoneLabelBar;
      SYLabelBarView companyPhoneLabelBar = rootView.findViewById(id);
      if (companyPhoneLabelBar == null) {
        break missingId;
      }

      id = R.id.companyProducationLabelBar;
      SYLabelBarView companyProducationLabelBar = rootView.findViewById(id);
      if (companyProducationLabelBar == null) {
        break missingId;
      }

      // content needs no lookup since it is the root. A non-LinearLayout root throws
      // ClassCastException here, after the eight label bars and cancel_user are found but before
      // edit_phone and later views are checked.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.edit_phone;
      TextView editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      TextView editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.head_view;
      // HeadView is found like the platform widgets. If head_view exists but belongs to another
      // class, the assignment cast fails rather than returning null.
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.levelLabelBar;
      SYLabelBarView levelLabelBar = rootView.findViewById(id);
      if (levelLabelBar == null) {
        break missingId;
      }

      id = R.id.mailLabelBar;
      SYLabelBarView mailLabelBar = rootView.findViewById(id);
      if (mailLabelBar == null) {
        break missingId;
      }

      id = R.id.me_edit;
      TextView meEdit = rootView.findViewById(id);
      if (meEdit == null) {
        break missingId;
      }

      id = R.id.meEntLabelBar;
      SYLabelBarView meEntLabelBar = rootView.findViewById(id);
      if (meEntLabelBar == null) {
        break missingId;
      }

      id = R.id.mobileLabelBar;
      SYLabelBarView mobileLabelBar = rootView.findViewById(id);
      if (mobileLabelBar == null) {
        break missingId;
      }

      id = R.id.nameLabelBar;
      SYLabelBarView nameLabelBar = rootView.findViewById(id);
      if (nameLabelBar == null) {
        break missingId;
      }

      id = R.id.personOrCompanyLabelBar;
      SYLabelBarView personOrCompanyLabelBar = rootView.findViewById(id);
      if (personOrCompanyLabelBar == null) {
        break missingId;
      }

      id = R.id.privonceOrCityLabelBar;
      SYLabelBarView privonceOrCityLabelBar = rootView.findViewById(id);
      if (privonceOrCityLabelBar == null) {
        break missingId;
      }

      id = R.id.remarkTextView;
      TextView remarkTextView = rootView.findViewById(id);
      if (remarkTextView == null) {
        break missingId;
      }

      id = R.id.rouxiangid;
      // The last lookup. Only after it succeeds does control reach the constructor call, so the
      // binding is never built with a null field.
      ImageView rouxiangid = rootView.findViewById(id);
      if (rouxiangid == null) {
        break missingId;
      }

      // Casts rootView again for the private field; content above already holds the same object.
      // The argument order must line up with the constructor's parameters one by one.
      return new MeActivityBinding((LinearLayout) rootView, accountLabelBar, cancelUser,
          companyAddressLabelBar, companyFixLabelBar, companyIndustryLabelBar, companyNameLabelBar,
          companyPhoneLabelBar, companyProducationLabelBar, content, editPhone, editPwd, headView,
          levelLabelBar, mailLabelBar, meEdit, meEntLabelBar, mobileLabelBar, nameLabelBar,
          personOrCompanyLabelBar, privonceOrCityLabelBar, remarkTextView, rouxiangid);
    }
    // Runs only after a break. For example, if mailLabelBar is absent, id is R.id.mailLabelBar and
    // the message ends with id/mailLabelBar, in the package:type/entry form getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
