/*
 * Binds the match_home_boat_listcell layout, with a LinearLayout root, to a holder of eleven
 * views: eight TextViews, two LinearLayouts and one plain View. The inflate overloads create the
 * tree and pass it to bind. bind resolves every ID in a fixed order and throws on the first absent
 * one, so callers can use every field without null checks. Each field is final, so the holder
 * keeps the views found at bind time for as long as it exists.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class MatchHomeBoatListcellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView boatDdg;

    @NonNull
    public final TextView boatDw;

    @NonNull
    public final TextView boatPushdate;

    @NonNull
    public final TextView boatSzg;

    /**
     * Typed as plain View, so bind accepts any view class under the bottom_line ID, and callers
     * get only View methods.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView histroy;

    @NonNull
    public final LinearLayout itemll;

    @NonNull
    public final TextView matchBoatgoods;

    @NonNull
    public final TextView redCount;

    @NonNull
    public final TextView repush;

    @NonNull
    public final LinearLayout rightBtnLayout;

    /**
     * Private, so instances come only from bind, once all eleven lookups have returned non-null.
     */
    private MatchHomeBoatListcellBinding(@NonNull LinearLayout rootView,
            @NonNull TextView boatDdg, @NonNull TextView boatDw,
            @NonNull TextView boatPushdate, @NonNull TextView boatSzg,
            @NonNull View bottomLine, @NonNull TextView histroy,
            @NonNull LinearLayout itemll, @NonNull TextView matchBoatgoods,
            @NonNull TextView redCount, @NonNull TextView repush,
            @NonNull LinearLayout rightBtnLayout) {
        this.rootView = rootView;
        this.boatDdg = boatDdg;
        this.boatDw = boatDw;
        this.boatPushdate = boatPushdate;
        this.boatSzg = boatSzg;
        this.bottomLine = bottomLine;
        this.histroy = histroy;
        this.itemll = itemll;
        this.matchBoatgoods = matchBoatgoods;
        this.redCount = redCount;
        this.repush = repush;
        this.rightBtnLayout = rightBtnLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchHomeBoatListcellBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break and names the
        // failing lookup.
        int id;
        // Each step stores the ID, then looks it up, and breaks on null. Only the first missing ID
        // in this sequence is reported. For example, if red_count and repush are both absent, the
        // scan stops at red_count and never tries repush.
        missingId: {
            id = R.id.boat_ddg;
            TextView boatDdg = rootView.findViewById(id);
            if (boatDdg == null) {
                break missingId;
            }
            id = R.id.boat_dw;
            TextView boatDw = rootView.findViewById(id);
            if (boatDw == null) {
                break missingId;
            }
            id = R.id.boat_pushdate;
            TextView boatPushdate = rootView.findViewById(id);
            if (boatPushdate == null) {
                break missingId;
            }
            id = R.id.boat_szg;
            TextView boatSzg = rootView.findViewById(id);
            if (boatSzg == null) {
                break missingId;
            }
            id = R.id.bottom_line;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }
            id = R.id.histroy;
            TextView histroy = rootView.findViewById(id);
            if (histroy == null) {
                break missingId;
            }
            id = R.id.itemll;
            LinearLayout itemll = rootView.findViewById(id);
            if (itemll == null) {
                break missingId;
            }
            id = R.id.match_boatgoods;
            TextView matchBoatgoods = rootView.findViewById(id);
            if (matchBoatgoods == null) {
                break missingId;
            }
            id = R.id.red_count;
            TextView redCount = rootView.findViewById(id);
            if (redCount == null) {
                break missingId;
            }
            id = R.id.repush;
            TextView repush = rootView.findViewById(id);
            if (repush == null) {
                break missingId;
            }
            id = R.id.right_btn_layout;
            LinearLayout rightBtnLayout = rootView.findViewById(id);
            if (rightBtnLayout == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast needs the given root to be a
            // LinearLayout, otherwise ClassCastException is thrown here.
            return new MatchHomeBoatListcellBinding((LinearLayout) rootView, boatDdg, boatDw,
                    boatPushdate, boatSzg, bottomLine, histroy, itemll, matchBoatgoods, redCount,
                    repush, rightBtnLayout);
        }
        // getResourceName maps the int ID to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MatchHomeBoatListcellBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchHomeBoatListcellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root itself rather than
        // parent. parent only supplies layout params. bind needs that root for its cast and its
        // search.
        View root = inflater.inflate(R.layout.match_home_boat_listcell, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on
        // parent unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
