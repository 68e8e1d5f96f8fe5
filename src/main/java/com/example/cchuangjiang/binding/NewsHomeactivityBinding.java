/*
 * Binds the news_homeactivity layout: a header, a RadioGroup with the ID tabs, three RadioButtons
 * and a ViewPager become final fields. inflate creates the layout root and bind resolves the six
 * IDs in the order consulting, head_view, laws, news, tabs, viewpager, so if several are absent
 * the first in that order is the one reported in the NullPointerException. An instance therefore
 * holds six non-null views, and screens can wire tab selection and paging through these fields.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class NewsHomeactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton consulting;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final RadioButton laws;

  @NonNull
  public final RadioButton news;

  @NonNull
  public final RadioGroup tabs;

  @NonNull
  public final ViewPager viewpager;

  private NewsHomeactivityBinding(@NonNull LinearLayout rootView, @NonNull RadioButton consulting,
      @NonNull HeadView headView, @NonNull RadioButton laws, @NonNull RadioButton news,
      @NonNull RadioGroup tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.consulting = consulting;
    this.headView = headView;
    this.laws = laws;
    this.news = news;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHomeactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here is not attached to anything and keeps no container-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHomeactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false so it returns the layout root; joining the parent
    // happens in the next step.
    View root = inflater.inflate(R.layout.news_homeactivity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHomeactivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block early, so later views are never looked up.
    missingId: {
      id = R.id.consulting;
      RadioButton consulting = rootView.findViewById(id);
      if (consulting == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.laws;
      RadioButton laws = rootView.findViewById(id);
      if (laws == null) {
        break missingId;
      }

      id = R.id.news;
      RadioButton news = rootView.findViewById(id);
      if (news == null) {
        break missingId;
      }

      id = R.id.tabs;
      // findViewById searches at any depth, so the buttons above are found whether or not they sit
      // inside this group.
      RadioGroup tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Every lookup succeeded by now; only the LinearLayout cast of the root can still fail.
      return new NewsHomeactivityBinding((LinearLayout) rootView, consulting, headView, laws, news,
          tabs, viewpager);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
