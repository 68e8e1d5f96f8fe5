/*
 * Binds the ad activity layout: a LinearLayout root holding a HeadView, a WebView and a
 * RelativeLayout. inflate builds the layout and hands its root to bind. bind finds each child by
 * ID and throws NullPointerException at the first one missing, so every public field of a returned
 * binding is non-null.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

/**
 * A ViewBinding implementation for ad_activity.xml
 */
public final class AdActivityBinding implements ViewBinding {
    
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final HeadView headView;
    
    /**
     * Found under the ID webView01; no settings or content are applied to it here.
     */
    @NonNull
    public final WebView webView;
    
    @NonNull
    public final RelativeLayout contentLayout;
    
    /**
     * Parameters are named after the layout IDs: webView01 becomes webView and zzhaoid becomes
     * contentLayout.
     */
    private AdActivityBinding(@NonNull LinearLayout rootView,
            @NonNull HeadView headView,
            @NonNull WebView webView01,
            @NonNull RelativeLayout zzhaoid) {
        this.rootView = rootView;
        this.headView = headView;
        this.webView = webView01;
        // Found under the ID zzhaoid.
        this.contentLayout = zzhaoid;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static AdActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static AdActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflated root is what reaches bind. If attachToParent
        // is true, the root is attached by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ad_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static AdActivityBinding bind(@NonNull View rootView) {
        int id;
        
        // Children are looked up in the order head_view, webView01, zzhaoid, and the first absent
        // ID ends the call with its resource name in the message.
        id = R.id.head_view;
        HeadView headView = rootView.findViewById(id);
        if (headView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.webView01;
        WebView webView = rootView.findViewById(id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.zzhaoid;
        RelativeLayout contentLayout = rootView.findViewById(id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // The cast requires the root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new AdActivityBinding((LinearLayout) rootView, headView, webView, contentLayout);
    }
}
