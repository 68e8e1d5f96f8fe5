/*
 * Links the boat record management layout to typed fields. inflate loads boatrecord_manageactivity
 * and passes its root to bind. bind checks for six required children in order and, if any is
 * absent, throws a NullPointerException naming the first missing ID. The resulting binding is
 * immutable and exposes the root LinearLayout through getRoot.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

/**
 * Instances only come from bind, because the constructor is private. Every public field is
 * non-null once built.
 */
public final class BoatRecordManageActivityBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final HeadView headView;

    @androidx.annotation.NonNull
    public final ImageView iconArrow;

    @androidx.annotation.NonNull
    public final TextView loadMoreBtn;

    @androidx.annotation.NonNull
    public final LinearLayout loadingmore;

    @androidx.annotation.NonNull
    public final LinearLayout mainList;

    @androidx.annotation.NonNull
    public final Button newHomeBoatRecord;

    /**
     * loadingmore and mainList are both LinearLayouts, so swapping them in the call from bind
     * would compile but bind each field to the other view. Argument positions must match the
     * constructor exactly.
     */
    private BoatRecordManageActivityBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull ImageView iconArrow, @androidx.annotation.NonNull TextView loadMoreBtn, @androidx.annotation.NonNull LinearLayout loadingmore, @androidx.annotation.NonNull LinearLayout mainList, @androidx.annotation.NonNull Button newHomeBoatRecord) {
        this.rootView = rootView;
        this.headView = headView;
        this.iconArrow = iconArrow;
        this.loadMoreBtn = loadMoreBtn;
        this.loadingmore = loadingmore;
        this.mainList = mainList;
        this.newHomeBoatRecord = newHomeBoatRecord;
    }

    @androidx.annotation.NonNull
    public static BoatRecordManageActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.head_view;
        HeadView headView = (HeadView) rootView.findViewById(id);
        if (headView != null) {
            id = R.id.icon_arrow;
            ImageView iconArrow = (ImageView) rootView.findViewById(id);
            if (iconArrow != null) {
                id = R.id.loadMoreBtn;
                TextView loadMoreBtn = (TextView) rootView.findViewById(id);
                if (loadMoreBtn != null) {
                    id = R.id.loadingmore;
                    LinearLayout loadingmore = (LinearLayout) rootView.findViewById(id);
                    if (loadingmore != null) {
                        id = R.id.main_list;
                        LinearLayout mainList = (LinearLayout) rootView.findViewById(id);
                        if (mainList != null) {
                            id = R.id.new_home_boat_record;
                            Button newHomeBoatRecord = (Button) rootView.findViewById(id);
                            if (newHomeBoatRecord != null) {
                                // The cast assumes the layout root is a LinearLayout; any other
                                // type throws ClassCastException only after all six lookups
                                // succeed.
                                return new BoatRecordManageActivityBinding((LinearLayout) rootView, headView, iconArrow, loadMoreBtn, loadingmore, mainList, newHomeBoatRecord);
                            }
                        }
                    }
                }
            }
        }
        // For example, if only main_list is missing, the first four lookups succeed, id ends as
        // R.id.main_list, and the message carries that resource name. new_home_boat_record is then
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static BoatRecordManageActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to build the root's layout parameters. With attachToParent true, root is
     * added as parent's last child, and a null parent fails at addView.
     */
    @androidx.annotation.NonNull
    public static BoatRecordManageActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.boatrecord_manageactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the object bind received, so it is the same view that was attached to any
        // parent.
        return rootView;
    }
}
