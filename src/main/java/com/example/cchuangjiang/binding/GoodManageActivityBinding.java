/*
 * Binds the good_manageactivity layout: inflate builds the view tree, and bind collects six
 * required child views into public final fields, while getRoot returns the root LinearLayout. The
 * lookups run in a fixed order and stop at the first missing ID, which is reported by resource
 * name through a NullPointerException. The fields are filled once and never reassigned, so a
 * binding stays tied to the one tree it was built from.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class GoodManageActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionbarPublishGoodBtn;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView loadMoreBtn;

  @NonNull
  public final LinearLayout loadingmore;

  @NonNull
  public final LinearLayout mainList;

  private GoodManageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionbarPublishGoodBtn, @NonNull HeadView headView,
      @NonNull ImageView iconArrow, @NonNull TextView loadMoreBtn,
      @NonNull LinearLayout loadingmore, @NonNull LinearLayout mainList) {
    this.rootView = rootView;
    this.actionbarPublishGoodBtn = actionbarPublishGoodBtn;
    this.headView = headView;
    this.iconArrow = iconArrow;
    this.loadMoreBtn = loadMoreBtn;
    this.loadingmore = loadingmore;
    this.mainList = mainList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached tree whose root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the inflated view itself; attaching is done
    // separately below, only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.good_manageactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodManageActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order of the six lookups only decides which ID the error names: if both head_view and
    // main_list are absent, head_view is reported because it is checked first.
    missingId: {
      id = R.id.actionbar_publish_good_btn;
      Button actionbarPublishGoodBtn = rootView.findViewById(id);
      if (actionbarPublishGoodBtn == null) {
        break missingId;
      }

      id = R.id.head_view;
      // findViewById returns its generic type unchecked, so a view with this ID that is not a
      // HeadView fails with ClassCastException instead of the missing-view message.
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

      // Arguments follow the constructor's parameter order; the cast requires the layout's root to
      // be a LinearLayout.
      return new GoodManageActivityBinding((LinearLayout) rootView, actionbarPublishGoodBtn,
          headView, iconArrow, loadMoreBtn, loadingmore, mainList);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message says
    // which layout child is absent rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
