/*
 * Binds the welcome_activity layout, whose root is a RelativeLayout; bind casts the root to that
 * type and getRoot returns it. bind finds four required children (a LinearLayout, two TextViews
 * and an ImageView) in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. inflate builds the tree detached, adds it to a parent only when asked, and always
 * finishes by calling bind.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class WelcomeActivityBinding implements ViewBinding {
  /**
   * Typed RelativeLayout so getRoot can return the concrete layout class without a cast at the
   * call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adCountdownLayout;

  @NonNull
  public final TextView countdowntime;

  @NonNull
  public final TextView jump;

  @NonNull
  public final ImageView startlogo;

  private WelcomeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adCountdownLayout, @NonNull TextView countdowntime,
      @NonNull TextView jump, @NonNull ImageView startlogo) {
    this.rootView = rootView;
    this.adCountdownLayout = adCountdownLayout;
    this.countdowntime = countdowntime;
    this.jump = jump;
    this.startlogo = startlogo;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree with no parent layout params; the caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated view; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.welcome_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of four lookups; if ad_countdown_layout and jump are both missing,
      // ad_countdown_layout is the one reported.
      id = R.id.ad_countdown_layout;
      LinearLayout adCountdownLayout = rootView.findViewById(id);
      if (adCountdownLayout == null) {
        break missingId;
      }

      id = R.id.countdowntime;
      TextView countdowntime = rootView.findViewById(id);
      if (countdowntime == null) {
        break missingId;
      }

      id = R.id.jump;
      TextView jump = rootView.findViewById(id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.startlogo;
      ImageView startlogo = rootView.findViewById(id);
      if (startlogo == null) {
        break missingId;
      }

      // Any root other than a RelativeLayout throws ClassCastException here, even when all four
      // children were found.
      return new WelcomeActivityBinding((RelativeLayout) rootView, adCountdownLayout, countdowntime,
          jump, startlogo);
    }
    // getResourceName turns the failed ID back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
