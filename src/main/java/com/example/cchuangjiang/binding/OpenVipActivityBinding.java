/*
 * Binds the views of the pay_openvipactivity layout to final fields, renaming several along the
 * way: views found under balance, help, onlineVIP, onlinepay, refresh, ugrade, uname and
 * user_protocol are stored in balanceText, helpText, onlineVipButton, onlinePayButton,
 * refreshButton, upgradeText, unameText and userProtocolView. The inflate methods produce a
 * detached root and pass it to bind. bind resolves the eleven children in order and returns an
 * instance only when all are present; otherwise it throws, naming the first missing id.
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
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYVIPProtocolView;

public final class OpenVipActivityBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; always the view that bind cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView curbalance;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final TextView helpText;
    /**
     * A LinearLayout child found by id, separate from the root, which is also a LinearLayout.
     */
    @NonNull
    public final LinearLayout mainList;
    @NonNull
    public final Button onlineVipButton;
    @NonNull
    public final Button onlinePayButton;
    @NonNull
    public final Button refreshButton;
    @NonNull
    public final TextView upgradeText;
    @NonNull
    public final TextView unameText;
    @NonNull
    public final SYVIPProtocolView userProtocolView;

    /**
     * Parameters keep the id-based names while the fields use other names, and these assignments
     * are the only place the two are matched. Three parameters are Buttons and five are TextViews,
     * so swapping two of the same type here or in the call from bind would compile and silently
     * put a view in the wrong field.
     */
    private OpenVipActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView balance, @NonNull TextView curbalance,
                                   @NonNull HeadView headView, @NonNull TextView help, @NonNull LinearLayout mainList,
                                   @NonNull Button onlineVIP, @NonNull Button onlinepay, @NonNull Button refresh,
                                   @NonNull TextView ugrade, @NonNull TextView uname, @NonNull SYVIPProtocolView userProtocol) {
        this.rootView = rootView;
        this.balanceText = balance;
        this.curbalance = curbalance;
        this.headView = headView;
        this.helpText = help;
        this.mainList = mainList;
        this.onlineVipButton = onlineVIP;
        this.onlinePayButton = onlinepay;
        this.refreshButton = refresh;
        this.upgradeText = ugrade;
        this.unameText = uname;
        this.userProtocolView = userProtocol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the layout attributes on the root produce no LayoutParams
     * until the caller places the root in a container.
     */
    @NonNull
    public static OpenVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenVipActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attaching through the inflater would return the
        // parent instead of the root, so attachment is left to the addView below. A true
        // attachToParent requires a non-null parent.
        View view = inflater.inflate(R.layout.pay_openvipactivity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OpenVipActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.balance;
            TextView balance = rootView.findViewById(R.id.balance);
            if (balance != null) {
                id = R.id.curbalance;
                TextView curbalance = rootView.findViewById(R.id.curbalance);
                if (curbalance != null) {
                    id = R.id.head_view;
                    HeadView headView = rootView.findViewById(R.id.head_view);
                    if (headView != null) {
                        id = R.id.help;
                        TextView help = rootView.findViewById(R.id.help);
                        if (help != null) {
                            id = R.id.main_list;
                            LinearLayout mainList = rootView.findViewById(R.id.main_list);
                            if (mainList != null) {
                                id = R.id.onlineVIP;
                                Button onlineVIP = rootView.findViewById(R.id.onlineVIP);
                                if (onlineVIP != null) {
                                    id = R.id.onlinepay;
                                    Button onlinepay = rootView.findViewById(R.id.onlinepay);
                                    if (onlinepay != null) {
                                        id = R.id.refresh;
                                        Button refresh = rootView.findViewById(R.id.refresh);
                                        if (refresh != null) {
                                            id = R.id.ugrade;
                                            TextView ugrade = rootView.findViewById(R.id.ugrade);
                                            if (ugrade != null) {
                                                id = R.id.uname;
                                                TextView uname = rootView.findViewById(R.id.uname);
                                                if (uname != null) {
                                                    id = R.id.user_protocol;
                                                    SYVIPProtocolView userProtocol = rootView.findViewById(R.id.user_protocol);
                                                    if (userProtocol != null) {
                                                        // Reached only after all eleven lookups succeed; the
                                                        // positional arguments must stay in the
                                                        // constructor's parameter order, and the cast fails
                                                        // with ClassCastException if the root is not a
                                                        // LinearLayout.
                                                        return new OpenVipActivityBinding((LinearLayout) rootView, balance, curbalance,
                                                                headView, help, mainList, onlineVIP, onlinepay, refresh, ugrade, uname,
                                                                userProtocol);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Executed only when some lookup returned null; success returns before this point.
            break missingId;
        }
        // Converts the recorded id into its package:type/entry resource name for the message;
        // getResourceName throws Resources.NotFoundException for an id the root's resources do not
        // contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
