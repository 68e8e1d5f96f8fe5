/*
 * Binds the rank_map_activity layout: a LinearLayout root holding a HeadView, an AMap MapView, a
 * ListView and a LinearLayout named bottom_list_layout. inflate builds the tree and passes it to
 * bind. bind looks up the four IDs in order and either returns the filled holder or throws for the
 * first absent view.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class RankMapActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomListLayout;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final ListView listview;

    @NonNull
    public final MapView mapView;

    /**
     * Private, so a holder is only built by bind after all four views were found.
     */
    private RankMapActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomListLayout, @NonNull HeadView headView,
            @NonNull ListView listview, @NonNull MapView mapView) {
        this.rootView = rootView;
        this.bottomListLayout = bottomListLayout;
        this.headView = headView;
        this.listview = listview;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankMapActivityBinding bind(@NonNull View rootView) {
        // Keeps the ID of the latest lookup so the code after a break can name the missing view.
        int id;
        // Lookups stop at the first null. If head_view is missing, for example, listview and
        // map_view are never searched, and the message reports head_view.
        missingId: {
            id = R.id.bottom_list_layout;
            LinearLayout bottomListLayout = rootView.findViewById(id);
            if (bottomListLayout == null) {
                break missingId;
            }
            id = R.id.head_view;
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }
            id = R.id.listview;
            ListView listview = rootView.findViewById(id);
            if (listview == null) {
                break missingId;
            }
            id = R.id.map_view;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            // The given root must be a LinearLayout, or this cast throws ClassCastException.
            return new RankMapActivityBinding((LinearLayout) rootView, bottomListLayout, headView,
                    listview, mapView);
        }
        // Converts the int ID to its resource name so the exception text shows the entry, for
        // example id/map_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RankMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankMapActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root, with parent used only for
        // layout params. Attaching is then done by addView, which requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.rank_map_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
