/*
 * Binds the habor_extrainfo layout's two TextViews, name and ptme, under a LinearLayout root.
 * inflate creates the tree, optionally adds it to the parent and calls bind, which throws
 * NullPointerException naming the first ID it cannot find.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

public final class HaborExtrainfoBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView name;
    @androidx.annotation.NonNull
    public final TextView ptme;

    private HaborExtrainfoBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView name, @androidx.annotation.NonNull TextView ptme) {
        this.rootView = rootView;
        this.name = name;
        this.ptme = ptme;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HaborExtrainfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HaborExtrainfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attachment happens in the next
        // step so bind still receives the layout's own root.
        View root = inflater.inflate(R.layout.habor_extrainfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HaborExtrainfoBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one is reported by name.
        int id;
        // With both views absent, only name is reported, since it is checked first and the block
        // is left at once.
        missingId: {
            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.ptme;
            TextView ptme = rootView.findViewById(id);
            if (ptme == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a LinearLayout.
            return new HaborExtrainfoBinding((LinearLayout) rootView, name, ptme);
        }
        // Reached only via a break, so id is the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
