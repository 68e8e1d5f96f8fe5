/*
 * Gives typed access to the views of the sy_dropdown_citypicker layout: a button, an autocomplete
 * search box with an image view beside it in the field list, a label, a TagFlowLayout and three
 * ListViews. Both inflate overloads produce the root and delegate to bind. bind resolves the eight
 * children in a fixed order and builds the instance only when all of them are present.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;

public final class SyDropdownCitypickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button completed;

  @NonNull
  public final AutoCompleteTextView etSearchbox;

  @NonNull
  public final TagFlowLayout historyList;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final ImageView searchDel;

  @NonNull
  public final ListView syAreaTypeWheelPicker;

  @NonNull
  public final ListView syCityWheelPicker;

  @NonNull
  public final ListView syProvinceWheelPicker;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private SyDropdownCitypickerBinding(@NonNull LinearLayout rootView, @NonNull Button completed,
      @NonNull AutoCompleteTextView etSearchbox, @NonNull TagFlowLayout historyList,
      @NonNull TextView labelName, @NonNull ImageView searchDel,
      @NonNull ListView syAreaTypeWheelPicker, @NonNull ListView syCityWheelPicker,
      @NonNull ListView syProvinceWheelPicker) {
    this.rootView = rootView;
    this.completed = completed;
    this.etSearchbox = etSearchbox;
    this.historyList = historyList;
    this.labelName = labelName;
    this.searchDel = searchDel;
    this.syAreaTypeWheelPicker = syAreaTypeWheelPicker;
    this.syCityWheelPicker = syCityWheelPicker;
    this.syProvinceWheelPicker = syProvinceWheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyDropdownCitypickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static SyDropdownCitypickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than parent and uses parent only
    // for layout params, so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.sy_dropdown_citypicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyDropdownCitypickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was absent.
    missingId: {
      id = R.id.completed;
      Button completed = rootView.findViewById(id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.et_searchbox;
      // The implicit generic cast means that a view with this ID that is not an
      // AutoCompleteTextView throws ClassCastException rather than being reported as missing.
      AutoCompleteTextView etSearchbox = rootView.findViewById(id);
      if (etSearchbox == null) {
        break missingId;
      }

      id = R.id.history_list;
      TagFlowLayout historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.search_del;
      ImageView searchDel = rootView.findViewById(id);
      if (searchDel == null) {
        break missingId;
      }

      // Example: if the first five views resolve but sy_areaTypeWheelPicker does not, id equals
      // R.id.sy_areaTypeWheelPicker at this break, the message names it, and the two later
      // ListViews are never looked up.
      id = R.id.sy_areaTypeWheelPicker;
      ListView syAreaTypeWheelPicker = rootView.findViewById(id);
      if (syAreaTypeWheelPicker == null) {
        break missingId;
      }

      id = R.id.sy_cityWheelPicker;
      ListView syCityWheelPicker = rootView.findViewById(id);
      if (syCityWheelPicker == null) {
        break missingId;
      }

      id = R.id.sy_provinceWheelPicker;
      ListView syProvinceWheelPicker = rootView.findViewById(id);
      if (syProvinceWheelPicker == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // LinearLayout fails with ClassCastException.
      return new SyDropdownCitypickerBinding((LinearLayout) rootView, completed, etSearchbox,
          historyList, labelName, searchDel, syAreaTypeWheelPicker, syCityWheelPicker,
          syProvinceWheelPicker);
    }
    // getResourceName turns the integer ID into its package:type/entry name and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
