/*
 * Collects the eight required children of the friend_list_fragment layout into typed fields.
 * inflate builds the tree and hands its root to bind, which looks up each child in a fixed order.
 * bind returns a holder only when every child is found; otherwise it throws NullPointerException
 * with the resource name of the first missing id. No public field refers to the root, which is
 * reached only through getRoot.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cjj.MaterialRefreshLayout;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.customview.sortlistview.LetterSideBar;

public final class FriendListFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialog;

    @NonNull
    public final SYEditText friendType;

    @NonNull
    public final SYEditText keyEdit;

    @NonNull
    public final ListView lvFirends;

    @NonNull
    public final MaterialRefreshLayout refreshLayout;

    @NonNull
    public final ImageView searchBtn;

    @NonNull
    public final LetterSideBar sidrbar;

    @NonNull
    public final RelativeLayout zzhaoid;

    private FriendListFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView dialog,
            @NonNull SYEditText friendType, @NonNull SYEditText keyEdit, @NonNull ListView lvFirends,
            @NonNull MaterialRefreshLayout refreshLayout, @NonNull ImageView searchBtn,
            @NonNull LetterSideBar sidrbar, @NonNull RelativeLayout zzhaoid) {
        this.rootView = rootView;
        this.dialog = dialog;
        this.friendType = friendType;
        this.keyEdit = keyEdit;
        this.lvFirends = lvFirends;
        this.refreshLayout = refreshLayout;
        this.searchBtn = searchBtn;
        this.sidrbar = sidrbar;
        this.zzhaoid = zzhaoid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. Attaching is left to addView so
        // that the inflater returns this layout's root instead of the parent.
        View root = inflater.inflate(R.layout.friend_list_fragment, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendListFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Every lookup searches rootView and its descendants. With dialog and sidrbar both
            // absent, dialog is the id reported because it is checked first.
            TextView dialog = rootView.findViewById(R.id.dialog);
            if (dialog == null) {
                id = R.id.dialog;
                break missingId;
            }
            // findViewById is generic, so its result is cast to the declared type. A view of
            // another class under friend_type throws ClassCastException here rather than returning
            // null.
            SYEditText friendType = rootView.findViewById(R.id.friend_type);
            if (friendType == null) {
                id = R.id.friend_type;
                break missingId;
            }
            SYEditText keyEdit = rootView.findViewById(R.id.key_edit);
            if (keyEdit == null) {
                id = R.id.key_edit;
                break missingId;
            }
            ListView lvFirends = rootView.findViewById(R.id.lv_firends);
            if (lvFirends == null) {
                id = R.id.lv_firends;
                break missingId;
            }
            MaterialRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
            if (refreshLayout == null) {
                id = R.id.refresh_layout;
                break missingId;
            }
            ImageView searchBtn = rootView.findViewById(R.id.searchBtn);
            if (searchBtn == null) {
                id = R.id.searchBtn;
                break missingId;
            }
            LetterSideBar sidrbar = rootView.findViewById(R.id.sidrbar);
            if (sidrbar == null) {
                id = R.id.sidrbar;
                break missingId;
            }
            RelativeLayout zzhaoid = rootView.findViewById(R.id.zzhaoid);
            if (zzhaoid == null) {
                id = R.id.zzhaoid;
                break missingId;
            }
            // The root is cast only after all eight lookups succeed, so a non-LinearLayout root
            // with all children present throws ClassCastException at this point.
            return new FriendListFragmentBinding((LinearLayout) rootView, dialog, friendType,
                    keyEdit, lvFirends, refreshLayout, searchBtn, sidrbar, zzhaoid);
        }
        // This is reached only through a break; the numeric id becomes a package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
