/*
 * Holds typed references into the harbor_homeactivity layout: two text views, a head view and a
 * com.amap.api.maps MapView, all under a LinearLayout root. inflate builds the tree, and bind
 * checks for all four ids before the holder is created. An incomplete layout is therefore rejected
 * at binding time rather than when a field is first used.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class HarborHomeactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityname;

  @NonNull
  public final TextView gangkoucity;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final MapView mapview;

  /**
   * The map view is only stored here; nothing in this holder drives its lifecycle.
   */
  private HarborHomeactivityBinding(@NonNull LinearLayout rootView, @NonNull TextView cityname,
      @NonNull TextView gangkoucity, @NonNull HeadView headView, @NonNull MapView mapview) {
    this.rootView = rootView;
    this.cityname = cityname;
    this.gangkoucity = gangkoucity;
    this.headView = headView;
    this.mapview = mapview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HarborHomeactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HarborHomeactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.harbor_homeactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HarborHomeactivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // One check per field. A layout that lacks mapview but has the other three gets as far as the
    // fourth lookup and reports mapview.
    missingId: {
      id = R.id.cityname;
      TextView cityname = rootView.findViewById(id);
      if (cityname == null) {
        break missingId;
      }

      id = R.id.gangkoucity;
      TextView gangkoucity = rootView.findViewById(id);
      if (gangkoucity == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout, matching the declared field and the
      // getRoot type.
      return new HarborHomeactivityBinding((LinearLayout) rootView, cityname, gangkoucity,
          headView, mapview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
