/*
 * Holds typed references to layout sy_edit_picker_boatrecord: a LinearLayout root, a TextView
 * btnOk and a ListView. inflate builds the tree and passes its root to bind. bind checks btnOk
 * first and then the list, and builds the holder only if both exist. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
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

public final class SyEditPickerBoatrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is declared as a TextView, so bind's lookup accepts any TextView subclass with this id.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ListView syInputBoatrecordList;

  private SyEditPickerBoatrecordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull ListView syInputBoatrecordList) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.syInputBoatrecordList = syInputBoatrecordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyEditPickerBoatrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyEditPickerBoatrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation detached. A given parent still supplies layout params, and
    // attachToParent decides whether addView follows.
    View root = inflater.inflate(R.layout.sy_edit_picker_boatrecord, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyEditPickerBoatrecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If both children are absent, the exception names btn_ok, because it is checked first.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.sy_input_boatrecord_list;
      ListView syInputBoatrecordList = rootView.findViewById(R.id.sy_input_boatrecord_list);
      if (syInputBoatrecordList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new SyEditPickerBoatrecordBinding((LinearLayout) rootView, btnOk, syInputBoatrecordList);
    }
    // id holds whichever lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
