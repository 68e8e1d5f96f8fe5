/*
 * Gives typed access to the views of the boatrecord_publishactivity layout. That layout's root
 * must be a LinearLayout. Both inflate overloads end in bind, and callers can also pass an already
 * inflated root to bind directly. bind looks up fifteen child views by id and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it hands every view to the
 * private constructor, so each public field of a returned instance is non-null and never
 * reassigned.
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
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;

public final class BoatRecordPublishBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose override narrows the View return type of
   * ViewBinding to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SYInputOneBarView asiNumInputBar;

  @NonNull
  public final SYInputOneBarView boatLenghtInputBar;

  @NonNull
  public final SYInputOneBarView boatNameInputBar;

  @NonNull
  public final SYInputOneBarView boatTypeInputBar;

  @NonNull
  public final SYInputOneBarView boatWaterHeightInputBar;

  @NonNull
  public final SYInputOneBarView boatWidthInputBar;

  @NonNull
  public final SYInputOneBarView coverInputBar;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SYInputOneBarView picOneInputBar;

  @NonNull
  public final SYInputTwoBarView proviceAndCityInputBar;

  @NonNull
  public final SYInputTextAreaBarView remarkTextBar;

  @NonNull
  public final Button submit;

  @NonNull
  public final SYFromView syFrom;

  @NonNull
  public final SYInputOneBarView tranfromInputBar;

  @NonNull
  public final SYInputOneBarView turnInputBar;

  /**
   * Private, so an instance exists only after bind has found all fifteen views; each argument is
   * stored in the field of the same name.
   */
  private BoatRecordPublishBinding(@NonNull LinearLayout rootView,
      @NonNull SYInputOneBarView asiNumInputBar, @NonNull SYInputOneBarView boatLenghtInputBar,
      @NonNull SYInputOneBarView boatNameInputBar, @NonNull SYInputOneBarView boatTypeInputBar,
      @NonNull SYInputOneBarView boatWaterHeightInputBar,
      @NonNull SYInputOneBarView boatWidthInputBar, @NonNull SYInputOneBarView coverInputBar,
      @NonNull HeadView headView, @NonNull SYInputOneBarView picOneInputBar,
      @NonNull SYInputTwoBarView proviceAndCityInputBar,
      @NonNull SYInputTextAreaBarView remarkTextBar, @NonNull Button submit,
      @NonNull SYFromView syFrom, @NonNull SYInputOneBarView tranfromInputBar,
      @NonNull SYInputOneBarView turnInputBar) {
    this.rootView = rootView;
    this.asiNumInputBar = asiNumInputBar;
    this.boatLenghtInputBar = boatLenghtInputBar;
    this.boatNameInputBar = boatNameInputBar;
    this.boatTypeInputBar = boatTypeInputBar;
    this.boatWaterHeightInputBar = boatWaterHeightInputBar;
    this.boatWidthInputBar = boatWidthInputBar;
    this.coverInputBar = coverInputBar;
    this.headView = headView;
    this.picOneInputBar = picOneInputBar;
    this.proviceAndCityInputBar = proviceAndCityInputBar;
    this.remarkTextBar = remarkTextBar;
    this.submit = submit;
    this.syFrom = syFrom;
    this.tranfromInputBar = tranfromInputBar;
    this.turnInputBar = turnInputBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes of the root have no container to turn them into
   * LayoutParams, and the root is left unattached.
   */
  @NonNull
  public static BoatRecordPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; when it is true, parent is dereferenced
   * by addView.
   */
  @NonNull
  public static BoatRecordPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams from it, while keeping attachToRoot false makes
    // the inflater return the inflated root instead of the parent, which is the view bind must
    // receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.boatrecord_publishactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself must be a LinearLayout, or the cast in the final constructor call throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static BoatRecordPublishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path below, with id
    // still holding the id that failed; only the return inside the block is reached when all
    // lookups succeed.
    missingId: {
      // Lookups run in this fixed order, so if both boatNameInputBar and submit are absent, the
      // exception names boatNameInputBar, which is tried third, not submit, which is tried
      // twelfth.
      id = R.id.asiNumInputBar;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment; a view that has this id but another class throws ClassCastException
      // instead of reaching the missing-view message.
      SYInputOneBarView asiNumInputBar = rootView.findViewById(id);
      if (asiNumInputBar == null) {
        break missingId;
      }

      id = R.id.boatLenghtInputBar;
      SYInputOneBarView boatLenghtInputBar = rootView.findViewById(id);
      if (boatLenghtInputBar == null) {
        break missingId;
      }

      id = R.id.boatNameInputBar;
      SYInputOneBarView boatNameInputBar = rootView.findViewById(id);
      if (boatNameInputBar == null) {
        break missingId;
      }

      id = R.id.boatTypeInputBar;
      SYInputOneBarView boatTypeInputBar = rootView.findViewById(id);
      if (boatTypeInputBar == null) {
        break missingId;
      }

      id = R.id.boatWaterHeightInputBar;
      SYInputOneBarView boatWaterHeightInputBar = rootView.findViewById(id);
      if (boatWaterHeightInputBar == null) {
        break missingId;
      }

      id = R.id.boatWidthInputBar;
      SYInputOneBarView boatWidthInputBar = rootView.findViewById(id);
      if (boatWidthInputBar == null) {
        break missingId;
      }

      id = R.id.coverInputBar;
      SYInputOneBarView coverInputBar = rootView.findViewById(id);
      if (coverInputBar == null) {
        break missingId;
      }

      // The id is head_view while the field is headView; the error message uses the id form,
      // ending in :id/head_view.
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.picOneInputBar;
      SYInputOneBarView picOneInputBar = rootView.findViewById(id);
      if (picOneInputBar == null) {
        break missingId;
      }

      id = R.id.proviceAndCityInputBar;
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
      SYFromView syFrom = rootView.findViewById(id);
      if (syFrom == null) {
        break missingId;
      }

      id = R.id.tranfromInputBar;
      SYInputOneBarView tranfromInputBar = rootView.findViewById(id);
      if (tranfromInputBar == null) {
        break missingId;
      }

      id = R.id.turnInputBar;
      SYInputOneBarView turnInputBar = rootView.findViewById(id);
      if (turnInputBar == null) {
        break missingId;
      }

      // Several arguments share the type SYInputOneBarView, so swapping two of them would still
      // compile but bind the wrong views to those fields.
      return new BoatRecordPublishBinding((LinearLayout) rootView, asiNumInputBar,
          boatLenghtInputBar, boatNameInputBar, boatTypeInputBar, boatWaterHeightInputBar,
          boatWidthInputBar, coverInputBar, headView, picOneInputBar, proviceAndCityInputBar,
          remarkTextBar, submit, syFrom, tranfromInputBar, turnInputBar);
    }
    // getResourceName returns the package:type/entry form, so a missing boatWidthInputBar gives a
    // message ending in :id/boatWidthInputBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
