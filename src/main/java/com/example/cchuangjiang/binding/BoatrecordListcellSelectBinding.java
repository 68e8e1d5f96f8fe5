/*
 * Gives typed access to the children of the boatrecord_listcell_select layout: three text views, a
 * button, an image and a radio button under a RelativeLayout root. A caller either inflates
 * through one of the inflate methods or passes an already inflated view to bind, and then reads
 * the fields. bind fails at once if the layout lacks any of the six ids.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class BoatrecordListcellSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView itemWeight;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final RadioButton stateRdBtn;

  /**
   * Only bind calls this, after all six lookups have succeeded, so no argument reaching it is
   * null.
   */
  private BoatrecordListcellSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTitle, @NonNull TextView itemType, @NonNull TextView itemWeight,
      @NonNull Button rightBtn, @NonNull ImageView rightImg, @NonNull RadioButton stateRdBtn) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemType = itemType;
    this.itemWeight = itemWeight;
    this.rightBtn = rightBtn;
    this.rightImg = rightImg;
    this.stateRdBtn = stateRdBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoatrecordListcellSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatrecordListcellSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it. Attaching is deferred to
    // the addView call below, so it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.boatrecord_listcell_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it contains every id looked up below.
   */
  @NonNull
  public static BoatrecordListcellSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label lets any failed lookup skip the remaining ones and the constructor. id then still
    // holds the value set just before that lookup, for example R.id.right_btn if the button is
    // absent.
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = rootView.findViewById(id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.item_weight;
      TextView itemWeight = rootView.findViewById(id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.state_rd_btn;
      RadioButton stateRdBtn = rootView.findViewById(id);
      if (stateRdBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new BoatrecordListcellSelectBinding((RelativeLayout) rootView, itemTitle, itemType,
          itemWeight, rightBtn, rightImg, stateRdBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
