/*
 * Binds the matach_boat_listcell layout: nine children under a LinearLayout root, seven TextViews
 * and two ImageViews, each found by id. An inflate overload creates the tree and passes it to
 * bind. bind resolves every id in declaration order and only then calls the private constructor. A
 * caller either gets a binding with all nine views set or an exception naming the first missing
 * one.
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

public final class MatachBoatListcellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinationPort;

  /**
   * labe2 and label are distinct fields bound to distinct ids, R.id.labe2 and R.id.label.
   */
  @NonNull
  public final ImageView labe2;

  @NonNull
  public final ImageView label;

  @NonNull
  public final TextView locationPort;

  @NonNull
  public final TextView tvCheckdetail;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView verify;

  @NonNull
  public final TextView zzdw;

  private MatachBoatListcellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationPort, @NonNull ImageView labe2, @NonNull ImageView label,
      @NonNull TextView locationPort, @NonNull TextView tvCheckdetail,
      @NonNull TextView updateTime, @NonNull TextView username, @NonNull TextView verify,
      @NonNull TextView zzdw) {
    this.rootView = rootView;
    this.destinationPort = destinationPort;
    this.labe2 = labe2;
    this.label = label;
    this.locationPort = locationPort;
    this.tvCheckdetail = tvCheckdetail;
    this.updateTime = updateTime;
    this.username = username;
    this.verify = verify;
    this.zzdw = zzdw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatachBoatListcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatachBoatListcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflated root is attached solely through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.matach_boat_listcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatachBoatListcellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the error text only. If destination_port and verify are both missing,
      // the break at the first check reports destination_port.
      id = R.id.destination_port;
      TextView destinationPort = rootView.findViewById(id);
      if (destinationPort == null) {
        break missingId;
      }

      id = R.id.labe2;
      // findViewById is generic, so a view under this id that is not an ImageView fails with
      // ClassCastException at this assignment rather than returning null.
      ImageView labe2 = rootView.findViewById(id);
      if (labe2 == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.location_port;
      TextView locationPort = rootView.findViewById(id);
      if (locationPort == null) {
        break missingId;
      }

      id = R.id.tv_checkdetail;
      TextView tvCheckdetail = rootView.findViewById(id);
      if (tvCheckdetail == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = rootView.findViewById(id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = rootView.findViewById(id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.zzdw;
      TextView zzdw = rootView.findViewById(id);
      if (zzdw == null) {
        break missingId;
      }

      // The constructor arguments follow field order. The root cast needs the layout's top element
      // to be a LinearLayout.
      return new MatachBoatListcellBinding((LinearLayout) rootView, destinationPort, labe2, label,
          locationPort, tvCheckdetail, updateTime, username, verify, zzdw);
    }
    // id holds the last id that was assigned before the break, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
