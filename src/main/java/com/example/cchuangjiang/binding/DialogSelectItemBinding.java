/*
 * Binds a LinearLayout-rooted layout that holds a single TextView, city_name. Callers get typed
 * access to that text view and to the root through one bind call, which throws if the view is
 * absent.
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

public final class DialogSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cityName;

  private DialogSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName) {
    this.root = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no LayoutParams from its XML attributes until a caller
    // adds it somewhere with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching so that it returns the layout root; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.city_name;
      // A view with this id that is not a TextView makes the cast throw ClassCastException rather
      // than the missing-view error.
      TextView cityName = (TextView) rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      return new DialogSelectItemBinding((LinearLayout) rootView, cityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
