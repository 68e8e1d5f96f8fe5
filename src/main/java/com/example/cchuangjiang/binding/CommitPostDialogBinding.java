/*
 * Holds typed references to layout commit_post_dialog: its LinearLayout root and eighteen child
 * views, including two Buttons, an EditText, three RadioButtons and a RadioGroup. The inflate
 * overloads build the tree and pass its root to bind. bind looks up every child by id in field
 * order. It returns a holder only if all of them exist; otherwise it throws a NullPointerException
 * that names the first missing id. The holder's references never change after construction.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class CommitPostDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button commit;

  @NonNull
  public final LinearLayout commitInfoLayout;

  @NonNull
  public final TextView evaluated;

  /**
   * This is the only editable field in the holder. Callers read user input from it, while the
   * TextViews here only display text.
   */
  @NonNull
  public final EditText evaluation;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  @NonNull
  public final TextView jubaobianhao;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  /**
   * bind finds pingjiadji1 to pingjiadji3 and rgtab as separate ids anywhere under the root. No
   * code in this class links the buttons to the group.
   */
  @NonNull
  public final RadioButton pingjiadji1;

  @NonNull
  public final RadioButton pingjiadji2;

  @NonNull
  public final RadioButton pingjiadji3;

  @NonNull
  public final RadioGroup rgtab;

  /**
   * The constructor is private, so bind is the only place a holder is created. Each argument has
   * already passed its null check.
   */
  private CommitPostDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button commit, @NonNull LinearLayout commitInfoLayout,
      @NonNull TextView evaluated, @NonNull EditText evaluation, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull TextView info3, @NonNull TextView info4,
      @NonNull TextView jubaobianhao, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull RadioButton pingjiadji1,
      @NonNull RadioButton pingjiadji2, @NonNull RadioButton pingjiadji3,
      @NonNull RadioGroup rgtab) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.commit = commit;
    this.commitInfoLayout = commitInfoLayout;
    this.evaluated = evaluated;
    this.evaluation = evaluation;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.jubaobianhao = jubaobianhao;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.pingjiadji1 = pingjiadji1;
    this.pingjiadji2 = pingjiadji2;
    this.pingjiadji3 = pingjiadji3;
    this.rgtab = rgtab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitPostDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitPostDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a given parent is still used for layout params.
    // attachToParent then decides whether the view is added.
    View root = inflater.inflate(R.layout.commit_post_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a parent. With null, addView throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitPostDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks follow declaration order. For example, with both label2 and rgtab absent, label2
    // is found missing first, so the message names only label2.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.commit;
      Button commit = rootView.findViewById(R.id.commit);
      if (commit == null) {
        break missingId;
      }

      id = R.id.commit_info_layout;
      LinearLayout commitInfoLayout = rootView.findViewById(R.id.commit_info_layout);
      if (commitInfoLayout == null) {
        break missingId;
      }

      id = R.id.evaluated;
      TextView evaluated = rootView.findViewById(R.id.evaluated);
      if (evaluated == null) {
        break missingId;
      }

      id = R.id.evaluation;
      // findViewById's generic result is cast to EditText at assignment. A view with this id but
      // another type throws ClassCastException instead of being reported as missing.
      EditText evaluation = rootView.findViewById(R.id.evaluation);
      if (evaluation == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = rootView.findViewById(R.id.info1);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = rootView.findViewById(R.id.info2);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = rootView.findViewById(R.id.info3);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info4;
      TextView info4 = rootView.findViewById(R.id.info4);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.jubaobianhao;
      TextView jubaobianhao = rootView.findViewById(R.id.jubaobianhao);
      if (jubaobianhao == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = rootView.findViewById(R.id.label1);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = rootView.findViewById(R.id.label2);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = rootView.findViewById(R.id.label3);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = rootView.findViewById(R.id.label4);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.pingjiadji1;
      RadioButton pingjiadji1 = rootView.findViewById(R.id.pingjiadji1);
      if (pingjiadji1 == null) {
        break missingId;
      }

      id = R.id.pingjiadji2;
      RadioButton pingjiadji2 = rootView.findViewById(R.id.pingjiadji2);
      if (pingjiadji2 == null) {
        break missingId;
      }

      id = R.id.pingjiadji3;
      RadioButton pingjiadji3 = rootView.findViewById(R.id.pingjiadji3);
      if (pingjiadji3 == null) {
        break missingId;
      }

      id = R.id.rgtab;
      RadioGroup rgtab = rootView.findViewById(R.id.rgtab);
      if (rgtab == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast is the only check of that, and it throws
      // ClassCastException if the check fails.
      return new CommitPostDialogBinding((LinearLayout) rootView, cancel, commit, commitInfoLayout,
          evaluated, evaluation, info1, info2, info3, info4, jubaobianhao, label1, label2, label3,
          label4, pingjiadji1, pingjiadji2, pingjiadji3, rgtab);
    }
    // id holds the value set just before the failed lookup. getResourceName converts it into a
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
