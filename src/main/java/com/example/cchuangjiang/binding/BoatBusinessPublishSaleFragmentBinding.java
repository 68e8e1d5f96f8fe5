/*
 * Holds typed references to the twenty child views of the boatbusiness_publissalefragment layout,
 * so callers reach them without repeated lookups. A caller gets an instance from one of the
 * inflate overloads, which inflate the layout and pass its root to bind, or by calling bind
 * directly on a root that is already inflated. bind resolves every required view by id. It then
 * either builds the instance through the private constructor or throws, so a returned binding
 * never holds a null field.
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
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;

public final class BoatBusinessPublishSaleFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts whatever root it
   * receives to LinearLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seventeen SYInputOneBarView fields start here, each filled from the resource id of the same
   * name and fixed once in the constructor.
   */
  @NonNull
  public final SYInputOneBarView autoPowerInputBar;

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
  public final SYInputOneBarView businessInputBar;

  @NonNull
  public final SYInputOneBarView createPlaceInputBar;

  @NonNull
  public final SYInputOneBarView createTimeInputBar;

  @NonNull
  public final SYInputOneBarView createWeightInputBar;

  @NonNull
  public final SYInputOneBarView driverLocationInputBar;

  @NonNull
  public final SYInputOneBarView durationInputBar;

  @NonNull
  public final SYInputOneBarView picOneInputBar;

  @NonNull
  public final SYInputOneBarView picThreeInputBar;

  @NonNull
  public final SYInputOneBarView picTwoInputBar;

  @NonNull
  public final SYInputOneBarView priceInputBar;

  @NonNull
  public final SYInputOneBarView ravierInputBar;

  /**
   * Unlike the bars above this is an SYInputTextAreaBarView, so the element with id remarkTextBar
   * must be that type or a subclass, or the assignment from findViewById in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SYInputTextAreaBarView remarkTextBar;

  @NonNull
  public final Button submit;

  @NonNull
  public final SYFromView syFrom;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null; arguments follow the field order.
   */
  private BoatBusinessPublishSaleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SYInputOneBarView autoPowerInputBar,
      @NonNull SYInputOneBarView boatLenghtInputBar, @NonNull SYInputOneBarView boatNameInputBar,
      @NonNull SYInputOneBarView boatTypeInputBar,
      @NonNull SYInputOneBarView boatWaterHeightInputBar,
      @NonNull SYInputOneBarView boatWidthInputBar, @NonNull SYInputOneBarView businessInputBar,
      @NonNull SYInputOneBarView createPlaceInputBar,
      @NonNull SYInputOneBarView createTimeInputBar,
      @NonNull SYInputOneBarView createWeightInputBar,
      @NonNull SYInputOneBarView driverLocationInputBar,
      @NonNull SYInputOneBarView durationInputBar, @NonNull SYInputOneBarView picOneInputBar,
      @NonNull SYInputOneBarView picThreeInputBar, @NonNull SYInputOneBarView picTwoInputBar,
      @NonNull SYInputOneBarView priceInputBar, @NonNull SYInputOneBarView ravierInputBar,
      @NonNull SYInputTextAreaBarView remarkTextBar, @NonNull Button submit,
      @NonNull SYFromView syFrom) {
    this.rootView = rootView;
    this.autoPowerInputBar = autoPowerInputBar;
    this.boatLenghtInputBar = boatLenghtInputBar;
    this.boatNameInputBar = boatNameInputBar;
    this.boatTypeInputBar = boatTypeInputBar;
    this.boatWaterHeightInputBar = boatWaterHeightInputBar;
    this.boatWidthInputBar = boatWidthInputBar;
    this.businessInputBar = businessInputBar;
    this.createPlaceInputBar = createPlaceInputBar;
    this.createTimeInputBar = createTimeInputBar;
    this.createWeightInputBar = createWeightInputBar;
    this.driverLocationInputBar = driverLocationInputBar;
    this.durationInputBar = durationInputBar;
    this.picOneInputBar = picOneInputBar;
    this.picThreeInputBar = picThreeInputBar;
    this.picTwoInputBar = picTwoInputBar;
    this.priceInputBar = priceInputBar;
    this.ravierInputBar = ravierInputBar;
    this.remarkTextBar = remarkTextBar;
    this.submit = submit;
    this.syFrom = syFrom;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view to attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so LayoutInflater has no container to build
   * LayoutParams for the root, and the root's layout_ attributes from the XML do not take effect
   * at that point.
   */
  @NonNull
  public static BoatBusinessPublishSaleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes attachToRoot false so that inflate returns the layout root rather than the
   * parent, then attaches by hand; parent is still used to build the root's LayoutParams. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static BoatBusinessPublishSaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boatbusiness_publissalefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root, including one inflated elsewhere; findViewById searches the root and its
   * descendants and returns the first match it finds, so duplicate ids bind to whichever view that
   * search reaches first.
   */
  @NonNull
  public static BoatBusinessPublishSaleFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups run in field-name order and only the first absent id is reported: if
    // boatNameInputBar and priceInputBar were both missing, id would still hold
    // R.id.boatNameInputBar when the block is left.
    missingId: {
      id = R.id.autoPowerInputBar;
      SYInputOneBarView autoPowerInputBar = rootView.findViewById(id);
      if (autoPowerInputBar == null) {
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

      id = R.id.businessInputBar;
      SYInputOneBarView businessInputBar = rootView.findViewById(id);
      if (businessInputBar == null) {
        break missingId;
      }

      id = R.id.createPlaceInputBar;
      SYInputOneBarView createPlaceInputBar = rootView.findViewById(id);
      if (createPlaceInputBar == null) {
        break missingId;
      }

      id = R.id.createTimeInputBar;
      SYInputOneBarView createTimeInputBar = rootView.findViewById(id);
      if (createTimeInputBar == null) {
        break missingId;
      }

      id = R.id.createWeightInputBar;
      SYInputOneBarView createWeightInputBar = rootView.findViewById(id);
      if (createWeightInputBar == null) {
        break missingId;
      }

      id = R.id.driverLocationInputBar;
      SYInputOneBarView driverLocationInputBar = rootView.findViewById(id);
      if (driverLocationInputBar == null) {
        break missingId;
      }

      id = R.id.durationInputBar;
      SYInputOneBarView durationInputBar = rootView.findViewById(id);
      if (durationInputBar == null) {
        break missingId;
      }

      id = R.id.picOneInputBar;
      SYInputOneBarView picOneInputBar = rootView.findViewById(id);
      if (picOneInputBar == null) {
        break missingId;
      }

      id = R.id.picThreeInputBar;
      SYInputOneBarView picThreeInputBar = rootView.findViewById(id);
      if (picThreeInputBar == null) {
        break missingId;
      }

      id = R.id.picTwoInputBar;
      SYInputOneBarView picTwoInputBar = rootView.findViewById(id);
      if (picTwoInputBar == null) {
        break missingId;
      }

      id = R.id.priceInputBar;
      SYInputOneBarView priceInputBar = rootView.findViewById(id);
      if (priceInputBar == null) {
        break missingId;
      }

      id = R.id.ravierInputBar;
      SYInputOneBarView ravierInputBar = rootView.findViewById(id);
      if (ravierInputBar == null) {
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

      // Reached only when all twenty lookups succeed; if rootView is not a LinearLayout the cast
      // throws ClassCastException instead of the missing-view error.
      return new BoatBusinessPublishSaleFragmentBinding((LinearLayout) rootView, autoPowerInputBar,
          boatLenghtInputBar, boatNameInputBar, boatTypeInputBar, boatWaterHeightInputBar,
          boatWidthInputBar, businessInputBar, createPlaceInputBar, createTimeInputBar,
          createWeightInputBar, driverLocationInputBar, durationInputBar, picOneInputBar,
          picThreeInputBar, picTwoInputBar, priceInputBar, ravierInputBar, remarkTextBar, submit,
          syFrom);
    }
    // Runs only after a break. getResourceName gives the package:type/entry form, ending for
    // example in :id/boatNameInputBar. The local String missingId does not clash with the block
    // label, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never get a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
