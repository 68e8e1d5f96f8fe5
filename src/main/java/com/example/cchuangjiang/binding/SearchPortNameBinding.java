/*
 * Binds the activity_search_port_name screen, exposing its seven required child views as typed
 * final fields. These cover the header, the auto-complete input, the confirm button, two image
 * views and the history title and tag-flow list. Both inflate paths hand the new root to bind.
 * bind finds each child in declaration order and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. Because the root is cast to
 * LinearLayout, the layout's top-level element must be one.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;

/**
 * A view binding class for activity_search_port_name.xml.
 */
public final class SearchPortNameBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view at R.layout.activity_search_port_name
   */
  @androidx.annotation.NonNull
  public final Button btnOk;

  /**
   * The view at R.layout.activity_search_port_name
   */
  @androidx.annotation.NonNull
  public final AutoCompleteTextView etSearchbox;

  /**
   * The view at R.layout.activity_search_port_name
   */
  @androidx.annotation.NonNull
  public final HeadView headView;

  /**
   * The view at R.layout.activity_search_port_name
   */
  @androidx.annotation.NonNull
  public final TagFlowLayout historyList;

  /**
   * The view at R.layout.activity_search_port_name
   */
  @androidx.annotation.NonNull
  public final ImageView historyRecordDel;

  /**
   * The view at R.layout.activity_search_port_name
   */
  @androidx.annotation.NonNull
  public final LinearLayout historyTitle;

  /**
   * The view at R.layout.activity_search_port_name
   */
  @androidx.annotation.NonNull
  public final ImageView searchDel;

  /**
   * Private so that a binding exists only after bind has confirmed all seven views.
   */
  private SearchPortNameBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull Button btnOk,
      @androidx.annotation.NonNull AutoCompleteTextView etSearchbox,
      @androidx.annotation.NonNull HeadView headView,
      @androidx.annotation.NonNull TagFlowLayout historyList,
      @androidx.annotation.NonNull ImageView historyRecordDel,
      @androidx.annotation.NonNull LinearLayout historyTitle,
      @androidx.annotation.NonNull ImageView searchDel) {
    this.rootView = root;
    this.btnOk = btnOk;
    this.etSearchbox = etSearchbox;
    this.headView = headView;
    this.historyList = historyList;
    this.historyRecordDel = historyRecordDel;
    this.historyTitle = historyTitle;
    this.searchDel = searchDel;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout's top-level view, returned by getRoot for use as the screen's content view.
   */
  private final LinearLayout rootView;

  /**
   * Inflate a view binding by layout inflater.
   */
  @androidx.annotation.NonNull
  public static SearchPortNameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding by view group inflation.
   */
  @androidx.annotation.NonNull
  public static SearchPortNameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView below runs only for
    // attachToParent and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search_port_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The binding static function.
   */
  @androidx.annotation.NonNull
  public static SearchPortNameBinding bind(@androidx.annotation.NonNull View rootView) {
    Button btnOk;
    AutoCompleteTextView etSearchbox;
    HeadView headView;
    TagFlowLayout historyList;
    ImageView historyRecordDel;
    LinearLayout historyTitle;
    ImageView searchDel;
    int pendingId;

    // Every step writes its ID into pendingId before the search, so the break needs no other
    // state. For example, if btn_ok and et_searchbox exist but head_view does not, the error names
    // head_view and the four history and delete lookups never run.
    checkId: {
      pendingId = R.id.btn_ok;
      btnOk = rootView.findViewById(pendingId);
      if (btnOk == null) {
        break checkId;
      }

      pendingId = R.id.et_searchbox;
      etSearchbox = rootView.findViewById(pendingId);
      if (etSearchbox == null) {
        break checkId;
      }

      pendingId = R.id.head_view;
      headView = rootView.findViewById(pendingId);
      if (headView == null) {
        break checkId;
      }

      pendingId = R.id.history_list;
      historyList = rootView.findViewById(pendingId);
      if (historyList == null) {
        break checkId;
      }

      pendingId = R.id.history_record_del;
      historyRecordDel = rootView.findViewById(pendingId);
      if (historyRecordDel == null) {
        break checkId;
      }

      pendingId = R.id.history_title;
      historyTitle = rootView.findViewById(pendingId);
      if (historyTitle == null) {
        break checkId;
      }

      pendingId = R.id.search_del;
      searchDel = rootView.findViewById(pendingId);
      if (searchDel == null) {
        break checkId;
      }

      // Throws ClassCastException rather than the missing-view error when the root is not a
      // LinearLayout.
      return new SearchPortNameBinding((LinearLayout) rootView, btnOk, etSearchbox, headView,
          historyList, historyRecordDel, historyTitle, searchDel);
    }
    // getResourceName gives the full resource name of pendingId, so the log shows which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(pendingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
