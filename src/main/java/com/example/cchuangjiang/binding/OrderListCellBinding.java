/*
 * Finds nine views of the order_listcell layout and holds them beside a RelativeLayout root: one
 * LinearLayout and eight TextViews. The two inflate methods inflate the layout, attach it to a
 * parent only on request, and hand the root to bind. bind either returns an object with every
 * field set or throws for the first id it cannot find. The root type here differs from the
 * LinearLayout roots used by the other bindings, so getRoot returns a RelativeLayout.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class OrderListCellBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout leftlayout;

    @NonNull
    public final TextView orderCall;

    @NonNull
    public final TextView orderChat;

    @NonNull
    public final TextView orderMsg;

    @NonNull
    public final TextView orderPrice;

    @NonNull
    public final TextView orderTime;

    @NonNull
    public final TextView orderTtl;

    @NonNull
    public final TextView orderType;

    @NonNull
    public final TextView orderUname;

    /**
     * Private; the arguments have already passed the null checks in bind.
     */
    private OrderListCellBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout leftlayout,
                                 @NonNull TextView orderCall, @NonNull TextView orderChat,
                                 @NonNull TextView orderMsg, @NonNull TextView orderPrice,
                                 @NonNull TextView orderTime, @NonNull TextView orderTtl,
                                 @NonNull TextView orderType, @NonNull TextView orderUname) {
        this.rootView = rootView;
        this.leftlayout = leftlayout;
        this.orderCall = orderCall;
        this.orderChat = orderChat;
        this.orderMsg = orderMsg;
        this.orderPrice = orderPrice;
        this.orderTime = orderTime;
        this.orderTtl = orderTtl;
        this.orderType = orderType;
        this.orderUname = orderUname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderListCellBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is created without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderListCellBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the RelativeLayout root
        // itself. Passing parent still lets its LayoutParams be built from the root's layout
        // attributes.
        View root = inflater.inflate(R.layout.order_listcell, parent, false);
        // Needs a non-null parent whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderListCellBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and leaves id at the view that
        // failed. Lookups run in the order written, so only the first missing view is reported.
        missingId: {
            id = R.id.leftlayout;
            // findViewById walks rootView and every descendant. A match of the wrong class fails
            // at this assignment with ClassCastException.
            LinearLayout leftlayout = rootView.findViewById(id);
            if (leftlayout == null) {
                break missingId;
            }

            id = R.id.order_call;
            TextView orderCall = rootView.findViewById(id);
            if (orderCall == null) {
                break missingId;
            }

            id = R.id.order_chat;
            TextView orderChat = rootView.findViewById(id);
            if (orderChat == null) {
                break missingId;
            }

            id = R.id.order_msg;
            // If leftlayout, order_call and order_chat were found but order_msg was not, the block
            // exits here and the message names order_msg.
            TextView orderMsg = rootView.findViewById(id);
            if (orderMsg == null) {
                break missingId;
            }

            id = R.id.order_price;
            TextView orderPrice = rootView.findViewById(id);
            if (orderPrice == null) {
                break missingId;
            }

            id = R.id.order_time;
            TextView orderTime = rootView.findViewById(id);
            if (orderTime == null) {
                break missingId;
            }

            id = R.id.order_ttl;
            TextView orderTtl = rootView.findViewById(id);
            if (orderTtl == null) {
                break missingId;
            }

            id = R.id.order_type;
            TextView orderType = rootView.findViewById(id);
            if (orderType == null) {
                break missingId;
            }

            id = R.id.order_uname;
            TextView orderUname = rootView.findViewById(id);
            if (orderUname == null) {
                break missingId;
            }

            // All nine views exist. rootView must itself be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new OrderListCellBinding((RelativeLayout) rootView, leftlayout, orderCall,
                    orderChat, orderMsg, orderPrice, orderTime, orderTtl, orderType, orderUname);
        }
        // getResourceName turns the int id into its package:id/name form for the message; the
        // exception type is NullPointerException, not a resource error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
