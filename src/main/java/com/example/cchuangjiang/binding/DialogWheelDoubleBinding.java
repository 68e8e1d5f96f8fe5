/*
 * Binds the dialog_wheel_double layout: a LinearLayout root holding two buttons, a title, a
 * spacing view and two WheelView pickers. Callers obtain a binding through inflate, which calls
 * bind, or by calling bind on an existing hierarchy. bind checks the six ids in a fixed order,
 * starting with giveup and ending with wheelview2. If one is missing, it throws a
 * NullPointerException that names that id, and no binding is made.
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
import com.example.cchuangjiang.a3thParty.wheel.WheelView;

public final class DialogWheelDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button giveup;

  @NonNull
  public final Button save;

  /**
   * spacing is typed only as View, so its subclass methods need a cast at the call site.
   */
  @NonNull
  public final View spacing;

  @NonNull
  public final TextView title;

  @NonNull
  public final WheelView wheelView;

  @NonNull
  public final WheelView wheelView2;

  private DialogWheelDoubleBinding(@NonNull LinearLayout rootView, @NonNull Button giveup, @NonNull Button save,
      @NonNull View spacing, @NonNull TextView title, @NonNull WheelView wheelView, @NonNull WheelView wheelView2) {
    this.root = rootView;
    this.giveup = giveup;
    this.save = save;
    this.spacing = spacing;
    this.title = title;
    this.wheelView = wheelView;
    this.wheelView2 = wheelView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWheelDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wheel_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelDoubleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.giveup;
      Button giveup = rootView.findViewById(id);
      if (giveup == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.spacing;
      View spacing = rootView.findViewById(id);
      if (spacing == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wheelview;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.wheelview2;
      WheelView wheelView2 = rootView.findViewById(id);
      if (wheelView2 == null) {
        break missingId;
      }

      return new DialogWheelDoubleBinding((LinearLayout) rootView, giveup, save, spacing, title,
          wheelView, wheelView2);
    }
    // For example, a layout that has wheelview but lacks wheelview2 passes five lookups and then
    // reports wheelview2 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
