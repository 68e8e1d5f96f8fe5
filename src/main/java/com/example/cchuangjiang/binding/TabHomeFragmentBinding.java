/*
 * Binds the home tab fragment's layout, tab_home_fragment, to typed references. inflate loads it
 * and bind looks up fifteen required children: a RecyclerView, eleven LinearLayouts, two TextViews
 * and a SimpleImageBanner. If any lookup returns null, bind throws a NullPointerException naming
 * the first missing ID; otherwise it builds an immutable binding. getRoot returns the outer
 * LinearLayout.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.home.banner.SimpleImageBanner;

/**
 * Instances exist only through bind. Every public field is non-null from construction on.
 */
public final class TabHomeFragmentBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final RecyclerView homeContainer;

    /**
     * The lan fields follow string order (lan1, lan11, lan12, lan2 through lan9), and that same
     * order is used in the constructor and in bind. There is no lan10.
     */
    @androidx.annotation.NonNull
    public final LinearLayout lan1;

    @androidx.annotation.NonNull
    public final LinearLayout lan11;

    @androidx.annotation.NonNull
    public final LinearLayout lan12;

    @androidx.annotation.NonNull
    public final LinearLayout lan2;

    @androidx.annotation.NonNull
    public final LinearLayout lan3;

    @androidx.annotation.NonNull
    public final LinearLayout lan4;

    @androidx.annotation.NonNull
    public final LinearLayout lan5;

    @androidx.annotation.NonNull
    public final LinearLayout lan6;

    @androidx.annotation.NonNull
    public final LinearLayout lan7;

    @androidx.annotation.NonNull
    public final LinearLayout lan8;

    @androidx.annotation.NonNull
    public final LinearLayout lan9;

    @androidx.annotation.NonNull
    public final TextView location;

    @androidx.annotation.NonNull
    public final SimpleImageBanner sibSimpleUsage;

    @androidx.annotation.NonNull
    public final TextView usercenter;

    /**
     * Eleven consecutive LinearLayout parameters, plus location and usercenter as two TextViews,
     * mean a swapped argument in bind's call still compiles but wires a field to the wrong view.
     * The positions must match exactly.
     */
    private TabHomeFragmentBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull RecyclerView homeContainer, @androidx.annotation.NonNull LinearLayout lan1, @androidx.annotation.NonNull LinearLayout lan11, @androidx.annotation.NonNull LinearLayout lan12, @androidx.annotation.NonNull LinearLayout lan2, @androidx.annotation.NonNull LinearLayout lan3, @androidx.annotation.NonNull LinearLayout lan4, @androidx.annotation.NonNull LinearLayout lan5, @androidx.annotation.NonNull LinearLayout lan6, @androidx.annotation.NonNull LinearLayout lan7, @androidx.annotation.NonNull LinearLayout lan8, @androidx.annotation.NonNull LinearLayout lan9, @androidx.annotation.NonNull TextView location, @androidx.annotation.NonNull SimpleImageBanner sibSimpleUsage, @androidx.annotation.NonNull TextView usercenter) {
        this.rootView = rootView;
        this.homeContainer = homeContainer;
        this.lan1 = lan1;
        this.lan11 = lan11;
        this.lan12 = lan12;
        this.lan2 = lan2;
        this.lan3 = lan3;
        this.lan4 = lan4;
        this.lan5 = lan5;
        this.lan6 = lan6;
        this.lan7 = lan7;
        this.lan8 = lan8;
        this.lan9 = lan9;
        this.location = location;
        this.sibSimpleUsage = sibSimpleUsage;
        this.usercenter = usercenter;
    }

    @androidx.annotation.NonNull
    public static TabHomeFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.home_container;
        RecyclerView homeContainer = (RecyclerView) rootView.findViewById(id);
        if (homeContainer != null) {
            id = R.id.lan1;
            LinearLayout lan1 = (LinearLayout) rootView.findViewById(id);
            if (lan1 != null) {
                // lan11 and lan12 are checked before lan2. If both lan11 and lan3 were missing,
                // the message would name lan11, and lan3 would never be looked up.
                id = R.id.lan11;
                LinearLayout lan11 = (LinearLayout) rootView.findViewById(id);
                if (lan11 != null) {
                    id = R.id.lan12;
                    LinearLayout lan12 = (LinearLayout) rootView.findViewById(id);
                    if (lan12 != null) {
                        id = R.id.lan2;
                        LinearLayout lan2 = (LinearLayout) rootView.findViewById(id);
                        if (lan2 != null) {
                            id = R.id.lan3;
                            LinearLayout lan3 = (LinearLayout) rootView.findViewById(id);
                            if (lan3 != null) {
                                id = R.id.lan4;
                                LinearLayout lan4 = (LinearLayout) rootView.findViewById(id);
                                if (lan4 != null) {
                                    id = R.id.lan5;
                                    LinearLayout lan5 = (LinearLayout) rootView.findViewById(id);
                                    if (lan5 != null) {
                                        id = R.id.lan6;
                                        LinearLayout lan6 = (LinearLayout) rootView.findViewById(id);
                                        if (lan6 != null) {
                                            id = R.id.lan7;
                                            LinearLayout lan7 = (LinearLayout) rootView.findViewById(id);
                                            if (lan7 != null) {
                                                id = R.id.lan8;
                                                LinearLayout lan8 = (LinearLayout) rootView.findViewById(id);
                                                if (lan8 != null) {
                                                    id = R.id.lan9;
                                                    LinearLayout lan9 = (LinearLayout) rootView.findViewById(id);
                                                    if (lan9 != null) {
                                                        id = R.id.location;
                                                        TextView location = (TextView) rootView.findViewById(id);
                                                        if (location != null) {
                                                            // The banner is looked up by its sib_simple_usage ID
                                                            // and cast to SimpleImageBanner. A view with that ID
                                                            // but a different class would throw
                                                            // ClassCastException here rather than the
                                                            // missing-view error.
                                                            id = R.id.sib_simple_usage;
                                                            SimpleImageBanner sibSimpleUsage = (SimpleImageBanner) rootView.findViewById(id);
                                                            if (sibSimpleUsage != null) {
                                                                id = R.id.usercenter;
                                                                TextView usercenter = (TextView) rootView.findViewById(id);
                                                                if (usercenter != null) {
                                                                    // Reached only after all fifteen lookups succeed.
                                                                    // The root cast to LinearLayout is the last check
                                                                    // bind performs.
                                                                    return new TabHomeFragmentBinding((LinearLayout) rootView, homeContainer, lan1, lan11, lan12, lan2, lan3, lan4, lan5, lan6, lan7, lan8, lan9, location, sibSimpleUsage, usercenter);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing ID to its full resource name so the message points at the XML
        // entry, for example the usercenter ID if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static TabHomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only provides layout parameters for the root. A true attachToParent with a null
     * parent fails at addView before bind runs.
     */
    @androidx.annotation.NonNull
    public static TabHomeFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout bind received, which is the same view added to parent when
        // attachToParent is true.
        return rootView;
    }
}
