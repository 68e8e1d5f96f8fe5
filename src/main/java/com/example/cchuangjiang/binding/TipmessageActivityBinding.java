/*
 * Binds the tipmessage_activity layout to typed fields for two buttons, a LinearLayout with the ID
 * main_list and two RelativeLayouts. inflate builds the root and passes it to bind, which looks up
 * the five IDs in order and constructs the binding only when all are present. The first absent ID
 * ends binding with a NullPointerException naming its resource.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

/**
 * 消息列表
 */
public final class TipmessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with ID backBtn; the field name differs from the ID.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout mainList;

  @NonNull
  public final Button sfjongzhangwei1;

  @NonNull
  public final RelativeLayout wushujidf;

  @NonNull
  public final RelativeLayout zzhaoid;

  /**
   * The backBtn parameter is stored in the backButton field.
   */
  private TipmessageActivityBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull LinearLayout mainList, @NonNull Button sfjongzhangwei1,
      @NonNull RelativeLayout wushujidf, @NonNull RelativeLayout zzhaoid) {
    this.rootView = rootView;
    this.backButton = backBtn;
    this.mainList = mainList;
    this.sfjongzhangwei1 = sfjongzhangwei1;
    this.wushujidf = wushujidf;
    this.zzhaoid = zzhaoid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipmessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipmessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root; it is added to parent in the next
    // step if asked.
    View root = inflater.inflate(R.layout.tipmessage_activity, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipmessageActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The local is named backButton but resolves the backBtn ID, so the error message would show
      // backBtn.
      id = R.id.backBtn;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.main_list;
      // The view with this ID is taken as a LinearLayout, not a list widget.
      LinearLayout mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.sfjongzhangwei1;
      Button sfjongzhangwei1 = rootView.findViewById(id);
      if (sfjongzhangwei1 == null) {
        break missingId;
      }

      id = R.id.wushujidf;
      RelativeLayout wushujidf = rootView.findViewById(id);
      if (wushujidf == null) {
        break missingId;
      }

      id = R.id.zzhaoid;
      RelativeLayout zzhaoid = rootView.findViewById(id);
      if (zzhaoid == null) {
        break missingId;
      }

      // The five views are all present; the root still has to be a LinearLayout for the cast.
      return new TipmessageActivityBinding((LinearLayout) rootView, backButton, mainList,
          sfjongzhangwei1, wushujidf, zzhaoid);
    }
    // id names the first view that was not found, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
