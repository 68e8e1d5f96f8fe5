/*
 * Wraps the views of the chat_activity_list_send_cell layout in final typed fields. inflate
 * creates the tree and always ends in bind, which checks the required children in a fixed order.
 * bind either builds the holder or throws with the resource name of the first child not found. The
 * root LinearLayout is exposed both through getRoot and as the public field chatSendCell, so the
 * two are the same view; listDetail is a separate child found by id.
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

public final class ChatSendCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatSendCell;

    @NonNull
    public final ImageView chatAvater;

    @NonNull
    public final TextView chatContent;

    @NonNull
    public final TextView chatState;

    @NonNull
    public final TextView chatTime;

    @NonNull
    public final LinearLayout listDetail;

    private ChatSendCellBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chatActivityListSendCell, @NonNull ImageView chatAvater,
            @NonNull TextView chatContent, @NonNull TextView chatState, @NonNull TextView chatTime,
            @NonNull LinearLayout listDetail) {
        this.rootView = rootView;
        // The constructor parameter chatActivityListSendCell fills chatSendCell, and bind passes
        // the root itself for it.
        this.chatSendCell = chatActivityListSendCell;
        this.chatAvater = chatAvater;
        this.chatContent = chatContent;
        this.chatState = chatState;
        this.chatTime = chatTime;
        this.listDetail = listDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatSendCellBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params, and the caller
        // must attach the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatSendCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the cell root. Attaching happens
        // afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_activity_list_send_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatSendCellBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The cast throws ClassCastException when bind gets a root that is not a LinearLayout,
            // before any child lookup runs.
            LinearLayout chatSendCell = (LinearLayout) rootView;
            // Order only affects the message: with chat_state and list_detail both absent,
            // chat_state is reported.
            ImageView chatAvater = rootView.findViewById(R.id.chat_avater);
            if (chatAvater == null) {
                id = R.id.chat_avater;
                break missingId;
            }
            TextView chatContent = rootView.findViewById(R.id.chat_content);
            if (chatContent == null) {
                id = R.id.chat_content;
                break missingId;
            }
            TextView chatState = rootView.findViewById(R.id.chat_state);
            if (chatState == null) {
                id = R.id.chat_state;
                break missingId;
            }
            TextView chatTime = rootView.findViewById(R.id.chat_time);
            if (chatTime == null) {
                id = R.id.chat_time;
                break missingId;
            }
            LinearLayout listDetail = rootView.findViewById(R.id.list_detail);
            if (listDetail == null) {
                id = R.id.list_detail;
                break missingId;
            }
            return new ChatSendCellBinding((LinearLayout) rootView, chatSendCell, chatAvater,
                    chatContent, chatState, chatTime, listDetail);
        }
        // getResourceName turns the numeric id into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
