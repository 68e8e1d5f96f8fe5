/*
 * Binds views that are inflated straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a root of the layout's own. inflate adds the layout's views to the
 * parent and then binds the parent. bind searches that tree for two edit fields, two text views
 * and a bar layout, and throws on the first id it cannot find. Unlike the other bindings, this one
 * has no inflate overload without a parent.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;

public final class SyInputViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was passed to bind; after inflate, it is the
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SYEditText syInputViewInputOne;

  @NonNull
  public final SYEditText syInputViewInputTwo;

  @NonNull
  public final TextView syInputViewRequire;

  @NonNull
  public final TextView syInputViewTitle;

  @NonNull
  public final LinearLayout syinputviewbarview;

  private SyInputViewBinding(@NonNull View rootView, @NonNull SYEditText syInputViewInputOne,
      @NonNull SYEditText syInputViewInputTwo, @NonNull TextView syInputViewRequire,
      @NonNull TextView syInputViewTitle, @NonNull LinearLayout syinputviewbarview) {
    this.rootView = rootView;
    this.syInputViewInputOne = syInputViewInputOne;
    this.syInputViewInputTwo = syInputViewInputTwo;
    this.syInputViewRequire = syInputViewRequire;
    this.syInputViewTitle = syInputViewTitle;
    this.syinputviewbarview = syinputviewbarview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SyInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are placed in it and then looked up through it. A
    // null parent throws a NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent. The
    // return value is not kept because bind finds the views through parent.
    inflater.inflate(R.layout.sy_inputwobarview, parent);
    // Binds the parent itself, so getRoot later returns the caller's parent.
    return bind(parent);
  }

  @NonNull
  public static SyInputViewBinding bind(@NonNull View rootView) {
    // id holds the view last looked up; it is reported if that view is missing.
    int id;
    // The lookups run in the order of the fields, and id keeps the last id tried, so the message
    // names the first view that is absent.
    missingId: {
      id = R.id.sy_input_view_input_one;
      SYEditText syInputViewInputOne = rootView.findViewById(id);
      if (syInputViewInputOne == null) {
        break missingId;
      }

      id = R.id.sy_input_view_input_two;
      SYEditText syInputViewInputTwo = rootView.findViewById(id);
      if (syInputViewInputTwo == null) {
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

      // rootView is passed without a cast, so any View whose tree holds all five ids can be bound.
      return new SyInputViewBinding(rootView, syInputViewInputOne, syInputViewInputTwo,
          syInputViewRequire, syInputViewTitle, syinputviewbarview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
