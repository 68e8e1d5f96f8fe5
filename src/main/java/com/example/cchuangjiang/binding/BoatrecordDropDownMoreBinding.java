/*
 * Binds a drop-down layout that holds one SYInputOneBarView and four Buttons, all found by id
 * under a LinearLayout root. Callers either inflate through the overloads, which end in bind, or
 * pass an already inflated view straight to bind. bind checks each child in a fixed order and
 * stops at the first one it cannot find.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;

public final class BoatrecordDropDownMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SYInputOneBarView boatNameInputBar;

  @NonNull
  public final Button ivSearch;

  @NonNull
  public final Button ivSearchAis;

  @NonNull
  public final Button ivSearchHaber;

  @NonNull
  public final Button ivSearchMy;

  private BoatrecordDropDownMoreBinding(@NonNull LinearLayout rootView,
      @NonNull SYInputOneBarView boatNameInputBar, @NonNull Button ivSearch,
      @NonNull Button ivSearchAis, @NonNull Button ivSearchHaber, @NonNull Button ivSearchMy) {
    this.root = rootView;
    this.boatNameInputBar = boatNameInputBar;
    this.ivSearch = ivSearch;
    this.ivSearchAis = ivSearchAis;
    this.ivSearchHaber = ivSearchHaber;
    this.ivSearchMy = ivSearchMy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BoatrecordDropDownMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout_ attributes produce no LayoutParams, so whatever
    // later adds the root to a parent must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoatrecordDropDownMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent build LayoutParams from the
    // XML, yet the returned view is still the layout root that bind expects.
    View root = inflater.inflate(R.layout.boatrecord_drop_down_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoatrecordDropDownMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing only the first is
      // reported. For example, if boatNameInputBar and iv_search exist but iv_search_ais does not,
      // id holds R.id.iv_search_ais at the break and the message ends with its
      // package:id/iv_search_ais name.
      id = R.id.boatNameInputBar;
      SYInputOneBarView boatNameInputBar = (SYInputOneBarView) rootView.findViewById(id);
      if (boatNameInputBar == null) {
        break missingId;
      }

      id = R.id.iv_search;
      // If a view with this id exists but is not a Button, the cast throws ClassCastException
      // instead of reaching the missing-view message.
      Button ivSearch = (Button) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_ais;
      Button ivSearchAis = (Button) rootView.findViewById(id);
      if (ivSearchAis == null) {
        break missingId;
      }

      id = R.id.iv_search_haber;
      Button ivSearchHaber = (Button) rootView.findViewById(id);
      if (ivSearchHaber == null) {
        break missingId;
      }

      id = R.id.iv_search_my;
      Button ivSearchMy = (Button) rootView.findViewById(id);
      if (ivSearchMy == null) {
        break missingId;
      }

      return new BoatrecordDropDownMoreBinding((LinearLayout) rootView, boatNameInputBar, ivSearch,
          ivSearchAis, ivSearchHaber, ivSearchMy);
    }
    // getResourceName turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
