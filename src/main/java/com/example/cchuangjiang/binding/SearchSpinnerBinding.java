/*
 * Binds search_spinner_layout, whose root is itself a single TextView. bind does no child lookup
 * and only casts the root, so the binding's root and text1 fields point at the same object.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cchuangjiang.R;

public final class SearchSpinnerBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final TextView rootView;

    @androidx.annotation.NonNull
    public final TextView text1;

    private SearchSpinnerBinding(@androidx.annotation.NonNull TextView rootView, @androidx.annotation.NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @androidx.annotation.NonNull
    public static SearchSpinnerBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        // The same object is passed twice, so setting text on text1 changes the root view that
        // getRoot returns.
        return new SearchSpinnerBinding(textView, textView);
    }

    @androidx.annotation.NonNull
    public static SearchSpinnerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SearchSpinnerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching only after inflating keeps root equal to the TextView, which bind's cast
        // depends on.
        View root = inflater.inflate(R.layout.search_spinner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public TextView getRoot() {
        return rootView;
    }
}
