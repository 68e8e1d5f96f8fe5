/*
 * Binds the otheruser_detailactivity layout, whose root is a LinearLayout, to typed fields: one
 * per required child view, plus a nested binding built from the user_info_head child. Callers
 * either inflate through one of the overloads or hand an existing root to bind, and both paths end
 * in bind. bind looks up each ID, throws on the first absent view, wraps user_info_head in
 * UserInfoHeadBinding, and then calls the private constructor.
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
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelRemarkBarView;

public final class OtheruserDetailActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SYLabelBarView friendCount;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout historyRecordLlt;

  @NonNull
  public final SYLabelBarView registerTime;

  @NonNull
  public final SYLabelRemarkBarView remarkBar;

  @NonNull
  public final TextView tvCbjy;

  @NonNull
  public final TextView tvCy;

  @NonNull
  public final TextView tvHy;

  @NonNull
  public final TextView tvSmxx;

  @NonNull
  public final SYLabelBarView ucompany;

  @NonNull
  public final SYLabelBarView ugrade;

  @NonNull
  public final SYLabelBarView ulevel;

  /**
   * Not a view but a binding built over the user_info_head child, so that child's own views are
   * reached through this object.
   */
  @NonNull
  public final UserInfoHeadBinding userInfoHead;

  /**
   * Private so that every instance comes from bind after all lookups have passed.
   */
  private OtheruserDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SYLabelBarView friendCount, @NonNull HeadView headView,
      @NonNull LinearLayout historyLayout, @NonNull LinearLayout historyRecordLlt,
      @NonNull SYLabelBarView registerTime, @NonNull SYLabelRemarkBarView remarkBar,
      @NonNull TextView tvCbjy, @NonNull TextView tvCy, @NonNull TextView tvHy,
      @NonNull TextView tvSmxx, @NonNull SYLabelBarView ucompany, @NonNull SYLabelBarView ugrade,
      @NonNull SYLabelBarView ulevel, @NonNull UserInfoHeadBinding userInfoHead) {
    this.rootView = rootView;
    this.friendCount = friendCount;
    this.headView = headView;
    this.historyLayout = historyLayout;
    this.historyRecordLlt = historyRecordLlt;
    this.registerTime = registerTime;
    this.remarkBar = remarkBar;
    this.tvCbjy = tvCbjy;
    this.tvCy = tvCy;
    this.tvHy = tvHy;
    this.tvSmxx = tvSmxx;
    this.ucompany = ucompany;
    this.ugrade = ugrade;
    this.ulevel = ulevel;
    this.userInfoHead = userInfoHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtheruserDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static OtheruserDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout's root rather than parent, while still
    // letting parent shape the root's layout params. The manual addView keeps bind working on that
    // root.
    View root = inflater.inflate(R.layout.otheruser_detailactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every ID below among itself and its descendants.
   */
  @NonNull
  public static OtheruserDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // On each break, id still holds the ID that was just looked up, and control skips the return
    // to reach the throw after this block.
    missingId: {
      id = R.id.friend_count;
      SYLabelBarView friendCount = rootView.findViewById(id);
      if (friendCount == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_record_llt;
      LinearLayout historyRecordLlt = rootView.findViewById(id);
      if (historyRecordLlt == null) {
        break missingId;
      }

      id = R.id.register_time;
      SYLabelBarView registerTime = rootView.findViewById(id);
      if (registerTime == null) {
        break missingId;
      }

      id = R.id.remarkBar;
      SYLabelRemarkBarView remarkBar = rootView.findViewById(id);
      if (remarkBar == null) {
        break missingId;
      }

      id = R.id.tv_cbjy;
      TextView tvCbjy = rootView.findViewById(id);
      if (tvCbjy == null) {
        break missingId;
      }

      id = R.id.tv_cy;
      TextView tvCy = rootView.findViewById(id);
      if (tvCy == null) {
        break missingId;
      }

      id = R.id.tv_hy;
      TextView tvHy = rootView.findViewById(id);
      if (tvHy == null) {
        break missingId;
      }

      id = R.id.tv_smxx;
      TextView tvSmxx = rootView.findViewById(id);
      if (tvSmxx == null) {
        break missingId;
      }

      id = R.id.ucompany;
      SYLabelBarView ucompany = rootView.findViewById(id);
      if (ucompany == null) {
        break missingId;
      }

      id = R.id.ugrade;
      SYLabelBarView ugrade = rootView.findViewById(id);
      if (ugrade == null) {
        break missingId;
      }

      id = R.id.ulevel;
      SYLabelBarView ulevel = rootView.findViewById(id);
      if (ulevel == null) {
        break missingId;
      }

      // Found as a plain View because only its presence is checked here; its children are resolved
      // by UserInfoHeadBinding.bind in the next step.
      id = R.id.user_info_head;
      View userInfoHead = rootView.findViewById(id);
      if (userInfoHead == null) {
        break missingId;
      }
      // Reached only after the null check, so bind always receives a found view. Whatever
      // UserInfoHeadBinding.bind throws propagates out of this method unchanged, since nothing
      // here catches it.
      UserInfoHeadBinding binding_userInfoHead = UserInfoHeadBinding.bind(userInfoHead);

      // The cast happens last, so a root that is not a LinearLayout throws ClassCastException here
      // even though every lookup succeeded.
      return new OtheruserDetailActivityBinding((LinearLayout) rootView, friendCount, headView,
          historyLayout, historyRecordLlt, registerTime, remarkBar, tvCbjy, tvCy, tvHy, tvSmxx,
          ucompany, ugrade, ulevel, binding_userInfoHead);
    }
    // The resource name gives the error a readable package:type/entry label instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
