/*
 * Maps the ten required children of the trade_publishactivity layout onto final public fields of a
 * single object. The children are six SYInputOneBarView bars, an SYInputTextAreaBarView, an
 * SYFromView, a HeadView and a Button. Creation goes through inflate, which always ends in bind,
 * or through bind directly on an existing root. bind checks the IDs one at a time and builds the
 * object through the private constructor only once every lookup has succeeded.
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

public final class TradePublishActivityBinding implements ViewBinding {
  /**
   * The root view passed to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SYInputOneBarView durationInputBar;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SYInputOneBarView kindInputBar;

  @NonNull
  public final SYInputOneBarView picOneInputBar;

  @NonNull
  public final SYInputOneBarView picThreeInputBar;

  @NonNull
  public final SYInputOneBarView picTwoInputBar;

  @NonNull
  public final SYInputTextAreaBarView remarkTextBar;

  @NonNull
  public final SYFromView syFrom;

  @NonNull
  public final SYInputOneBarView titleInputBar;

  /**
   * Bound from R.id.zhuczh, not from an ID matching this field's name, so a change to that ID in
   * the layout must be mirrored in bind.
   */
  @NonNull
  public final Button registerButton;

  /**
   * Private so that every instance comes from bind, after each argument has been found.
   */
  private TradePublishActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SYInputOneBarView durationInputBar, @NonNull HeadView headView,
      @NonNull SYInputOneBarView kindInputBar, @NonNull SYInputOneBarView picOneInputBar,
      @NonNull SYInputOneBarView picThreeInputBar, @NonNull SYInputOneBarView picTwoInputBar,
      @NonNull SYInputTextAreaBarView remarkTextBar, @NonNull SYFromView syFrom,
      @NonNull SYInputOneBarView titleInputBar, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.durationInputBar = durationInputBar;
    this.headView = headView;
    this.kindInputBar = kindInputBar;
    this.picOneInputBar = picOneInputBar;
    this.picThreeInputBar = picThreeInputBar;
    this.picTwoInputBar = picTwoInputBar;
    this.remarkTextBar = remarkTextBar;
    this.syFrom = syFrom;
    this.titleInputBar = titleInputBar;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradePublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, because the true branch calls addView
   * on parent.
   */
  @NonNull
  public static TradePublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root instead of parent, while parent still
    // supplies layout params. Attaching afterwards by hand leaves bind working on the correct
    // view.
    View root = inflater.inflate(R.layout.trade_publishactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradePublishActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break leaves id at the ID that just failed and jumps past the return to the throw below.
    missingId: {
      id = R.id.durationInputBar;
      SYInputOneBarView durationInputBar = rootView.findViewById(id);
      if (durationInputBar == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.kindInputBar;
      SYInputOneBarView kindInputBar = rootView.findViewById(id);
      if (kindInputBar == null) {
        break missingId;
      }

      // The picture bars are checked in the order One, Three, Two, so if both picThreeInputBar and
      // picTwoInputBar are absent, the error names picThreeInputBar.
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

      id = R.id.remarkTextBar;
      SYInputTextAreaBarView remarkTextBar = rootView.findViewById(id);
      if (remarkTextBar == null) {
        break missingId;
      }

      id = R.id.syFrom;
      SYFromView syFrom = rootView.findViewById(id);
      if (syFrom == null) {
        break missingId;
      }

      id = R.id.titleInputBar;
      SYInputOneBarView titleInputBar = rootView.findViewById(id);
      if (titleInputBar == null) {
        break missingId;
      }

      // This is the last lookup, so an absent view here is reported under zhuczh, the name of the
      // ID rather than of the field.
      id = R.id.zhuczh;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten lookups pass; a root of another type
      // throws ClassCastException here.
      return new TradePublishActivityBinding((LinearLayout) rootView, durationInputBar, headView,
          kindInputBar, picOneInputBar, picThreeInputBar, picTwoInputBar, remarkTextBar, syFrom,
          titleInputBar, registerButton);
    }
    // The ID is converted to its package:type/entry resource name so the exception message is
    // readable, and an ID unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
