/*
 * Wraps the news home list cell layout and exposes its detail container and the title, time and
 * content text views as final fields. inflate builds the view tree and hands it to bind, which
 * checks the four children one by one and calls the private constructor only when all are present.
 * A missing child stops construction with a NullPointerException naming that child.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

/**
 * A view binding to allow direct access to child views, avoiding the need for 'findViewById' calls in code.
 */
public final class NewHomeListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listDetail;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  private NewHomeListCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listDetail,
      @NonNull TextView newsContent, @NonNull TextView newsTime, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.listDetail = listDetail;
    this.newsContent = newsContent;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters; attaching waits for the addView
    // below, which runs only with attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.new_homelistcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeListCellBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Checked order is list_detail, news_content, news_time, news_title; with content and title
    // both absent, only news_content is reported.
    missingId: {
      id = R.id.list_detail;
      // Unlike the search history cell, which takes listDetail from the root, this cell looks
      // list_detail up by id; findViewById also matches the root itself if it carries that id.
      LinearLayout listDetail = rootView.findViewById(id);
      if (listDetail == null) {
        break missingId;
      }

      id = R.id.news_content;
      TextView newsContent = rootView.findViewById(id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = rootView.findViewById(id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass; any other root type throws
      // ClassCastException.
      return new NewHomeListCellBinding((LinearLayout) rootView, listDetail, newsContent, newsTime,
          newsTitle);
    }
    // id still holds the failing lookup's id, which getResourceName turns into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
