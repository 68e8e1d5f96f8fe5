/*
 * Binds the sy_dropdown_tagpicker layout, whose single required child is a tag flow layout. Both
 * inflate overloads pass the new root to bind. bind looks up that child, throws with its resource
 * name if it is absent, and otherwise wraps the root, which must be a LinearLayout.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;

/**
 * A view binding class for sy_dropdown_tagpicker.xml.
 */
public final class TagPickerBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view at R.layout.sy_dropdown_tagpicker
   */
  @androidx.annotation.NonNull
  public final com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout nameList;

  /**
   * Reached only from bind, after nameList has been found.
   */
  private TagPickerBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout nameList) {
    this.rootView = root;
    this.nameList = nameList;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private final LinearLayout rootView;

  /**
   * Inflate a view binding by layout inflater.
   */
  @androidx.annotation.NonNull
  public static TagPickerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Returns a detached root, because no parent is given.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding by view group inflation.
   */
  @androidx.annotation.NonNull
  public static TagPickerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does that when attachToParent is
    // true, so parent must not be null then.
    View root = inflater.inflate(R.layout.sy_dropdown_tagpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The binding static function.
   */
  @androidx.annotation.NonNull
  public static TagPickerBinding bind(@androidx.annotation.NonNull View rootView) {
    // There is only one lookup, so the ID is named directly instead of being tracked in a
    // pendingId variable.
    TagFlowLayout nameList = rootView.findViewById(R.id.name_list);
    if (nameList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.name_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the root element is not a LinearLayout.
    return new TagPickerBinding((LinearLayout) rootView, nameList);
  }
}
