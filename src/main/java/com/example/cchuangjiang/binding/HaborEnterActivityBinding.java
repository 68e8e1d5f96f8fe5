/*
 * Binds the habor_enter_activity layout, whose root is a LinearLayout, to a HeadView and to
 * several text views and buttons. inflate builds the hierarchy and hands it to bind, or bind can
 * be called directly on an existing hierarchy. bind checks nine ids in the order they are written.
 * The first id that findViewById cannot find is turned into a resource name and reported in a
 * NullPointerException, so a returned binding never holds a null field.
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

public final class HaborEnterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView daodagangkouText;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView jingfuText1;

  @NonNull
  public final TextView jingfuText2;

  @NonNull
  public final TextView jingfuText3;

  /**
   * This button comes from id jingfutis4, while the three text fields before it come from
   * jingfutis1 to jingfutis3.
   */
  @NonNull
  public final Button jingfuButton1;

  @NonNull
  public final Button sfButton1;

  @NonNull
  public final Button sfButton2;

  @NonNull
  public final TextView xingmingText;

  private HaborEnterActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView daodagangkouText,
      @NonNull HeadView headView, @NonNull TextView jingfuText1, @NonNull TextView jingfuText2,
      @NonNull TextView jingfuText3, @NonNull Button jingfuButton1, @NonNull Button sfButton1,
      @NonNull Button sfButton2, @NonNull TextView xingmingText) {
    this.root = rootView;
    this.daodagangkouText = daodagangkouText;
    this.headView = headView;
    this.jingfuText1 = jingfuText1;
    this.jingfuText2 = jingfuText2;
    this.jingfuText3 = jingfuText3;
    this.jingfuButton1 = jingfuButton1;
    this.sfButton1 = sfButton1;
    this.sfButton2 = sfButton2;
    this.xingmingText = xingmingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HaborEnterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaborEnterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.habor_enter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaborEnterActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.daodagangkoutis;
      TextView daodagangkouText = rootView.findViewById(id);
      if (daodagangkouText == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.jingfutis1;
      TextView jingfuText1 = rootView.findViewById(id);
      if (jingfuText1 == null) {
        break missingId;
      }

      id = R.id.jingfutis2;
      TextView jingfuText2 = rootView.findViewById(id);
      if (jingfuText2 == null) {
        break missingId;
      }

      id = R.id.jingfutis3;
      TextView jingfuText3 = rootView.findViewById(id);
      if (jingfuText3 == null) {
        break missingId;
      }

      // Because the declared type is Button, the view with id jingfutis4 in the layout must be a
      // Button or a subclass of it.
      id = R.id.jingfutis4;
      Button jingfuButton1 = rootView.findViewById(id);
      if (jingfuButton1 == null) {
        break missingId;
      }

      id = R.id.sfjongzhangwei1;
      Button sfButton1 = rootView.findViewById(id);
      if (sfButton1 == null) {
        break missingId;
      }

      id = R.id.sfjongzhangwei2;
      Button sfButton2 = rootView.findViewById(id);
      if (sfButton2 == null) {
        break missingId;
      }

      id = R.id.xingmingtis;
      TextView xingmingText = rootView.findViewById(id);
      if (xingmingText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, and it runs only after all nine
      // lookups have succeeded.
      return new HaborEnterActivityBinding((LinearLayout) rootView, daodagangkouText, headView,
          jingfuText1, jingfuText2, jingfuText3, jingfuButton1, sfButton1, sfButton2, xingmingText);
    }
    // For example, if every id through sfjongzhangwei2 resolves but xingmingtis does not, id is
    // R.id.xingmingtis here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
