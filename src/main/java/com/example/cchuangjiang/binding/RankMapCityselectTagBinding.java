/*
 * Binds the rank_map_cityselecttag layout, whose whole content is a single TextView. bind
 * therefore does no id lookups: it reuses the root as its only field.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class RankMapCityselectTagBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView bgCity;

  private RankMapCityselectTagBinding(@NonNull TextView rootView, @NonNull TextView bgCity) {
    this.root = rootView;
    this.bgCity = bgCity;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static RankMapCityselectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static RankMapCityselectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rank_map_cityselecttag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankMapCityselectTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bgCity and root refer to the same TextView object.
    TextView bgCity = (TextView) rootView;

    return new RankMapCityselectTagBinding((TextView) rootView, bgCity);
  }
}
