/*
 * Binds four TextViews that a layout adds straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view from the layout. Unlike the other bindings, the only
 * inflate overload requires a parent, attaches to it, and then binds the parent itself. bind
 * throws, naming the first missing id, if any of the four views is absent.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class SyLabelBarViewBinding implements ViewBinding {
  /**
   * The root is typed as a plain View because it is whatever parent or view the caller passed to
   * bind.
   */
  @NonNull
  private final View root;

  @NonNull
  public final TextView syLabelBarViewTagOne;

  @NonNull
  public final TextView syLabelBarViewTagTwo;

  @NonNull
  public final TextView syLabelBarViewTitle;

  @NonNull
  public final TextView syLabelBarViewTxt;

  private SyLabelBarViewBinding(@NonNull View rootView, @NonNull TextView syLabelBarViewTagOne,
      @NonNull TextView syLabelBarViewTagTwo, @NonNull TextView syLabelBarViewTitle,
      @NonNull TextView syLabelBarViewTxt) {
    this.root = rootView;
    this.syLabelBarViewTagOne = syLabelBarViewTagOne;
    this.syLabelBarViewTagTwo = syLabelBarViewTagTwo;
    this.syLabelBarViewTitle = syLabelBarViewTitle;
    this.syLabelBarViewTxt = syLabelBarViewTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SyLabelBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails fast with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to parent; its
    // return value is unused because bind takes parent directly.
    inflater.inflate(R.layout.sy_labelbarview, parent);
    // Binding the parent means getRoot() returns the caller's ViewGroup, and findViewById searches
    // all of its children, not just those added by this layout.
    return bind(parent);
  }

  @NonNull
  public static SyLabelBarViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The four lookups run in this order, so if tag_one and title are both missing, the message
      // names tag_one.
      id = R.id.sy_label_bar_view_tag_one;
      TextView syLabelBarViewTagOne = (TextView) rootView.findViewById(id);
      if (syLabelBarViewTagOne == null) {
        break missingId;
      }

      id = R.id.sy_label_bar_view_tag_two;
      TextView syLabelBarViewTagTwo = (TextView) rootView.findViewById(id);
      if (syLabelBarViewTagTwo == null) {
        break missingId;
      }

      id = R.id.sy_label_bar_view_title;
      TextView syLabelBarViewTitle = (TextView) rootView.findViewById(id);
      if (syLabelBarViewTitle == null) {
        break missingId;
      }

      id = R.id.sy_label_bar_view_txt;
      TextView syLabelBarViewTxt = (TextView) rootView.findViewById(id);
      if (syLabelBarViewTxt == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View is accepted as root, unlike the
      // LinearLayout or RelativeLayout casts in the other bind methods.
      return new SyLabelBarViewBinding(rootView, syLabelBarViewTagOne, syLabelBarViewTagTwo,
          syLabelBarViewTitle, syLabelBarViewTxt);
    }
    // getResourceName gives the failing id's package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
