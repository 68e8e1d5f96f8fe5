/*
 * Binds the pay_openvip_listcell row layout, exposing its check image and two text views as typed
 * fields. Rows are built by inflate or reused through bind, which looks up check, fee and level in
 * that order. bind throws on the first one that is missing. The row root must be a LinearLayout,
 * and getRoot returns it.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

/**
 * A view binding class for pay_openvip_listcell.xml.
 */
public final class PayOpenVipListCellBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view at R.layout.pay_openvip_listcell
   */
  @androidx.annotation.NonNull
  public final ImageView check;

  /**
   * The view at R.layout.pay_openvip_listcell
   */
  @androidx.annotation.NonNull
  public final TextView fee;

  /**
   * The view at R.layout.pay_openvip_listcell
   */
  @androidx.annotation.NonNull
  public final TextView level;

  /**
   * Only bind calls this, after all three views were found.
   */
  private PayOpenVipListCellBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ImageView check, @androidx.annotation.NonNull TextView fee,
      @androidx.annotation.NonNull TextView level) {
    this.rootView = root;
    this.check = check;
    this.fee = fee;
    this.level = level;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private final LinearLayout rootView;

  /**
   * Inflate a view binding by layout inflater.
   */
  @androidx.annotation.NonNull
  public static PayOpenVipListCellBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding by view group inflation.
   */
  @androidx.annotation.NonNull
  public static PayOpenVipListCellBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_openvip_listcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The binding static function.
   */
  @androidx.annotation.NonNull
  public static PayOpenVipListCellBinding bind(@androidx.annotation.NonNull View rootView) {
    ImageView check;
    TextView fee;
    TextView level;
    int pendingId;

    // A missing fee view breaks out with pendingId equal to R.id.fee. check has already been found
    // by then, and level is never searched.
    checkId: {
      pendingId = R.id.check;
      check = rootView.findViewById(pendingId);
      if (check == null) {
        break checkId;
      }

      pendingId = R.id.fee;
      fee = rootView.findViewById(pendingId);
      if (fee == null) {
        break checkId;
      }

      pendingId = R.id.level;
      level = rootView.findViewById(pendingId);
      if (level == null) {
        break checkId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new PayOpenVipListCellBinding((LinearLayout) rootView, check, fee, level);
    }
    // Converts the recorded ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(pendingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
