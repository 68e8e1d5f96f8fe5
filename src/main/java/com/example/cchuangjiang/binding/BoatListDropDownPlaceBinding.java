/*
 * Binds the boat_list_drop_down_place layout to a holder whose root is a LinearLayout and whose
 * only child field is the SYCityListPicker with ID sy_dropdown_citypicker. Both inflate overloads
 * end in bind, so a freshly inflated layout and an already inflated one go through the same
 * lookup.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYCityListPicker;

public final class BoatListDropDownPlaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SYCityListPicker syDropdownCitypicker;

    private BoatListDropDownPlaceBinding(@NonNull LinearLayout rootView,
            @NonNull SYCityListPicker syDropdownCitypicker) {
        this.rootView = rootView;
        this.syDropdownCitypicker = syDropdownCitypicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoatListDropDownPlaceBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and all its descendants, so the picker may sit at any
        // depth. A null result throws a NullPointerException naming the ID, so a binding is never
        // returned without its picker.
        int id = R.id.sy_dropdown_citypicker;
        SYCityListPicker dropdownCityPicker = rootView.findViewById(id);
        if (dropdownCityPicker == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException even though the
        // picker was found.
        return new BoatListDropDownPlaceBinding((LinearLayout) rootView, dropdownCityPicker);
    }

    @NonNull
    public static BoatListDropDownPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoatListDropDownPlaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.boat_list_drop_down_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
