/*
 * Binds an input bar layout whose views are inflated straight into a caller-supplied parent, so
 * the parent itself becomes the binding's root. inflate appends the layout's views to that parent
 * and then runs bind on the parent. bind looks up the input field, two labels and a bar container
 * by ID, and throws NullPointerException at the first missing one. Unlike most bindings, this one
 * has no inflate overload without a parent and no attach flag.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

import java.util.Objects;

/**
 * A ViewBinding implementation for sy_inputareabarview.xml, whose views are
 * inflated directly into the given parent.
 */
public final class SyInputAreaBarViewBinding implements ViewBinding {
    
    /**
     * This is the parent ViewGroup passed to inflate, or the view given to bind, not a view
     * defined by the layout; getRoot therefore returns it as a plain View.
     */
    @NonNull
    private final View rootView;
    
    @NonNull
    public final EditText inputField;
    
    @NonNull
    public final TextView requireLabel;
    
    @NonNull
    public final TextView titleLabel;
    
    /**
     * Found under the ID syinputviewbarview and held separately from rootView, which is the outer
     * parent.
     */
    @NonNull
    public final LinearLayout inputBarView;
    
    private SyInputAreaBarViewBinding(@NonNull View rootView,
            @NonNull EditText syInputViewInputOne,
            @NonNull TextView syInputViewRequire,
            @NonNull TextView syInputViewTitle,
            @NonNull LinearLayout syinputviewbarview) {
        this.rootView = rootView;
        this.inputField = syInputViewInputOne;
        this.requireLabel = syInputViewRequire;
        this.titleLabel = syInputViewTitle;
        this.inputBarView = syinputviewbarview;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static SyInputAreaBarViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is mandatory because the layout's views have nowhere else to go. A null
        // parent fails here with the message parent.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent, so nothing is added by
        // hand afterward. Calling this twice on one parent appends the views twice.
        inflater.inflate(R.layout.sy_inputareabarview, parent);
        // bind receives the parent rather than the inflated view, so lookups search the parent's
        // whole subtree. Other views in that parent using the same IDs could be matched instead.
        return bind(parent);
    }
    
    @NonNull
    public static SyInputAreaBarViewBinding bind(@NonNull View rootView) {
        int id;
        
        // Lookups run in the order sy_input_view_input_one, sy_input_view_require,
        // sy_input_view_title, syinputviewbarview, and the first absent ID ends the call.
        id = R.id.sy_input_view_input_one;
        EditText inputField = rootView.findViewById(id);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.sy_input_view_require;
        TextView requireLabel = rootView.findViewById(id);
        if (requireLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.sy_input_view_title;
        TextView titleLabel = rootView.findViewById(id);
        if (titleLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.syinputviewbarview;
        LinearLayout inputBarView = rootView.findViewById(id);
        if (inputBarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // No cast is done on rootView here, so any View type is accepted as the root.
        return new SyInputAreaBarViewBinding(rootView, inputField, requireLabel, titleLabel, inputBarView);
    }
}
