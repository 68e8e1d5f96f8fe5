/*
 * Binds the trade detail screen: inflate builds trade_infoactivity and bind resolves fifteen child
 * views, among them six label bars, three image views, a scroll view with an inner layout and
 * three buttons, returning them with the root LinearLayout. Lookups run in the same order as the
 * fields and constructor parameters, and the first missing view stops binding with an exception
 * naming its id. The ids mix styles, such as createDateLabelBar and scroll_layout, and each must
 * match the layout exactly.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelImpeachBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelRemarkBarView;

public final class TradeInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SYLabelBarView createDateLabelBar;

  @NonNull
  public final SYLabelBarView durationLabelBar;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SYLabelImpeachBarView impeachLabelBar;

  @NonNull
  public final SYLabelBarView kindLabelBar;

  @NonNull
  public final Button orderAdd;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final SYLabelBarView titleLabelBar;

  @NonNull
  public final ImageView tradeImage;

  @NonNull
  public final ImageView tradeImage2;

  @NonNull
  public final ImageView tradeImage3;

  @NonNull
  public final Button tradePublish;

  @NonNull
  public final SYLabelRemarkBarView tradeRemark;

  @NonNull
  public final Button userLevelUp;

  /**
   * The constructor takes the root plus fifteen views by position; several share a type, four
   * SYLabelBarView and three ImageView parameters, so arguments of the same type can be swapped
   * without a compile error.
   */
  private TradeInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SYLabelBarView createDateLabelBar, @NonNull SYLabelBarView durationLabelBar,
      @NonNull HeadView headView, @NonNull SYLabelImpeachBarView impeachLabelBar,
      @NonNull SYLabelBarView kindLabelBar, @NonNull Button orderAdd, @NonNull ScrollView scroll,
      @NonNull LinearLayout scrollLayout, @NonNull SYLabelBarView titleLabelBar, @NonNull ImageView tradeImage,
      @NonNull ImageView tradeImage2, @NonNull ImageView tradeImage3, @NonNull Button tradePublish,
      @NonNull SYLabelRemarkBarView tradeRemark, @NonNull Button userLevelUp) {
    this.rootView = rootView;
    this.createDateLabelBar = createDateLabelBar;
    this.durationLabelBar = durationLabelBar;
    this.headView = headView;
    this.impeachLabelBar = impeachLabelBar;
    this.kindLabelBar = kindLabelBar;
    this.orderAdd = orderAdd;
    this.scroll = scroll;
    this.scrollLayout = scrollLayout;
    this.titleLabelBar = titleLabelBar;
    this.tradeImage = tradeImage;
    this.tradeImage2 = tradeImage2;
    this.tradeImage3 = tradeImage3;
    this.tradePublish = tradePublish;
    this.tradeRemark = tradeRemark;
    this.userLevelUp = userLevelUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params but nothing is attached during inflation; addView below
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.trade_infoactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInfoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Four fields share SYLabelBarView: createDateLabelBar, durationLabelBar, kindLabelBar and
      // titleLabelBar differ only by id, so the id, not the type, decides which bar fills which
      // field.
      id = R.id.createDateLabelBar;
      SYLabelBarView createDateLabelBar = rootView.findViewById(id);
      if (createDateLabelBar == null) {
        break missingId;
      }

      id = R.id.durationLabelBar;
      SYLabelBarView durationLabelBar = rootView.findViewById(id);
      if (durationLabelBar == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.impeach_label_bar;
      SYLabelImpeachBarView impeachLabelBar = rootView.findViewById(id);
      if (impeachLabelBar == null) {
        break missingId;
      }

      id = R.id.kindLabelBar;
      SYLabelBarView kindLabelBar = rootView.findViewById(id);
      if (kindLabelBar == null) {
        break missingId;
      }

      // The id is orderadd in lower case while the field is orderAdd; a layout using another
      // spelling makes this lookup return null.
      id = R.id.orderadd;
      Button orderAdd = rootView.findViewById(id);
      if (orderAdd == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // scrollLayout is searched from the root like the others, not from scroll, so it is found
      // wherever it sits in the tree.
      id = R.id.scroll_layout;
      LinearLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.titleLabelBar;
      SYLabelBarView titleLabelBar = rootView.findViewById(id);
      if (titleLabelBar == null) {
        break missingId;
      }

      id = R.id.trade_image;
      ImageView tradeImage = rootView.findViewById(id);
      if (tradeImage == null) {
        break missingId;
      }

      // The three images use separate ids trade_image, trade_image2 and trade_image3; a missing
      // second image stops binding with trade_image2 named even if the third exists.
      id = R.id.trade_image2;
      ImageView tradeImage2 = rootView.findViewById(id);
      if (tradeImage2 == null) {
        break missingId;
      }

      id = R.id.trade_image3;
      ImageView tradeImage3 = rootView.findViewById(id);
      if (tradeImage3 == null) {
        break missingId;
      }

      id = R.id.trade_publish;
      Button tradePublish = rootView.findViewById(id);
      if (tradePublish == null) {
        break missingId;
      }

      id = R.id.trade_remark;
      SYLabelRemarkBarView tradeRemark = rootView.findViewById(id);
      if (tradeRemark == null) {
        break missingId;
      }

      id = R.id.user_level_up;
      Button userLevelUp = rootView.findViewById(id);
      if (userLevelUp == null) {
        break missingId;
      }

      // Argument order here must follow the constructor's parameter order, since same-typed views
      // would otherwise land in the wrong fields.
      return new TradeInfoActivityBinding((LinearLayout) rootView, createDateLabelBar,
          durationLabelBar, headView, impeachLabelBar, kindLabelBar, orderAdd, scroll, scrollLayout,
          titleLabelBar, tradeImage, tradeImage2, tradeImage3, tradePublish, tradeRemark,
          userLevelUp);
    }
    // id holds whichever id was assigned last, for example R.id.user_level_up when every earlier
    // view was found but that button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
