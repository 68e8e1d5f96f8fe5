/*
 * Finds the icon and title views of the home_entity_menu_layout layout and holds them beside its
 * LinearLayout root. An instance comes only from bind, which throws, naming the id, if either view
 * is absent.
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

public final class HomeEntityMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView menuCellIcon;

    @NonNull
    public final TextView menuCellTitle;

    /**
     * Private, so the two views always come through the checks in bind.
     */
    private HomeEntityMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuCellIcon,
                                  @NonNull TextView menuCellTitle) {
        this.rootView = rootView;
        this.menuCellIcon = menuCellIcon;
        this.menuCellTitle = menuCellTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeEntityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeEntityMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; inflating with attach off keeps the returned view
        // as the layout root that bind expects.
        View root = inflater.inflate(R.layout.home_entity_menu_layout, parent, false);
        // A null parent combined with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeEntityMenuBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the last lookup. If menu_cell_icon is missing, the title is
        // never looked up, and the message names menu_cell_icon.
        missingId: {
            id = R.id.menu_cell_icon;
            ImageView menuCellIcon = rootView.findViewById(id);
            if (menuCellIcon == null) {
                break missingId;
            }

            id = R.id.menu_cell_title;
            TextView menuCellTitle = rootView.findViewById(id);
            if (menuCellTitle == null) {
                break missingId;
            }

            // Both views were found; the root must be a LinearLayout for this cast to succeed.
            return new HomeEntityMenuBinding((LinearLayout) rootView, menuCellIcon, menuCellTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
