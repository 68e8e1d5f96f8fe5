/*
 * Binds the boatbusiness_publishbuyfragment layout and gives typed fields for fifteen child views:
 * eleven SYInputOneBarView fields, one SYInputTwoBarView, one SYInputTextAreaBarView, a Button and
 * an SYFromView. inflate builds the tree and hands it to bind, which looks up every child by ID in
 * a fixed order and passes them to the private constructor. If any ID is absent, bind throws a
 * NullPointerException naming the first one missing, and no binding object is created. getRoot
 * returns the root, which bind requires to be a LinearLayout.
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
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class PublishBuyFragmentBinding implements ViewBinding {
  /**
   * Set once by the constructor; bind casts the root to LinearLayout before it reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SYInputOneBarView autoPowerInputBar;

  @NonNull
  public final SYInputOneBarView boatTypeInputBar;

  @NonNull
  public final SYInputOneBarView businessInputBar;

  @NonNull
  public final SYInputOneBarView createPlaceInputBar;

  @NonNull
  public final SYInputOneBarView createTimeInputBar;

  @NonNull
  public final SYInputTwoBarView createWeightInputBar;

  @NonNull
  public final SYInputOneBarView driverLocationInputBar;

  @NonNull
  public final SYInputOneBarView durationInputBar;

  @NonNull
  public final SYInputOneBarView picOneInputBar;

  @NonNull
  public final SYInputOneBarView priceInputBar;

  @NonNull
  public final SYInputOneBarView ravierInputBar;

  @NonNull
  public final SYInputTextAreaBarView remarkTextBar;

  @NonNull
  public final Button submit;

  @NonNull
  public final SYFromView syFrom;

  @NonNull
  public final SYInputOneBarView titleInputBar;

  /**
   * Sixteen parameters whose order bind must match; swapping two of the same type, such as
   * priceInputBar and ravierInputBar, still compiles but stores each view in the wrong field.
   */
  private PublishBuyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SYInputOneBarView autoPowerInputBar, @NonNull SYInputOneBarView boatTypeInputBar,
      @NonNull SYInputOneBarView businessInputBar, @NonNull SYInputOneBarView createPlaceInputBar,
      @NonNull SYInputOneBarView createTimeInputBar, @NonNull SYInputTwoBarView createWeightInputBar,
      @NonNull SYInputOneBarView driverLocationInputBar,
      @NonNull SYInputOneBarView durationInputBar, @NonNull SYInputOneBarView picOneInputBar,
      @NonNull SYInputOneBarView priceInputBar, @NonNull SYInputOneBarView ravierInputBar,
      @NonNull SYInputTextAreaBarView remarkTextBar, @NonNull Button submit,
      @NonNull SYFromView syFrom, @NonNull SYInputOneBarView titleInputBar) {
    this.rootView = rootView;
    this.autoPowerInputBar = autoPowerInputBar;
    this.boatTypeInputBar = boatTypeInputBar;
    this.businessInputBar = businessInputBar;
    this.createPlaceInputBar = createPlaceInputBar;
    this.createTimeInputBar = createTimeInputBar;
    this.createWeightInputBar = createWeightInputBar;
    this.driverLocationInputBar = driverLocationInputBar;
    this.durationInputBar = durationInputBar;
    this.picOneInputBar = picOneInputBar;
    this.priceInputBar = priceInputBar;
    this.ravierInputBar = ravierInputBar;
    this.remarkTextBar = remarkTextBar;
    this.submit = submit;
    this.syFrom = syFrom;
    this.titleInputBar = titleInputBar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishBuyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishBuyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so root is the inflated view itself, not the parent that inflate
    // would return when attaching.
    View root = inflater.inflate(R.layout.boatbusiness_publishbuyfragment, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must not be null, or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishBuyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in alphabetical order of ID name, so the reported ID is the first
    // missing one in that order: if both priceInputBar and submit are absent, priceInputBar is
    // named.
    missingId: {
      id = R.id.autoPowerInputBar;
      SYInputOneBarView autoPowerInputBar = rootView.findViewById(id);
      if (autoPowerInputBar == null) {
        break missingId;
      }

      id = R.id.boatTypeInputBar;
      SYInputOneBarView boatTypeInputBar = rootView.findViewById(id);
      if (boatTypeInputBar == null) {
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

      // The lone SYInputTwoBarView; as with every lookup, a view with this ID of an incompatible
      // type ends in a ClassCastException instead of the missing-view message.
      id = R.id.createWeightInputBar;
      SYInputTwoBarView createWeightInputBar = rootView.findViewById(id);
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

      // Typed as SYInputTextAreaBarView, unlike the input bars around it.
      id = R.id.remarkTextBar;
      SYInputTextAreaBarView remarkTextBar = rootView.findViewById(id);
      if (remarkTextBar == null) {
        break missingId;
      }

      // A plain Button, the only stock widget among the fifteen fields.
      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The only SYFromView in the layout; it is required like every other child, so its absence
      // stops the whole binding.
      id = R.id.syFrom;
      SYFromView syFrom = rootView.findViewById(id);
      if (syFrom == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every other ID was found.
      id = R.id.titleInputBar;
      SYInputOneBarView titleInputBar = rootView.findViewById(id);
      if (titleInputBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast requires the root to
      // be a LinearLayout.
      return new PublishBuyFragmentBinding((LinearLayout) rootView, autoPowerInputBar,
          boatTypeInputBar, businessInputBar, createPlaceInputBar, createTimeInputBar,
          createWeightInputBar, driverLocationInputBar, durationInputBar, picOneInputBar,
          priceInputBar, ravierInputBar, remarkTextBar, submit, syFrom, titleInputBar);
    }
    // id holds the last ID tried, and getResourceName turns it into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
