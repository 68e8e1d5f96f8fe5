/*
 * Holds typed references to the views of the boatfriend_activity layout, so callers reach the
 * three SYEditText inputs, the search button, the load-more views and the header without doing
 * their own lookups. A caller either inflates the layout through inflate, which ends in bind, or
 * calls bind on a view already inflated from that layout. bind resolves every required id under
 * the root and builds an instance only when all ten are found. All fields are final and are set
 * once by the private constructor.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;

public final class BoatFriendActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final SYEditText city;

  @androidx.annotation.NonNull
  public final HeadView headView;

  @androidx.annotation.NonNull
  public final ImageView iconArrow;

  @androidx.annotation.NonNull
  public final TextView loadMoreBtn;

  @androidx.annotation.NonNull
  public final LinearLayout loadingmore;

  @androidx.annotation.NonNull
  public final LinearLayout mainList;

  @androidx.annotation.NonNull
  public final SYEditText name;

  @androidx.annotation.NonNull
  public final SYEditText phone;

  @androidx.annotation.NonNull
  public final Button searchBtn;

  @androidx.annotation.NonNull
  public final RelativeLayout zzhaoid;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private BoatFriendActivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull SYEditText city, @androidx.annotation.NonNull HeadView headView,
      @androidx.annotation.NonNull ImageView iconArrow, @androidx.annotation.NonNull TextView loadMoreBtn,
      @androidx.annotation.NonNull LinearLayout loadingmore, @androidx.annotation.NonNull LinearLayout mainList,
      @androidx.annotation.NonNull SYEditText name, @androidx.annotation.NonNull SYEditText phone,
      @androidx.annotation.NonNull Button searchBtn, @androidx.annotation.NonNull RelativeLayout zzhaoid) {
    this.root = rootView;
    this.city = city;
    this.headView = headView;
    this.iconArrow = iconArrow;
    this.loadMoreBtn = loadMoreBtn;
    this.loadingmore = loadingmore;
    this.mainList = mainList;
    this.name = name;
    this.phone = phone;
    this.searchBtn = searchBtn;
    this.zzhaoid = zzhaoid;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static BoatFriendActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BoatFriendActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. The inflater still uses parent
    // to build the root's layout params, and the addView below does the attaching. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.boatfriend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BoatFriendActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found, and
    // the error can name it.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the return and reaches the
    // exception after it.
    missingId: {
      id = R.id.city;
      SYEditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = rootView.findViewById(id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.loadMoreBtn;
      TextView loadMoreBtn = rootView.findViewById(id);
      if (loadMoreBtn == null) {
        break missingId;
      }

      id = R.id.loadingmore;
      LinearLayout loadingmore = rootView.findViewById(id);
      if (loadingmore == null) {
        break missingId;
      }

      id = R.id.main_list;
      LinearLayout mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.name;
      SYEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      SYEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.zzhaoid;
      RelativeLayout zzhaoid = rootView.findViewById(id);
      if (zzhaoid == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BoatFriendActivityBinding((LinearLayout) rootView, city, headView, iconArrow,
          loadMoreBtn, loadingmore, mainList, name, phone, searchBtn, zzhaoid);
    }
    // Lookups stop at the first missing view, so only one view is ever reported. For example, if
    // city, head_view and icon_arrow resolve but loadMoreBtn does not, id is R.id.loadMoreBtn and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
