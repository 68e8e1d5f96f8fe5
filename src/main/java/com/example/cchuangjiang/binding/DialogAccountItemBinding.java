/*
 * Wraps the dialog_account_item layout, whose LinearLayout root holds one Button under the id
 * sy_input_view_title. The inflate overloads create the tree and delegate to bind. bind confirms
 * that the Button exists and is the only caller of the private constructor. The result's getRoot
 * is what a caller would place in a dialog or list.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class DialogAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button syInputViewTitle;

  private DialogAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button syInputViewTitle) {
    this.rootView = rootView;
    this.syInputViewTitle = syInputViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; the addView below attaches it, and
    // only when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sy_input_view_title;
      Button syInputViewTitle = rootView.findViewById(id);
      if (syInputViewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogAccountItemBinding((LinearLayout) rootView, syInputViewTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
