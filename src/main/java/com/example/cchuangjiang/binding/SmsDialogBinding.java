/*
 * Binds the SMS dialog layout: inflate builds sms_dialog, and bind finds the cancel, commit and
 * reload buttons, an ImageView pic and an SYEditText, returning them with the root LinearLayout.
 * Lookups go in a fixed order and stop at the first absent view, throwing with its resource name.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;

public final class SmsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button commit;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final Button reload;

  @NonNull
  public final SYEditText inputTwo;

  private SmsDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel, @NonNull Button commit,
      @NonNull ImageView pic, @NonNull Button reload, @NonNull SYEditText inputTwo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.commit = commit;
    this.pic = pic;
    this.reload = reload;
    this.inputTwo = inputTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; attaching happens
    // below only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.sms_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.commit;
      Button commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.reload;
      Button reload = rootView.findViewById(id);
      if (reload == null) {
        break missingId;
      }

      // The field inputTwo is bound from the id sy_input_view_input_two, so the layout must keep
      // that exact id.
      id = R.id.sy_input_view_input_two;
      SYEditText inputTwo = rootView.findViewById(id);
      if (inputTwo == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed.
      return new SmsDialogBinding((LinearLayout) rootView, cancel, commit, pic, reload, inputTwo);
    }
    // For example, with pic present and reload absent, id is R.id.reload here and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
