/*
 * Binds the order_listactivity layout: a RadioGroup, an ImageView, two RadioButtons and a
 * ViewPager under a LinearLayout root. inflate builds the tree and routes it through bind, which
 * either returns a holder with all five views found or throws NullPointerException naming the
 * first absent id.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;

public final class OrderListActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup chatHostTab;

    @NonNull
    public final ImageView imgHeadLeft;

    @NonNull
    public final RadioButton o0;

    @NonNull
    public final RadioButton o1;

    @NonNull
    public final ViewPager viewpager;

    private OrderListActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RadioGroup chatHostTab, @NonNull ImageView imgHeadLeft, @NonNull RadioButton o0,
            @NonNull RadioButton o1, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.chatHostTab = chatHostTab;
        this.imgHeadLeft = imgHeadLeft;
        this.o0 = o0;
        this.o1 = o1;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The view is attached below with addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.order_listactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderListActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The checks follow this order, so with img_head_left and viewpager both absent, the
            // message names img_head_left.
            RadioGroup chatHostTab = rootView.findViewById(R.id.chat_host_tab);
            if (chatHostTab == null) {
                id = R.id.chat_host_tab;
                break missingId;
            }
            ImageView imgHeadLeft = rootView.findViewById(R.id.img_head_left);
            if (imgHeadLeft == null) {
                id = R.id.img_head_left;
                break missingId;
            }
            // o0 and o1 are looked up from the whole root tree, not from chatHostTab, so the
            // binding does not depend on where they sit in the layout.
            RadioButton o0 = rootView.findViewById(R.id.o0);
            if (o0 == null) {
                id = R.id.o0;
                break missingId;
            }
            RadioButton o1 = rootView.findViewById(R.id.o1);
            if (o1 == null) {
                id = R.id.o1;
                break missingId;
            }
            // R.id.viewpager is also used by the home tab bar binding. This lookup is scoped to
            // this root, so it returns the ViewPager in this layout's tree.
            ViewPager viewpager = rootView.findViewById(R.id.viewpager);
            if (viewpager == null) {
                id = R.id.viewpager;
                break missingId;
            }
            // The root cast runs last, after all lookups succeed; a root that is not a
            // LinearLayout throws ClassCastException.
            return new OrderListActivityBinding((LinearLayout) rootView, chatHostTab, imgHeadLeft,
                    o0, o1, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
