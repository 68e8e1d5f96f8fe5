/*
 * Finds eleven views inside the sy_dropdown_city_horiz_picker layout and holds them with its
 * ScrollView root. Four are TagFlowLayout lists, four are buttons, two are TextViews and one is a
 * LinearLayout. The inflate methods inflate and optionally attach the layout, then pass its root
 * to bind. bind looks each id up in a fixed order and throws for the first one it cannot find.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;

public final class SyDropdownCityHorizPickerBinding implements ViewBinding {
    /**
     * The root is a ScrollView, and getRoot returns this type rather than a LinearLayout.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TagFlowLayout cityList;

    @NonNull
    public final LinearLayout cityListLayout;

    @NonNull
    public final Button clear;

    @NonNull
    public final Button completed;

    @NonNull
    public final Button hand;

    @NonNull
    public final TextView labelName;

    @NonNull
    public final TextView location;

    @NonNull
    public final TagFlowLayout nearList;

    @NonNull
    public final TagFlowLayout privonceList;

    @NonNull
    public final Button provinceBack;

    @NonNull
    public final TagFlowLayout resultList;

    /**
     * Private; bind is the only caller, and it passes only views it has already found.
     */
    private SyDropdownCityHorizPickerBinding(@NonNull ScrollView rootView, @NonNull TagFlowLayout cityList,
                                             @NonNull LinearLayout cityListLayout, @NonNull Button clear,
                                             @NonNull Button completed, @NonNull Button hand,
                                             @NonNull TextView labelName, @NonNull TextView location,
                                             @NonNull TagFlowLayout nearList,
                                             @NonNull TagFlowLayout privonceList,
                                             @NonNull Button provinceBack,
                                             @NonNull TagFlowLayout resultList) {
        this.rootView = rootView;
        this.cityList = cityList;
        this.cityListLayout = cityListLayout;
        this.clear = clear;
        this.completed = completed;
        this.hand = hand;
        this.labelName = labelName;
        this.location = location;
        this.nearList = nearList;
        this.privonceList = privonceList;
        this.provinceBack = provinceBack;
        this.resultList = resultList;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SyDropdownCityHorizPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyDropdownCityHorizPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so inflate returns the ScrollView root. With attach true, inflate
        // would return the parent, and the cast in bind would no longer see the layout root.
        View root = inflater.inflate(R.layout.sy_dropdown_city_horiz_picker, parent, false);
        // Attaching by hand needs a non-null parent; addView on a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyDropdownCityHorizPickerBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup so that, on a break, id names the first view not
        // found. Views later in the list are not checked once one is missing.
        missingId: {
            id = R.id.city_list;
            // findViewById searches the whole subtree under the ScrollView. The result is cast to
            // TagFlowLayout at this assignment, so a view of another class with this id throws
            // ClassCastException.
            TagFlowLayout cityList = rootView.findViewById(id);
            if (cityList == null) {
                break missingId;
            }

            id = R.id.city_list_layout;
            LinearLayout cityListLayout = rootView.findViewById(id);
            if (cityListLayout == null) {
                break missingId;
            }

            id = R.id.clear;
            Button clear = rootView.findViewById(id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.completed;
            Button completed = rootView.findViewById(id);
            if (completed == null) {
                break missingId;
            }

            id = R.id.hand;
            Button hand = rootView.findViewById(id);
            if (hand == null) {
                break missingId;
            }

            id = R.id.label_name;
            TextView labelName = rootView.findViewById(id);
            if (labelName == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = rootView.findViewById(id);
            if (location == null) {
                break missingId;
            }

            id = R.id.near_list;
            TagFlowLayout nearList = rootView.findViewById(id);
            if (nearList == null) {
                break missingId;
            }

            // privonce_list and province_back are separate ids; each must exist under its own name
            // for bind to succeed.
            id = R.id.privonce_list;
            TagFlowLayout privonceList = rootView.findViewById(id);
            if (privonceList == null) {
                break missingId;
            }

            id = R.id.province_back;
            Button provinceBack = rootView.findViewById(id);
            if (provinceBack == null) {
                break missingId;
            }

            id = R.id.result_list;
            TagFlowLayout resultList = rootView.findViewById(id);
            if (resultList == null) {
                break missingId;
            }

            // Reached only if all eleven views were found. The root must itself be a ScrollView or
            // this cast fails.
            return new SyDropdownCityHorizPickerBinding((ScrollView) rootView, cityList,
                    cityListLayout, clear, completed, hand, labelName, location, nearList,
                    privonceList, provinceBack, resultList);
        }
        // For a missing result_list, the last lookup, every earlier view was found, and the
        // message names result_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
