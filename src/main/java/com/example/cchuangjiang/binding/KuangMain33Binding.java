/*
 * Binds the kuang_main33 layout: four required text views found by ID, and the root LinearLayout
 * itself. Creation goes inflate, then bind, then the private constructor. bind checks dw1 through
 * dw4 in order and throws on the first one that is missing. It then exposes the root both through
 * getRoot and through the listDetail field.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

/**
 * A view binding class for kuang_main33.xml.
 */
public final class KuangMain33Binding implements androidx.viewbinding.ViewBinding {
  /**
   * The view at R.layout.kuang_main33
   */
  @androidx.annotation.NonNull
  public final TextView dw1;

  /**
   * The view at R.layout.kuang_main33
   */
  @androidx.annotation.NonNull
  public final TextView dw2;

  /**
   * The view at R.layout.kuang_main33
   */
  @androidx.annotation.NonNull
  public final TextView dw3;

  /**
   * The view at R.layout.kuang_main33
   */
  @androidx.annotation.NonNull
  public final TextView dw4;

  /**
   * The view at R.layout.kuang_main33
   */
  @androidx.annotation.NonNull
  public final LinearLayout listDetail;

  /**
   * root and listDetail receive the same object from bind, so the two fields never differ.
   */
  private KuangMain33Binding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView dw1, @androidx.annotation.NonNull TextView dw2,
      @androidx.annotation.NonNull TextView dw3, @androidx.annotation.NonNull TextView dw4,
      @androidx.annotation.NonNull LinearLayout listDetail) {
    this.rootView = root;
    this.dw1 = dw1;
    this.dw2 = dw2;
    this.dw3 = dw3;
    this.dw4 = dw4;
    this.listDetail = listDetail;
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
  public static KuangMain33Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding by view group inflation.
   */
  @androidx.annotation.NonNull
  public static KuangMain33Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.kuang_main33, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The binding static function.
   */
  @androidx.annotation.NonNull
  public static KuangMain33Binding bind(@androidx.annotation.NonNull View rootView) {
    TextView dw1;
    TextView dw2;
    TextView dw3;
    TextView dw4;
    LinearLayout listDetail;
    int pendingId;

    // pendingId records the ID being searched, so a missing dw3 leaves R.id.dw3 there for the
    // error message. dw4 is then never searched.
    checkId: {
      pendingId = R.id.dw1;
      dw1 = rootView.findViewById(pendingId);
      if (dw1 == null) {
        break checkId;
      }

      pendingId = R.id.dw2;
      dw2 = rootView.findViewById(pendingId);
      if (dw2 == null) {
        break checkId;
      }

      pendingId = R.id.dw3;
      dw3 = rootView.findViewById(pendingId);
      if (dw3 == null) {
        break checkId;
      }

      pendingId = R.id.dw4;
      dw4 = rootView.findViewById(pendingId);
      if (dw4 == null) {
        break checkId;
      }

      // The root layout itself is the detail list.
      listDetail = (LinearLayout) rootView;

      // listDetail needs no lookup, so once dw1 to dw4 are found the only way this step can fail
      // is the LinearLayout cast.
      return new KuangMain33Binding((LinearLayout) rootView, dw1, dw2, dw3, dw4, listDetail);
    }
    // The message carries the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(pendingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
