/*
 * Connects the boat publishing screen's layout to typed references to its views. inflate loads the
 * boat_publishactivity layout and hands the root to bind. bind looks up each of the fourteen
 * required child views by ID, then either returns a binding holding all of them or throws, naming
 * the first one it could not find. The binding keeps no other state: its fields point at the same
 * view objects for the life of the instance. getRoot gives back the outer LinearLayout so a caller
 * can install it as the screen's content.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;

/**
 * Holds one final reference per required view, so lookups are never repeated after construction.
 * Instances only come from bind, because the constructor is private.
 */
public final class BoatPublishActivityBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's outermost view. bind casts the passed root to LinearLayout at its final step,
     * so any other root type fails there with a ClassCastException.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is set once by the constructor and is never null, because bind
     * refuses to build the binding unless every lookup succeeded.
     */
    @androidx.annotation.NonNull
    public final SYInputOneBarView bandBoatInputBar;

    @androidx.annotation.NonNull
    public final SYInputOneBarView boatTypeInputBar;

    @androidx.annotation.NonNull
    public final SYInputOneBarView coverInputBar;

    @androidx.annotation.NonNull
    public final SYInputOneBarView endDateInputBar;

    @androidx.annotation.NonNull
    public final SYInputOneBarView fromInputBar;

    @androidx.annotation.NonNull
    public final HeadView headView;

    @androidx.annotation.NonNull
    public final SYInputTwoBarView proviceAndCityInputBar;

    @androidx.annotation.NonNull
    public final SYInputTextAreaBarView remarkTextBar;

    @androidx.annotation.NonNull
    public final SYInputOneBarView startDateInputBar;

    @androidx.annotation.NonNull
    public final Button submit;

    @androidx.annotation.NonNull
    public final SYFromView syFrom;

    @androidx.annotation.NonNull
    public final SYInputOneBarView toInputBar;

    @androidx.annotation.NonNull
    public final SYInputOneBarView tranfromInputBar;

    @androidx.annotation.NonNull
    public final SYInputOneBarView turnInputBar;

    /**
     * Only stores the arguments. The argument order must match the call at the end of bind,
     * because most parameters share the SYInputOneBarView type and a swapped pair would still
     * compile while wiring the wrong view to a field.
     */
    private BoatPublishActivityBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull SYInputOneBarView bandBoatInputBar, @androidx.annotation.NonNull SYInputOneBarView boatTypeInputBar, @androidx.annotation.NonNull SYInputOneBarView coverInputBar, @androidx.annotation.NonNull SYInputOneBarView endDateInputBar, @androidx.annotation.NonNull SYInputOneBarView fromInputBar, @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull SYInputTwoBarView proviceAndCityInputBar, @androidx.annotation.NonNull SYInputTextAreaBarView remarkTextBar, @androidx.annotation.NonNull SYInputOneBarView startDateInputBar, @androidx.annotation.NonNull Button submit, @androidx.annotation.NonNull SYFromView syFrom, @androidx.annotation.NonNull SYInputOneBarView toInputBar, @androidx.annotation.NonNull SYInputOneBarView tranfromInputBar, @androidx.annotation.NonNull SYInputOneBarView turnInputBar) {
        this.rootView = rootView;
        this.bandBoatInputBar = bandBoatInputBar;
        this.boatTypeInputBar = boatTypeInputBar;
        this.coverInputBar = coverInputBar;
        this.endDateInputBar = endDateInputBar;
        this.fromInputBar = fromInputBar;
        this.headView = headView;
        this.proviceAndCityInputBar = proviceAndCityInputBar;
        this.remarkTextBar = remarkTextBar;
        this.startDateInputBar = startDateInputBar;
        this.submit = submit;
        this.syFrom = syFrom;
        this.toInputBar = toInputBar;
        this.tranfromInputBar = tranfromInputBar;
        this.turnInputBar = turnInputBar;
    }

    /**
     * Walks the required IDs in a fixed order, nesting each lookup inside the success of the
     * previous one, so the first null result stops the chain. findViewById searches rootView and
     * its whole subtree, not only direct children.
     */
    @androidx.annotation.NonNull
    public static BoatPublishActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the last ID tried, so when a lookup returns null and control falls out
        // of the nesting, id names exactly the missing view. For example, if coverInputBar is
        // absent, id ends as R.id.coverInputBar and endDateInputBar and the IDs after it are never
        // checked.
        int id = R.id.bandBoatInputBar;
        SYInputOneBarView bandBoatInputBar = (SYInputOneBarView) rootView.findViewById(id);
        if (bandBoatInputBar != null) {
            id = R.id.boatTypeInputBar;
            SYInputOneBarView boatTypeInputBar = (SYInputOneBarView) rootView.findViewById(id);
            if (boatTypeInputBar != null) {
                id = R.id.coverInputBar;
                SYInputOneBarView coverInputBar = (SYInputOneBarView) rootView.findViewById(id);
                if (coverInputBar != null) {
                    id = R.id.endDateInputBar;
                    SYInputOneBarView endDateInputBar = (SYInputOneBarView) rootView.findViewById(id);
                    if (endDateInputBar != null) {
                        id = R.id.fromInputBar;
                        SYInputOneBarView fromInputBar = (SYInputOneBarView) rootView.findViewById(id);
                        if (fromInputBar != null) {
                            id = R.id.head_view;
                            HeadView headView = (HeadView) rootView.findViewById(id);
                            if (headView != null) {
                                id = R.id.proviceAndCityInputBar;
                                SYInputTwoBarView proviceAndCityInputBar = (SYInputTwoBarView) rootView.findViewById(id);
                                if (proviceAndCityInputBar != null) {
                                    id = R.id.remarkTextBar;
                                    SYInputTextAreaBarView remarkTextBar = (SYInputTextAreaBarView) rootView.findViewById(id);
                                    if (remarkTextBar != null) {
                                        id = R.id.startDateInputBar;
                                        SYInputOneBarView startDateInputBar = (SYInputOneBarView) rootView.findViewById(id);
                                        if (startDateInputBar != null) {
                                            id = R.id.submit;
                                            Button submit = (Button) rootView.findViewById(id);
                                            if (submit != null) {
                                                id = R.id.syFrom;
                                                SYFromView syFrom = (SYFromView) rootView.findViewById(id);
                                                if (syFrom != null) {
                                                    id = R.id.toInputBar;
                                                    SYInputOneBarView toInputBar = (SYInputOneBarView) rootView.findViewById(id);
                                                    if (toInputBar != null) {
                                                        id = R.id.tranfromInputBar;
                                                        SYInputOneBarView tranfromInputBar = (SYInputOneBarView) rootView.findViewById(id);
                                                        if (tranfromInputBar != null) {
                                                            id = R.id.turnInputBar;
                                                            SYInputOneBarView turnInputBar = (SYInputOneBarView) rootView.findViewById(id);
                                                            if (turnInputBar != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null. The cast assumes the layout's root is a
                                                                // LinearLayout.
                                                                return new BoatPublishActivityBinding((LinearLayout) rootView, bandBoatInputBar, boatTypeInputBar, coverInputBar, endDateInputBar, fromInputBar, headView, proviceAndCityInputBar, remarkTextBar, startDateInputBar, submit, syFrom, toInputBar, tranfromInputBar, turnInputBar);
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
                }
            }
        }
        // Turns the numeric ID into its full resource name, in package:type/entry form, so the
        // message points at the view in the layout XML rather than at a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here instead of returning null means callers never receive a partly filled
        // binding whose fields could be null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent. The root then gets no layout parameters from a container, so any
     * layout_ attributes on the layout's root element are not applied.
     */
    @androidx.annotation.NonNull
    public static BoatPublishActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, because parent.addView is called on
     * it directly.
     */
    @androidx.annotation.NonNull
    public static BoatPublishActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater uses parent only to build the root's layout parameters.
        // Attaching is done separately below, so root is always the inflated layout itself and not
        // the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.boat_publishactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and lookup happen together, so a layout lacking any required ID fails here
        // with bind's NullPointerException.
        return bind(root);
    }

    /**
     * Returns the same LinearLayout that bind received, typed narrower than View so callers need
     * no cast.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
