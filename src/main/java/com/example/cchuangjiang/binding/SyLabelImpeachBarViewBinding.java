/*
 * Binds the sy_label_impeach_barview layout into a parent supplied by the caller, exposing its
 * single TextView. The root kept here is the parent itself, not a view from the layout, because
 * inflate attaches the layout to parent and then binds parent.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cchuangjiang.R;

/**
 * A view binding for {@code layout/sy_label_impeach_barview.xml}.
 */
public final class SyLabelImpeachBarViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final View root;

  @androidx.annotation.NonNull
  public final TextView syLabelBarViewTxt;

  private SyLabelImpeachBarViewBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull TextView syLabelBarViewTxt) {
    this.root = rootView;
    this.syLabelBarViewTxt = syLabelBarViewTxt;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SyLabelImpeachBarViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // parent is required because the layout is always added to it; there is no unattached variant.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, so bind's lookup searches parent's whole
    // subtree, including views parent already held.
    inflater.inflate(R.layout.sy_label_impeach_barview, parent);
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static SyLabelImpeachBarViewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sy_label_bar_view_txt;
      TextView syLabelBarViewTxt = rootView.findViewById(id);
      if (syLabelBarViewTxt == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as root.
      return new SyLabelImpeachBarViewBinding(rootView, syLabelBarViewTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
