/*
 * Binds the me-tab menu layout and exposes fifteen child views as final fields. Among them are a
 * HeadView, five LinearLayouts with ids lan1 to lan5, a menu list container, a top RelativeLayout,
 * the user header image and text views for name, real-name auth, level, limit and the two online
 * actions. inflate creates the tree and passes it to bind, which resolves the fifteen children in
 * a fixed order and throws on the first missing one. Only when every lookup succeeds does bind
 * call the private constructor, so a returned binding never holds a null field.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

/**
 * A view binding to allow direct access to child views, avoiding the need for 'findViewById' calls in code.
 */
public final class TabMeMenuFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, typed as the concrete LinearLayout the bind cast
   * produced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authRealname;

  /**
   * findViewById is generic, so if the view with id head_view is not a HeadView, the assignment in
   * bind throws ClassCastException instead of a missing-view message.
   */
  @NonNull
  public final HeadView headView;

  /**
   * The five lan layouts are separate required children, with ids lan1 through lan5, and each is
   * looked up on its own.
   */
  @NonNull
  public final LinearLayout lan1Layout;

  @NonNull
  public final LinearLayout lan2Layout;

  @NonNull
  public final LinearLayout lan3Layout;

  @NonNull
  public final LinearLayout lan4Layout;

  @NonNull
  public final LinearLayout lan5Layout;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView limit;

  @NonNull
  public final LinearLayout menuList;

  @NonNull
  public final TextView onlineOpen;

  @NonNull
  public final TextView onlineRecharge;

  @NonNull
  public final RelativeLayout topHeadLayout;

  @NonNull
  public final ImageView userHeaderImg;

  @NonNull
  public final TextView username;

  /**
   * Arguments are positional and several share a type: the five LinearLayouts, seven TextViews.
   * Swapping two of them in bind still compiles but wires fields to the wrong views.
   */
  private TabMeMenuFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView authRealname,
      @NonNull HeadView headView, @NonNull LinearLayout lan1Layout, @NonNull LinearLayout lan2Layout,
      @NonNull LinearLayout lan3Layout, @NonNull LinearLayout lan4Layout, @NonNull LinearLayout lan5Layout,
      @NonNull TextView level, @NonNull TextView limit, @NonNull LinearLayout menuList,
      @NonNull TextView onlineOpen, @NonNull TextView onlineRecharge, @NonNull RelativeLayout topHeadLayout,
      @NonNull ImageView userHeaderImg, @NonNull TextView username) {
    this.rootView = rootView;
    this.authRealname = authRealname;
    this.headView = headView;
    this.lan1Layout = lan1Layout;
    this.lan2Layout = lan2Layout;
    this.lan3Layout = lan3Layout;
    this.lan4Layout = lan4Layout;
    this.lan5Layout = lan5Layout;
    this.level = level;
    this.limit = limit;
    this.menuList = menuList;
    this.onlineOpen = onlineOpen;
    this.onlineRecharge = onlineRecharge;
    this.topHeadLayout = topHeadLayout;
    this.userHeaderImg = userHeaderImg;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, so the caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent provide layout parameters without attaching; the addView below attaches on
    // request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_me_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMeMenuFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The fifteen lookups run in the order shown and stop at the first null; if both level and
    // username are absent, only level is reported, because it comes earlier.
    missingId: {
      id = R.id.auth_realname;
      TextView authRealname = rootView.findViewById(id);
      if (authRealname == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      // Each of lan1 to lan5 gets its own check and break, so a layout lacking lan3 fails even
      // when the other four are present.
      id = R.id.lan1;
      LinearLayout lan1Layout = rootView.findViewById(id);
      if (lan1Layout == null) {
        break missingId;
      }

      id = R.id.lan2;
      LinearLayout lan2Layout = rootView.findViewById(id);
      if (lan2Layout == null) {
        break missingId;
      }

      id = R.id.lan3;
      LinearLayout lan3Layout = rootView.findViewById(id);
      if (lan3Layout == null) {
        break missingId;
      }

      id = R.id.lan4;
      LinearLayout lan4Layout = rootView.findViewById(id);
      if (lan4Layout == null) {
        break missingId;
      }

      id = R.id.lan5;
      LinearLayout lan5Layout = rootView.findViewById(id);
      if (lan5Layout == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = rootView.findViewById(id);
      if (limit == null) {
        break missingId;
      }

      // The id is menulist while the field is menuList; a renamed id has to be changed both here
      // and in the layout.
      id = R.id.menulist;
      LinearLayout menuList = rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.online_open;
      TextView onlineOpen = rootView.findViewById(id);
      if (onlineOpen == null) {
        break missingId;
      }

      id = R.id.online_recharge;
      TextView onlineRecharge = rootView.findViewById(id);
      if (onlineRecharge == null) {
        break missingId;
      }

      id = R.id.top_head_layout;
      RelativeLayout topHeadLayout = rootView.findViewById(id);
      if (topHeadLayout == null) {
        break missingId;
      }

      id = R.id.user_header_img;
      ImageView userHeaderImg = rootView.findViewById(id);
      if (userHeaderImg == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so this layout's outermost view must be
      // a LinearLayout or ClassCastException is thrown here.
      return new TabMeMenuFragmentBinding((LinearLayout) rootView, authRealname, headView,
          lan1Layout, lan2Layout, lan3Layout, lan4Layout, lan5Layout, level, limit, menuList,
          onlineOpen, onlineRecharge, topHeadLayout, userHeaderImg, username);
    }
    // id still holds the id of the failing step, which getResourceName converts to its
    // package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
