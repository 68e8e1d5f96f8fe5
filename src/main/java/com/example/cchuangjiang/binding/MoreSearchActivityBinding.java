/*
 * Binds the views of the boatbusiness_moresearchactivity layout to final fields: four
 * SYInputOneBarView fields, two Buttons, a ListView, a HeadView and an ImageView under a
 * LinearLayout root. Both inflate methods create the root without attaching it through the
 * inflater, then delegate to bind. bind finds each view by id, stops at the first one missing and
 * reports it by resource name, so a returned instance always has every field set.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;

public final class MoreSearchActivityBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot; bind casts the supplied root to LinearLayout
     * before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SYInputOneBarView boatTypeInputBar;
    @NonNull
    public final SYInputOneBarView businessTypeInputBar;
    @NonNull
    public final Button clear;
    @NonNull
    public final ListView goodSearchMainList;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final ImageView historyRecordDel;
    @NonNull
    public final SYInputOneBarView priceInputBar;
    @NonNull
    public final Button submit;
    @NonNull
    public final SYInputOneBarView turnInputBar;

    private MoreSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull SYInputOneBarView boatTypeInputBar,
                                      @NonNull SYInputOneBarView businessTypeInputBar, @NonNull Button clear,
                                      @NonNull ListView goodSearchMainList, @NonNull HeadView headView,
                                      @NonNull ImageView historyRecordDel, @NonNull SYInputOneBarView priceInputBar,
                                      @NonNull Button submit, @NonNull SYInputOneBarView turnInputBar) {
        this.rootView = rootView;
        this.boatTypeInputBar = boatTypeInputBar;
        this.businessTypeInputBar = businessTypeInputBar;
        this.clear = clear;
        this.goodSearchMainList = goodSearchMainList;
        this.headView = headView;
        this.historyRecordDel = historyRecordDel;
        this.priceInputBar = priceInputBar;
        this.submit = submit;
        this.turnInputBar = turnInputBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent and no attachment, so the root carries no container LayoutParams until the
     * caller adds it somewhere.
     */
    @NonNull
    public static MoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams for the root, while false keeps the
        // returned view as the root itself rather than the parent; the addView below then attaches
        // it when asked. A true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.boatbusiness_moresearchactivity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MoreSearchActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.boatTypeInputBar;
            SYInputOneBarView boatTypeInputBar = rootView.findViewById(R.id.boatTypeInputBar);
            if (boatTypeInputBar != null) {
                id = R.id.businessTypeInputBar;
                SYInputOneBarView businessTypeInputBar = rootView.findViewById(R.id.businessTypeInputBar);
                if (businessTypeInputBar != null) {
                    id = R.id.clear;
                    Button clear = rootView.findViewById(R.id.clear);
                    if (clear != null) {
                        id = R.id.good_search_main_list;
                        ListView goodSearchMainList = rootView.findViewById(R.id.good_search_main_list);
                        if (goodSearchMainList != null) {
                            id = R.id.head_view;
                            HeadView headView = rootView.findViewById(R.id.head_view);
                            if (headView != null) {
                                id = R.id.history_record_del;
                                ImageView historyRecordDel = rootView.findViewById(R.id.history_record_del);
                                if (historyRecordDel != null) {
                                    id = R.id.priceInputBar;
                                    SYInputOneBarView priceInputBar = rootView.findViewById(R.id.priceInputBar);
                                    if (priceInputBar != null) {
                                        id = R.id.submit;
                                        Button submit = rootView.findViewById(R.id.submit);
                                        if (submit != null) {
                                            id = R.id.turnInputBar;
                                            SYInputOneBarView turnInputBar = rootView.findViewById(R.id.turnInputBar);
                                            if (turnInputBar != null) {
                                                // Reached only when all nine lookups returned a
                                                // view; a root that is not a LinearLayout makes the
                                                // cast throw ClassCastException.
                                                return new MoreSearchActivityBinding((LinearLayout) rootView, boatTypeInputBar,
                                                        businessTypeInputBar, clear, goodSearchMainList, headView, historyRecordDel,
                                                        priceInputBar, submit, turnInputBar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only the failure path arrives here; success has already returned from the innermost
            // check.
            break missingId;
        }
        // The resource name, in package:type/entry form, is built only on failure, so a successful
        // bind does no name lookup; an id unknown to the root's resources makes getResourceName
        // throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
