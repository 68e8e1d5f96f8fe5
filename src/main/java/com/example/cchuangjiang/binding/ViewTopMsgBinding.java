/*
 * Binds the top message layout: a LinearLayout root with a title TextView inside it. inflate
 * builds the layout, attaches it only on request, and passes the root to bind. bind requires only
 * the title view to exist, and the root also fills the topMsgParent slot.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

/**
 * A ViewBinding implementation for view_top_msg.xml
 */
public final class ViewTopMsgBinding implements ViewBinding {
    
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView titleView;
    
    /**
     * Always the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final LinearLayout topMsgParent;
    
    private ViewTopMsgBinding(@NonNull LinearLayout rootView,
            @NonNull TextView title,
            @NonNull LinearLayout viewTopMsgParent) {
        this.rootView = rootView;
        this.titleView = title;
        this.topMsgParent = viewTopMsgParent;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ViewTopMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ViewTopMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. A true attachToParent needs a non-null parent,
        // because the addView below is called on it.
        View root = inflater.inflate(R.layout.view_top_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ViewTopMsgBinding bind(@NonNull View rootView) {
        int id;
        
        // title is the only child lookup. If it is absent, the exception names its resource name,
        // and the root is never wrapped.
        id = R.id.title;
        TextView titleView = rootView.findViewById(id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // The root view itself serves as the message parent
        LinearLayout msgParent = (LinearLayout) rootView;
        
        // The root is passed twice, once as itself and once in the topMsgParent slot. It must be a
        // LinearLayout, or the cast throws ClassCastException.
        return new ViewTopMsgBinding((LinearLayout) rootView, titleView, msgParent);
    }
}
