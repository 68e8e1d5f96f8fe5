/*
 * Binds the permission info layout, which exposes no child views, only its LinearLayout root.
 * inflate builds the layout and hands the root to bind, and bind just checks the root and wraps
 * it. The binding's only use is giving callers a typed root through getRoot.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

import java.util.Objects;

/**
 * A ViewBinding implementation for permission_info_activity.xml
 */
public final class PermissionInfoActivityBinding implements ViewBinding {
    
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Only the root is kept, because the binding declares no child views to look up.
     */
    private PermissionInfoActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static PermissionInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static PermissionInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation leaves attaching to the explicit addView, so bind gets the layout root. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.permission_info_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static PermissionInfoActivityBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView, before any
        // cast is tried. A non-null root that is not a LinearLayout throws ClassCastException on
        // the next line.
        Objects.requireNonNull(rootView, "rootView");
        // For a LinearLayout root, we just cast it
        return new PermissionInfoActivityBinding((LinearLayout) rootView);
    }
}
