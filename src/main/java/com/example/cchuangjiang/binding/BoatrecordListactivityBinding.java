/*
 * Binds nine descendant views of the boatrecord_listactivity layout to typed public fields under a
 * LinearLayout root. inflate creates the tree detached, optionally adds it to the parent, and
 * passes the layout's root to bind. bind checks each ID in turn and either builds the binding or
 * throws, so callers never receive a half-filled binding. Several field types come from external
 * widget libraries, and each lookup casts to its field's type at the assignment.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class BoatrecordListactivityBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final FloatingActionButton fabBoatRecord;
    @androidx.annotation.NonNull
    public final HeadView headView;
    @androidx.annotation.NonNull
    public final TextView ivSearchAll;
    /**
     * Here main_list is bound as a ListView, so the layout must declare a ListView or a subclass
     * under that ID.
     */
    @androidx.annotation.NonNull
    public final ListView mainList;
    @androidx.annotation.NonNull
    public final FloatingActionMenu menuRed;
    @androidx.annotation.NonNull
    public final MaterialRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final TextView searchBtn;
    @androidx.annotation.NonNull
    public final LinearLayout topSearchLayout;
    @androidx.annotation.NonNull
    public final SYEditText tradeListSearchKeyword;

    private BoatrecordListactivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull FloatingActionButton fabBoatRecord, @androidx.annotation.NonNull HeadView headView,
            @androidx.annotation.NonNull TextView ivSearchAll, @androidx.annotation.NonNull ListView mainList, @androidx.annotation.NonNull FloatingActionMenu menuRed,
            @androidx.annotation.NonNull MaterialRefreshLayout refreshLayout, @androidx.annotation.NonNull TextView searchBtn,
            @androidx.annotation.NonNull LinearLayout topSearchLayout, @androidx.annotation.NonNull SYEditText tradeListSearchKeyword) {
        this.rootView = rootView;
        this.fabBoatRecord = fabBoatRecord;
        this.headView = headView;
        this.ivSearchAll = ivSearchAll;
        this.mainList = mainList;
        this.menuRed = menuRed;
        this.refreshLayout = refreshLayout;
        this.searchBtn = searchBtn;
        this.topSearchLayout = topSearchLayout;
        this.tradeListSearchKeyword = tradeListSearchKeyword;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BoatrecordListactivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shorthand for the detached case: no parent and no attachment, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BoatrecordListactivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's root; with
        // true the inflater would return parent instead, and bind would then search the parent and
        // cast it to LinearLayout.
        View root = inflater.inflate(R.layout.boatrecord_listactivity, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, which then requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BoatrecordListactivityBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one is reported by name.
        int id;
        // Lookups run in ASCII order of the ID names, which decides which failure is reported: if
        // main_list and menu_red are both missing, the exception names main_list, since the block
        // is left at the first null.
        missingId: {
            id = R.id.fab_boat_record;
            // findViewById infers FloatingActionButton from the assignment; a view of another
            // class under this ID throws ClassCastException rather than reaching the null check.
            FloatingActionButton fabBoatRecord = rootView.findViewById(id);
            if (fabBoatRecord == null) {
                break missingId;
            }

            id = R.id.head_view;
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.iv_search_all;
            TextView ivSearchAll = rootView.findViewById(id);
            if (ivSearchAll == null) {
                break missingId;
            }

            id = R.id.main_list;
            ListView mainList = rootView.findViewById(id);
            if (mainList == null) {
                break missingId;
            }

            id = R.id.menu_red;
            FloatingActionMenu menuRed = rootView.findViewById(id);
            if (menuRed == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            MaterialRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.searchBtn;
            TextView searchBtn = rootView.findViewById(id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.top_search_layout;
            LinearLayout topSearchLayout = rootView.findViewById(id);
            if (topSearchLayout == null) {
                break missingId;
            }

            id = R.id.trade_list_search_keyword;
            SYEditText tradeListSearchKeyword = rootView.findViewById(id);
            if (tradeListSearchKeyword == null) {
                break missingId;
            }

            // All nine lookups succeeded, so every constructor argument is non-null, matching the
            // @NonNull field contract.
            return new BoatrecordListactivityBinding((LinearLayout) rootView, fabBoatRecord, headView, ivSearchAll,
                    mainList, menuRed, refreshLayout, searchBtn, topSearchLayout,
                    tradeListSearchKeyword);
        }
        // Runs only after a break, with id still holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
