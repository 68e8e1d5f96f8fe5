/*
 * Binds the history list cell layout, which holds an evaluate button and five text views for info,
 * name, publish time and two type values. Callers obtain an instance only through inflate or bind.
 * Both paths end in bind, which finds the six children in declaration order and passes them, with
 * the root, to the private constructor. All fields are final and set once, so a binding keeps
 * pointing at the same views for as long as it lives.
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

/**
 * A view binding to allow direct access to child views, avoiding the need for 'findViewById' calls in code.
 */
public final class HistoryListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button evaluateInfo;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView publishTimeView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView secondTypeView;

  private HistoryListCellBinding(@NonNull LinearLayout rootView, @NonNull Button evaluateInfo,
      @NonNull TextView infoView, @NonNull TextView nameView, @NonNull TextView publishTimeView,
      @NonNull TextView typeView, @NonNull TextView secondTypeView) {
    this.rootView = rootView;
    this.evaluateInfo = evaluateInfo;
    this.infoView = infoView;
    this.nameView = nameView;
    this.publishTimeView = publishTimeView;
    this.typeView = typeView;
    this.secondTypeView = secondTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching while parent still shapes the layout parameters; the
    // explicit addView below does the attaching, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.history_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListCellBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so the label's break always leaves the failing id
    // behind; with name and ptime both absent, the message names name, since it is checked first.
    missingId: {
      id = R.id.evaluate_info;
      Button evaluateInfo = rootView.findViewById(id);
      if (evaluateInfo == null) {
        break missingId;
      }

      id = R.id.info;
      TextView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.ptime;
      TextView publishTimeView = rootView.findViewById(id);
      if (publishTimeView == null) {
        break missingId;
      }

      id = R.id.type;
      TextView typeView = rootView.findViewById(id);
      if (typeView == null) {
        break missingId;
      }

      // type1 is checked last, but a layout missing only this child still fails, because every
      // child here is required.
      id = R.id.type1;
      TextView secondTypeView = rootView.findViewById(id);
      if (secondTypeView == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's outermost view to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new HistoryListCellBinding((LinearLayout) rootView, evaluateInfo, infoView, nameView,
          publishTimeView, typeView, secondTypeView);
    }
    // getResourceName gives the id's package:type/entry name, which the NullPointerException below
    // carries as its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
