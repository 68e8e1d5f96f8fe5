/*
 * Binds the tab_chathome_fragment layout. inflate builds the view tree, and bind looks up five
 * children by ID, throwing on the first one that is absent. The private constructor then stores
 * them together with the root LinearLayout. No field aliases the root, so getRoot is the only way
 * to reach it.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

/**
 * Object of view binding for layout resource R.layout.tab_chathome_fragment.
 */
public final class ChatHomeFragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Button addFriendButton;

  @androidx.annotation.NonNull
  public final Button backButton;

  @androidx.annotation.NonNull
  public final RadioGroup chatHostTab;

  @androidx.annotation.NonNull
  public final HeadView headView;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  /**
   * Used only by bind, after all five views were found.
   */
  private ChatHomeFragmentBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                  @androidx.annotation.NonNull Button addFriendButton,
                                  @androidx.annotation.NonNull Button backButton,
                                  @androidx.annotation.NonNull RadioGroup chatHostTab,
                                  @androidx.annotation.NonNull HeadView headView,
                                  @androidx.annotation.NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addFriendButton = addFriendButton;
    this.backButton = backButton;
    this.chatHostTab = chatHostTab;
    this.headView = headView;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ChatHomeFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the inflater discards the layout_* attributes of the root element.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChatHomeFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the root of this layout instead of parent; attaching is handled
    // just below.
    View root = inflater.inflate(R.layout.tab_chathome_fragment, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChatHomeFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported below.
    int id;
    // The labeled block lets every failed check jump straight to the shared throw with id still
    // set to the ID just tried.
    missingId: {
      id = R.id.add_friend_button;
      Button addFriendButton = rootView.findViewById(id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.backBtn;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chat_host_tab;
      // The view under chat_host_tab must be a RadioGroup or a subclass; any other type throws
      // ClassCastException on assignment rather than the missing-view error.
      RadioGroup chatHostTab = rootView.findViewById(id);
      if (chatHostTab == null) {
        break missingId;
      }

      id = R.id.head_view;
      // The HeadView type is checked the same way: a view of another class under head_view fails
      // the cast.
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before a root that is not a LinearLayout would be.
      return new ChatHomeFragmentBinding((LinearLayout) rootView, addFriendButton, backButton,
          chatHostTab, headView, viewPager);
    }
    // Only a break reaches this point. A missing viewpager, for example, produces a message ending
    // in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
