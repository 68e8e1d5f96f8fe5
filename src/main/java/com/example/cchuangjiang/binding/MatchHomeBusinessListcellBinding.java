/*
 * Binds the match_home_business_listcell layout. Its LinearLayout root holds three nested
 * LinearLayouts, a divider view and seven text views. The two inflate overloads inflate the layout
 * and pass it to bind, while bind alone wraps a row that already exists. bind runs eleven lookups
 * in a fixed order, beginning with bottom_layout and ending with tv_settop. The first one that
 * returns null makes it throw a NullPointerException carrying that id's resource name, so a
 * binding exists only when all eleven views are present.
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

public final class MatchHomeBusinessListcellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView businessDw;

  @NonNull
  public final TextView businessPushdate;

  @NonNull
  public final TextView businessType;

  /**
   * itemLayout is looked up by id itemll, so it is a descendant of root or root itself if the root
   * carries that id.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView matchBoatgoods;

  @NonNull
  public final TextView redCount;

  @NonNull
  public final LinearLayout rightBtnLayout;

  /**
   * tvModify and tvSettop are plain TextViews, not Buttons, so the layout must declare them as
   * TextView or a subclass.
   */
  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvSettop;

  private MatchHomeBusinessListcellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull View bottomLine, @NonNull TextView businessDw,
      @NonNull TextView businessPushdate, @NonNull TextView businessType, @NonNull LinearLayout itemLayout,
      @NonNull TextView matchBoatgoods, @NonNull TextView redCount, @NonNull LinearLayout rightBtnLayout,
      @NonNull TextView tvModify, @NonNull TextView tvSettop) {
    this.root = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.businessDw = businessDw;
    this.businessPushdate = businessPushdate;
    this.businessType = businessType;
    this.itemLayout = itemLayout;
    this.matchBoatgoods = matchBoatgoods;
    this.redCount = redCount;
    this.rightBtnLayout = rightBtnLayout;
    this.tvModify = tvModify;
    this.tvSettop = tvSettop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchHomeBusinessListcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchHomeBusinessListcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_home_business_listcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchHomeBusinessListcellBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.business_dw;
      TextView businessDw = rootView.findViewById(id);
      if (businessDw == null) {
        break missingId;
      }

      id = R.id.business_pushdate;
      TextView businessPushdate = rootView.findViewById(id);
      if (businessPushdate == null) {
        break missingId;
      }

      id = R.id.business_type;
      TextView businessType = rootView.findViewById(id);
      if (businessType == null) {
        break missingId;
      }

      // The id here is itemll, which differs from the field name itemLayout.
      id = R.id.itemll;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.match_boatgoods;
      TextView matchBoatgoods = rootView.findViewById(id);
      if (matchBoatgoods == null) {
        break missingId;
      }

      id = R.id.red_count;
      TextView redCount = rootView.findViewById(id);
      if (redCount == null) {
        break missingId;
      }

      id = R.id.right_btn_layout;
      LinearLayout rightBtnLayout = rootView.findViewById(id);
      if (rightBtnLayout == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_settop;
      TextView tvSettop = rootView.findViewById(id);
      if (tvSettop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups have succeeded. A different
      // root type fails here with ClassCastException.
      return new MatchHomeBusinessListcellBinding((LinearLayout) rootView, bottomLayout, bottomLine,
          businessDw, businessPushdate, businessType, itemLayout, matchBoatgoods, redCount,
          rightBtnLayout, tvModify, tvSettop);
    }
    // For example, if bottom_layout through match_boatgoods are found but red_count is not, id
    // stays R.id.red_count and the exception reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
