/*
 * Resolves the seven required children of the trade_listcell layout into final typed fields.
 * inflate builds the tree and always ends in bind, which looks the children up in a fixed order
 * and returns the holder only if all are present. Otherwise bind throws NullPointerException
 * naming the first missing id. listDetail is a child found by id, so it is a separate view from
 * the LinearLayout root that getRoot returns.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class TradeListCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout listDetail;

    @NonNull
    public final TextView tradeListBz;

    @NonNull
    public final TextView tradeListCreateDate;

    @NonNull
    public final ImageView tradeListIcon;

    @NonNull
    public final TextView tradeListKind;

    @NonNull
    public final TextView tradeListTitle;

    @NonNull
    public final TextView tradeListTop;

    private TradeListCellBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout listDetail, @NonNull TextView tradeListBz,
            @NonNull TextView tradeListCreateDate, @NonNull ImageView tradeListIcon,
            @NonNull TextView tradeListKind, @NonNull TextView tradeListTitle,
            @NonNull TextView tradeListTop) {
        this.rootView = rootView;
        this.listDetail = listDetail;
        this.tradeListBz = tradeListBz;
        this.tradeListCreateDate = tradeListCreateDate;
        this.tradeListIcon = tradeListIcon;
        this.tradeListKind = tradeListKind;
        this.tradeListTitle = tradeListTitle;
        this.tradeListTop = tradeListTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeListCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeListCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. With attachToRoot false, the inflater
        // returns the cell root, which bind needs.
        View root = inflater.inflate(R.layout.trade_listcell, parent, false);
        // addView is called on the parent directly, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeListCellBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Because list_detail is checked first, a cell missing both it and trade_list_title
            // reports list_detail.
            LinearLayout listDetail = rootView.findViewById(R.id.list_detail);
            if (listDetail == null) {
                id = R.id.list_detail;
                break missingId;
            }
            TextView tradeListBz = rootView.findViewById(R.id.trade_list_bz);
            if (tradeListBz == null) {
                id = R.id.trade_list_bz;
                break missingId;
            }
            // Each lookup casts to the declared type, so a view of another class under this id
            // throws ClassCastException rather than falling to the missing-id path.
            TextView tradeListCreateDate = rootView.findViewById(R.id.trade_list_createDate);
            if (tradeListCreateDate == null) {
                id = R.id.trade_list_createDate;
                break missingId;
            }
            ImageView tradeListIcon = rootView.findViewById(R.id.trade_list_icon);
            if (tradeListIcon == null) {
                id = R.id.trade_list_icon;
                break missingId;
            }
            TextView tradeListKind = rootView.findViewById(R.id.trade_list_kind);
            if (tradeListKind == null) {
                id = R.id.trade_list_kind;
                break missingId;
            }
            TextView tradeListTitle = rootView.findViewById(R.id.trade_list_title);
            if (tradeListTitle == null) {
                id = R.id.trade_list_title;
                break missingId;
            }
            TextView tradeListTop = rootView.findViewById(R.id.trade_list_top);
            if (tradeListTop == null) {
                id = R.id.trade_list_top;
                break missingId;
            }
            // The root cast comes last: a root that is not a LinearLayout throws
            // ClassCastException only after all seven lookups succeed.
            return new TradeListCellBinding((LinearLayout) rootView, listDetail, tradeListBz,
                    tradeListCreateDate, tradeListIcon, tradeListKind, tradeListTitle, tradeListTop
            );
        }
        // getResourceName turns the int id into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
