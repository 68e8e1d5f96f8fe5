/*
 * Wraps the head_view layout, a RelativeLayout holding an image and two text views, in typed
 * fields. bind finds img_head_left, tx_head_right and tx_head_title in that order and fails with a
 * NullPointerException naming the first one missing. inflate combines loading the layout with
 * bind. R.layout.head_view used here and the R.id.head_view looked up in other bindings are
 * separate resource types that happen to share a name.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

public final class HeadViewBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView imgHeadLeft;

    @androidx.annotation.NonNull
    public final TextView txHeadRight;

    @androidx.annotation.NonNull
    public final TextView txHeadTitle;

    /**
     * txHeadRight and txHeadTitle are both TextViews, so their order in the call from bind must
     * match this signature or the two fields would be crossed without a compile error.
     */
    private HeadViewBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView imgHeadLeft, @androidx.annotation.NonNull TextView txHeadRight, @androidx.annotation.NonNull TextView txHeadTitle) {
        this.rootView = rootView;
        this.imgHeadLeft = imgHeadLeft;
        this.txHeadRight = txHeadRight;
        this.txHeadTitle = txHeadTitle;
    }

    @androidx.annotation.NonNull
    public static HeadViewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.img_head_left;
        ImageView imgHeadLeft = (ImageView) rootView.findViewById(id);
        if (imgHeadLeft != null) {
            id = R.id.tx_head_right;
            TextView txHeadRight = (TextView) rootView.findViewById(id);
            if (txHeadRight != null) {
                id = R.id.tx_head_title;
                TextView txHeadTitle = (TextView) rootView.findViewById(id);
                if (txHeadTitle != null) {
                    // The cast requires a RelativeLayout root. getRoot returns it with that type
                    // so callers can use RelativeLayout methods without casting.
                    return new HeadViewBinding((RelativeLayout) rootView, imgHeadLeft, txHeadRight, txHeadTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static HeadViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HeadViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters. Attaching happens below, so bind always gets the
        // inflated RelativeLayout.
        View root = inflater.inflate(R.layout.head_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
