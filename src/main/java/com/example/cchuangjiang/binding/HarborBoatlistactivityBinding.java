/*
 * Binds seven descendant views of the harbor_boatlistactivity layout, a HeadView, two
 * RelativeLayouts, a Button, a LinearLayout and two TextViews, to typed fields under a
 * LinearLayout root. inflate builds the layout detached, adds it to the parent only when asked,
 * and delegates to bind. bind resolves the IDs one by one and throws on the first miss, so a
 * binding exists only when every view is present with a compatible class.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class HarborBoatlistactivityBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final RelativeLayout emptyinfo;
    @androidx.annotation.NonNull
    public final HeadView headView;
    /**
     * loadMoreBtn is a Button in this layout, so the view under that ID must be a Button or a
     * subclass.
     */
    @androidx.annotation.NonNull
    public final Button loadMoreBtn;
    @androidx.annotation.NonNull
    public final LinearLayout mainList;
    @androidx.annotation.NonNull
    public final TextView tel;
    @androidx.annotation.NonNull
    public final TextView username;
    @androidx.annotation.NonNull
    public final RelativeLayout zzhaoid;

    private HarborBoatlistactivityBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull RelativeLayout emptyinfo,
            @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull Button loadMoreBtn, @androidx.annotation.NonNull LinearLayout mainList,
            @androidx.annotation.NonNull TextView tel, @androidx.annotation.NonNull TextView username, @androidx.annotation.NonNull RelativeLayout zzhaoid) {
        this.rootView = rootView;
        this.emptyinfo = emptyinfo;
        this.headView = headView;
        this.loadMoreBtn = loadMoreBtn;
        this.mainList = mainList;
        this.tel = tel;
        this.username = username;
        this.zzhaoid = zzhaoid;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HarborBoatlistactivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Detached form: the root's layout_ attributes are ignored because no parent is given, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HarborBoatlistactivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets it generate layout params for the root while
        // still returning the root itself, which bind needs.
        View root = inflater.inflate(R.layout.harbor_boatlistactivity, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HarborBoatlistactivityBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one is reported by name.
        int id;
        // Lookups stop at the first null: if tel and username are both absent, the message names
        // tel, because tel is checked first.
        missingId: {
            id = R.id.emptyinfo;
            // A view under this ID that is not a RelativeLayout throws ClassCastException at this
            // assignment instead of failing the null check.
            RelativeLayout emptyinfo = rootView.findViewById(id);
            if (emptyinfo == null) {
                break missingId;
            }

            id = R.id.head_view;
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.loadMoreBtn;
            Button loadMoreBtn = rootView.findViewById(id);
            if (loadMoreBtn == null) {
                break missingId;
            }

            id = R.id.main_list;
            LinearLayout mainList = rootView.findViewById(id);
            if (mainList == null) {
                break missingId;
            }

            id = R.id.tel;
            TextView tel = rootView.findViewById(id);
            if (tel == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = rootView.findViewById(id);
            if (username == null) {
                break missingId;
            }

            id = R.id.zzhaoid;
            RelativeLayout zzhaoid = rootView.findViewById(id);
            if (zzhaoid == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views; the root cast still needs a
            // LinearLayout root.
            return new HarborBoatlistactivityBinding((LinearLayout) rootView, emptyinfo, headView, loadMoreBtn, mainList,
                    tel, username, zzhaoid);
        }
        // id still names the failed lookup; getResourceName converts it to package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
