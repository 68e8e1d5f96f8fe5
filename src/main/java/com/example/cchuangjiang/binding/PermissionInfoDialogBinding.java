/*
 * Binds the permission_info_dialog layout. Under a LinearLayout root, bind finds five children by
 * id: a LinearLayout, two TextViews, a ScrollView and a custom SYUserProtocolView. The inflate
 * overloads build the tree and hand it to bind. bind checks each id in turn before calling the
 * private constructor. A missing child aborts binding with a NullPointerException that names its
 * resource id.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYUserProtocolView;

public final class PermissionInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id under bottom_layout; it is a separate object from rootView.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView onclickCancel;

  @NonNull
  public final TextView onclickOk;

  @NonNull
  public final ScrollView scl;

  @NonNull
  public final SYUserProtocolView userProtocol;

  private PermissionInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView onclickCancel,
      @NonNull TextView onclickOk, @NonNull ScrollView scl,
      @NonNull SYUserProtocolView userProtocol) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.onclickCancel = onclickCancel;
    this.onclickOk = onclickOk;
    this.scl = scl;
    this.userProtocol = userProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes layout params from parent without attaching; the optional addView below
    // attaches and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.permission_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.onclickCancel;
      TextView onclickCancel = rootView.findViewById(id);
      if (onclickCancel == null) {
        break missingId;
      }

      id = R.id.onclickOk;
      TextView onclickOk = rootView.findViewById(id);
      if (onclickOk == null) {
        break missingId;
      }

      id = R.id.scl;
      ScrollView scl = rootView.findViewById(id);
      if (scl == null) {
        break missingId;
      }

      id = R.id.user_protocol;
      // The generic findViewById returns the found view as SYUserProtocolView, so a view of
      // another class under user_protocol throws ClassCastException here.
      SYUserProtocolView userProtocol = rootView.findViewById(id);
      if (userProtocol == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's top element to be one.
      return new PermissionInfoDialogBinding((LinearLayout) rootView, bottomLayout, onclickCancel,
          onclickOk, scl, userProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
