/*
 * Binds the setting_activity layout to typed fields: a header, a clean button and five TextView
 * and Switch pairs named camera, gps, phone, push and store. inflate produces the root and passes
 * it to bind, which resolves the twelve IDs one by one in a fixed order and builds the instance
 * only when each one is found. On the first absent ID it throws a NullPointerException naming that
 * resource, so every field of a constructed binding is non-null. Some IDs are camelCase and some
 * lower case; the field names follow them.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

/**
 * 设置
 */
public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final Switch cameraSwitch;

  @NonNull
  public final Button cleanBtn;

  @NonNull
  public final TextView gps;

  @NonNull
  public final Switch gpsswitch;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final Switch phoneSwitch;

  @NonNull
  public final TextView push;

  @NonNull
  public final Switch pushSwitch;

  @NonNull
  public final TextView store;

  @NonNull
  public final Switch storeswitch;

  /**
   * Private, and called only from bind after all twelve null checks have passed.
   */
  private SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView camera,
      @NonNull Switch cameraSwitch, @NonNull Button cleanBtn, @NonNull TextView gps,
      @NonNull Switch gpsswitch, @NonNull HeadView headView, @NonNull TextView phone,
      @NonNull Switch phoneSwitch, @NonNull TextView push, @NonNull Switch pushSwitch,
      @NonNull TextView store, @NonNull Switch storeswitch) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraSwitch = cameraSwitch;
    this.cleanBtn = cleanBtn;
    this.gps = gps;
    this.gpsswitch = gpsswitch;
    this.headView = headView;
    this.phone = phone;
    this.phoneSwitch = phoneSwitch;
    this.push = push;
    this.pushSwitch = pushSwitch;
    this.store = store;
    this.storeswitch = storeswitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind is given the layout root, not the parent.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved; after a break it names the missing one.
    int id;
    // Checks run camera, cameraSwitch, clean_btn, gps, gpsswitch, head_view, phone, phoneSwitch,
    // push, pushSwitch, store, storeswitch; e.g. with gpsswitch and store both absent, the error
    // names gpsswitch and store is never looked up.
    missingId: {
      id = R.id.camera;
      TextView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraSwitch;
      Switch cameraSwitch = rootView.findViewById(id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.clean_btn;
      Button cleanBtn = rootView.findViewById(id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.gps;
      TextView gps = rootView.findViewById(id);
      if (gps == null) {
        break missingId;
      }

      id = R.id.gpsswitch;
      Switch gpsswitch = rootView.findViewById(id);
      if (gpsswitch == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneSwitch;
      Switch phoneSwitch = rootView.findViewById(id);
      if (phoneSwitch == null) {
        break missingId;
      }

      id = R.id.push;
      TextView push = rootView.findViewById(id);
      if (push == null) {
        break missingId;
      }

      id = R.id.pushSwitch;
      Switch pushSwitch = rootView.findViewById(id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = rootView.findViewById(id);
      if (store == null) {
        break missingId;
      }

      id = R.id.storeswitch;
      Switch storeswitch = rootView.findViewById(id);
      if (storeswitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type throws
      // ClassCastException after the lookups.
      return new SettingActivityBinding((LinearLayout) rootView, camera, cameraSwitch, cleanBtn,
          gps, gpsswitch, headView, phone, phoneSwitch, push, pushSwitch, store, storeswitch);
    }
    // Only reached through a break, which leaves id set to the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
