/*
 * Binds three views from the sy_vip_protocolview layout after inflating it straight into a
 * caller-supplied parent. There is no detached inflate: the content is attached to the parent and
 * the parent itself is bound, so getRoot returns the parent and every lookup starts from it. bind
 * resolves the three IDs in order and throws naming the first one missing.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

public final class SyVipProtocolviewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Typed as plain View because bind accepts any view as root without casting it.
     */
    @androidx.annotation.NonNull
    private final View rootView;
    @androidx.annotation.NonNull
    public final TextView syInputViewInputOne;
    @androidx.annotation.NonNull
    public final Button syInputViewTitle;
    @androidx.annotation.NonNull
    public final LinearLayout syinputviewbarview;

    private SyVipProtocolviewBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull TextView syInputViewInputOne,
            @androidx.annotation.NonNull Button syInputViewTitle, @androidx.annotation.NonNull LinearLayout syinputviewbarview) {
        this.rootView = rootView;
        this.syInputViewInputOne = syInputViewInputOne;
        this.syInputViewTitle = syInputViewTitle;
        this.syinputviewbarview = syinputviewbarview;
    }

    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout directly into the given parent, which then serves as the binding's root.
     */
    @androidx.annotation.NonNull
    public static SyVipProtocolviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // Rejects a null parent explicitly, since the inflated content has nowhere else to go.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null root and no attachToRoot argument, the inflater attaches the content to
        // parent and returns parent, so the return value is not needed.
        inflater.inflate(R.layout.sy_vip_protocolview, parent);
        // bind receives parent, which becomes getRoot() and the starting point of every lookup.
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static SyVipProtocolviewBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one is reported by name.
        int id;
        missingId: {
            id = R.id.sy_input_view_input_one;
            TextView syInputViewInputOne = rootView.findViewById(id);
            if (syInputViewInputOne == null) {
                break missingId;
            }

            id = R.id.sy_input_view_title;
            Button syInputViewTitle = rootView.findViewById(id);
            if (syInputViewTitle == null) {
                break missingId;
            }

            id = R.id.syinputviewbarview;
            LinearLayout syinputviewbarview = rootView.findViewById(id);
            if (syinputviewbarview == null) {
                break missingId;
            }

            // No cast is needed here since the root field is a plain View.
            return new SyVipProtocolviewBinding(rootView, syInputViewInputOne, syInputViewTitle, syinputviewbarview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
