/*
 * Shows a dialog with two linked wheels. Each entry of the source list has the form
 * "name:item,item". The first wheel lists the names and the second lists the items of the chosen
 * name. loadAreaData rebuilds both lists and resolves the starting indices from the arguments or
 * from the selected names. Scrolling the first wheel schedules a delayed message, and the handler
 * then reloads the second wheel. Save runs any pending reload, reports both names and indices to
 * DoubleSelectListener, and dismisses the dialog.
 */
package com.example.cchuangjiang.a3thParty.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.wheel.OnWheelChangedListener;
import com.example.cchuangjiang.a3thParty.wheel.WheelView;
import com.example.cchuangjiang.a3thParty.wheel.adapter.WheelTextAdapter;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WheelDoubleDialogFragment extends DialogFragment implements View.OnClickListener {
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private View spacingView;
    private DoubleSelectListener listener;
    /**
     * The message code is shared by the scroll listener, the save click, setShowCity and
     * onDestroyView, so any of them can cancel or flush a pending reload.
     */
    private final int SCROLL_MESSAGE_WHAT = 0xFFCC;
    /**
     * Each scroll change restarts this 500 ms delay, so the city reload runs only once the
     * province wheel has paused that long.
     */
    private final int SCROLL_DELAY_MILLIS = 500;
    private List<String> allData;
    private List<String> provinces;
    private List<String> cities;
    private TextView titleView;
    private String title = "";
    private String selectedProvince;
    private String selectedCity;
    private Context activity;
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private boolean showCity = true;
    /**
     * Set to true only when save is clicked while a listener is registered; callers read it
     * through isNeedSaved.
     */
    private boolean needSaved = false;

    /**
     * The visible item count is taken from the adapter, so the wheel is sized to show its whole
     * list.
     */
    private void setupWheel(WheelView wheelView, WheelTextAdapter adpater, int account, int currentItem) {
        wheelView.setVisibleItems(adpater.getItemsCount());
        wheelView.setWheelBackground(R.drawable.layer_wheel_bg_holo);
        wheelView.setWheelForeground(R.drawable.layer_wheel_val_holo);
        wheelView.setShadowColor(0, 0, 0);
        wheelView.setViewAdapter(adpater);
        wheelView.setCurrentItem(currentItem);
    }

    /**
     * Every entry adds its part before ':' to provinces, but cities is filled only from the entry
     * at the given index. For example, "A:x,y" at index 1 with provinceIndex 1 gives cities [x,
     * y]. If that entry has no ':', cities stays empty.
     */
    protected void loadAreaData(int provinceIndex) {
        List<String> json = new ArrayList<String>();
        // Data passed through setOriginAreaAllData takes precedence, and the string-array resource
        // is the fallback.
        if (StringUtils.isNotEmpty(allData)) {
            json = allData;
        } else {
            String[] provinceArray = getResources().getStringArray(R.array.country_subdivision_name);
            json = Arrays.asList(provinceArray);
        }

        provinces = new ArrayList<String>();
        cities = new ArrayList<String>();

        if (json != null) {
            for (int i = 0; i < json.size(); ++i) {
                String[] areaNodes = json.get(i).split(":");

                if (areaNodes.length > 0) {
                    provinces.add(areaNodes[0]);
                }

                if (i == provinceIndex && areaNodes.length > 1) {
                    // Arrays.asList returns a fixed-size view, so cities must not be added to
                    // later.
                    cities = Arrays.asList(areaNodes[1].split(","));
                }
            }
        }

        // Name lookup runs only while the field index is still 0, so a nonzero index from the
        // arguments wins over selectedProvince. An unmatched name leaves the index at 0.
        if (selectedProvince != null && selectedProvince.length() > 0
                && this.provinceIndex == 0) {
            int i = 0;
            for (String val : provinces) {
                if (val.equals(selectedProvince)) {
                    this.provinceIndex = i;
                    break;
                }
                ++i;
            }
        }
        // An index past the end falls back to the first entry; for example, 40 with 34 provinces
        // becomes 0.
        if (this.provinceIndex >= provinces.size()) {
            this.provinceIndex = 0;
        }

        // The same rules apply to cities: lookup by name only while cityIndex is 0, then clamping.
        if (selectedCity != null && selectedCity.length() > 0 && cityIndex == 0) {
            int i = 0;
            for (String val : cities) {
                if (val.equals(selectedCity)) {
                    this.cityIndex = i;
                    break;
                }
                ++i;
            }
        }
        if (this.cityIndex >= cities.size()) {
            this.cityIndex = 0;
        }
    }

    public boolean isNeedSaved() {
        return this.needSaved;
    }

    public boolean isShowCity() {
        return showCity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Arguments are applied only while both indices are 0. Missing int keys read as 0 and
        // missing string keys as null.
        if (getArguments() != null && provinceIndex == 0 && cityIndex == 0) {
            provinceIndex = getArguments().getInt("currentItem");
            cityIndex = getArguments().getInt("currentItem2");
            selectedProvince = getArguments().getString("selectedValue");
            selectedCity = getArguments().getString("selectedValue2");
        }
    }

    @Override
    public void onClick(View arg0) {
        // A reload still waiting for the scroll delay is run synchronously here, so cities matches
        // the current province before it is indexed.
        if (handler.hasMessages(SCROLL_MESSAGE_WHAT)) {
            handler.removeMessages(SCROLL_MESSAGE_WHAT);
            handler.dispatchMessage(handler.obtainMessage(SCROLL_MESSAGE_WHAT, 0, provinceWheel.getCurrentItem()));
        }
        if (listener != null) {
            this.needSaved = true;
            // With the city wheel hidden, an empty string and index 0 are reported for the city.
            if (showCity) {
                listener.onDeal(provinces.get(provinceWheel.getCurrentItem()), provinceWheel.getCurrentItem(), cities.get(cityWheel.getCurrentItem()), cityWheel.getCurrentItem());
            } else {
                listener.onDeal(provinces.get(provinceWheel.getCurrentItem()), provinceWheel.getCurrentItem(), "", 0);
            }
        }

        // The dialog is dismissed even when no listener is set.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.noDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_wheel_double, container, false);
        if (view != null) {
            this.activity = getActivity();
            getDialog().setCanceledOnTouchOutside(false);
            // The first call parses cities for the argument index and may then resolve
            // selectedProvince, for example to 5. The second call reparses so that cities belongs
            // to province 5, and the city name is matched against that list.
            loadAreaData(provinceIndex);
            loadAreaData(provinceIndex); // 再取一次：城市按上面定位到的省份
            provinceWheel = (WheelView) view.findViewById(R.id.wheelview);
            cityWheel = (WheelView) view.findViewById(R.id.wheelview2);
            spacingView = view.findViewById(R.id.spacing);
            // The hidden wheel is still set up below, so setShowCity can reveal it later.
            if (!showCity) {
                spacingView.setVisibility(View.GONE);
                cityWheel.setVisibility(View.GONE);
            }

            titleView = (TextView) view.findViewById(R.id.title);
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

            setupWheel(provinceWheel, new ProvinceAdapter(activity), provinces.size(), provinceIndex);

            if (cities != null) {
                setupWheel(cityWheel, new CityAdapter(activity), cities.size(), cityIndex);
            }
            provinceWheel.addChangingListener(new OnWheelChangedListener() {

                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // Any pending reload is cancelled and a new one is scheduled. The handler uses
                    // only arg2, the new position.
                    if (handler != null) {
                        handler.removeMessages(SCROLL_MESSAGE_WHAT);
                        handler.sendMessageDelayed(handler.obtainMessage(SCROLL_MESSAGE_WHAT, oldValue, newValue), SCROLL_DELAY_MILLIS);
                    }
                }
            });
            cityWheel.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // Only cityIndex follows this wheel directly; provinceIndex changes only when
                    // the handler runs.
                    cityIndex = newValue;
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the pending reload keeps the handler from touching cityWheel after the view is
        // gone.
        handler.removeMessages(SCROLL_MESSAGE_WHAT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is 90% of the screen width, for example 972 px on a 1080 px screen, and the
        // current height is kept.
        getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9f), getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    public void setDeal(DoubleSelectListener onClickListener) {
        this.listener = onClickListener;
    }

    public void setOriginAreaAllData(List<String> allData) {
        this.allData = allData;
    }

    /**
     * Before the view exists this only stores the flag for onCreateView. Afterwards it toggles
     * visibility, and when showing it posts an immediate reload so the cities match provinceIndex.
     */
    public void setShowCity(boolean isShowCity) {
        this.showCity = isShowCity;
        if (spacingView != null) {
            if (isShowCity) {
                spacingView.setVisibility(View.VISIBLE);
                cityWheel.setVisibility(View.VISIBLE);
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(SCROLL_MESSAGE_WHAT, 0, provinceIndex));
                }
            } else {
                spacingView.setVisibility(View.GONE);
                cityWheel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The title is stored for onCreateView, and the view is updated at once if it already exists.
     */
    public void setTitleTxt(String title) {
        this.title = title;
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    /**
     * Both wheels are dereferenced here, so this must be called after onCreateView has run.
     */
    public void setcurrentItem(int currentItem, int currentItem2, int currentItem3) {
        this.provinceIndex = currentItem;
        this.cityIndex = currentItem2;
        provinceWheel.setCurrentItem(currentItem);
        cityWheel.setCurrentItem(currentItem2);
    }

    /**
     * Receives the province name and position, then the city name and position, or "" and 0 when
     * cities are hidden.
     */
    public interface DoubleSelectListener {
        public void onDeal(String str1, int currentItem, String str2, int currentItem2);
    }

    /**
     * Reads the outer provinces list on every call, so it reflects whichever list loadAreaData
     * last built.
     */
    private class ProvinceAdapter extends WheelTextAdapter {
        protected ProvinceAdapter(Context context) {
            super(context, R.layout.dialog_select_item, 0);
            setItemTextResource(R.id.city_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int index) {

            return provinces.get(index);
        }

        @Override
        public int getItemsCount() {
            return provinces != null ? provinces.size() : 0;
        }

    }

    /**
     * Reads cities live, but the handler still installs a new instance so the wheel picks up the
     * new item count.
     */
    private class CityAdapter extends WheelTextAdapter {
        protected CityAdapter(Context context) {
            super(context, R.layout.dialog_select_item, 0);
            setItemTextResource(R.id.city_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int index) {

            return cities.get(index);
        }

        @Override
        public int getItemsCount() {
            return cities != null ? cities.size() : 0;
        }

    }

    // Reloads the city wheel once the province wheel has settled
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg2 carries the province wheel position that was sent with the message.
            if (msg.what == SCROLL_MESSAGE_WHAT) {
                // The field is updated before loading, so the name lookup in loadAreaData is
                // skipped unless the new position is 0.
                provinceIndex = msg.arg2;
                loadAreaData(msg.arg2);
                if (cities != null) {
                    // After the province changes, the city wheel is reset to its first item.
                    setupWheel(cityWheel, new CityAdapter(activity), cities.size(), 0);
                }
            }
        }
    };
}
