/*
 * Binds the views of the user_info_head layout to final fields: twelve TextViews, two ImageViews
 * and a nested LinearLayout under a RelativeLayout root. Both inflate methods create the root
 * without attaching it through the inflater, then call bind. bind looks up all fifteen children by
 * id in a fixed order and returns an instance only when every lookup succeeds; otherwise it throws
 * a NullPointerException that names the first id it could not find.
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

public final class UserInfoHeadBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, which matches the cast in bind and the return type of getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView bads;
    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView goods;
    @NonNull
    public final TextView headAddBoatfriend;
    @NonNull
    public final TextView headAddfriend;
    @NonNull
    public final TextView headAuthinfo;
    @NonNull
    public final ImageView headAvatar;
    @NonNull
    public final ImageView headCallIcon;
    @NonNull
    public final TextView headUname;
    @NonNull
    public final TextView headUphone;
    /**
     * A LinearLayout found among the root's descendants by id, distinct from the RelativeLayout
     * root.
     */
    @NonNull
    public final LinearLayout headlayout;
    @NonNull
    public final TextView liaotian;
    @NonNull
    public final TextView locations;
    @NonNull
    public final TextView pingjia;
    @NonNull
    public final TextView userInfo;

    /**
     * Private, so bind is the only source of instances; it passes the fifteen children in the
     * order of the lookups, and since most share the TextView type, an argument placed in the
     * wrong position would still compile.
     */
    private UserInfoHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView bads, @NonNull TextView detail, @NonNull TextView goods,
                                @NonNull TextView headAddBoatfriend, @NonNull TextView headAddfriend, @NonNull TextView headAuthinfo,
                                @NonNull ImageView headAvatar, @NonNull ImageView headCallIcon, @NonNull TextView headUname,
                                @NonNull TextView headUphone, @NonNull LinearLayout headlayout, @NonNull TextView liaotian,
                                @NonNull TextView locations, @NonNull TextView pingjia, @NonNull TextView userInfo) {
        this.rootView = rootView;
        this.bads = bads;
        this.detail = detail;
        this.goods = goods;
        this.headAddBoatfriend = headAddBoatfriend;
        this.headAddfriend = headAddfriend;
        this.headAuthinfo = headAuthinfo;
        this.headAvatar = headAvatar;
        this.headCallIcon = headCallIcon;
        this.headUname = headUname;
        this.headUphone = headUphone;
        this.headlayout = headlayout;
        this.liaotian = liaotian;
        this.locations = locations;
        this.pingjia = pingjia;
        this.userInfo = userInfo;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the root's concrete
     * type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout attributes yield no LayoutParams until the caller adds it
     * to a container.
     */
    @NonNull
    public static UserInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only so the inflater can create LayoutParams. Attachment is forced
        // off because attaching through the inflater would return the parent, and bind would then
        // cast the parent to RelativeLayout. A true attachToParent needs a non-null parent for the
        // addView below.
        View view = inflater.inflate(R.layout.user_info_head, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UserInfoHeadBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every failed check one exit to the shared error report below.
        missingId:
        {
            id = R.id.bads;
            TextView bads = rootView.findViewById(R.id.bads);
            if (bads != null) {
                id = R.id.detail;
                TextView detail = rootView.findViewById(R.id.detail);
                if (detail != null) {
                    id = R.id.goods;
                    TextView goods = rootView.findViewById(R.id.goods);
                    if (goods != null) {
                        id = R.id.head_addBoatfriend;
                        TextView headAddBoatfriend = rootView.findViewById(R.id.head_addBoatfriend);
                        if (headAddBoatfriend != null) {
                            id = R.id.head_addfriend;
                            TextView headAddfriend = rootView.findViewById(R.id.head_addfriend);
                            if (headAddfriend != null) {
                                id = R.id.head_authinfo;
                                TextView headAuthinfo = rootView.findViewById(R.id.head_authinfo);
                                if (headAuthinfo != null) {
                                    id = R.id.head_avatar;
                                    ImageView headAvatar = rootView.findViewById(R.id.head_avatar);
                                    if (headAvatar != null) {
                                        id = R.id.head_call_icon;
                                        ImageView headCallIcon = rootView.findViewById(R.id.head_call_icon);
                                        if (headCallIcon != null) {
                                            id = R.id.head_uname;
                                            TextView headUname = rootView.findViewById(R.id.head_uname);
                                            if (headUname != null) {
                                                id = R.id.head_uphone;
                                                TextView headUphone = rootView.findViewById(R.id.head_uphone);
                                                if (headUphone != null) {
                                                    id = R.id.headlayout;
                                                    LinearLayout headlayout = rootView.findViewById(R.id.headlayout);
                                                    if (headlayout != null) {
                                                        id = R.id.liaotian;
                                                        TextView liaotian = rootView.findViewById(R.id.liaotian);
                                                        if (liaotian != null) {
                                                            id = R.id.locations;
                                                            TextView locations = rootView.findViewById(R.id.locations);
                                                            if (locations != null) {
                                                                id = R.id.pingjia;
                                                                TextView pingjia = rootView.findViewById(R.id.pingjia);
                                                                if (pingjia != null) {
                                                                    id = R.id.user_info;
                                                                    TextView userInfo = rootView.findViewById(R.id.user_info);
                                                                    if (userInfo != null) {
                                                                        // Reached only when all fifteen lookups return a
                                                                        // view; the cast throws ClassCastException if the
                                                                        // root passed to bind is not a RelativeLayout.
                                                                        return new UserInfoHeadBinding((RelativeLayout) rootView, bads, detail, goods,
                                                                                headAddBoatfriend, headAddfriend, headAuthinfo, headAvatar,
                                                                                headCallIcon, headUname, headUphone, headlayout, liaotian, locations,
                                                                                pingjia, userInfo);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs only after a failed lookup; success has already returned from the innermost
            // check.
            break missingId;
        }
        // getResourceName turns the recorded id into a readable package:type/entry name for the
        // message; it throws Resources.NotFoundException for an id unknown to the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
