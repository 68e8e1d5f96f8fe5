/*
 * A centered single-wheel picker dialog, 90% of the screen wide, with a title, a save button and a
 * give-up button. The constructor stores the list, the preselected index, an optional TextView
 * that shows the value, and a listener. onCreate inflates the layout, wires the buttons and calls
 * setupWheel to position the wheel. Save writes the selected string to the TextView, passes it to
 * the listener, sets needSaved and dismisses; give-up only dismisses. setTitleTxt and setTvList
 * may run before or after onCreate, since they update the views only once those exist.
 */
package com.example.cchuangjiang.a3thParty.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.wheel.WheelView;
import com.example.cchuangjiang.a3thParty.wheel.adapter.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelSingleDialog extends Dialog implements View.OnClickListener {

    private WheelView wheelView;
    private TextView titleView;
    private List<String> items = new ArrayList<>();
    private Context context;
    private String title = "";
    /**
     * Becomes true only when save is tapped with a non-empty list; callers read it through
     * isNeedSaved.
     */
    private boolean needSaved = false;
    private String tag = null;
    private int currentItem;
    private TextView valueView;
    private SelectListener listener;

    public WheelSingleDialog(Context context, List<String> tvList, int currentItem, TextView tv, String tag, SelectListener dealWithSelected) {
        super(context);
        this.context = context;
        this.items = tvList;
        this.currentItem = currentItem;
        this.valueView = tv;
        this.tag = tag;
        this.listener = dealWithSelected;
    }

    private String getTag() {
        return tag;
    }

    private void setupWheel() {
        // The visible count equals the list length, so every item is on screen at once.
        wheelView.setVisibleItems(items.size());
        wheelView.setWheelBackground(R.drawable.layer_wheel_bg_holo);
        wheelView.setWheelForeground(R.drawable.layer_wheel_val_holo);
        wheelView.setShadowColor(0, 0, 0);
        wheelView.setViewAdapter(new WheelItemAdapter(context));
        // When the index is 0 and the TextView already shows text, the first item equal to that
        // text is selected. For [A, B, C] with "C" shown, currentItem becomes 2; with no match it
        // stays 0.
        if (valueView != null && valueView.getText().length() > 0 && currentItem == 0) {
            int i = 0;
            for (String str : items) {
                if (str.equals(valueView.getText().toString())) {
                    currentItem = i;
                    break;
                }
                ++i;
            }
        }
        // An index past the end, whether passed in or left over from a longer list, falls back to
        // the first item.
        if (currentItem >= items.size()) {
            currentItem = 0;
        }
        wheelView.setCurrentItem(currentItem);
    }

    public boolean isNeedSaved() {
        return this.needSaved;
    }

    @Override
    public void onClick(View arg0) {
        // With a null or empty list nothing is written or reported, but the dialog is still
        // dismissed.
        if (items != null && items.size() > 0) {
            this.needSaved = true;
            int i = this.wheelView.getCurrentItem();
            String value = items.get(i);
            if (this.valueView != null) {
                this.valueView.setText(value);
            }

            if (listener != null) {
                listener.onDeal(value);
            }
        }

        dismiss();
    }

    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_single, null);
        wheelView = (WheelView) view.findViewById(R.id.wheelview);

        titleView = (TextView) view.findViewById(R.id.title);
        // A title stored earlier by setTitleTxt is applied here, because the view did not exist
        // when it was set.
        titleView.setText(title);
        Button saveButton = (Button) view.findViewById(R.id.save);
        Button giveUpButton = (Button) view.findViewById(R.id.giveup);
        saveButton.setOnClickListener(this);
        giveUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // setupWheel runs before setContentView because it needs only the wheelView found on the
        // inflated view.
        setupWheel();
        setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 90% of the screen width, so a 1080 px screen gives 972 px; the height is kept at the
        // window's current attribute value.
        getWindow().setLayout((int) (dm.widthPixels * 0.9f), getWindow().getAttributes().height);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000"))); //dialog背景透明
        getWindow().setGravity(Gravity.CENTER);
    }

    public void setTitleTxt(String title) {
        this.title = title;
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    public void setTvList(List<String> tvList, int currentItem, TextView tv, String tag) {
        if (tvList != null) {
            // Locks on the class object, so every instance of this dialog shares one lock while
            // the fields are swapped.
            synchronized (WheelSingleDialog.class) {
                this.items = tvList;
                this.valueView = tv;
                this.tag = tag;
                this.currentItem = currentItem;
                // Before onCreate, wheelView is null. The stored list and index are then used when
                // onCreate calls setupWheel.
                if (wheelView != null) {
                    setupWheel();
                }
            }
        }
    }

    /**
     * Reads the outer items field on every call, so it sees a list replaced by setTvList.
     */
    private class WheelItemAdapter extends WheelTextAdapter {
        protected WheelItemAdapter(Context context) {
            super(context, R.layout.dialog_select_item, 0);
            setItemTextResource(R.id.city_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int index) {

            return items.get(index);
        }

        @Override
        public int getItemsCount() {
            return items != null ? items.size() : 0;
        }

    }

    /**
     * Receives only the chosen string; its index is not passed.
     */
    public interface SelectListener {
        public void onDeal(String value);
    }
}
