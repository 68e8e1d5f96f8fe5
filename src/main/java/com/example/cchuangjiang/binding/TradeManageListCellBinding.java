/*
 * Finds eleven views of the trade_manage_list_cell layout and holds them beside its LinearLayout
 * root. They are five buttons, four TextViews, an ImageView and an inner LinearLayout. Both
 * inflate overloads end in bind, the sole builder of an instance, which either fills every field
 * or throws for the first id missing from the hierarchy.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class TradeManageListCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same list_detail id is used by FriendListItemBinding. Each lookup is limited to its own
     * root's subtree, so the two layouts do not interfere.
     */
    @NonNull
    public final LinearLayout listDetail;

    @NonNull
    public final TextView tradeContent;

    @NonNull
    public final Button tradeDelete;

    @NonNull
    public final Button tradeEdit;

    @NonNull
    public final ImageView tradeIcon;

    @NonNull
    public final TextView tradeKind;

    @NonNull
    public final Button tradeListShare;

    @NonNull
    public final TextView tradeTime;

    @NonNull
    public final TextView tradeTitle;

    @NonNull
    public final Button tradeTop;

    @NonNull
    public final Button tradeVisit;

    /**
     * Private: every instance is built by bind after all eleven lookups return non-null.
     */
    private TradeManageListCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listDetail,
                                       @NonNull TextView tradeContent, @NonNull Button tradeDelete,
                                       @NonNull Button tradeEdit, @NonNull ImageView tradeIcon,
                                       @NonNull TextView tradeKind, @NonNull Button tradeListShare,
                                       @NonNull TextView tradeTime, @NonNull TextView tradeTitle,
                                       @NonNull Button tradeTop, @NonNull Button tradeVisit) {
        this.rootView = rootView;
        this.listDetail = listDetail;
        this.tradeContent = tradeContent;
        this.tradeDelete = tradeDelete;
        this.tradeEdit = tradeEdit;
        this.tradeIcon = tradeIcon;
        this.tradeKind = tradeKind;
        this.tradeListShare = tradeListShare;
        this.tradeTime = tradeTime;
        this.tradeTitle = tradeTitle;
        this.tradeTop = tradeTop;
        this.tradeVisit = tradeVisit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeManageListCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container LayoutParams are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeManageListCellBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout's root view, which bind casts to
        // LinearLayout. The parent argument only supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.trade_manage_list_cell, parent, false);
        // attachToParent true with a null parent throws at addView, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeManageListCellBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any null lookup jump straight to the error path with id still
        // set. The constructor is then never reached, and the remaining ids go unchecked.
        missingId: {
            id = R.id.list_detail;
            // findViewById searches rootView and all descendants, and it casts to the declared
            // type here. A wrong-class match throws ClassCastException instead of breaking out.
            LinearLayout listDetail = rootView.findViewById(id);
            if (listDetail == null) {
                break missingId;
            }

            id = R.id.trade_content;
            TextView tradeContent = rootView.findViewById(id);
            if (tradeContent == null) {
                break missingId;
            }

            id = R.id.trade_delete;
            Button tradeDelete = rootView.findViewById(id);
            if (tradeDelete == null) {
                break missingId;
            }

            id = R.id.trade_edit;
            Button tradeEdit = rootView.findViewById(id);
            if (tradeEdit == null) {
                break missingId;
            }

            id = R.id.trade_icon;
            ImageView tradeIcon = rootView.findViewById(id);
            if (tradeIcon == null) {
                break missingId;
            }

            id = R.id.trade_kind;
            TextView tradeKind = rootView.findViewById(id);
            if (tradeKind == null) {
                break missingId;
            }

            id = R.id.trade_list_share;
            // If every view up to trade_kind exists but trade_list_share does not, id holds
            // R.id.trade_list_share when the block exits.
            Button tradeListShare = rootView.findViewById(id);
            if (tradeListShare == null) {
                break missingId;
            }

            id = R.id.trade_time;
            TextView tradeTime = rootView.findViewById(id);
            if (tradeTime == null) {
                break missingId;
            }

            id = R.id.trade_title;
            TextView tradeTitle = rootView.findViewById(id);
            if (tradeTitle == null) {
                break missingId;
            }

            id = R.id.trade_top;
            Button tradeTop = rootView.findViewById(id);
            if (tradeTop == null) {
                break missingId;
            }

            id = R.id.trade_visit;
            Button tradeVisit = rootView.findViewById(id);
            if (tradeVisit == null) {
                break missingId;
            }

            // All lookups succeeded. rootView must be a LinearLayout for this cast, matching the
            // root type of getRoot.
            return new TradeManageListCellBinding((LinearLayout) rootView, listDetail, tradeContent,
                    tradeDelete, tradeEdit, tradeIcon, tradeKind, tradeListShare, tradeTime,
                    tradeTitle, tradeTop, tradeVisit);
        }
        // The message carries the full resource name, package:id/entry, of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
