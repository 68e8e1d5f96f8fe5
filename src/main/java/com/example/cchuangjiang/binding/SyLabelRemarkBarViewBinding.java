/*
 * Binds a label-and-text bar whose two TextViews, a title and a text, are exposed as final fields.
 * Unlike the other bindings, inflate adds the layout's content straight into the given parent and
 * then binds the parent itself. The parent therefore becomes getRoot, and bind expects both ids
 * somewhere under it.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class SyLabelRemarkBarViewBinding implements ViewBinding {
  /**
   * A plain View rather than a LinearLayout: it is whatever view was passed to bind, which after
   * inflate is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView syLabelRemakrBarViewTitle;

  @NonNull
  public final TextView syLabelRemakrBarViewTxt;

  private SyLabelRemarkBarViewBinding(@NonNull View rootView,
      @NonNull TextView syLabelRemakrBarViewTitle, @NonNull TextView syLabelRemakrBarViewTxt) {
    this.rootView = rootView;
    this.syLabelRemakrBarViewTitle = syLabelRemakrBarViewTitle;
    this.syLabelRemakrBarViewTxt = syLabelRemakrBarViewTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SyLabelRemarkBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here; there is no parentless overload, since the content has nowhere
    // else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater call attaches the inflated content to parent, so its
    // children become reachable from parent.
    inflater.inflate(R.layout.sy_label_remark_barview, parent);
    // Binds the parent, not the inflated view, so both lookups search the parent's whole subtree.
    return bind(parent);
  }

  @NonNull
  public static SyLabelRemarkBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sy_label_remakr_bar_view_title;
      TextView syLabelRemakrBarViewTitle = rootView.findViewById(id);
      if (syLabelRemakrBarViewTitle == null) {
        break missingId;
      }

      id = R.id.sy_label_remakr_bar_view_txt;
      TextView syLabelRemakrBarViewTxt = rootView.findViewById(id);
      if (syLabelRemakrBarViewTxt == null) {
        break missingId;
      }

      // Both TextViews were found; no cast is needed because rootView is kept as a plain View.
      return new SyLabelRemarkBarViewBinding(rootView, syLabelRemakrBarViewTitle,
          syLabelRemakrBarViewTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
