/*
 * Binds the me_menu_item layout, a LinearLayout root holding one ImageView and one TextView, into
 * an object with direct references to both. inflate builds the layout and passes the root to bind,
 * which looks up the icon and then the label and throws for whichever is missing first.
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

public final class MeMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuLabel;

  private MeMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIcon,
      @NonNull TextView menuLabel) {
    this.root = rootView;
    this.menuIcon = menuIcon;
    this.menuLabel = menuLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.me_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both children are missing, the exception names menu_icon, because the lookup for menu_label
   * is never reached.
   */
  @NonNull
  public static MeMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.menu_icon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_label;
      TextView menuLabel = rootView.findViewById(id);
      if (menuLabel == null) {
        break missingId;
      }

      return new MeMenuItemBinding((LinearLayout) rootView, menuIcon, menuLabel);
    }
    // getResourceName converts the id left by the break into a readable name, so the failure
    // identifies the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
