/*
 * Binds the commit_fragment layout, whose RelativeLayout root holds a load-more button and a
 * LinearLayout list container. The inflate methods build the view tree, and bind checks that both
 * children exist before it builds the instance.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class CommitFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button loadMoreBtn;

  @NonNull
  public final LinearLayout mainList;

  private CommitFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button loadMoreBtn,
      @NonNull LinearLayout mainList) {
    this.root = rootView;
    this.loadMoreBtn = loadMoreBtn;
    this.mainList = mainList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, as in the one-argument inflate, the root gets no layout parameters from
    // a parent. When attachToParent is true, parent must be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.commit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.loadMoreBtn;
      Button loadMoreBtn = rootView.findViewById(id);
      if (loadMoreBtn == null) {
        break missingId;
      }

      id = R.id.main_list;
      LinearLayout mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }

      // Control reaches this line only when both lookups succeeded; the root must also be a
      // RelativeLayout for the cast to hold.
      return new CommitFragmentBinding((RelativeLayout) rootView, loadMoreBtn, mainList);
    }
    // If main_list is absent, id still holds R.id.main_list here, so its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
