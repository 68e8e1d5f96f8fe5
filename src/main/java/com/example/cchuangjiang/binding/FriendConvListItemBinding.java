/*
 * Binds the friend conversation list item: inflate builds friend_conv_list_item, then bind finds
 * six child views in a fixed order and returns them as public final fields next to the root
 * LinearLayout. The lookups stop at the first missing view and throw, so a binding object exists
 * only when every required view was found. bottomFillBlock is typed as plain View, so any view
 * class carrying that id is accepted.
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

public final class FriendConvListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomFillBlock;

  @NonNull
  public final ImageView chatAvatar;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final TextView friendNotice;

  @NonNull
  public final TextView friendType;

  @NonNull
  public final LinearLayout listDetail;

  private FriendConvListItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomFillBlock,
      @NonNull ImageView chatAvatar, @NonNull TextView friendName, @NonNull TextView friendNotice,
      @NonNull TextView friendType, @NonNull LinearLayout listDetail) {
    this.rootView = rootView;
    this.bottomFillBlock = bottomFillBlock;
    this.chatAvatar = chatAvatar;
    this.friendName = friendName;
    this.friendNotice = friendNotice;
    this.friendType = friendType;
    this.listDetail = listDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendConvListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendConvListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.friend_conv_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendConvListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first null decides which id is reported; with both
      // bottom_fill_block and friend_name missing, only bottom_fill_block is named.
      id = R.id.bottom_fill_block;
      View bottomFillBlock = rootView.findViewById(id);
      if (bottomFillBlock == null) {
        break missingId;
      }

      id = R.id.chat_avater;
      ImageView chatAvatar = rootView.findViewById(id);
      if (chatAvatar == null) {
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

      id = R.id.list_detail;
      // findViewById also matches the view it is called on, so a root carrying the list_detail id
      // would satisfy this check.
      LinearLayout listDetail = rootView.findViewById(id);
      if (listDetail == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new FriendConvListItemBinding((LinearLayout) rootView, bottomFillBlock, chatAvatar,
          friendName, friendNotice, friendType, listDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
