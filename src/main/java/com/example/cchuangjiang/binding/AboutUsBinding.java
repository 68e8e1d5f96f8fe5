/*
 * Binds the activity_aboutus layout to typed view references. inflate builds the view tree, adds
 * it to a parent only when asked, and passes the root to bind. bind resolves seven child views by
 * id and wraps them together with the root. Only bind calls the private constructor, so an
 * instance exists only when all seven views were found; a missing view ends in a
 * NullPointerException that names its resource.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class AboutUsBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    
    @androidx.annotation.NonNull
    public final RelativeLayout about1;
    
    @androidx.annotation.NonNull
    public final RelativeLayout about11;
    
    @androidx.annotation.NonNull
    public final RelativeLayout about2;
    
    @androidx.annotation.NonNull
    public final RelativeLayout about3;
    
    @androidx.annotation.NonNull
    public final RelativeLayout about4;
    
    @androidx.annotation.NonNull
    public final HeadView headView;
    
    @androidx.annotation.NonNull
    public final TextView version;
    
    private AboutUsBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull RelativeLayout about1, @androidx.annotation.NonNull RelativeLayout about11, @androidx.annotation.NonNull RelativeLayout about2, @androidx.annotation.NonNull RelativeLayout about3, @androidx.annotation.NonNull RelativeLayout about4, @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull TextView version) {
        this.rootView = rootView;
        this.about1 = about1;
        this.about11 = about11;
        this.about2 = about2;
        this.about3 = about3;
        this.about4 = about4;
        this.headView = headView;
        this.version = version;
    }
    
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the same view bind received, so showing it displays the tree that every public
        // field points into.
        return rootView;
    }
    
    @androidx.annotation.NonNull
    public static AboutUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes have no container to be resolved
        // against, and the tree comes back detached.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static AboutUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater; the parent only supplies layout params
        // and the view is added by hand below. A true flag with a null parent therefore throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @androidx.annotation.NonNull
    public static AboutUsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.about1;
            RelativeLayout about1 = rootView.findViewById(id);
            if (about1 == null) {
                break missingId;
            }
            
            id = R.id.about11;
            RelativeLayout about11 = rootView.findViewById(id);
            if (about11 == null) {
                break missingId;
            }
            
            id = R.id.about2;
            RelativeLayout about2 = rootView.findViewById(id);
            if (about2 == null) {
                break missingId;
            }
            
            id = R.id.about3;
            RelativeLayout about3 = rootView.findViewById(id);
            if (about3 == null) {
                break missingId;
            }
            
            id = R.id.about4;
            RelativeLayout about4 = rootView.findViewById(id);
            if (about4 == null) {
                break missingId;
            }
            
            id = R.id.head_view;
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }
            
            id = R.id.version;
            TextView version = rootView.findViewById(id);
            if (version == null) {
                break missingId;
            }
            
            // Reached only when all seven lookups are non-null. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new AboutUsBinding((LinearLayout) rootView, about1, about11, about2, about3, about4, headView, version);
        }
        // id still holds the lookup that failed. If about1 and about11 are found but about2 is
        // not, the message ends with the name of about2's id, in the package:id/entry form that
        // getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
