/*
 * Binds the sy_inputbuttonbarview layout into a parent the caller supplies. The single inflate
 * overload adds the layout's views straight into parent and then binds against parent itself, so
 * getRoot returns that parent rather than a view created here. bind looks up five required
 * children by ID, in order, and throws a NullPointerException naming the first one that is
 * missing. Because the root is typed as plain View and never cast, bind accepts any container that
 * holds these IDs.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class InputButtonBarBinding implements ViewBinding {
  /**
   * Plain View because it is whatever container bind was given, with no cast to a layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button syInputViewInputExtra;

  @NonNull
  public final SYEditText syInputViewInputOne;

  @NonNull
  public final TextView syInputViewRequire;

  @NonNull
  public final TextView syInputViewTitle;

  @NonNull
  public final LinearLayout syinputviewbarview;

  private InputButtonBarBinding(@NonNull View rootView, @NonNull Button syInputViewInputExtra,
      @NonNull SYEditText syInputViewInputOne, @NonNull TextView syInputViewRequire,
      @NonNull TextView syInputViewTitle, @NonNull LinearLayout syinputviewbarview) {
    this.rootView = rootView;
    this.syInputViewInputExtra = syInputViewInputExtra;
    this.syInputViewInputOne = syInputViewInputOne;
    this.syInputViewRequire = syInputViewRequire;
    this.syInputViewTitle = syInputViewTitle;
    this.syinputviewbarview = syinputviewbarview;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputButtonBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this check makes a missing parent
    // fail at once with the message "parent" instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent; its return value is
    // dropped because every lookup goes through parent.
    inflater.inflate(R.layout.sy_inputbuttonbarview, parent);
    // The lookups search everything under parent, not only the views just added by the line above.
    return bind(parent);
  }

  @NonNull
  public static InputButtonBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if several IDs are missing the error names sy_input_view_input_extra
      // before any of the others.
      id = R.id.sy_input_view_input_extra;
      Button syInputViewInputExtra = rootView.findViewById(id);
      if (syInputViewInputExtra == null) {
        break missingId;
      }

      id = R.id.sy_input_view_input_one;
      SYEditText syInputViewInputOne = rootView.findViewById(id);
      if (syInputViewInputOne == null) {
        break missingId;
      }

      id = R.id.sy_input_view_require;
      TextView syInputViewRequire = rootView.findViewById(id);
      if (syInputViewRequire == null) {
        break missingId;
      }

      id = R.id.sy_input_view_title;
      TextView syInputViewTitle = rootView.findViewById(id);
      if (syInputViewTitle == null) {
        break missingId;
      }

      id = R.id.syinputviewbarview;
      LinearLayout syinputviewbarview = rootView.findViewById(id);
      if (syinputviewbarview == null) {
        break missingId;
      }

      // No cast here, unlike bindings whose root must be a specific layout class.
      return new InputButtonBarBinding(rootView, syInputViewInputExtra, syInputViewInputOne,
          syInputViewRequire, syInputViewTitle, syinputviewbarview);
    }
    // id still holds the ID whose lookup failed, because the labelled block is left before the
    // next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
