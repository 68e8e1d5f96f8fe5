/*
 * Binds the kuang_main22 layout to an ImageView, four TextViews and an inner LinearLayout, all
 * found by ID under a LinearLayout root. Callers either inflate through inflate or wrap an
 * existing view with bind. Both yield a binding only when all six views exist; otherwise a
 * NullPointerException names the first absent ID in bind's lookup order.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

public final class KuangMain22Binding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView chatAvatar;

  @androidx.annotation.NonNull
  public final TextView publishButtonText;

  @androidx.annotation.NonNull
  public final TextView friendName;

  @androidx.annotation.NonNull
  public final TextView friendNotice;

  @androidx.annotation.NonNull
  public final TextView friendType;

  @androidx.annotation.NonNull
  public final LinearLayout listDetail;

  /**
   * Four parameters are TextView, so the argument order in bind is the only thing tying each ID to
   * its field; reordering compiles silently.
   */
  private KuangMain22Binding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView chatAvatar,
      @androidx.annotation.NonNull TextView publishButtonText, @androidx.annotation.NonNull TextView friendName,
      @androidx.annotation.NonNull TextView friendNotice, @androidx.annotation.NonNull TextView friendType,
      @androidx.annotation.NonNull LinearLayout listDetail) {
    this.rootLayout = rootView;
    this.chatAvatar = chatAvatar;
    this.publishButtonText = publishButtonText;
    this.friendName = friendName;
    this.friendNotice = friendNotice;
    this.friendType = friendType;
    this.listDetail = listDetail;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static KuangMain22Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static KuangMain22Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the kuang_main22 root itself. Attaching happens
    // after inflation and requires a non-null parent.
    View root = inflater.inflate(R.layout.kuang_main22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static KuangMain22Binding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // Lookups run in this order and stop at the first miss, so only one missing ID is reported per
    // call.
    missingId: {
      id = R.id.chat_avater;
      ImageView chatAvatar = rootView.findViewById(R.id.chat_avater);
      if (chatAvatar == null) {
        break missingId;
      }

      // The view under ID fabanniuwenz48 is stored as publishButtonText.
      id = R.id.fabanniuwenz48;
      TextView publishButtonText = rootView.findViewById(R.id.fabanniuwenz48);
      if (publishButtonText == null) {
        break missingId;
      }

      id = R.id.friend_name;
      TextView friendName = rootView.findViewById(R.id.friend_name);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.friend_notice;
      TextView friendNotice = rootView.findViewById(R.id.friend_notice);
      if (friendNotice == null) {
        break missingId;
      }

      id = R.id.friend_type;
      TextView friendType = rootView.findViewById(R.id.friend_type);
      if (friendType == null) {
        break missingId;
      }

      id = R.id.list_detail;
      LinearLayout listDetail = rootView.findViewById(R.id.list_detail);
      if (listDetail == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a LinearLayout for
      // this cast.
      return new KuangMain22Binding((LinearLayout) rootView, chatAvatar, publishButtonText,
          friendName, friendNotice, friendType, listDetail);
    }
    // Example: if friend_name is missing, id was set to R.id.friend_name just before the lookup,
    // and that name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
