/*
 * Binds the views of the sy_edit_picker_custom_date layout to final fields: five DatePickerView
 * fields, each paired with a TextView, plus three more TextViews, all under a LinearLayout root.
 * Both inflate methods create the root without letting the inflater attach it, then pass it to
 * bind. bind finds every child by id and either returns a fully filled instance or throws, so once
 * an instance exists none of its fields is null and none can be reassigned.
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
import com.example.cchuangjiang.a3thParty.customview.widget.DatePickerView;

public final class DateTimePickerBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; its type is LinearLayout because bind casts
     * the root it receives to that class.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DatePickerView dayPv;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final DatePickerView hourPv;
    @NonNull
    public final TextView hourText;
    @NonNull
    public final DatePickerView minutePv;
    @NonNull
    public final TextView minuteText;
    @NonNull
    public final DatePickerView monthPv;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvSelect;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final DatePickerView yearPv;

    /**
     * Private so that instances come only from bind, which has already rejected every null
     * argument; the references are stored as given, with no further checks.
     */
    private DateTimePickerBinding(@NonNull LinearLayout rootView, @NonNull DatePickerView dayPv, @NonNull TextView dayText,
                                  @NonNull DatePickerView hourPv, @NonNull TextView hourText, @NonNull DatePickerView minutePv,
                                  @NonNull TextView minuteText, @NonNull DatePickerView monthPv, @NonNull TextView monthText,
                                  @NonNull TextView tvCancle, @NonNull TextView tvSelect, @NonNull TextView tvTitle,
                                  @NonNull DatePickerView yearPv) {
        this.rootView = rootView;
        this.dayPv = dayPv;
        this.dayText = dayText;
        this.hourPv = hourPv;
        this.hourText = hourText;
        this.minutePv = minutePv;
        this.minuteText = minuteText;
        this.monthPv = monthPv;
        this.monthText = monthText;
        this.tvCancle = tvCancle;
        this.tvSelect = tvSelect;
        this.tvTitle = tvTitle;
        this.yearPv = yearPv;
    }

    /**
     * Returns the exact view bind received, which is the top of the bound hierarchy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the layout attributes on the root are not turned into
     * LayoutParams until a caller adds the root to some container.
     */
    @NonNull
    public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can build LayoutParams for the root.
        // Attachment stays false and is done by addView below, because attaching through the
        // inflater would return the parent, and bind would then receive the wrong view.
        View view = inflater.inflate(R.layout.sy_edit_picker_custom_date, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DateTimePickerBinding bind(@NonNull View rootView) {
        int id;
        // The label lets a failed lookup fall out of the nested checks to the single error report
        // that follows the block.
        missingId:
        {
            id = R.id.day_pv;
            DatePickerView dayPv = rootView.findViewById(R.id.day_pv);
            if (dayPv != null) {
                id = R.id.day_text;
                TextView dayText = rootView.findViewById(R.id.day_text);
                if (dayText != null) {
                    id = R.id.hour_pv;
                    DatePickerView hourPv = rootView.findViewById(R.id.hour_pv);
                    if (hourPv != null) {
                        id = R.id.hour_text;
                        TextView hourText = rootView.findViewById(R.id.hour_text);
                        if (hourText != null) {
                            id = R.id.minute_pv;
                            DatePickerView minutePv = rootView.findViewById(R.id.minute_pv);
                            if (minutePv != null) {
                                id = R.id.minute_text;
                                TextView minuteText = rootView.findViewById(R.id.minute_text);
                                if (minuteText != null) {
                                    id = R.id.month_pv;
                                    DatePickerView monthPv = rootView.findViewById(R.id.month_pv);
                                    if (monthPv != null) {
                                        id = R.id.month_text;
                                        TextView monthText = rootView.findViewById(R.id.month_text);
                                        if (monthText != null) {
                                            id = R.id.tv_cancle;
                                            TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
                                            if (tvCancle != null) {
                                                id = R.id.tv_select;
                                                TextView tvSelect = rootView.findViewById(R.id.tv_select);
                                                if (tvSelect != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = rootView.findViewById(R.id.tv_title);
                                                    if (tvTitle != null) {
                                                        id = R.id.year_pv;
                                                        DatePickerView yearPv = rootView.findViewById(R.id.year_pv);
                                                        if (yearPv != null) {
                                                            // Reached only after all twelve lookups succeed; the
                                                            // cast throws ClassCastException if the root passed
                                                            // in is not a LinearLayout.
                                                            return new DateTimePickerBinding((LinearLayout) rootView, dayPv, dayText, hourPv,
                                                                    hourText, minutePv, minuteText, monthPv, monthText, tvCancle, tvSelect,
                                                                    tvTitle, yearPv);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs only on the failure path, since success returns from inside the innermost
            // check.
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable; it throws Resources.NotFoundException if the root's resources do not know the
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
