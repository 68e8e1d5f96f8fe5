/*
 * Binds the boat-business publish layout, whose LinearLayout root holds a HeadView above a
 * ViewPager. inflate builds the layout without attaching it through the inflater, adds it to the
 * parent only on request, then calls bind. bind checks both children exist and throws at the first
 * missing one, so the returned fields are never null.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

/**
 * A ViewBinding implementation for boatbusiness_publishbuyactivity.xml
 */
public final class BoatBusinessPublishBuyActivityBinding implements ViewBinding {
    
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final HeadView headView;
    
    /**
     * Found under the ID viewpager; no adapter is set on it here.
     */
    @NonNull
    public final ViewPager viewPager;
    
    private BoatBusinessPublishBuyActivityBinding(@NonNull LinearLayout rootView,
            @NonNull HeadView headView,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.headView = headView;
        this.viewPager = viewpager;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static BoatBusinessPublishBuyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static BoatBusinessPublishBuyActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams at this step. Attachment happens in
        // the following addView, which fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.boatbusiness_publishbuyactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static BoatBusinessPublishBuyActivityBinding bind(@NonNull View rootView) {
        int id;
        
        // head_view is checked before viewpager, so if both are missing the exception names
        // head_view.
        id = R.id.head_view;
        HeadView headView = rootView.findViewById(id);
        if (headView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.viewpager;
        ViewPager viewPager = rootView.findViewById(id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new BoatBusinessPublishBuyActivityBinding((LinearLayout) rootView, headView, viewPager);
    }
}
