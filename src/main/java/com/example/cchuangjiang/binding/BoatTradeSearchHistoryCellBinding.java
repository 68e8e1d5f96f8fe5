/*
 * Gives typed access to the views of the boat_trade_search_history_listcell layout. inflate builds
 * the view tree and passes its root to bind, which looks up each required child by id and either
 * returns a holder or throws, naming the first absent id. The LinearLayout root is stored twice:
 * privately for getRoot and publicly as listDetail, so both refer to the same object.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class BoatTradeSearchHistoryCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button historyRemove;

    @NonNull
    public final LinearLayout listDetail;

    @NonNull
    public final TextView szd;

    private BoatTradeSearchHistoryCellBinding(@NonNull LinearLayout rootView,
            @NonNull Button historyRemove, @NonNull LinearLayout listDetail, @NonNull TextView szd) {
        this.rootView = rootView;
        this.historyRemove = historyRemove;
        this.listDetail = listDetail;
        this.szd = szd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoatTradeSearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoatTradeSearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build matching layout params for the root.
        // Attaching is left to addView so that the returned view is the cell root, not the parent.
        View root = inflater.inflate(R.layout.boat_trade_search_history_listcell, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoatTradeSearchHistoryCellBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If history_remove and szd are both absent, only history_remove is named, because the
            // checks stop at the first miss.
            Button historyRemove = rootView.findViewById(R.id.history_remove);
            if (historyRemove == null) {
                id = R.id.history_remove;
                break missingId;
            }
            // listDetail is the root itself rather than a looked-up child. A root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout listDetail = (LinearLayout) rootView;
            TextView szd = rootView.findViewById(R.id.szd);
            if (szd == null) {
                id = R.id.szd;
                break missingId;
            }
            return new BoatTradeSearchHistoryCellBinding((LinearLayout) rootView, historyRemove,
                    listDetail, szd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
