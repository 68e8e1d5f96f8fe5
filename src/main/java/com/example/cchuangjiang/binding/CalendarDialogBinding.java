/*
 * Inflates or wraps the dialog_calendar_all layout and hands back typed references to its calendar
 * view and two text views, so callers never look these views up by ID themselves. Both inflate
 * overloads end in bind, which finds every required child by ID and fails fast with the resource
 * name of the first one it cannot find. getRoot then returns the LinearLayout that the layout must
 * have as its root.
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class CalendarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextView completed;

  @NonNull
  public final TextView textView;

  private CalendarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull TextView completed,
      @NonNull TextView textView) {
    // Each field is final and set once here, and the constructor is private, so the only way in is
    // through bind, which has already checked that every view is non-null.
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.completed = completed;
    this.textView = textView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false builds a detached tree, with no parent layout params applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the view by hand when asked, so root stays the
    // inflated view itself rather than the parent that inflate returns when attaching;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_calendar_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared error exit; id always holds the last ID
    // tried, so if calendarView is found but completed is not, the message names completed.
    missingId: {
      id = R.id.calendarView;
      MaterialCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.completed;
      TextView completed = rootView.findViewById(id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CalendarDialogBinding((LinearLayout) rootView, calendarView, completed, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
