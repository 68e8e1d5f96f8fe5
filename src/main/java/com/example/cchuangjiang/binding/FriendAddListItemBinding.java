/*
 * Gives typed access to the views of the friend_add_list_item layout. bind finds eight child views
 * under a LinearLayout root and returns them as non-null public fields, or throws a
 * NullPointerException naming the first absent id. Both inflate overloads inflate the layout and
 * then go through bind, so the same checks apply whichever entry point is used.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class FriendAddListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so a view of any class under bottom_fill_block satisfies the lookup.
   */
  @NonNull
  public final View bottomFillBlock;

  @NonNull
  public final ImageView chatAvater;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final TextView friendNotice;

  @NonNull
  public final TextView friendType;

  @NonNull
  public final TextView liaotian;

  @NonNull
  public final LinearLayout listDetail;

  @NonNull
  public final TextView mobile;

  /**
   * Private; only bind calls it, after all eight lookups have returned non-null views.
   */
  private FriendAddListItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomFillBlock,
      @NonNull ImageView chatAvater, @NonNull TextView friendName, @NonNull TextView friendNotice,
      @NonNull TextView friendType, @NonNull TextView liaotian, @NonNull LinearLayout listDetail,
      @NonNull TextView mobile) {
    this.rootView = rootView;
    this.bottomFillBlock = bottomFillBlock;
    this.chatAvater = chatAvater;
    this.friendName = friendName;
    this.friendNotice = friendNotice;
    this.friendType = friendType;
    this.liaotian = liaotian;
    this.listDetail = listDetail;
    this.mobile = mobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendAddListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendAddListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item root itself, not the parent,
    // which is what bind needs to search.
    View root = inflater.inflate(R.layout.friend_add_list_item, parent, false);
    // When true, parent must be non-null; addView appends the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendAddListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Tried first, so a root missing every id reports bottom_fill_block.
      id = R.id.bottom_fill_block;
      View bottomFillBlock = rootView.findViewById(id);
      if (bottomFillBlock == null) {
        break missingId;
      }

      // The id is chat_avater and the field is chatAvater; a failure reports the id form.
      id = R.id.chat_avater;
      ImageView chatAvater = rootView.findViewById(id);
      if (chatAvater == null) {
        break missingId;
      }

      id = R.id.friend_name;
      TextView friendName = rootView.findViewById(id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.friend_notice;
      TextView friendNotice = rootView.findViewById(id);
      if (friendNotice == null) {
        break missingId;
      }

      id = R.id.friend_type;
      TextView friendType = rootView.findViewById(id);
      if (friendType == null) {
        break missingId;
      }

      id = R.id.liaotian;
      TextView liaotian = rootView.findViewById(id);
      if (liaotian == null) {
        break missingId;
      }

      id = R.id.list_detail;
      LinearLayout listDetail = rootView.findViewById(id);
      if (listDetail == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException even
      // though all eight lookups passed.
      return new FriendAddListItemBinding((LinearLayout) rootView, bottomFillBlock, chatAvater,
          friendName, friendNotice, friendType, liaotian, listDetail, mobile);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
