/*
 * Binds the port selection list item layout and exposes its delete, item count and item name text
 * views as final fields. Both inflate overloads route through bind, which finds the three children
 * in order and builds the instance only when none is null. The private constructor keeps bind as
 * the only way to create a binding.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

/**
 * A view binding to allow direct access to child views, avoiding the need for 'findViewById' calls in code.
 */
public final class SelectPortListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView itemCountView;

  @NonNull
  public final TextView itemNameView;

  private SelectPortListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteView,
      @NonNull TextView itemCountView, @NonNull TextView itemNameView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.itemCountView = itemCountView;
    this.itemNameView = itemNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPortListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPortListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, the inflater never attaches; addView below attaches the view, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_port_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPortListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run as tv_del, tv_item_count, tv_item_name and stop at the first null; a layout
    // lacking both tv_del and tv_item_name is reported as lacking tv_del.
    missingId: {
      id = R.id.tv_del;
      TextView deleteView = rootView.findViewById(id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView itemCountView = rootView.findViewById(id);
      if (itemCountView == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView itemNameView = rootView.findViewById(id);
      if (itemNameView == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root throws ClassCastException
      // instead of the missing-view message.
      return new SelectPortListItemBinding((LinearLayout) rootView, deleteView, itemCountView,
          itemNameView);
    }
    // The name comes from the id left behind by the failing step, converted by getResourceName
    // into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
