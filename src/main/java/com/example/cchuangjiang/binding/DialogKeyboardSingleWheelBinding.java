/*
 * Binds the dialog_keyboard_single_wheel layout to typed fields for its TextView, two Buttons and
 * WheelView under a LinearLayout root. inflate builds the layout and passes its root to bind. bind
 * looks each view up by id and either builds the binding or throws, naming the first view it could
 * not find.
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

public final class DialogKeyboardSingleWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completed;

  @NonNull
  public final Button giveup;

  @NonNull
  public final Button save;

  @NonNull
  public final WheelView wheelview;

  /**
   * Private, so instances come only from bind once all four views are found.
   */
  private DialogKeyboardSingleWheelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completed, @NonNull Button giveup, @NonNull Button save,
      @NonNull WheelView wheelview) {
    this.rootView = rootView;
    this.completed = completed;
    this.giveup = giveup;
    this.save = save;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyboardSingleWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root; attachToParent true needs
   * a non-null parent, since addView is called on it.
   */
  @NonNull
  public static DialogKeyboardSingleWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_keyboard_single_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyboardSingleWheelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Checked in the order completed, giveup, save, wheelview; if save and wheelview were both
    // absent, only save's id reaches the error message.
    missingId: {
      id = R.id.completed;
      TextView completed = rootView.findViewById(id);
      if (completed == null) {
        break missingId;
      }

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

      id = R.id.wheelview;
      WheelView wheelview = rootView.findViewById(id);
      if (wheelview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new DialogKeyboardSingleWheelBinding((LinearLayout) rootView, completed, giveup, save,
          wheelview);
    }
    // Runs only after a break, turning the saved id into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
