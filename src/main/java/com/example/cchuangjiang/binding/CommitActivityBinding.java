/*
 * Looks up eight child views of the commit_activity layout (four radio buttons, a button, a
 * HeadView, a RadioGroup and a ViewPager) and keeps them as typed fields beside the LinearLayout
 * root. Both inflate overloads end in bind, and bind is the only place an instance is built, so
 * once an object exists every field holds a view that was found. A view absent from the hierarchy
 * stops the lookup and raises an exception that names its resource id.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class CommitActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton all;

    @NonNull
    public final RadioButton bad;

    @NonNull
    public final Button evaluate;

    @NonNull
    public final RadioButton fine;

    @NonNull
    public final RadioButton good;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final RadioGroup tabs;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private so that bind is the sole way in; the views are stored exactly as bind found them,
     * with no further checks.
     */
    private CommitActivityBinding(@NonNull LinearLayout rootView, @NonNull RadioButton all,
                                  @NonNull RadioButton bad, @NonNull Button evaluate, @NonNull RadioButton fine, @NonNull RadioButton good,
                                  @NonNull HeadView headView, @NonNull RadioGroup tabs, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.all = all;
        this.bad = bad;
        this.evaluate = evaluate;
        this.fine = fine;
        this.good = good;
        this.headView = headView;
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommitActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no LayoutParams from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommitActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become LayoutParams. Attaching
        // is done below by hand, because inflating with attach set to true would return the parent
        // rather than the layout root that bind needs.
        View root = inflater.inflate(R.layout.commit_activity, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommitActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before testing the result, so breaking out of this labeled
        // block leaves id holding the first view not found, and later views are never looked up.
        missingId: {
            id = R.id.all;
            // findViewById searches rootView and all its descendants. The result is cast to the
            // declared type at this assignment, so a view with this id but another class throws
            // ClassCastException instead of giving null.
            RadioButton all = rootView.findViewById(id);
            if (all == null) {
                break missingId;
            }

            id = R.id.bad;
            RadioButton bad = rootView.findViewById(id);
            if (bad == null) {
                break missingId;
            }

            id = R.id.evaluate;
            Button evaluate = rootView.findViewById(id);
            if (evaluate == null) {
                break missingId;
            }

            id = R.id.fine;
            RadioButton fine = rootView.findViewById(id);
            if (fine == null) {
                break missingId;
            }

            id = R.id.good;
            RadioButton good = rootView.findViewById(id);
            if (good == null) {
                break missingId;
            }

            id = R.id.head_view;
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.tabs;
            RadioGroup tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root itself must be a
            // LinearLayout or this cast fails.
            return new CommitActivityBinding((LinearLayout) rootView, all, bad, evaluate, fine,
                    good, headView, tabs, viewpager);
        }
        // If no view has R.id.bad, for example, id still holds R.id.bad and the message ends with
        // its name in package:id/bad form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
