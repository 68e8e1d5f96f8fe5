/*
 * Binds the sy_user_protocolview layout by inflating it straight into a parent that the caller
 * supplies. The parent then serves as the root of the binding. There is only one inflate method,
 * and it requires a parent. bind checks three ids in order and throws a NullPointerException that
 * names the first one missing. Because root is typed as View, no cast is needed, and bind accepts
 * any container that holds the three views.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

import java.util.Objects;

public final class SyUserProtocolviewBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView inputOne;

  @NonNull
  public final Button inputTitle;

  @NonNull
  public final LinearLayout barView;

  private SyUserProtocolviewBinding(@NonNull View rootView, @NonNull TextView inputOne,
      @NonNull Button inputTitle, @NonNull LinearLayout barView) {
    this.root = rootView;
    this.inputOne = inputOne;
    this.inputTitle = inputTitle;
    this.barView = barView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SyUserProtocolviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sy_user_protocolview, parent);
    return bind(parent);
  }

  @NonNull
  public static SyUserProtocolviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sy_input_view_input_one;
      TextView inputOne = rootView.findViewById(id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.sy_input_view_title;
      Button inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.syinputviewbarview;
      LinearLayout barView = rootView.findViewById(id);
      if (barView == null) {
        break missingId;
      }

      return new SyUserProtocolviewBinding((View) rootView, inputOne, inputTitle, barView);
    }
    // For example, if both sy_input_view ids resolve but syinputviewbarview does not, id stays on
    // that last id and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
