/*
 * Binds the sy_labelview layout, whose one required view is a TextView with ID
 * sy_label_bar_view_txt. Unlike a LinearLayout-rooted binding, the root is a plain View, and
 * inflate always attaches the layout's views into a required parent and binds that parent. The
 * holder's root is therefore the caller's ViewGroup, not a view created from the layout.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

import java.util.Objects;

public final class SyLabelviewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView syLabelBarViewTxt;

    private SyLabelviewBinding(@NonNull View rootView,
            @NonNull TextView syLabelBarViewTxt) {
        this.rootView = rootView;
        this.syLabelBarViewTxt = syLabelBarViewTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SyLabelviewBinding bind(@NonNull View rootView) {
        int id = R.id.sy_label_bar_view_txt;
        TextView syLabelBarViewTxt = rootView.findViewById(id);
        if (syLabelBarViewTxt == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Any view type is accepted as root, because the cast is only to View.
        return new SyLabelviewBinding((View) rootView, syLabelBarViewTxt);
    }

    @NonNull
    public static SyLabelviewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required, because the layout is inflated straight into it.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, inflate adds the layout's views to parent.
        inflater.inflate(R.layout.sy_labelview, parent);
        // Binds parent, so findViewById searches parent's whole subtree. A view with the same ID
        // already in parent could be found instead of the one just inflated.
        return bind(parent);
    }
}
