/*
 * Wraps the account dialog layout so callers reach its list and its two buttons through typed
 * fields instead of repeated lookups. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind, or calls bind directly on a view tree that already exists.
 * bind looks up each required child by ID and throws at the first one that is absent, so a
 * returned binding never holds a null field. The root RelativeLayout is exposed both through
 * getRoot and as itemLayout.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

/**
 * A ViewBinding implementation for dialog_account.xml
 */
public final class AccountDialogBinding implements ViewBinding {
    
    @NonNull
    private final RelativeLayout rootView;
    
    /**
     * Found under the ID account_list; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView accountList;
    
    @NonNull
    public final Button cancelButton;
    
    /**
     * Holds the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout itemLayout;
    
    @NonNull
    public final Button okButton;
    
    private AccountDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView accountList,
            @NonNull Button cancel,
            @NonNull RelativeLayout itemLayout,
            @NonNull Button ok) {
        this.rootView = rootView;
        this.accountList = accountList;
        this.cancelButton = cancel;
        this.itemLayout = itemLayout;
        this.okButton = ok;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static AccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so the root gets no LayoutParams from a container and
        // the caller must add it to one.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static AccountDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The parent only
        // supplies LayoutParams, and the addView below does the attaching. As a result, bind
        // always receives the inflated layout root, not the parent. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static AccountDialogBinding bind(@NonNull View rootView) {
        int id;
        
        // Lookups run in the order account_list, cancel, ok. The first missing view aborts with a
        // NullPointerException whose message holds the full resource name from getResourceName.
        id = R.id.account_list;
        RecyclerView accountList = rootView.findViewById(id);
        if (accountList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.cancel;
        Button cancelButton = rootView.findViewById(id);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // The root view itself serves as the item layout
        RelativeLayout itemLayout = (RelativeLayout) rootView;
        
        id = R.id.ok;
        Button okButton = rootView.findViewById(id);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // The cast throws ClassCastException if the root is not a RelativeLayout. Because the same
        // root fills the itemLayout slot, getRoot() and itemLayout return one object.
        return new AccountDialogBinding(
            (RelativeLayout) rootView,
            accountList,
            cancelButton,
            itemLayout,
            okButton
        );
    }
}
