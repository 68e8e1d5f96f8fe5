/*
 * Binds the goods publishing form, exposing a HeadView, an SYFromView, a help TextView, a submit
 * Button and a set of custom input bars (one-bar, two-bar and text-area kinds) as final fields.
 * The inflate overloads produce the root and pass it to bind. bind resolves sixteen children in a
 * fixed order and either returns the binding or throws a NullPointerException naming the first
 * absent id. The form code reads and writes the bars through these fields and gets the
 * LinearLayout through getRoot.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;

public final class GoodPublishActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SYInputOneBarView endDateInputBar;

  @NonNull
  public final SYInputOneBarView fromInputBar;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView help;

  @NonNull
  public final SYInputOneBarView nameInputBar;

  @NonNull
  public final SYInputOneBarView originInputBar;

  @NonNull
  public final SYInputOneBarView packageInputBar;

  @NonNull
  public final SYInputOneBarView priceInputBar;

  @NonNull
  public final SYInputTwoBarView proviceAndCityInputBar;

  @NonNull
  public final SYInputTextAreaBarView remarkTextBar;

  @NonNull
  public final SYInputOneBarView startDateInputBar;

  @NonNull
  public final Button submit;

  @NonNull
  public final SYFromView syFrom;

  @NonNull
  public final SYInputOneBarView toInputBar;

  @NonNull
  public final SYInputTwoBarView toProviceAndCityInputBar;

  @NonNull
  public final SYInputOneBarView turnInputBar;

  private GoodPublishActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SYInputOneBarView endDateInputBar, @NonNull SYInputOneBarView fromInputBar,
      @NonNull HeadView headView, @NonNull TextView help, @NonNull SYInputOneBarView nameInputBar,
      @NonNull SYInputOneBarView originInputBar, @NonNull SYInputOneBarView packageInputBar,
      @NonNull SYInputOneBarView priceInputBar, @NonNull SYInputTwoBarView proviceAndCityInputBar,
      @NonNull SYInputTextAreaBarView remarkTextBar, @NonNull SYInputOneBarView startDateInputBar,
      @NonNull Button submit, @NonNull SYFromView syFrom, @NonNull SYInputOneBarView toInputBar,
      @NonNull SYInputTwoBarView toProviceAndCityInputBar,
      @NonNull SYInputOneBarView turnInputBar) {
    this.rootView = rootView;
    this.endDateInputBar = endDateInputBar;
    this.fromInputBar = fromInputBar;
    this.headView = headView;
    this.help = help;
    this.nameInputBar = nameInputBar;
    this.originInputBar = originInputBar;
    this.packageInputBar = packageInputBar;
    this.priceInputBar = priceInputBar;
    this.proviceAndCityInputBar = proviceAndCityInputBar;
    this.remarkTextBar = remarkTextBar;
    this.startDateInputBar = startDateInputBar;
    this.submit = submit;
    this.syFrom = syFrom;
    this.toInputBar = toInputBar;
    this.toProviceAndCityInputBar = toProviceAndCityInputBar;
    this.turnInputBar = turnInputBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodPublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only yields layout params. attachToRoot stays false so the inflater
    // returns the form root rather than the parent.
    View root = inflater.inflate(R.layout.good_publishactivity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodPublishActivityBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup control jumps past this block with id still holding the id just sought.
    // The order of the checks below decides which view is reported: if both help and submit are
    // absent, help is named because it is looked up first.
    missingId: {
      id = R.id.endDateInputBar;
      // findViewById is generic, so the assignment casts to the variable's type. A view found
      // under this id but of another class throws ClassCastException instead of taking the null
      // path.
      SYInputOneBarView endDateInputBar = rootView.findViewById(id);
      if (endDateInputBar == null) {
        break missingId;
      }

      id = R.id.fromInputBar;
      SYInputOneBarView fromInputBar = rootView.findViewById(id);
      if (fromInputBar == null) {
        break missingId;
      }

      // The id is head_view while the field is headView; changing either name in the layout breaks
      // this lookup.
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.nameInputBar;
      SYInputOneBarView nameInputBar = rootView.findViewById(id);
      if (nameInputBar == null) {
        break missingId;
      }

      id = R.id.originInputBar;
      SYInputOneBarView originInputBar = rootView.findViewById(id);
      if (originInputBar == null) {
        break missingId;
      }

      id = R.id.packageInputBar;
      SYInputOneBarView packageInputBar = rootView.findViewById(id);
      if (packageInputBar == null) {
        break missingId;
      }

      id = R.id.priceInputBar;
      SYInputOneBarView priceInputBar = rootView.findViewById(id);
      if (priceInputBar == null) {
        break missingId;
      }

      // Unlike the neighbouring bars this one is an SYInputTwoBarView, so the layout must declare
      // that class under this id, as it must for toProviceAndCityInputBar below.
      id = R.id.proviceAndCityInputBar;
      SYInputTwoBarView proviceAndCityInputBar = rootView.findViewById(id);
      if (proviceAndCityInputBar == null) {
        break missingId;
      }

      // Expected to be an SYInputTextAreaBarView, the only text-area bar in this form.
      id = R.id.remarkTextBar;
      SYInputTextAreaBarView remarkTextBar = rootView.findViewById(id);
      if (remarkTextBar == null) {
        break missingId;
      }

      id = R.id.startDateInputBar;
      SYInputOneBarView startDateInputBar = rootView.findViewById(id);
      if (startDateInputBar == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // syFrom must be an SYFromView; a plain view with this id fails the cast.
      id = R.id.syFrom;
      SYFromView syFrom = rootView.findViewById(id);
      if (syFrom == null) {
        break missingId;
      }

      id = R.id.toInputBar;
      SYInputOneBarView toInputBar = rootView.findViewById(id);
      if (toInputBar == null) {
        break missingId;
      }

      id = R.id.toProviceAndCityInputBar;
      SYInputTwoBarView toProviceAndCityInputBar = rootView.findViewById(id);
      if (toProviceAndCityInputBar == null) {
        break missingId;
      }

      id = R.id.turnInputBar;
      SYInputOneBarView turnInputBar = rootView.findViewById(id);
      if (turnInputBar == null) {
        break missingId;
      }

      // Every one of the sixteen lookups succeeded. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new GoodPublishActivityBinding((LinearLayout) rootView, endDateInputBar, fromInputBar,
          headView, help, nameInputBar, originInputBar, packageInputBar, priceInputBar,
          proviceAndCityInputBar, remarkTextBar, startDateInputBar, submit, syFrom, toInputBar,
          toProviceAndCityInputBar, turnInputBar);
    }
    // id is always one of the R.id constants above, so getResourceName finds it, and the message
    // ends with a name such as package:id/turnInputBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
