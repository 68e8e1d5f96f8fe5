/*
 * Binds the friend-adding layout to typed references. inflate loads friend_add_activity and passes
 * its root to bind. bind requires a HeadView at head_view and a ViewPager at viewpager, and the
 * instance holds both plus the root LinearLayout.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class FriendAddActivityBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final HeadView headView;

    @androidx.annotation.NonNull
    public final ViewPager viewpager;

    private FriendAddActivityBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.headView = headView;
        this.viewpager = viewpager;
    }

    @androidx.annotation.NonNull
    public static FriendAddActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.head_view;
        HeadView headView = (HeadView) rootView.findViewById(id);
        if (headView != null) {
            id = R.id.viewpager;
            ViewPager viewpager = (ViewPager) rootView.findViewById(id);
            if (viewpager != null) {
                // The root cast to LinearLayout happens only after both children are found.
                return new FriendAddActivityBinding((LinearLayout) rootView, headView, viewpager);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static FriendAddActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false and then attaches manually, so the method always returns a
     * binding for the inflated root. A true flag with a null parent throws at addView.
     */
    @androidx.annotation.NonNull
    public static FriendAddActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.friend_add_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
