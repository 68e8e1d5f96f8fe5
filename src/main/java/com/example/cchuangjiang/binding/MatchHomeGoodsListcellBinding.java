/*
 * Binds eleven descendant views of the match_home_goods_listcell layout to typed fields under a
 * LinearLayout root: a plain View, eight TextViews and two LinearLayouts. inflate creates the
 * tree, attaching it only when attachToParent is true, and hands its root to bind. bind resolves
 * each ID in ASCII order of the ID names and throws on the first one missing, so a returned
 * binding always holds eleven non-null views from the same tree.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

public final class MatchHomeGoodsListcellBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     * Typed as plain View, so any view class under bottom_line satisfies the binding.
     */
    @androidx.annotation.NonNull
    public final View bottomLine;
    @androidx.annotation.NonNull
    public final TextView goodDw;
    @androidx.annotation.NonNull
    public final TextView goodName;
    @androidx.annotation.NonNull
    public final TextView goodPushdate;
    @androidx.annotation.NonNull
    public final TextView goodSzd;
    @androidx.annotation.NonNull
    public final TextView history;
    @androidx.annotation.NonNull
    public final LinearLayout itemll;
    @androidx.annotation.NonNull
    public final TextView matchBoatgoods;
    @androidx.annotation.NonNull
    public final TextView redCount;
    @androidx.annotation.NonNull
    public final TextView repush;
    @androidx.annotation.NonNull
    public final LinearLayout rightBtnLayout;

    private MatchHomeGoodsListcellBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull View bottomLine,
            @androidx.annotation.NonNull TextView goodDw, @androidx.annotation.NonNull TextView goodName, @androidx.annotation.NonNull TextView goodPushdate,
            @androidx.annotation.NonNull TextView goodSzd, @androidx.annotation.NonNull TextView history, @androidx.annotation.NonNull LinearLayout itemll,
            @androidx.annotation.NonNull TextView matchBoatgoods, @androidx.annotation.NonNull TextView redCount, @androidx.annotation.NonNull TextView repush,
            @androidx.annotation.NonNull LinearLayout rightBtnLayout) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.goodDw = goodDw;
        this.goodName = goodName;
        this.goodPushdate = goodPushdate;
        this.goodSzd = goodSzd;
        this.history = history;
        this.itemll = itemll;
        this.matchBoatgoods = matchBoatgoods;
        this.redCount = redCount;
        this.repush = repush;
        this.rightBtnLayout = rightBtnLayout;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MatchHomeGoodsListcellBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are ignored; the three-argument
        // form with a parent keeps them without attaching.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MatchHomeGoodsListcellBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's root, not parent; bind needs
        // that root, since it casts it to LinearLayout.
        View root = inflater.inflate(R.layout.match_home_goods_listcell, parent, false);
        if (attachToParent) {
            // Only with attachToParent true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MatchHomeGoodsListcellBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one is reported by name.
        int id;
        // Each id assignment comes before its lookup, so when a break fires id names the view that
        // was not found; with history and repush both missing, history is reported because it is
        // checked sixth and repush tenth.
        missingId: {
            id = R.id.bottom_line;
            // Because the target type is View, this lookup fails only on absence, never on a class
            // mismatch.
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.good_dw;
            // The generic findViewById casts to TextView at this assignment, so a differently
            // typed view under good_dw throws ClassCastException before the null check.
            TextView goodDw = rootView.findViewById(id);
            if (goodDw == null) {
                break missingId;
            }

            id = R.id.good_name;
            TextView goodName = rootView.findViewById(id);
            if (goodName == null) {
                break missingId;
            }

            id = R.id.good_pushdate;
            TextView goodPushdate = rootView.findViewById(id);
            if (goodPushdate == null) {
                break missingId;
            }

            id = R.id.good_szd;
            TextView goodSzd = rootView.findViewById(id);
            if (goodSzd == null) {
                break missingId;
            }

            id = R.id.history;
            TextView history = rootView.findViewById(id);
            if (history == null) {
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

            // All eleven views were found; the root cast still requires the layout root to be a
            // LinearLayout.
            return new MatchHomeGoodsListcellBinding((LinearLayout) rootView, bottomLine, goodDw, goodName, goodPushdate,
                    goodSzd, history, itemll, matchBoatgoods, redCount, repush, rightBtnLayout);
        }
        // getResourceName turns the last assigned id into a package:type/entry name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
