/*
 * Maps the home_activity_tabbar layout, whose root is a RelativeLayout, to typed fields. inflate
 * creates the tree and passes the root to bind, which finds four buttons, a LinearLayout and a
 * ViewPager by id in a fixed order. If any lookup fails, bind throws with the resource name of the
 * first missing id. The root is kept privately for getRoot and also published as mainView, so both
 * refer to the same view.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;

public final class HomeTabbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button actionbarContactBtn;

    @NonNull
    public final Button actionbarHelpBtn;

    @NonNull
    public final LinearLayout actionbarLayoutTmp;

    @NonNull
    public final Button actionbarMeBtn;

    @NonNull
    public final Button actionbarMsgBtn;

    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final ViewPager viewpager;

    private HomeTabbarBinding(@NonNull RelativeLayout rootView,
            @NonNull Button actionbarContactBtn, @NonNull Button actionbarHelpBtn,
            @NonNull LinearLayout actionbarLayoutTmp, @NonNull Button actionbarMeBtn,
            @NonNull Button actionbarMsgBtn, @NonNull RelativeLayout mainView,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.actionbarContactBtn = actionbarContactBtn;
        this.actionbarHelpBtn = actionbarHelpBtn;
        this.actionbarLayoutTmp = actionbarLayoutTmp;
        this.actionbarMeBtn = actionbarMeBtn;
        this.actionbarMsgBtn = actionbarMsgBtn;
        this.mainView = mainView;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTabbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no layout params come from a container and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTabbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns this layout's root; the parent,
        // when given, only shapes its layout params.
        View root = inflater.inflate(R.layout.home_activity_tabbar, parent, false);
        // Attaching on request needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTabbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run in declaration order: if actionbar_help_btn and viewpager were both
            // absent, actionbar_help_btn is named.
            Button actionbarContactBtn = rootView.findViewById(R.id.actionbar_contact_btn);
            if (actionbarContactBtn == null) {
                id = R.id.actionbar_contact_btn;
                break missingId;
            }
            Button actionbarHelpBtn = rootView.findViewById(R.id.actionbar_help_btn);
            if (actionbarHelpBtn == null) {
                id = R.id.actionbar_help_btn;
                break missingId;
            }
            LinearLayout actionbarLayoutTmp = rootView.findViewById(R.id.actionbar_layout_tmp);
            if (actionbarLayoutTmp == null) {
                id = R.id.actionbar_layout_tmp;
                break missingId;
            }
            Button actionbarMeBtn = rootView.findViewById(R.id.actionbar_me_btn);
            if (actionbarMeBtn == null) {
                id = R.id.actionbar_me_btn;
                break missingId;
            }
            Button actionbarMsgBtn = rootView.findViewById(R.id.actionbar_msg_btn);
            if (actionbarMsgBtn == null) {
                id = R.id.actionbar_msg_btn;
                break missingId;
            }
            // mainView is the root itself, not a lookup, so it can never be missing. A root that
            // is not a RelativeLayout throws ClassCastException here, after the five button and
            // layout lookups have already run.
            RelativeLayout mainView = (RelativeLayout) rootView;
            ViewPager viewpager = rootView.findViewById(R.id.viewpager);
            if (viewpager == null) {
                id = R.id.viewpager;
                break missingId;
            }
            return new HomeTabbarBinding((RelativeLayout) rootView, actionbarContactBtn,
                    actionbarHelpBtn, actionbarLayoutTmp, actionbarMeBtn, actionbarMsgBtn, mainView,
                    viewpager);
        }
        // Only a break reaches here; the numeric id is turned into a package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
