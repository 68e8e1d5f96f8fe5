/*
 * Binds the news detail screen: inflate builds news_infoactivity and bind collects seven child
 * views by id, a HeadView, a WebView for content, four TextViews and an ImageView, returning them
 * with the root LinearLayout. Lookups run in the order of the fields, and the first missing one
 * ends binding with an exception naming it, so callers never receive a binding with a null field.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class NewsInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView newClickNum;

  @NonNull
  public final WebView newContent;

  @NonNull
  public final TextView newSource;

  @NonNull
  public final TextView newTime;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final ImageView titleUtl;

  private NewsInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull TextView newClickNum, @NonNull WebView newContent, @NonNull TextView newSource,
      @NonNull TextView newTime, @NonNull TextView newTitle, @NonNull ImageView titleUtl) {
    this.rootView = rootView;
    this.headView = headView;
    this.newClickNum = newClickNum;
    this.newContent = newContent;
    this.newSource = newSource;
    this.newTime = newTime;
    this.newTitle = newTitle;
    this.titleUtl = titleUtl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, with parent used only for layout params; when attachToParent
    // is true it is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.news_infoactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsInfoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.head_view;
      // The found view is assigned to HeadView, so a view with the head_view id but of another
      // class fails here with ClassCastException rather than with the missing-id error.
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.new_click_num;
      TextView newClickNum = rootView.findViewById(id);
      if (newClickNum == null) {
        break missingId;
      }

      id = R.id.new_content;
      // The same typed assignment applies to new_content: it must be a WebView.
      WebView newContent = rootView.findViewById(id);
      if (newContent == null) {
        break missingId;
      }

      id = R.id.new_source;
      TextView newSource = rootView.findViewById(id);
      if (newSource == null) {
        break missingId;
      }

      id = R.id.new_time;
      TextView newTime = rootView.findViewById(id);
      if (newTime == null) {
        break missingId;
      }

      id = R.id.new_title;
      TextView newTitle = rootView.findViewById(id);
      if (newTitle == null) {
        break missingId;
      }

      // title_utl is looked up last; if only it is missing, the six earlier views are found and
      // then discarded because the method throws.
      id = R.id.title_utl;
      ImageView titleUtl = rootView.findViewById(id);
      if (titleUtl == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens after every lookup; a root of another type throws
      // ClassCastException here.
      return new NewsInfoActivityBinding((LinearLayout) rootView, headView, newClickNum, newContent,
          newSource, newTime, newTitle, titleUtl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
