/*
 * Binds the chat_activity layout: the input box, send button, header, message list and the
 * MaterialRefreshLayout around it become final fields. inflate builds the view tree and hands its
 * root to bind, which resolves the five IDs in order and builds an instance only when none is
 * null. Any absent view ends binding with a NullPointerException naming its resource, so a layout
 * edit that drops or renames one of these IDs fails at binding time.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cjj.MaterialRefreshLayout;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

/**
 * 信息交流
 */
public final class ChatActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText chatInputBar;

  @NonNull
  public final Button chatInputSend;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ListView mainList;

  @NonNull
  public final MaterialRefreshLayout refreshLayout;

  private ChatActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText chatInputBar,
      @NonNull Button chatInputSend, @NonNull HeadView headView, @NonNull ListView mainList,
      @NonNull MaterialRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.chatInputBar = chatInputBar;
    this.chatInputSend = chatInputSend;
    this.headView = headView;
    this.mainList = mainList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout root and not
    // the container it may be added to next.
    View root = inflater.inflate(R.layout.chat_activity, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityBinding bind(@NonNull View rootView) {
    int id;
    // findViewById also searches nested children, so these views need not be direct children of
    // the root; breaking out on the first null skips every later lookup.
    missingId: {
      id = R.id.chat_input_bar;
      EditText chatInputBar = rootView.findViewById(id);
      if (chatInputBar == null) {
        break missingId;
      }

      id = R.id.chat_input_send;
      Button chatInputSend = rootView.findViewById(id);
      if (chatInputSend == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.main_list;
      ListView mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MaterialRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All five lookups have passed here; the cast still needs the root itself to be a
      // LinearLayout.
      return new ChatActivityBinding((LinearLayout) rootView, chatInputBar, chatInputSend, headView,
          mainList, refreshLayout);
    }
    // Runs only after a break, when id holds the first unmatched ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
