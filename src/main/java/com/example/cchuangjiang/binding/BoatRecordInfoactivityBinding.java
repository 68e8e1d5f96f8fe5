/*
 * Binds the boatrecord_infoactivity layout to one holder with a final field per view. The root is
 * a LinearLayout holding a HeadView, ten SYLabelBarView rows, an impeach bar, a remark bar, an
 * ImageView, a LinearLayout and three Buttons. Both inflate overloads end in bind. bind looks up
 * all eighteen views in a fixed order, then either builds the holder in one constructor call or
 * throws for the first ID it cannot find. Every field is final and set only by the private
 * constructor, so a holder never exists with a view missing.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelImpeachBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelRemarkBarView;

public final class BoatRecordInfoactivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SYLabelBarView boatLenghtLabelBar;

    @NonNull
    public final ImageView boatRecordImage;

    @NonNull
    public final LinearLayout boatRecordImageLayout;

    @NonNull
    public final Button boatRecordLocation;

    @NonNull
    public final SYLabelBarView boatTypeLabelBar;

    @NonNull
    public final SYLabelBarView boatWidthLabelBar;

    @NonNull
    public final SYLabelBarView chishuiLabelBar;

    @NonNull
    public final SYLabelBarView cityLabelBar;

    @NonNull
    public final SYLabelBarView fcLabelBar;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final Button historyBoatList;

    @NonNull
    public final SYLabelImpeachBarView impeachLabelBar;

    @NonNull
    public final SYLabelBarView lineLabelBar;

    @NonNull
    public final SYLabelBarView mmisLabelBar;

    @NonNull
    public final SYLabelBarView nameLabelBar;

    @NonNull
    public final SYLabelRemarkBarView remarkTextLabelRemarkBar;

    @NonNull
    public final Button userLevelUp;

    @NonNull
    public final SYLabelBarView weightLabelBar;

    /**
     * Private, so instances come only from bind, after every lookup has returned non-null.
     * Arguments are stored as given, in the same order as the field list.
     */
    private BoatRecordInfoactivityBinding(@NonNull LinearLayout rootView,
            @NonNull SYLabelBarView boatLenghtLabelBar,
            @NonNull ImageView boatRecordImage,
            @NonNull LinearLayout boatRecordImageLayout,
            @NonNull Button boatRecordLocation,
            @NonNull SYLabelBarView boatTypeLabelBar,
            @NonNull SYLabelBarView boatWidthLabelBar,
            @NonNull SYLabelBarView chishuiLabelBar,
            @NonNull SYLabelBarView cityLabelBar,
            @NonNull SYLabelBarView fcLabelBar, @NonNull HeadView headView,
            @NonNull Button historyBoatList,
            @NonNull SYLabelImpeachBarView impeachLabelBar,
            @NonNull SYLabelBarView lineLabelBar,
            @NonNull SYLabelBarView mmisLabelBar,
            @NonNull SYLabelBarView nameLabelBar,
            @NonNull SYLabelRemarkBarView remarkTextLabelRemarkBar,
            @NonNull Button userLevelUp, @NonNull SYLabelBarView weightLabelBar) {
        this.rootView = rootView;
        this.boatLenghtLabelBar = boatLenghtLabelBar;
        this.boatRecordImage = boatRecordImage;
        this.boatRecordImageLayout = boatRecordImageLayout;
        this.boatRecordLocation = boatRecordLocation;
        this.boatTypeLabelBar = boatTypeLabelBar;
        this.boatWidthLabelBar = boatWidthLabelBar;
        this.chishuiLabelBar = chishuiLabelBar;
        this.cityLabelBar = cityLabelBar;
        this.fcLabelBar = fcLabelBar;
        this.headView = headView;
        this.historyBoatList = historyBoatList;
        this.impeachLabelBar = impeachLabelBar;
        this.lineLabelBar = lineLabelBar;
        this.mmisLabelBar = mmisLabelBar;
        this.nameLabelBar = nameLabelBar;
        this.remarkTextLabelRemarkBar = remarkTextLabelRemarkBar;
        this.userLevelUp = userLevelUp;
        this.weightLabelBar = weightLabelBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoatRecordInfoactivityBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the ID of
        // the lookup that failed. The code after the block reads it to build the message.
        int id;
        // Each step assigns id before calling findViewById and breaks out on null, so the first
        // missing view in this order ends the scan. For example, if both boat_record_image and
        // head_view are absent, id holds R.id.boat_record_image at the break, and only that ID is
        // reported.
        missingId: {
            id = R.id.boatLenghtLabelBar;
            SYLabelBarView boatLenghtLabelBar = rootView.findViewById(id);
            if (boatLenghtLabelBar == null) {
                break missingId;
            }
            id = R.id.boat_record_image;
            ImageView boatRecordImage = rootView.findViewById(id);
            if (boatRecordImage == null) {
                break missingId;
            }
            id = R.id.boat_record_image_layout;
            LinearLayout boatRecordImageLayout = rootView.findViewById(id);
            if (boatRecordImageLayout == null) {
                break missingId;
            }
            id = R.id.boat_record_location;
            Button boatRecordLocation = rootView.findViewById(id);
            if (boatRecordLocation == null) {
                break missingId;
            }
            id = R.id.boatTypeLabelBar;
            SYLabelBarView boatTypeLabelBar = rootView.findViewById(id);
            if (boatTypeLabelBar == null) {
                break missingId;
            }
            id = R.id.boatWidthLabelBar;
            SYLabelBarView boatWidthLabelBar = rootView.findViewById(id);
            if (boatWidthLabelBar == null) {
                break missingId;
            }
            id = R.id.chishuiLabelBar;
            SYLabelBarView chishuiLabelBar = rootView.findViewById(id);
            if (chishuiLabelBar == null) {
                break missingId;
            }
            id = R.id.cityLabelBar;
            SYLabelBarView cityLabelBar = rootView.findViewById(id);
            if (cityLabelBar == null) {
                break missingId;
            }
            id = R.id.fcLabelBar;
            SYLabelBarView fcLabelBar = rootView.findViewById(id);
            if (fcLabelBar == null) {
                break missingId;
            }
            id = R.id.head_view;
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }
            id = R.id.history_boat_list;
            Button historyBoatList = rootView.findViewById(id);
            if (historyBoatList == null) {
                break missingId;
            }
            id = R.id.impeach_label_bar;
            SYLabelImpeachBarView impeachLabelBar = rootView.findViewById(id);
            if (impeachLabelBar == null) {
                break missingId;
            }
            id = R.id.lineLabelBar;
            SYLabelBarView lineLabelBar = rootView.findViewById(id);
            if (lineLabelBar == null) {
                break missingId;
            }
            id = R.id.mmisLabelBar;
            SYLabelBarView mmisLabelBar = rootView.findViewById(id);
            if (mmisLabelBar == null) {
                break missingId;
            }
            id = R.id.nameLabelBar;
            SYLabelBarView nameLabelBar = rootView.findViewById(id);
            if (nameLabelBar == null) {
                break missingId;
            }
            id = R.id.remarkText_label_remarkBar;
            SYLabelRemarkBarView remarkTextLabelRemarkBar = rootView.findViewById(id);
            if (remarkTextLabelRemarkBar == null) {
                break missingId;
            }
            id = R.id.user_level_up;
            Button userLevelUp = rootView.findViewById(id);
            if (userLevelUp == null) {
                break missingId;
            }
            id = R.id.weightLabelBar;
            SYLabelBarView weightLabelBar = rootView.findViewById(id);
            if (weightLabelBar == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. The cast requires the root passed
            // to bind to be a LinearLayout; any other view type throws ClassCastException here.
            return new BoatRecordInfoactivityBinding((LinearLayout) rootView, boatLenghtLabelBar,
                    boatRecordImage, boatRecordImageLayout, boatRecordLocation, boatTypeLabelBar,
                    boatWidthLabelBar, chishuiLabelBar, cityLabelBar, fcLabelBar, headView,
                    historyBoatList, impeachLabelBar, lineLabelBar, mmisLabelBar, nameLabelBar,
                    remarkTextLabelRemarkBar, userLevelUp, weightLabelBar);
        }
        // getResourceName turns the int ID into its package:type/entry name, so the message ends
        // in a readable entry such as id/weightLabelBar instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BoatRecordInfoactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is left detached and its layout params are not
        // generated from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoatRecordInfoactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent only supplies layout params, and inflate then
        // returns the layout's own root rather than parent. bind needs that root because it casts
        // it to LinearLayout and searches beneath it.
        View root = inflater.inflate(R.layout.boatrecord_infoactivity, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
