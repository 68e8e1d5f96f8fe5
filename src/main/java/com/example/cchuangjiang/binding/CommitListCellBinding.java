/*
 * Binds the commit_listcell layout: inflate creates it and passes its root to bind, which finds
 * five required views under that root in a fixed order and builds the instance only when all are
 * present. A missing view ends construction with a NullPointerException naming its id, so bind
 * never returns a half-filled binding.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class CommitListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evaluate;

  @NonNull
  public final TextView evaluateInfo;

  @NonNull
  public final ImageView headphoto;

  @NonNull
  public final TextView namephone;

  @NonNull
  public final TextView ptime;

  private CommitListCellBinding(@NonNull LinearLayout rootView, @NonNull TextView evaluate,
      @NonNull TextView evaluateInfo, @NonNull ImageView headphoto, @NonNull TextView namephone,
      @NonNull TextView ptime) {
    this.rootView = rootView;
    this.evaluate = evaluate;
    this.evaluateInfo = evaluateInfo;
    this.headphoto = headphoto;
    this.namephone = namephone;
    this.ptime = ptime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; the view is attached below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.commit_listcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitListCellBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the missing view can be named in the error.
    int id;
    // Any null lookup breaks out with id still holding that id; e.g. if evaluate is found and
    // evaluate_info is not, id is R.id.evaluate_info when the throw runs.
    missingId: {
      id = R.id.evaluate;
      TextView evaluate = rootView.findViewById(id);
      if (evaluate == null) {
        break missingId;
      }

      id = R.id.evaluate_info;
      TextView evaluateInfo = rootView.findViewById(id);
      if (evaluateInfo == null) {
        break missingId;
      }

      id = R.id.headphoto;
      ImageView headphoto = rootView.findViewById(id);
      if (headphoto == null) {
        break missingId;
      }

      id = R.id.namephone;
      TextView namephone = rootView.findViewById(id);
      if (namephone == null) {
        break missingId;
      }

      id = R.id.ptime;
      TextView ptime = rootView.findViewById(id);
      if (ptime == null) {
        break missingId;
      }

      return new CommitListCellBinding((LinearLayout) rootView, evaluate, evaluateInfo, headphoto,
          namephone, ptime);
    }
    // getResourceName turns the int id into its package-qualified resource name for the message,
    // and itself throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
