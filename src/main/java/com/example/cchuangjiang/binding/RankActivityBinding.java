/*
 * Binds a ranking screen under a LinearLayout root that holds a HeadView, a TagFlowLayout, a title
 * TextView, a ListView and a LinearLayout container. The inflate overloads lead into bind, which
 * finds the five children by id in a fixed order. bind either builds the binding or throws, naming
 * the first missing id.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;

public final class RankActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Every public field is non-null after bind returns, because construction only happens once all
   * five lookups succeed.
   */
  @NonNull
  public final LinearLayout bottomListLayout;

  @NonNull
  public final HeadView headView;

  /**
   * hotList is typed as TagFlowLayout, so the view with id hot_list must be that class or a
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final TagFlowLayout hotList;

  @NonNull
  public final TextView labelNameTitle;

  @NonNull
  public final ListView listview;

  private RankActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomListLayout, @NonNull HeadView headView,
      @NonNull TagFlowLayout hotList, @NonNull TextView labelNameTitle,
      @NonNull ListView listview) {
    this.root = rootView;
    this.bottomListLayout = bottomListLayout;
    this.headView = headView;
    this.hotList = hotList;
    this.labelNameTitle = labelNameTitle;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RankActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here means no LayoutParams for the root, so code that later adds it must provide
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not parent, which bind needs;
    // setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.rank_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in this order, so with bottom_list_layout present and both head_view and
      // listview missing, the error names head_view.
      id = R.id.bottom_list_layout;
      LinearLayout bottomListLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomListLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      // The id shared with GoodSearchCriteriaActivityBinding causes no clash, because findViewById
      // searches only rootView and its descendants.
      HeadView headView = (HeadView) rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.hot_list;
      TagFlowLayout hotList = (TagFlowLayout) rootView.findViewById(id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.label_name_title;
      TextView labelNameTitle = (TextView) rootView.findViewById(id);
      if (labelNameTitle == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = (ListView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // The root cast assumes rank_activity's top view is a LinearLayout; any other type throws
      // ClassCastException.
      return new RankActivityBinding((LinearLayout) rootView, bottomListLayout, headView, hotList,
          labelNameTitle, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
