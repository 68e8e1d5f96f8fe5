/*
 * Binds the good_infoactivity layout: a LinearLayout root holding twenty required child views.
 * These are label bars, three buttons, a header, an image, a scroll view and a layout. inflate
 * builds the tree from the layout and passes it to bind. bind looks up each child by ID, in
 * case-insensitive alphabetical order of the IDs, and returns a binding only when every lookup
 * succeeds. The fields are public and final, so callers reach the views directly, and getRoot
 * gives the top view to set as content.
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

public final class GoodInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SYLabelBarView clickCountLabelBar;

  @NonNull
  public final SYLabelBarView endDateLabelBar;

  @NonNull
  public final SYLabelBarView fromCityLabelBar;

  @NonNull
  public final SYLabelBarView fromLabelBar;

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
  public final SYLabelBarView nameLabelBar;

  /**
   * The field is orderAdd, but bind fills it from the view with ID orderadd, so the layout must
   * use that all-lowercase ID.
   */
  @NonNull
  public final Button orderAdd;

  @NonNull
  public final SYLabelBarView packageLabelBar;

  @NonNull
  public final SYLabelBarView priceLabelBar;

  @NonNull
  public final SYLabelRemarkBarView remarkTextLabelRemarkBar;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final SYLabelBarView startDateLabelBar;

  @NonNull
  public final SYLabelBarView toLabelBar;

  @NonNull
  public final SYLabelBarView turnLabelBar;

  @NonNull
  public final Button userLevelUp;

  /**
   * Views arrive in the same order bind finds them. Eleven parameters share the SYLabelBarView
   * type, so the call in bind must keep this exact order; a swapped pair would still compile and
   * put a label bar in the wrong field.
   */
  private GoodInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SYLabelBarView clickCountLabelBar, @NonNull SYLabelBarView endDateLabelBar,
      @NonNull SYLabelBarView fromCityLabelBar, @NonNull SYLabelBarView fromLabelBar,
      @NonNull Button goodPublish, @NonNull HeadView headView,
      @NonNull SYLabelImpeachBarView impeachLabelBar, @NonNull ImageView laws,
      @NonNull SYLabelBarView lineTypeLabelBar, @NonNull SYLabelBarView nameLabelBar,
      @NonNull Button orderAdd, @NonNull SYLabelBarView packageLabelBar,
      @NonNull SYLabelBarView priceLabelBar, @NonNull SYLabelRemarkBarView remarkTextLabelRemarkBar,
      @NonNull ScrollView scroll, @NonNull LinearLayout scrollLayout,
      @NonNull SYLabelBarView startDateLabelBar, @NonNull SYLabelBarView toLabelBar,
      @NonNull SYLabelBarView turnLabelBar, @NonNull Button userLevelUp) {
    this.root = rootView;
    this.clickCountLabelBar = clickCountLabelBar;
    this.endDateLabelBar = endDateLabelBar;
    this.fromCityLabelBar = fromCityLabelBar;
    this.fromLabelBar = fromLabelBar;
    this.goodPublish = goodPublish;
    this.headView = headView;
    this.impeachLabelBar = impeachLabelBar;
    this.laws = laws;
    this.lineTypeLabelBar = lineTypeLabelBar;
    this.nameLabelBar = nameLabelBar;
    this.orderAdd = orderAdd;
    this.packageLabelBar = packageLabelBar;
    this.priceLabelBar = priceLabelBar;
    this.remarkTextLabelRemarkBar = remarkTextLabelRemarkBar;
    this.scroll = scroll;
    this.scrollLayout = scrollLayout;
    this.startDateLabelBar = startDateLabelBar;
    this.toLabelBar = toLabelBar;
    this.turnLabelBar = turnLabelBar;
    this.userLevelUp = userLevelUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout parameters sized for that container while it stays
    // detached. The root is added only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.good_infoactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodInfoActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // findViewById searches all descendants of rootView, not only its direct children, so each of
    // these views may sit at any depth in the layout. id is reassigned before every lookup so that
    // it names the failing view when a break exits the block.
    missingId: {
      id = R.id.clickCountLabelBar;
      SYLabelBarView clickCountLabelBar = rootView.findViewById(id);
      if (clickCountLabelBar == null) {
        break missingId;
      }

      id = R.id.endDateLabelBar;
      SYLabelBarView endDateLabelBar = rootView.findViewById(id);
      if (endDateLabelBar == null) {
        break missingId;
      }

      id = R.id.fromCityLabelBar;
      SYLabelBarView fromCityLabelBar = rootView.findViewById(id);
      if (fromCityLabelBar == null) {
        break missingId;
      }

      id = R.id.fromLabelBar;
      SYLabelBarView fromLabelBar = rootView.findViewById(id);
      if (fromLabelBar == null) {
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

      id = R.id.nameLabelBar;
      SYLabelBarView nameLabelBar = rootView.findViewById(id);
      if (nameLabelBar == null) {
        break missingId;
      }

      id = R.id.orderadd;
      Button orderAdd = rootView.findViewById(id);
      if (orderAdd == null) {
        break missingId;
      }

      id = R.id.packageLabelBar;
      SYLabelBarView packageLabelBar = rootView.findViewById(id);
      if (packageLabelBar == null) {
        break missingId;
      }

      id = R.id.priceLabelBar;
      SYLabelBarView priceLabelBar = rootView.findViewById(id);
      if (priceLabelBar == null) {
        break missingId;
      }

      // The field drops the underscores of the mixed-case ID remarkText_label_remarkBar, giving
      // remarkTextLabelRemarkBar.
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

      id = R.id.toLabelBar;
      SYLabelBarView toLabelBar = rootView.findViewById(id);
      if (toLabelBar == null) {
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

      // Reaching this point means all twenty lookups returned non-null views. The cast further
      // requires the layout's top view to be a LinearLayout, or ClassCastException is thrown here.
      return new GoodInfoActivityBinding((LinearLayout) rootView, clickCountLabelBar, endDateLabelBar,
          fromCityLabelBar, fromLabelBar, goodPublish, headView, impeachLabelBar, laws, lineTypeLabelBar,
          nameLabelBar, orderAdd, packageLabelBar, priceLabelBar, remarkTextLabelRemarkBar, scroll,
          scrollLayout, startDateLabelBar, toLabelBar, turnLabelBar, userLevelUp);
    }
    // For example, if every view up to scroll is found but scroll_layout is not, id holds
    // R.id.scroll_layout. The message then ends with that ID's full resource name, and none of the
    // later views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
