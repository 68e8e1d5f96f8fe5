/*
 * Binds the received-message chat cell: inflate builds chat_activity_list_recv_cell and bind
 * resolves the avatar, content, time and list_detail views by id under the root, returning them as
 * typed public fields. chatActivityListRecvCell is the root itself, so it and getRoot give the
 * same LinearLayout. A missing child makes bind throw instead of returning a partly filled object.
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

public final class ChatActivityListRecvCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatActivityListRecvCell;

  @NonNull
  public final ImageView chatAvatar;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final LinearLayout listDetail;

  private ChatActivityListRecvCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatActivityListRecvCell, @NonNull ImageView chatAvatar,
      @NonNull TextView chatContent, @NonNull TextView chatTime, @NonNull LinearLayout listDetail) {
    this.rootView = rootView;
    this.chatActivityListRecvCell = chatActivityListRecvCell;
    this.chatAvatar = chatAvatar;
    this.chatContent = chatContent;
    this.chatTime = chatTime;
    this.listDetail = listDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityListRecvCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityListRecvCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent only supplies layout params; the view is
    // added to it afterwards just when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_activity_list_recv_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityListRecvCellBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      LinearLayout chatActivityListRecvCell = (LinearLayout) rootView;

      // The field chatAvatar is filled from the id chat_avater, so the layout must use that exact
      // id.
      id = R.id.chat_avater;
      ImageView chatAvatar = rootView.findViewById(id);
      if (chatAvatar == null) {
        break missingId;
      }

      id = R.id.chat_content;
      TextView chatContent = rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.chat_time;
      TextView chatTime = rootView.findViewById(id);
      if (chatTime == null) {
        break missingId;
      }

      id = R.id.list_detail;
      LinearLayout listDetail = rootView.findViewById(id);
      if (listDetail == null) {
        break missingId;
      }

      return new ChatActivityListRecvCellBinding((LinearLayout) rootView, chatActivityListRecvCell,
          chatAvatar, chatContent, chatTime, listDetail);
    }
    // The resource name of the id assigned last goes into the message; for example, if content was
    // found but time was not, it names chat_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
