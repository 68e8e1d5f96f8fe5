/*
 * Binds the rank_map_citytag layout, whose root is itself a TextView, so bind performs no lookups
 * and the root serves as both getRoot() and bgCity. inflate creates the view, optionally adds it
 * to the parent, and passes it to bind.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cchuangjiang.R;

public final class RankMapCitytagBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final TextView rootView;
    @androidx.annotation.NonNull
    public final TextView bgCity;

    private RankMapCitytagBinding(@androidx.annotation.NonNull TextView rootView, @androidx.annotation.NonNull TextView bgCity) {
        this.rootView = rootView;
        this.bgCity = bgCity;
    }

    @androidx.annotation.NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RankMapCitytagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RankMapCitytagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.rank_map_citytag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RankMapCitytagBinding bind(@androidx.annotation.NonNull View rootView) {
        // With no descendants to look up, this explicit check is the only way a null root is
        // rejected.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // bgCity and rootView are the same object; a root that is not a TextView throws
        // ClassCastException.
        TextView bgCity = (TextView) rootView;

        return new RankMapCitytagBinding((TextView) rootView, bgCity);
    }
}
