/*
 * Wraps one list-cell layout and exposes its avatar image and three text views as final fields, so
 * callers do not repeat findViewById. Both inflate overloads end in bind, which looks up each
 * child under the root and either builds the binding or throws a NullPointerException naming the
 * first view it could not find. getRoot returns the LinearLayout the caller places in a list or
 * parent.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class BoatFriendListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView namephone;

  @NonNull
  public final TextView ptime;

  private BoatFriendListCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView location, @NonNull TextView namephone, @NonNull TextView ptime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.location = location;
    this.namephone = namephone;
    this.ptime = ptime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoatFriendListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatFriendListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given. The parent then only supplies
    // layout params, and the returned view is the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.boatfriend_listcell, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoatFriendListCellBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the first absent view. For example,
    // with avatar found but location missing, the message ends with the resource name of
    // R.id.location, in the form package:id/location.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.namephone;
      TextView namephone = rootView.findViewById(id);
      if (namephone == null) {
        break missingId;
      }

      id = R.id.ptime;
      TextView ptime = rootView.findViewById(id);
      if (ptime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all four lookups succeed.
      return new BoatFriendListCellBinding((LinearLayout) rootView, avatar, location, namephone,
          ptime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
