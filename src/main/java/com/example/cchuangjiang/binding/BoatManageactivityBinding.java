/*
 * Binds the views of the boat_manageactivity layout to typed fields under a LinearLayout root.
 * Both inflate overloads build the view tree without attaching it, add it to the parent only when
 * asked, and then hand the layout's root to bind. bind looks up six descendant views by ID and
 * throws NullPointerException naming the first one it cannot find, so any binding it returns holds
 * only non-null views.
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

public final class BoatManageactivityBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final Button actionbarPublishBoatBtn;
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

    private BoatManageactivityBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull Button actionbarPublishBoatBtn,
            @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull ImageView iconArrow, @androidx.annotation.NonNull TextView loadMoreBtn,
            @androidx.annotation.NonNull LinearLayout loadingmore, @androidx.annotation.NonNull LinearLayout mainList) {
        this.rootView = rootView;
        this.actionbarPublishBoatBtn = actionbarPublishBoatBtn;
        this.headView = headView;
        this.iconArrow = iconArrow;
        this.loadMoreBtn = loadMoreBtn;
        this.loadingmore = loadingmore;
        this.mainList = mainList;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BoatManageactivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to generate layout params from, so the
        // root's own layout_ attributes are ignored; use the three-argument form with a parent
        // when they matter.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BoatManageactivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the call returns the layout's root
        // rather than the parent; bind must receive that root, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.boat_manageactivity, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BoatManageactivityBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one is reported by name.
        int id;
        // Each lookup sets id before searching and leaves the block on null, so only the first
        // missing view in this order is reported; for example, if head_view and main_list are both
        // absent, the message names head_view.
        missingId: {
            id = R.id.actionbar_publish_boat_btn;
            Button actionbarPublishBoatBtn = rootView.findViewById(id);
            if (actionbarPublishBoatBtn == null) {
                break missingId;
            }

            id = R.id.head_view;
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.icon_arrow;
            ImageView iconArrow = rootView.findViewById(id);
            if (iconArrow == null) {
                break missingId;
            }

            id = R.id.loadMoreBtn;
            TextView loadMoreBtn = rootView.findViewById(id);
            if (loadMoreBtn == null) {
                break missingId;
            }

            id = R.id.loadingmore;
            LinearLayout loadingmore = rootView.findViewById(id);
            if (loadingmore == null) {
                break missingId;
            }

            id = R.id.main_list;
            LinearLayout mainList = rootView.findViewById(id);
            if (mainList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new BoatManageactivityBinding((LinearLayout) rootView, actionbarPublishBoatBtn, headView, iconArrow,
                    loadMoreBtn, loadingmore, mainList);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
