/*
 * Binds the dialog_wheel_single layout's four descendant views, two buttons, a title text and a
 * WheelView, under a LinearLayout root. inflate builds the tree detached, optionally attaches it,
 * and passes the root to bind, which resolves each ID in order and fails with the first missing
 * one's resource name. A returned binding therefore holds four non-null views from one inflated
 * tree.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.wheel.WheelView;

public final class DialogWheelSingleBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final Button giveup;
    @androidx.annotation.NonNull
    public final Button save;
    @androidx.annotation.NonNull
    public final TextView title;
    @androidx.annotation.NonNull
    public final WheelView wheelview;

    private DialogWheelSingleBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull Button giveup,
            @androidx.annotation.NonNull Button save, @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull WheelView wheelview) {
        this.rootView = rootView;
        this.giveup = giveup;
        this.save = save;
        this.title = title;
        this.wheelview = wheelview;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogWheelSingleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Creates a detached tree with no parent, so the root's layout_ attributes are ignored
        // until it is given params by a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogWheelSingleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_wheel_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogWheelSingleBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one is reported by name.
        int id;
        // The block is left at the first null lookup; a layout lacking both save and wheelview
        // reports save, because giveup and save are checked before title and wheelview.
        missingId: {
            id = R.id.giveup;
            Button giveup = rootView.findViewById(id);
            if (giveup == null) {
                break missingId;
            }

            id = R.id.save;
            Button save = rootView.findViewById(id);
            if (save == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.wheelview;
            WheelView wheelview = rootView.findViewById(id);
            if (wheelview == null) {
                break missingId;
            }

            // The root cast succeeds only for a LinearLayout or a subclass; otherwise
            // ClassCastException is thrown instead of the missing-view error.
            return new DialogWheelSingleBinding((LinearLayout) rootView, giveup, save, title, wheelview);
        }
        // getResourceName maps the stored numeric ID back to its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
