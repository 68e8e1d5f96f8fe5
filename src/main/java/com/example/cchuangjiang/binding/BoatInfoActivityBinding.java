/*
 * Binds the boat_infoactivity layout to typed fields. The layout holds eleven SYLabelBarView bars,
 * an impeach bar, a remark bar, a HeadView, an ImageView, a ScrollView with an inner LinearLayout
 * and three Buttons. The inflate overloads inflate the layout and hand its root to bind, and bind
 * may also be called on a root inflated elsewhere. bind looks up each required view by id in a
 * fixed order, then either passes them all to the private constructor or throws, naming the first
 * one that is absent.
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

public final class BoatInfoActivityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the root it is given to LinearLayout, so
   * the top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids, but several differ in form: goodPublish is found under
   * good_publish, headView under head_view, impeachLabelBar under impeach_label_bar,
   * remarkTextLabelRemarkBar under remarkText_label_remarkBar, scrollLayout under scroll_layout
   * and userLevelUp under user_level_up. Search the layout by the id, not the field name.
   */
  @NonNull
  public final SYLabelBarView boatTypeLabelBar;

  @NonNull
  public final SYLabelBarView boatnameLabelBar;

  @NonNull
  public final SYLabelBarView cityLabelBar;

  @NonNull
  public final SYLabelBarView clickCountLabelBar;

  @NonNull
  public final SYLabelBarView dddLabelBar;

  @NonNull
  public final SYLabelBarView endDateLabelBar;

  @NonNull
  public final SYLabelBarView fclxLabelBar;

  @NonNull
  public final Button goodPublish;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SYLabelImpeachBarView impeachLabelBar;

  @NonNull
  public final ImageView laws;

  @NonNull
  public final SYLabelBarView lineTypeLabelBar;

  @NonNull
  public final Button orderadd;

  @NonNull
  public final SYLabelRemarkBarView remarkTextLabelRemarkBar;

  /**
   * scroll and scrollLayout are looked up separately; bind checks only that each exists under the
   * root, not that scroll_layout sits inside scroll.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final SYLabelBarView startDateLabelBar;

  @NonNull
  public final SYLabelBarView szdLabelBar;

  @NonNull
  public final SYLabelBarView turnLabelBar;

  @NonNull
  public final Button userLevelUp;

  /**
   * Private, so the only way to build an instance is through bind after every lookup has
   * succeeded; arguments follow the field order.
   */
  private BoatInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SYLabelBarView boatTypeLabelBar, @NonNull SYLabelBarView boatnameLabelBar,
      @NonNull SYLabelBarView cityLabelBar, @NonNull SYLabelBarView clickCountLabelBar,
      @NonNull SYLabelBarView dddLabelBar, @NonNull SYLabelBarView endDateLabelBar,
      @NonNull SYLabelBarView fclxLabelBar, @NonNull Button goodPublish,
      @NonNull HeadView headView, @NonNull SYLabelImpeachBarView impeachLabelBar,
      @NonNull ImageView laws, @NonNull SYLabelBarView lineTypeLabelBar,
      @NonNull Button orderadd, @NonNull SYLabelRemarkBarView remarkTextLabelRemarkBar,
      @NonNull ScrollView scroll, @NonNull LinearLayout scrollLayout,
      @NonNull SYLabelBarView startDateLabelBar, @NonNull SYLabelBarView szdLabelBar,
      @NonNull SYLabelBarView turnLabelBar, @NonNull Button userLevelUp) {
    this.rootView = rootView;
    this.boatTypeLabelBar = boatTypeLabelBar;
    this.boatnameLabelBar = boatnameLabelBar;
    this.cityLabelBar = cityLabelBar;
    this.clickCountLabelBar = clickCountLabelBar;
    this.dddLabelBar = dddLabelBar;
    this.endDateLabelBar = endDateLabelBar;
    this.fclxLabelBar = fclxLabelBar;
    this.goodPublish = goodPublish;
    this.headView = headView;
    this.impeachLabelBar = impeachLabelBar;
    this.laws = laws;
    this.lineTypeLabelBar = lineTypeLabelBar;
    this.orderadd = orderadd;
    this.remarkTextLabelRemarkBar = remarkTextLabelRemarkBar;
    this.scroll = scroll;
    this.scrollLayout = scrollLayout;
    this.startDateLabelBar = startDateLabelBar;
    this.szdLabelBar = szdLabelBar;
    this.turnLabelBar = turnLabelBar;
    this.userLevelUp = userLevelUp;
  }

  /**
   * Returns the root that bind was given, not a copy, so changes to it affect the displayed
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent LayoutInflater cannot build LayoutParams for the root, so its layout_
   * attributes from the XML are not applied until it is added to a container.
   */
  @NonNull
  public static BoatInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so inflate returns the layout root itself; attaching is done by
   * hand afterwards. attachToParent true requires a non-null parent, because addView is called on
   * it directly.
   */
  @NonNull
  public static BoatInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boat_infoactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws while the root is already a child
    // of parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants and returns the first match, so a
   * duplicated id binds whichever view that search reaches first.
   */
  @NonNull
  public static BoatInfoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // The order of lookups sets which view is reported: if both cityLabelBar and laws were absent,
    // id would hold R.id.cityLabelBar when the block is left.
    missingId: {
      id = R.id.boatTypeLabelBar;
      SYLabelBarView boatTypeLabelBar = rootView.findViewById(id);
      if (boatTypeLabelBar == null) {
        break missingId;
      }

      id = R.id.boatnameLabelBar;
      SYLabelBarView boatnameLabelBar = rootView.findViewById(id);
      if (boatnameLabelBar == null) {
        break missingId;
      }

      id = R.id.cityLabelBar;
      SYLabelBarView cityLabelBar = rootView.findViewById(id);
      if (cityLabelBar == null) {
        break missingId;
      }

      id = R.id.clickCountLabelBar;
      SYLabelBarView clickCountLabelBar = rootView.findViewById(id);
      if (clickCountLabelBar == null) {
        break missingId;
      }

      id = R.id.dddLabelBar;
      SYLabelBarView dddLabelBar = rootView.findViewById(id);
      if (dddLabelBar == null) {
        break missingId;
      }

      id = R.id.endDateLabelBar;
      SYLabelBarView endDateLabelBar = rootView.findViewById(id);
      if (endDateLabelBar == null) {
        break missingId;
      }

      id = R.id.fclxLabelBar;
      SYLabelBarView fclxLabelBar = rootView.findViewById(id);
      if (fclxLabelBar == null) {
        break missingId;
      }

      id = R.id.good_publish;
      Button goodPublish = rootView.findViewById(id);
      if (goodPublish == null) {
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

      id = R.id.laws;
      ImageView laws = rootView.findViewById(id);
      if (laws == null) {
        break missingId;
      }

      id = R.id.lineTypeLabelBar;
      SYLabelBarView lineTypeLabelBar = rootView.findViewById(id);
      if (lineTypeLabelBar == null) {
        break missingId;
      }

      id = R.id.orderadd;
      Button orderadd = rootView.findViewById(id);
      if (orderadd == null) {
        break missingId;
      }

      // The id mixes camel case and underscores; renaming it in the layout means changing this
      // R.id reference to match.
      id = R.id.remarkText_label_remarkBar;
      SYLabelRemarkBarView remarkTextLabelRemarkBar = rootView.findViewById(id);
      if (remarkTextLabelRemarkBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.startDateLabelBar;
      SYLabelBarView startDateLabelBar = rootView.findViewById(id);
      if (startDateLabelBar == null) {
        break missingId;
      }

      id = R.id.szdLabelBar;
      SYLabelBarView szdLabelBar = rootView.findViewById(id);
      if (szdLabelBar == null) {
        break missingId;
      }

      id = R.id.turnLabelBar;
      SYLabelBarView turnLabelBar = rootView.findViewById(id);
      if (turnLabelBar == null) {
        break missingId;
      }

      id = R.id.user_level_up;
      Button userLevelUp = rootView.findViewById(id);
      if (userLevelUp == null) {
        break missingId;
      }

      // Reached only when all twenty views are found; a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view message.
      return new BoatInfoActivityBinding((LinearLayout) rootView, boatTypeLabelBar,
          boatnameLabelBar, cityLabelBar, clickCountLabelBar, dddLabelBar, endDateLabelBar,
          fclxLabelBar, goodPublish, headView, impeachLabelBar, laws, lineTypeLabelBar, orderadd,
          remarkTextLabelRemarkBar, scroll, scrollLayout, startDateLabelBar, szdLabelBar,
          turnLabelBar, userLevelUp);
    }
    // getResourceName turns the saved id into package:type/entry form, so the message ends with
    // text such as :id/good_publish rather than the field name goodPublish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
