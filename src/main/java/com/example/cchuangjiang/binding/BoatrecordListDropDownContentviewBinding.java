/*
 * Binds the boatrecord_list_drop_down_contentview layout, whose root is a RelativeLayout. The
 * fields are a floating action button, a floating action menu, a ListView and a
 * MaterialRefreshLayout. Inflation goes through inflate and then bind, and bind also accepts a
 * hierarchy that was inflated elsewhere. The four ids are looked up in order, and the first one
 * that is missing stops binding with a NullPointerException that names it.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cjj.MaterialRefreshLayout;
import com.example.cchuangjiang.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class BoatrecordListDropDownContentviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FloatingActionButton fabBoatRecord;

  @NonNull
  public final ListView mainList;

  @NonNull
  public final FloatingActionMenu menuRed;

  @NonNull
  public final MaterialRefreshLayout refreshLayout;

  private BoatrecordListDropDownContentviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabBoatRecord, @NonNull ListView mainList,
      @NonNull FloatingActionMenu menuRed, @NonNull MaterialRefreshLayout refreshLayout) {
    this.root = rootView;
    this.fabBoatRecord = fabBoatRecord;
    this.mainList = mainList;
    this.menuRed = menuRed;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BoatrecordListDropDownContentviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatrecordListDropDownContentviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boatrecord_list_drop_down_contentview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoatrecordListDropDownContentviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fab_boat_record;
      FloatingActionButton fabBoatRecord = rootView.findViewById(id);
      if (fabBoatRecord == null) {
        break missingId;
      }

      id = R.id.main_list;
      ListView mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.menu_red;
      FloatingActionMenu menuRed = rootView.findViewById(id);
      if (menuRed == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MaterialRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new BoatrecordListDropDownContentviewBinding((RelativeLayout) rootView, fabBoatRecord,
          mainList, menuRed, refreshLayout);
    }
    // For example, if fab_boat_record and main_list are found but menu_red is not, id still holds
    // R.id.menu_red and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
