/*
 * Exposes the views of the snackbar_layout layout as typed fields. inflate creates the tree and
 * passes it to bind, which finds toast_detail, toast_icon and toast_text by id and returns a
 * holder, or throws with the resource name of the first missing id. The fields drop the toast
 * prefix of their ids. toastRoot is the LinearLayout root itself, the same object getRoot returns.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class SnackbarLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView detail;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout toastRoot;

    @NonNull
    public final TextView text;

    private SnackbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView toastDetail,
            @NonNull ImageView toastIcon, @NonNull LinearLayout toastRoot, @NonNull TextView toastText) {
        this.rootView = rootView;
        // toastDetail, toastIcon and toastText fill the shorter fields detail, icon and text.
        this.detail = toastDetail;
        this.icon = toastIcon;
        this.toastRoot = toastRoot;
        this.text = toastText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the snackbar root. Attaching, when
        // asked for, goes through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.snackbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnackbarLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            TextView detail = rootView.findViewById(R.id.toast_detail);
            if (detail == null) {
                id = R.id.toast_detail;
                break missingId;
            }
            ImageView icon = rootView.findViewById(R.id.toast_icon);
            if (icon == null) {
                id = R.id.toast_icon;
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here, after toast_detail
            // and toast_icon have already been found.
            LinearLayout toastRoot = (LinearLayout) rootView;
            TextView text = rootView.findViewById(R.id.toast_text);
            if (text == null) {
                id = R.id.toast_text;
                break missingId;
            }
            return new SnackbarLayoutBinding((LinearLayout) rootView, detail, icon, toastRoot,
                    text);
        }
        // This is reached only by a break; getResourceName gives the package:type/entry form of
        // the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
