/*
 * Binds the activity_sup_root layout: a HeadView, a RadioGroup and two RadioButtons under a
 * LinearLayout root. The inflate methods produce the root and pass it to bind, which looks up the
 * four children in order and throws a NullPointerException naming the first missing id. A returned
 * instance therefore has no null fields.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class SupRootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton rbPrd;
    @NonNull
    public final RadioButton rdSit;

    /**
     * Private so that only bind, after its null checks, can create an instance.
     */
    private SupRootBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView, @NonNull RadioGroup radioGroup,
                           @NonNull RadioButton rbPrd, @NonNull RadioButton rdSit) {
        this.rootView = rootView;
        this.headView = headView;
        this.radioGroup = radioGroup;
        this.rbPrd = rbPrd;
        this.rdSit = rdSit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SupRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent is used only for LayoutParams; attaching here would return the parent rather
        // than the root, so attachment goes through addView below, which needs a non-null parent
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_sup_root, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SupRootBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.head_view;
            HeadView headView = rootView.findViewById(R.id.head_view);
            if (headView != null) {
                id = R.id.radioGroup;
                RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
                if (radioGroup != null) {
                    id = R.id.rb_prd;
                    RadioButton rbPrd = rootView.findViewById(R.id.rb_prd);
                    if (rbPrd != null) {
                        id = R.id.rd_sit;
                        RadioButton rdSit = rootView.findViewById(R.id.rd_sit);
                        if (rdSit != null) {
                            // Reached after all four lookups succeed; the cast throws
                            // ClassCastException if the root is not a LinearLayout.
                            return new SupRootBinding((LinearLayout) rootView, headView, radioGroup, rbPrd,
                                    rdSit);
                        }
                    }
                }
            }
            break missingId;
        }
        // Builds a package:type/entry name from the recorded id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
