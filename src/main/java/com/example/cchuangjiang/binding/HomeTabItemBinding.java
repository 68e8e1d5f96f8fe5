/*
 * Binds the home_tab_item layout: a RelativeLayout root with a count text, an image and a name
 * text. inflate creates the tree, and bind finds the three children by ID, building the binding
 * only when all three are present.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class HomeTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView badgerCount;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tabName;

  /**
   * Parameters use the lowercase IDs badgercount, imageview and tabname while the fields use camel
   * case, so each field holds the view with the matching lowercase ID.
   */
  private HomeTabItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView badgercount,
      @NonNull ImageView imageview, @NonNull TextView tabname) {
    this.root = rootView;
    this.badgerCount = badgercount;
    this.imageView = imageview;
    this.tabName = tabname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent and false. The tab root is then returned
    // detached and without parent layout parameters, and callers that put it in a container must
    // add it themselves.
    View root = inflater.inflate(R.layout.home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.badgercount;
      TextView badgercount = rootView.findViewById(id);
      if (badgercount == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.tabname;
      TextView tabname = rootView.findViewById(id);
      if (tabname == null) {
        break missingId;
      }

      return new HomeTabItemBinding((RelativeLayout) rootView, badgercount, imageview, tabname);
    }
    // With badgercount and imageview found but tabname missing, id holds R.id.tabname, so the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
