/*
 * Gives typed access to the views of the select_port_name_activity layout. bind looks up thirteen
 * views under a LinearLayout root: a button, an AutoCompleteTextView, a HeadView, two
 * TagFlowLayouts, two ImageViews, two LinearLayouts and four TextViews. It returns them as
 * non-null final fields, or throws a NullPointerException naming the first id it could not find.
 * Both inflate overloads inflate the layout and then call bind.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;

public final class SelectPortNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Typed as AutoCompleteTextView; a plain view under et_searchbox of another class throws
   * ClassCastException during bind.
   */
  @NonNull
  public final AutoCompleteTextView etSearchbox;

  @NonNull
  public final HeadView headView;

  /**
   * historyList and hotList share the type TagFlowLayout and differ only by id, history_list
   * versus hot_list.
   */
  @NonNull
  public final TagFlowLayout historyList;

  @NonNull
  public final ImageView historyRecordDel;

  @NonNull
  public final LinearLayout historyTitle;

  @NonNull
  public final TagFlowLayout hotList;

  @NonNull
  public final TextView hotMore;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final LinearLayout locationPort;

  @NonNull
  public final ImageView searchDel;

  /**
   * Private; because historyList and hotList, and several TextViews, share types, swapping those
   * arguments would compile but bind the wrong views.
   */
  private SelectPortNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull AutoCompleteTextView etSearchbox, @NonNull HeadView headView,
      @NonNull TagFlowLayout historyList, @NonNull ImageView historyRecordDel,
      @NonNull LinearLayout historyTitle, @NonNull TagFlowLayout hotList, @NonNull TextView hotMore,
      @NonNull TextView labelName, @NonNull TextView location, @NonNull TextView locationLabel,
      @NonNull LinearLayout locationPort, @NonNull ImageView searchDel) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etSearchbox = etSearchbox;
    this.headView = headView;
    this.historyList = historyList;
    this.historyRecordDel = historyRecordDel;
    this.historyTitle = historyTitle;
    this.hotList = hotList;
    this.hotMore = hotMore;
    this.labelName = labelName;
    this.location = location;
    this.locationLabel = locationLabel;
    this.locationPort = locationPort;
    this.searchDel = searchDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPortNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPortNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root instead of parent; the
    // root is attached separately when requested.
    View root = inflater.inflate(R.layout.select_port_name_activity, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPortNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups follow this fixed order, so when btn_ok and search_del are both missing, the
      // message names btn_ok.
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_searchbox;
      AutoCompleteTextView etSearchbox = rootView.findViewById(id);
      if (etSearchbox == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.history_list;
      TagFlowLayout historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.history_record_del;
      ImageView historyRecordDel = rootView.findViewById(id);
      if (historyRecordDel == null) {
        break missingId;
      }

      id = R.id.history_title;
      LinearLayout historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.hot_list;
      TagFlowLayout hotList = rootView.findViewById(id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.hot_more;
      TextView hotMore = rootView.findViewById(id);
      if (hotMore == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }

      // location, location_label and location_port are separate exact ids; finding one says
      // nothing about the others.
      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = rootView.findViewById(id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.location_port;
      LinearLayout locationPort = rootView.findViewById(id);
      if (locationPort == null) {
        break missingId;
      }

      id = R.id.search_del;
      ImageView searchDel = rootView.findViewById(id);
      if (searchDel == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; the thirteen views are passed in declaration order.
      return new SelectPortNameBinding((LinearLayout) rootView, btnOk, etSearchbox, headView,
          historyList, historyRecordDel, historyTitle, hotList, hotMore, labelName, location,
          locationLabel, locationPort, searchDel);
    }
    // Reached only by a break, with id set to the lookup that failed, e.g. a missing search_del
    // gives a message ending in :id/search_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
