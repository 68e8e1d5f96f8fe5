/*
 * Binds location_activity, whose views include a header, a location text, a MapView from
 * com.amap.api.maps and a phone input bar. inflate builds the tree and calls bind, which finds
 * each view by ID and stores it with the LinearLayout root in final fields. If any ID is missing,
 * binding stops with a NullPointerException that names it, so callers get a fully filled holder or
 * nothing.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputButtonBarView;

public final class LocationActivityBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final HeadView headView;

  @androidx.annotation.NonNull
  public final TextView locationInfo;

  /**
   * This holder only keeps the MapView reference and forwards no lifecycle calls to it.
   */
  @androidx.annotation.NonNull
  public final MapView mapView;

  @androidx.annotation.NonNull
  public final SYInputButtonBarView phoneInputBar;

  /**
   * Views are stored in the order bind passes them. The layout ID mapview lands in the field
   * mapView.
   */
  private LocationActivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull TextView locationInfo,
      @androidx.annotation.NonNull MapView mapview,
      @androidx.annotation.NonNull SYInputButtonBarView phoneInputBar) {
    this.rootView = rootView;
    this.headView = headView;
    this.locationInfo = locationInfo;
    this.mapView = mapview;
    this.phoneInputBar = phoneInputBar;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LocationActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LocationActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, which bind must search
    // and cast, rather than parent.
    View root = inflater.inflate(R.layout.location_activity, parent, false);
    // Attaching is done by hand only when asked. A null parent with true throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LocationActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so a break leaves the failing ID in place for the
    // message below.
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.location_info;
      TextView locationInfo = rootView.findViewById(id);
      if (locationInfo == null) {
        break missingId;
      }

      // The MapView is checked after location_info. If both are absent, location_info is the one
      // reported.
      id = R.id.mapview;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.phoneInputBar;
      SYInputButtonBarView phoneInputBar = rootView.findViewById(id);
      if (phoneInputBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout does not start with a LinearLayout.
      return new LocationActivityBinding((LinearLayout) rootView, headView, locationInfo, mapView,
          phoneInputBar);
    }
    // Only a break from the block above leads here, and the method always throws from this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
