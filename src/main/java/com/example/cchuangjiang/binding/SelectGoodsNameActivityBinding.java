/*
 * Binds the select_goods_name_activity layout into an object holding typed references to its eight
 * required children: a button, an AutoCompleteTextView search box, a HeadView, two TagFlowLayout
 * lists, two ImageViews and a TextView. The inflate overloads load the layout and defer to bind.
 * bind finds the children by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. On success the LinearLayout root and all children are stored in final
 * fields, and getRoot returns that root.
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

public final class SelectGoodsNameActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final AutoCompleteTextView etSearchbox;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TagFlowLayout historyList;

  @NonNull
  public final ImageView historyRecordDel;

  @NonNull
  public final TagFlowLayout hotList;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final ImageView searchDel;

  /**
   * Private; only bind calls it, once every lookup has returned a view.
   */
  private SelectGoodsNameActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull AutoCompleteTextView etSearchbox, @NonNull HeadView headView,
      @NonNull TagFlowLayout historyList, @NonNull ImageView historyRecordDel,
      @NonNull TagFlowLayout hotList, @NonNull TextView labelName, @NonNull ImageView searchDel) {
    this.root = rootView;
    this.btnOk = btnOk;
    this.etSearchbox = etSearchbox;
    this.headView = headView;
    this.historyList = historyList;
    this.historyRecordDel = historyRecordDel;
    this.hotList = hotList;
    this.labelName = labelName;
    this.searchDel = searchDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectGoodsNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGoodsNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.select_goods_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches only within rootView, so ids such as head_view or history_record_del
   * that also appear in other layouts resolve to this layout's views.
   */
  @NonNull
  public static SelectGoodsNameActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.hot_list;
      TagFlowLayout hotList = rootView.findViewById(id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.search_del;
      ImageView searchDel = rootView.findViewById(id);
      if (searchDel == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout,
      // even though all children were found.
      return new SelectGoodsNameActivityBinding((LinearLayout) rootView, btnOk, etSearchbox,
          headView, historyList, historyRecordDel, hotList, labelName, searchDel);
    }
    // Only reached by a break; for example, a layout that has every earlier view but no search_del
    // reports search_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
