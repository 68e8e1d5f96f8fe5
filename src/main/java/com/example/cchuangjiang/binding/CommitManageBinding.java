/*
 * Binds the commit_manage_activity layout to three typed view fields. inflate inflates the layout
 * and hands the root to bind, which looks up the views and either returns the binding or throws,
 * naming the first absent ID.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class CommitManageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final HeadView headView;

  @androidx.annotation.NonNull
  public final ListView mainList;

  @androidx.annotation.NonNull
  public final TextView nodataNotice;

  private CommitManageBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull ListView mainList,
      @androidx.annotation.NonNull TextView nodataNotice) {
    this.rootLayout = rootView;
    this.headView = headView;
    this.mainList = mainList;
    this.nodataNotice = nodataNotice;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static CommitManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CommitManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.commit_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CommitManageBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      id = R.id.main_list;
      ListView mainList = rootView.findViewById(R.id.main_list);
      if (mainList == null) {
        break missingId;
      }

      // The ID looked up is nodate_notice, stored in the nodataNotice field; a layout without that
      // exact ID fails here.
      id = R.id.nodate_notice;
      TextView nodataNotice = rootView.findViewById(R.id.nodate_notice);
      if (nodataNotice == null) {
        break missingId;
      }

      // Only reached after head_view, main_list and nodate_notice were all found. The root itself
      // must be a LinearLayout for the cast.
      return new CommitManageBinding((LinearLayout) rootView, headView, mainList, nodataNotice);
    }
    // Example: with head_view present but main_list absent, id still holds R.id.main_list when the
    // block exits, so that name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
