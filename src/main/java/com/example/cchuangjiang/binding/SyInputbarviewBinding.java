/*
 * Binds views that the sy_inputbarview layout adds into an existing parent. Unlike the other
 * bindings, it has no standalone inflate and its root is whatever View is passed to bind. inflate
 * adds the layout's content straight into the given parent and then binds that parent. As a
 * result, getRoot returns the caller's parent and the four lookups search the parent's whole
 * subtree.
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

import java.util.Objects;

public final class SyInputbarviewBinding implements ViewBinding {
  /**
   * Typed as plain View because this binding's root is the caller's container, not a fixed layout
   * element.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SYEditText syInputViewInputOne;

  @NonNull
  public final TextView syInputViewRequire;

  @NonNull
  public final TextView syInputViewTitle;

  @NonNull
  public final LinearLayout syinputviewbarview;

  private SyInputbarviewBinding(@NonNull View rootView, @NonNull SYEditText syInputViewInputOne,
      @NonNull TextView syInputViewRequire, @NonNull TextView syInputViewTitle,
      @NonNull LinearLayout syinputviewbarview) {
    this.rootView = rootView;
    this.syInputViewInputOne = syInputViewInputOne;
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
  public static SyInputbarviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message "parent" before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent. Its
    // return value is not needed because parent is bound next.
    inflater.inflate(R.layout.sy_inputbarview, parent);
    return bind(parent);
  }

  /**
   * rootView is never cast, so any View whose subtree holds the four ids can be bound. Calling
   * bind again on the same parent gives a new wrapper over the same views.
   */
  @NonNull
  public static SyInputbarviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run in this order. If sy_input_view_require and syinputviewbarview are both absent,
      // the first one checked is named in the message.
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

      return new SyInputbarviewBinding(rootView, syInputViewInputOne, syInputViewRequire,
          syInputViewTitle, syinputviewbarview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
