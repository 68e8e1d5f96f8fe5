/*
 * Gives typed access to the views of the histroy_activity layout. bind requires a LinearLayout
 * root holding six views: two RadioButtons, a HeadView, a LinearLayout, a RadioGroup and a
 * ViewPager. It stores them in final public fields or fails with a NullPointerException naming the
 * first missing id. Both inflate overloads inflate the layout and then call bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class HistoryPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only checks that boat_all and boat_nh exist; it does not check which one is checked or
   * whether they sit inside typeRadioGroup.
   */
  @NonNull
  public final RadioButton boatAll;

  @NonNull
  public final RadioButton boatNh;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LinearLayout titleRadio;

  @NonNull
  public final RadioGroup typeRadioGroup;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; arguments arrive from bind in declaration order and are stored unchanged.
   */
  private HistoryPageBinding(@NonNull LinearLayout rootView, @NonNull RadioButton boatAll,
      @NonNull RadioButton boatNh, @NonNull HeadView headView, @NonNull LinearLayout titleRadio,
      @NonNull RadioGroup typeRadioGroup, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.boatAll = boatAll;
    this.boatNh = boatNh;
    this.headView = headView;
    this.titleRadio = titleRadio;
    this.typeRadioGroup = typeRadioGroup;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.histroy_activity, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The first lookup; a root with none of the six ids reports boat_all.
      id = R.id.boat_all;
      RadioButton boatAll = rootView.findViewById(id);
      if (boatAll == null) {
        break missingId;
      }

      id = R.id.boat_nh;
      RadioButton boatNh = rootView.findViewById(id);
      if (boatNh == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.title_radio;
      LinearLayout titleRadio = rootView.findViewById(id);
      if (titleRadio == null) {
        break missingId;
      }

      id = R.id.type_radio_group;
      RadioGroup typeRadioGroup = rootView.findViewById(id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The ViewPager is tried last, so a root missing only the pager runs the five earlier
      // lookups before failing here.
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other class throws ClassCastException instead of
      // the missing-view message.
      return new HistoryPageBinding((LinearLayout) rootView, boatAll, boatNh, headView, titleRadio,
          typeRadioGroup, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
