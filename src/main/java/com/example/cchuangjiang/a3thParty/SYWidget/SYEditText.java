/*
 * Turns a plain text field into a configurable picker whose behaviour comes from a colon-separated
 * type string such as "PortPicker:origin" or "KeyBoardType:2:maxLength:6". A setEditInputType
 * overload stores the type, the host activity or fragment, a bar id and a status listener. It then
 * runs applyInputType for one-time setup and addTextListeners to wire the focus, text and touch
 * handlers. On focus, showForceAction checks the same string to launch a selector activity, open a
 * dialog or popup menu, or reconfigure the keyboard; results come back through setTextValue or the
 * WillChangeStatusListener. Range text is stored as "min-max", "N以上" or "N以下" and parsed back by
 * minValue and maxValue.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.HZPicker.SearchPortNameActivity;
import com.example.cchuangjiang.a3thParty.HZPicker.SelectGoodsNameActivity;
import com.example.cchuangjiang.a3thParty.HZPicker.SelectPortNameActivity;
import com.example.cchuangjiang.a3thParty.HZPicker.SelectProvCityActivity;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.FlowLayout;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;
import com.example.cchuangjiang.a3thParty.customview.widget.CustomDatePicker;
import com.example.cchuangjiang.a3thParty.dialog.CalendarDialog;
import com.example.cchuangjiang.a3thParty.dialog.KeyboardSingleWheelDialog;
import com.example.cchuangjiang.a3thParty.dialog.SYDialog;
import com.example.cchuangjiang.a3thParty.dialog.WheelDoubleDialogFragment;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.bean.Boatname;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.record.entity.BoatWordBean;
import com.example.cchuangjiang.utils.DateUtils;
import com.example.cchuangjiang.utils.ViewUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * Implements both wheel-dialog listener interfaces so the single-wheel dialog opened for
 * "HZAreaPickerView:source" can report its choice straight back to this field through onDeal.
 */
public class SYEditText extends EditText implements WheelDoubleDialogFragment.DoubleSelectListener, KeyboardSingleWheelDialog.SingleSelectListener {

    /**
     * Type prefixes compared against inputType. The checks differ: CARGO_PICKER_TYPE must match
     * the whole string ignoring case, PROV_CITY_TYPE may appear anywhere, and the rest must start
     * the string.
     */
    public final static String CARGO_PICKER_TYPE = "cargoPicker";
    public final static String PORT_NAME_TYPE = "SearhPortName";
    public final static String PROV_CITY_TYPE = "SelectProvCity";
    public final static String BOAT_RECORD_PICKER_TYPE = "BoatRecordPicker";
    public final static String DROP_LIST_PICKER_TYPE = "DropListPicker";
    public final static String RANGE_PICKER_TYPE = "RangePicker";
    public final static String SELECT_RANGE_PICKER_TYPE = "SelectRangePicker";
    private final static String TAG = "SYEditText";
    /**
     * Active type string that the getters, setTextValue and the listeners test against; it stays
     * null until a setEditInputType overload runs, which is why every branch checks for null
     * first.
     */
    private String inputType;
    /**
     * Sent as the "barId" extra to every selector activity started here, so the result can be
     * matched to this field.
     */
    private int barId;

    /**
     * Raw list from the list overload of setEditInputType; its first entry becomes inputType and
     * its last entry is what nextInputType switches to.
     */
    private List inputTypeList;
    /**
     * Host used to start activities, build dialogs and show the calendar; when it is null, the
     * activity-starting branches fall back to fragment.
     */
    private FragmentActivity activity;
    private Drawable clearIcon;
    private WillChangeStatusListener valueChangeListener;
    private Fragment fragment;
    private AfterTextChangedListener textChangeListener;
    private ExtendEventListener extendEventListener;
    /**
     * Index from the last single-wheel selection, read by getTextValueInResource as a position in
     * a string-array resource; it starts at 0.
     */
    public int selectedIndex;
    /**
     * Markers for open-ended ranges. They must match the suffixes the range dialogs append, or
     * minValue and maxValue will not recognise the text.
     */
    private static String allLabel = "全部";
    private static String aboveLabel = "以上";
    private static String belowLabel = "以下";


    /**
     * Reads the first attribute of the P1 styleable, defaulting to false. initClearText runs first
     * and hides the icon, so the icon shows only when that attribute is true.
     */
    public SYEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearText(context);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.P1);
        Boolean clearIconVisible = arr.getBoolean(0, false);
        if (clearIconVisible) {
            setClearIconVisible(clearIconVisible);
        }
    }


    /**
     * Translates a value between two parallel string-array resources by position. For example,
     * with origin {"A","B"} and target {"x","y"}, the value "b" matches index 1 ignoring case and
     * gives "y". A value not found is returned unchanged, and a target entry that is empty or
     * missing gives "".
     */
    public static String exchangeTextInResouce(Context context, int originRedId, int toId, String value) {
        int index = getIndexInResource(context, originRedId, value);
        if (index == -1) return value;
        String ret = getTextInResource(context, toId, index);
        if (ret != null && ret.length() > 0) return ret;
        return "";
    }

    /**
     * Linear scan with case-insensitive comparison; with duplicate entries the first match wins,
     * and -1 means no match.
     */
    public static int getIndexInResource(Context context, int resId, String value) {
        List<CharSequence> list = Arrays.asList(context.getResources().getTextArray(resId));
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object obj = list.get(i);
            if (obj != null && obj.toString().equalsIgnoreCase(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns "" when the index is past the end of the array; entries are cast to String.
     */
    public static String getTextInResource(Context context, int resId, int index) {
        List<CharSequence> list = Arrays.asList(context.getResources().getTextArray(resId));
        if (list != null && list.size() > index) {
            return (String) list.get(index);
        }
        return "";
    }

    /**
     * Upper bound of a stored range: "10-20" gives "20" and "20以下" gives "20". "10以上" and "全部"
     * give "" because they have no upper limit, as does any other text.
     */
    public static String maxValue(String tempStr) {
        String ret = "";
        if (tempStr.contains("-")) {
            String[] vals = tempStr.split("-");
            ret = vals[1];
        } else if (tempStr.contains(belowLabel)) {
            ret = tempStr.replace(belowLabel, "");
        } else if (tempStr.contains(aboveLabel)) {

        } else if (tempStr.contains(allLabel)) {

        }
        return ret;
    }

    /**
     * Lower bound of a stored range: "10-20" gives "10" and "10以上" gives "10", while "20以下", "全部"
     * and other text give "".
     */
    public static String minValue(String tempStr) {
        String ret = "";
        if (tempStr.contains("-")) {
            String[] vals = tempStr.split("-");
            ret = vals[0];
        } else if (tempStr.contains(belowLabel)) {
        } else if (tempStr.contains(aboveLabel)) {
            ret = tempStr.replace(aboveLabel, "");
        } else if (tempStr.contains(allLabel)) {
        }
        return ret;
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one. The TextWatcher calls it
     * only for DropListPicker and KeyBoardType fields.
     */
    public void addSYTextChangedListener(AfterTextChangedListener aListener) {
        textChangeListener = aListener;
    }

    public ExtendEventListener getEditTextExtendListener() {
        return extendEventListener;
    }

    /**
     * Parses getTextValue rather than the raw text, so the result follows that method's per-type
     * adjustments.
     */
    public String getMaxTextValue() {
        String tempStr = getTextValue();
        return maxValue(tempStr);
    }

    public String getMinTextValue() {
        String tempStr = getTextValue();
        return minValue(tempStr);
    }

    /**
     * Value for submission, as opposed to the displayed text. Types ending in "endDate" or
     * "startDate" get an end-of-day or start-of-day time appended, so "D" becomes "D 23:59:59" or
     * "D 00:00:01". setTextValue strips that part again. For the source area picker, a choice
     * ending in "全部" or "不限" becomes "" and so adds no filter.
     */
    public String getTextValue() {
        if (inputType != null && inputType.endsWith("endDate")) {
            return getText().toString().trim() + " 23:59:59";
        } else if (inputType != null && inputType.endsWith("startDate")) {
            return getText().toString().trim() + " 00:00:01";
        } else if (inputType != null && inputType.endsWith("HZAreaPickerView:source")) {
            String ret = getText().toString().trim();
            if (ret != null && ret.endsWith("全部")) {
                return "";
            } else if (ret != null && ret.endsWith("不限")) {
                return "";
            } else return ret;

        }
        return getText().toString().trim();
    }

    /**
     * Looks up the entry at selectedIndex in the given array and falls back to the trimmed display
     * value when that entry is missing or empty.
     */
    public String getTextValueInResource(int id) {
        String ivalue = getTextValue();
        String ret = getTextInResource(getContext(), id, selectedIndex);
        if (ret != null && ret.length() > 0) return ret;
        return ivalue;
    }

    /**
     * Reuses a right-hand drawable set in the layout if there is one. Otherwise it loads
     * input_del_btn and sizes it to its intrinsic size divided by density; for example, 48 px at
     * density 3 gives 16 x 16 bounds. Explicit bounds are needed because setCompoundDrawables
     * draws using the drawable's own bounds.
     */
    public void initClearText(Context context) {
        clearIcon = getCompoundDrawables()[2];
        if (null == clearIcon) {
            float density = context.getResources().getDisplayMetrics().density;
            clearIcon = ContextCompat.getDrawable(context, R.drawable.input_del_btn);

            // 设置drawable的大小,这里的大小随你设置
            clearIcon.setBounds(0, 0, (int) (clearIcon.getIntrinsicWidth() / density),
                    (int) (clearIcon.getIntrinsicHeight() / density));
        }
        setClearIconVisible(false);
    }

    /**
     * Runs the setup and the action for the last type in inputTypeList. Focus is cleared first so
     * the focus listener does not fire a second action. The inputType field is not changed here,
     * so the getters and listeners keep following the original type.
     */
    public void nextInputType() {
        if (inputTypeList != null && inputTypeList.size() != 0 && inputTypeList.size() > 0) {
            String inputTypename = (String) inputTypeList.get(inputTypeList.size() - 1);
            this.clearFocus();
            this.applyInputType(inputTypename);
            this.showForceAction(inputTypename);
        }
    }

    @Override
    public void onDeal(String desc, int index1) {
        selectedIndex = index1;
        if (valueChangeListener != null)
            valueChangeListener.willChanageStatus(desc);
    }

    @Override
    public void onDeal(String ProvDesc, int index1, String cityDesc, int index2) {
    }

    /**
     * One-time setup for a type, done when the type is assigned rather than when the field gains
     * focus.
     */
    protected void applyInputType(String inputType) {
        // An empty FSCalendar field can be prefilled from the type. "FSCalendar:now+3:startDate"
        // splits into three parts, "now+3" splits on "+" to give 3, and the text becomes today
        // plus 3 × 86,400,000 ms. "now" with no offset gives today, and a type without exactly
        // three parts leaves the field empty.
        if (inputType != null && inputType.startsWith("FSCalendar")) {
            if (getText() == null || getText().length() == 0) {
                String[] segments = inputType.split(":");
                if (segments.length == 3 && segments[1] != null && segments[1].startsWith("now")) {
                    String[] subsegs = segments[1].split("\\+");
                    if (subsegs.length > 1) {
                        int offsetDay = Integer.parseInt(subsegs[1]);
                        long curTime = System.currentTimeMillis();
                        long daySecond = 24 * 3600 * 1000;
                        String changeDay = DateUtils.getDateStr(curTime + offsetDay * daySecond);
                        setText(changeDay);
                    } else {
                        setText(DateUtils.getDateStr(System.currentTimeMillis()));
                    }

                }
            }

        } else if (inputType != null && inputType.startsWith(BOAT_RECORD_PICKER_TYPE + ":")) {

            // Builds the boat list view at setup so that loaded records are already in place when
            // the dialog opens. A placeholder record with boat id "-1" always sits at position 0,
            // ahead of the loaded records.
            chooseBoatView = LayoutInflater.from(activity).inflate(R.layout.sy_edit_picker_boatrecord, null);
            ListView listView = chooseBoatView.findViewById(R.id.sy_input_boatrecord_list);

            boatRecords = new ArrayList<>();
            BoatWordBean defaultBoat = new BoatWordBean();
            defaultBoat.setBoatid("-1");
            boatRecords.add(0, defaultBoat);
            listView.setAdapter(new BoatSelectAdapter(activity, boatRecords));

            String[] segs = inputType.split(":");

            // The token is the second segment, so "BoatRecordPicker:TOKEN" starts the first page
            // request right away; a type without a token loads nothing.
            if (segs.length >= 2) {
                token = segs[1];
                loadBoatRecords(token);
            }

        } else if (inputType != null && inputType.startsWith(RANGE_PICKER_TYPE)) {
            // "RangePicker:UNIT" stores UNIT, which showRangeDialog appends to both input hints.
            String[] segs = inputType.split(":");
            if (segs.length >= 2) {
                unitSuffix = segs[1];
            }
        } else if (inputType != null && inputType.startsWith("HZAreaPickerView:only:pastYearTo")) {
            // The year-only date picker is built once and reused; later calls return early. Its
            // range runs from a fixed earliest start to the current time, and each choice goes
            // through setTextValue.
            if (datePicker != null)
                return;
            //获取当前时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String startTime = "1900-01-01 00:00";
            String endTime = sdf.format(new Date());

            datePicker = new CustomDatePicker(activity, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String s) {
                    setTextValue(s);
                }
            }, startTime, endTime);

            datePicker.onlyShowSpecificYear();
            datePicker.setIsLoop(false);
        }

    }

    //设置指定的EditText与清除按钮联系起来
    public void setClearIconVisible(boolean visible) {
        // Replaces only the right-hand drawable and keeps the other three. The touch handler
        // checks that same slot, index 2, to decide whether the clear area is live.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * List variant: the first entry becomes the active type, and an empty list leaves inputType as
     * it was. Each call adds one more TextWatcher through addTextListeners, while the focus, click
     * and touch listeners replace their earlier ones.
     */
    public void setEditInputType(FragmentActivity _activity, int bId, List _arry, final WillChangeStatusListener wcslistener) {
        valueChangeListener = wcslistener;
        activity = _activity;
        barId = bId;
        inputTypeList = _arry;
        if (_arry.size() > 0)
            inputType = (String) inputTypeList.get(0);
        Log.d(TAG, "syInputTypeList:" + inputTypeList.toString() + " inputType:" + inputType);
        applyInputType(inputType);
        addTextListeners();
    }

    public void setEditTextExtendListener(ExtendEventListener editTextExtendListener) {
        this.extendEventListener = editTextExtendListener;
    }

    /**
     * menuItems holds the current drop-list data. When suppressMenuCallback is true, the next text
     * change seen by the TextWatcher on a drop-list field is consumed without calling
     * textChangeListener, and the flag is reset.
     */
    private List menuItems;
    private PopupMenu popupMenu = null;
    private Boolean suppressMenuCallback = false;

    /**
     * Loads data into a DropListPicker and shows it at once; other types ignore the call. Passing
     * null dismisses an open menu. The PopupMenu is created once, anchored to this field with the
     * popupMenuTheme style, and reused.
     */
    public void setMtableData(List mTableData) {
        if (inputType != null && inputType.startsWith(DROP_LIST_PICKER_TYPE)) {
            this.menuItems = mTableData;
            if (mTableData == null) {
                if (popupMenu != null)
                    popupMenu.dismiss();
                return;
            }

            if (popupMenu == null) {
                ContextThemeWrapper wrapper = new ContextThemeWrapper(this.activity, R.style.popupMenuTheme);
                popupMenu = new PopupMenu(wrapper, this);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The chosen item's title is used directly as the field value and also
                        // reported to the status listener.
                        String value = item.getTitle().toString();
                        setTextValue(value);
                        suppressMenuCallback = true;
                        if (valueChangeListener != null)
                            valueChangeListener.willChanageStatus(value);
                        return true;
                    }

                });
            }

            // The menu is rebuilt on each call. Boatname entries show their boat name and String
            // entries show as they are, while other objects are skipped. An item's id is its
            // position plus one, and its order is its position.
            Menu menu = popupMenu.getMenu();
            menu.clear();
            for (int i = 0; i < menuItems.size(); i++) {
                Object objectItem = menuItems.get(i);
                if (objectItem instanceof Boatname) {
                    menu.add(Menu.NONE, i + 1, i, ((Boatname) menuItems.get(i)).getBoatname());
                } else if (objectItem instanceof String) {
                    menu.add(Menu.NONE, i + 1, i, (String) menuItems.get(i));
                }

            }

            popupMenu.show();
        }
    }

    /**
     * Reverses getTextValue for date types by keeping only the text before the first space, so "D
     * 23:59:59" is shown as "D"; other types are set unchanged.
     */
    public void setTextValue(String arg0) {
        if (inputType != null && inputType.endsWith("endDate")) {
            setText(arg0.split(" ")[0]);
        } else if (inputType != null && inputType.endsWith("startDate")) {
            setText(arg0.split(" ")[0]);
        } else setText(arg0);
    }

    /**
     * Main action dispatch, run on focus and by nextInputType. The order of the checks matters
     * because the matches overlap. PROV_CITY_TYPE matches anywhere in the string, and
     * "HZAreaPickerView:source" must be tested before the broader "HZAreaPickerView:only" family.
     * Most branches clear focus first so the soft keyboard does not open over the picker.
     * KeyBoardType and DropListPicker do not clear focus.
     */
    public void showForceAction(String type) {
        Log.d("SYEditText ", "showForceAction " + this.toString() + " " + type);
        if (type != null && type.equalsIgnoreCase(CARGO_PICKER_TYPE)) {
            this.clearFocus();

            // Opens the goods name selector with the current text and request code 0. The activity
            // is preferred over the fragment; if neither is set, nothing starts.
            Intent intent = new Intent();
            intent.setClass(getContext(), SelectGoodsNameActivity.class);
            intent.putExtra("currentvalue", this.getText().toString());
            intent.putExtra("hint", "请输入或者选择货物名称");
            intent.putExtra("barId", barId);


            if (activity != null)
                activity.startActivityForResult(intent, 0);
            else if (fragment != null)
                fragment.startActivityForResult(intent, 0);
        } else if (type != null && type.startsWith(PORT_NAME_TYPE)) {
            this.clearFocus();

            Intent intent = new Intent();
            intent.setClass(getContext(), SearchPortNameActivity.class);
            intent.putExtra("currentvalue", this.getText().toString());
            intent.putExtra("barId", barId);


            // Flags are found as substrings after the prefix. Because the type starts with the
            // prefix, indexOf(...) > 0 simply means the flag is present.
            if (type.indexOf("ddd") > 0) {
                intent.putExtra("bizType", "ddd");
            }

            if (activity != null)
                activity.startActivityForResult(intent, 0);
            else if (fragment != null)
                fragment.startActivityForResult(intent, 0);
        } else if (type != null && type.contains(PROV_CITY_TYPE)) {
            this.clearFocus();

            Intent intent = new Intent();
            intent.setClass(getContext(), SelectProvCityActivity.class);
            intent.putExtra("currentvalue", this.getText().toString());
            intent.putExtra("barId", barId);


            // The two extras are chosen independently. "good" wins over "boat" for bizType, and
            // "szd" wins over "ddd" for type; for example, "SelectProvCity:boat:ddd" sends bizType
            // "boat" and type "ddd".
            if (type.indexOf("good") > 0) {
                intent.putExtra("bizType", "good");
            } else if (type.indexOf("boat") > 0) {
                intent.putExtra("bizType", "boat");
            }

            if (type.indexOf("szd") > 0) {
                intent.putExtra("type", "szd");
            } else if (type.indexOf("ddd") > 0) {
                intent.putExtra("type", "ddd");
            }


            if (activity != null)
                activity.startActivityForResult(intent, 0, (Bundle) null);
            else if (fragment != null)
                fragment.startActivityForResult(intent, 0, (Bundle) null);
        } else if (type != null && type.startsWith("PortPicker")) {
            this.clearFocus();

            Intent intent = new Intent();
            intent.setClass(getContext(), SelectPortNameActivity.class);
            intent.putExtra("currentvalue", this.getText().toString());
            intent.putExtra("hint", "请输入或选择港口城市");

            // The port selector uses request code 1 instead of 0. For example,
            // "PortPicker:origin:mutli" turns on multi-select and sends ch "h". Without "origin"
            // or "boat", ch is sent as an empty string.
            if (type.indexOf("mutli") > 0) {
                intent.putExtra("isSurportMuliSelect", true);
            }

            if (type.indexOf("origin") > 0) {
                intent.putExtra("ch", "h");
            } else if (type.indexOf("boat") > 0) {
                intent.putExtra("ch", "c");
            } else {
                intent.putExtra("ch", "");
            }

            if (type.indexOf("noShowNum") > 0) {
                intent.putExtra("isShowNum", false);
            }


            intent.putExtra("barId", barId);
            if (activity != null)
                activity.startActivityForResult(intent, 1);
            else if (fragment != null)
                fragment.startActivityForResult(intent, 1);

        } else if (type != null && type.startsWith("HZAreaPickerView:source")) {
            // "HZAreaPickerView:source:ID" parses ID as a string-array resource id and shows those
            // strings. The two-part form shows the dataList passed to the list overload. The wheel
            // starts at position 0 and reports back through onDeal.
            this.clearFocus();
            String[] segments = type.split(":");
            if (segments.length == 3) {
                String valueId = segments[segments.length - 1].toString();
                int i = Integer.parseInt(valueId);
                String[] arr = getResources().getStringArray(i);
                List list = Arrays.asList(arr);

                final KeyboardSingleWheelDialog mWheelDialogFragment = new KeyboardSingleWheelDialog(activity, list, 0, this, "wheelSelection", this);
                mWheelDialogFragment.show();
            } else if (segments.length == 2) {
                final KeyboardSingleWheelDialog mWheelDialogFragment = new KeyboardSingleWheelDialog(activity, dataList, 0, this, "wheelSelection", this);
                mWheelDialogFragment.show();
            }
            this.clearFocus();
        } else if (type != null && type.startsWith("HZAreaPickerView:only")) {
            // Only the "pastYearTo" form does anything here, and it relies on the datePicker that
            // applyInputType created for the same type.
            this.clearFocus();
            String[] segments = type.split(":");
            if (segments.length == 3 && segments[2].equalsIgnoreCase("pastYearTo")) {
                //获取当前时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String now = sdf.format(new Date());
                datePicker.show(now);
            }
        } else if (type != null && type.startsWith("FSCalendar")) {
            this.clearFocus();

            // The calendar writes into this field through setTv. If the text splits into three
            // parts on "-", those numbers set the initial date, with the month reduced by one
            // before CalendarDay.from; any other text leaves the dialog's default date.
            CalendarDialog dialogView = new CalendarDialog();
            dialogView.setTv(this);
            if (this.getText().length() > 0) {
                String[] segments = this.getText().toString().split("-");
                if (segments.length == 3) {
                    dialogView.setInitDate(CalendarDay.from(Integer.parseInt(segments[0]), Integer.parseInt(segments[1]) - 1, Integer.parseInt(segments[2])));
                }
            }

            // "all" anywhere in the type lets the calendar choose all dates. The dialog is shown
            // only through the activity's fragment manager, so a fragment-only host gets no
            // calendar.
            Bundle arg = new Bundle();
            if (type.indexOf("all") != -1)
                arg.putBoolean("isCanChooseAllDate", true);
            else
                arg.putBoolean("isCanChooseAllDate", false);
            dialogView.setArguments(arg);
            if (activity != null && activity instanceof FragmentActivity) {
                FragmentActivity activityv4 = (FragmentActivity) activity;
                dialogView.show(activityv4.getSupportFragmentManager(), "calender");
            }
        } else if (type != null && type.startsWith(BOAT_RECORD_PICKER_TYPE + ":")) {
            // Opens the list built during setup; if applyInputType did not run for this type,
            // showBoatRecordDialog only logs and returns.
            this.clearFocus();
            showBoatRecordDialog();
            this.clearFocus();
        } else if (type != null && type.startsWith("KeyBoardType:")) {

            // Configures the keyboard instead of opening a picker. "KeyBoardType:N" sets input
            // type N, and "KeyBoardType:digitsX:CHARS" allows only the characters in CHARS. The
            // four-part forms set input type N and then add either a length limit or a regex
            // filter. Because of the split on ":", a pattern containing a colon produces more
            // segments, so no branch applies.
            String[] segments = type.split(":");
            if (segments.length == 2) {
                this.setInputType(Integer.parseInt(segments[1]));
            } else if (segments.length == 3) {//digits
                if (segments[1].startsWith("digits")) {
                    this.setInputType(InputType.TYPE_CLASS_TEXT);
                    this.setKeyListener(DigitsKeyListener.getInstance(segments[2]));
                }
            } else if (segments.length == 4) {
                this.setInputType(Integer.parseInt(segments[1]));
                if (segments[2].startsWith("maxLength")) {
                    // An unparsable length leaves Integer.MAX_VALUE, which in effect removes the
                    // limit; setFilters replaces any existing filters rather than adding to them.
                    int maxlength = Integer.MAX_VALUE;
                    try {
                        maxlength = Integer.parseInt(segments[3]);
                    } catch (Exception e) {
                    }
                    InputFilter[] fArray = new InputFilter[1];
                    fArray[0] = new InputFilter.LengthFilter(maxlength);
                    this.setFilters(fArray);
                } else if (segments[2].startsWith("inputFilter")) {
                    String pattern = segments[3];
                    InputFilter[] fArray = new InputFilter[1];
                    fArray[0] = new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            // The filter checks each inserted chunk, such as one keystroke or a
                            // whole paste, against the entire pattern. It returns "" to drop the
                            // chunk or null to accept it, so a paste is accepted or rejected as a
                            // whole.
                            Pattern patternTemp = Pattern.compile(pattern);
                            Matcher matcher = patternTemp.matcher(source.toString());

                            if (!matcher.matches()) {
                                return "";
                            }
                            return null;
                        }
                    };
                    this.setFilters(fArray);
                }
            }
        } else if (type != null && type.startsWith(RANGE_PICKER_TYPE)) {
            this.clearFocus();
            showRangeDialog();
        } else if (type != null && type.startsWith(SELECT_RANGE_PICKER_TYPE)) {
            this.clearFocus();
            // "SelectRangePicker:TYPE:TOKEN" passes TYPE as the tag picker object type and stores
            // TOKEN in the shared token field. With fewer than three segments, TYPE is empty and
            // the previous token is reused.
            String tokenTemp = "";
            String[] segs = type.split(":");
            if (segs.length >= 3) {
                tokenTemp = segs[1];
                token = segs[2];
            }
            showSelectRangeDialog(tokenTemp, token);
        } else if (type != null && type.startsWith("PicPicker")) {
            this.clearFocus();
            // "PicPicker:N" passes N to forResult, defaulting to 0. The top message about storage
            // permission is shown before the gallery opens, and an activity host is preferred over
            // a fragment.
            String[] segments = type.split(":");
            int max = 0;
            if (segments.length > 1) {
                max = Integer.parseInt(segments[1]);
            }

            if (activity != null) {
                AppBaseFragmentActivity.showTopMsg("访问相册选择照片，需要获取读外部存储权限。");
                com.luck.picture.lib.PictureSelector.create(activity)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                        .imageSpanCount(4)
                        .selectionMode(1)
                        .previewImage(true)
                        .isCamera(false)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .compress(true)
                        .cropCompressQuality(40)
                        .compress(true)
                        .forResult(max);
            } else if (fragment != null) {
                AppBaseFragmentActivity.showTopMsg("访问相册选择照片，需要获取读外部存储权限。");
                com.luck.picture.lib.PictureSelector.create(fragment)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                        .imageSpanCount(4)
                        .selectionMode(1)
                        .previewImage(true)
                        .isCamera(false)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .compress(true)
                        .cropCompressQuality(40)
                        .compress(true)
                        .forResult(max);
            }
        } else if (type != null && type.startsWith(DROP_LIST_PICKER_TYPE)) {
            // Only shows the menu again; the items come from setMtableData, so nothing appears
            // until data has been loaded at least once.
            if (popupMenu != null)
                popupMenu.show();
        }

    }

    /**
     * Wires the text, focus, click and touch behaviour; every setEditInputType overload ends by
     * calling this.
     */
    protected void addTextListeners() {
        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                // Only DropListPicker and KeyBoardType fields forward edits to textChangeListener;
                // text changes on every other type are not reported here.
                String newValue = arg0.toString();
                if (textChangeListener == null)
                    return;
                if (inputType != null && inputType.startsWith(DROP_LIST_PICKER_TYPE)) {
                    if (suppressMenuCallback) {
                        suppressMenuCallback = false;
                        return;
                    }
                    textChangeListener.afterTextChanged(newValue);
                } else if (inputType != null && inputType.startsWith("KeyBoardType")) {
                    textChangeListener.afterTextChanged(newValue);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                Log.d(TAG, "beforeTextChanged  " + this.toString());
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

        });

        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "setOnFocusChangeListener " + this.toString() + " " + hasFocus);
                // SYInputBarView.focusActionEnabled is a static flag shared by all fields. The
                // first field to gain focus turns it off, runs its action, and posts a reset after
                // focusActionDelay. Until then, focus changes on any field trigger no action,
                // which stops chained focus moves from opening several pickers.
                if (hasFocus && SYInputBarView.focusActionEnabled) {
                    SYInputBarView.focusActionEnabled = false;
                    showForceAction(inputType);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SYInputBarView.focusActionEnabled = true;
                        }
                    }, SYInputBarView.focusActionDelay);
                }
            }
        });

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "setOnClickListener");
            }
        });

        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A lift counts as a tap on the clear icon only between getWidth() -
                // getTotalPaddingRight() and getWidth() - getPaddingRight(). For example, with
                // width 300, total right padding 60 and right padding 10, x must fall between 240
                // and 290. That tap empties the text and consumes the event; other touches pass to
                // the normal EditText handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (getCompoundDrawables()[2] != null) {
                        // 判断触摸点是否在水平范围内
                        boolean isInnerWidth = (event.getX() > (getWidth()
                                - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight()))));
                        if (isInnerWidth) {
                            setText("");
                            return true;
                        }
                    }
                }
                return SYEditText.super.onTouchEvent(event);
            }
        });
    }

    /**
     * State for the boat dialog: boatRecords is the same list the adapter shows, so loaded records
     * appear after notifyDataSetChanged. pageNo stays 1 here.
     */
    private SYDialog chooseBoatDialog = null;
    private View chooseBoatView = null;
    private ArrayList<BoatWordBean> boatRecords = new ArrayList<>();
    private int pageNo = 1;
    private String token = "";

    /**
     * Posts the token with page number pageNo and a count of 100 to the boat list endpoint. A
     * "message" of "ok" appends the parsed records after the placeholder and refreshes the list,
     * while any message other than "ok" or "W001" is shown as a toast. A null response, malformed
     * JSON or a missing "message" key (its null throws inside the try) ends in an error toast.
     */
    private void loadBoatRecords(String strToken) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", strToken);
        params.put("pageno", String.valueOf(pageNo));
        params.put("count", String.valueOf(100));
        String url = ApiEndpoints.boatListV2Url;
        HttpUtils.POSTContext(activity, params, url, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String ret, int id) {
                if (ret == null) {
                    Toast.makeText(CHTApplication.getAppContext(), "请求失败请重试", Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    JSONObject object = JSON.parseObject(ret);
                    if (object.getString("message").equals("ok")) {
                        List<BoatWordBean> list = JSON.parseArray(object.getJSONArray("list").toJSONString(), BoatWordBean.class);
                        if (chooseBoatView == null) {
                            Log.d(TAG, "chooseBoatView == null");
                            return;
                        }
                        ListView listView = chooseBoatView.findViewById(R.id.sy_input_boatrecord_list);
                        BoatSelectAdapter myAdapter = (BoatSelectAdapter) listView.getAdapter();
                        if (pageNo == 1) {
                            boatRecords.addAll(list);
                        } else {
                            boatRecords.addAll(list);
                        }
                        myAdapter.notifyDataSetChanged();
                    } else if (object.getString("message").equals("W001")) {
                        if (boatRecords == null || boatRecords.size() == 0) {
                        } else {
                        }
                    } else {
                        Toast.makeText(CHTApplication.getAppContext(), object.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CHTApplication.getAppContext(), "数据解析失败", Toast.LENGTH_LONG).show();
                }
            }

        });
    }

    /**
     * Listeners are re-attached on each call and the dialog is created once. Adapter row events
     * are passed on to extendEventListener, and the callback always returns false.
     */
    private void showBoatRecordDialog() {
        if (chooseBoatView == null) {
            Log.d(TAG, "showChooseBoatRecordDialog == null");
            return;
        }
        ListView listView = chooseBoatView.findViewById(R.id.sy_input_boatrecord_list);
        final BoatSelectAdapter myAdapter = (BoatSelectAdapter) listView.getAdapter();
        myAdapter.setListListener(new ExtendEventListener() {
            @Override
            public boolean extendEvent(Object ret) {
                if (extendEventListener != null)
                    extendEventListener.extendEvent(ret);
                return false;
            }
        });

        // On OK, the dialog closes. If the adapter's selected position is a valid index, it is
        // stored and the BoatWordBean itself, not a string, goes to willChanageStatus. Position 0
        // is the placeholder with boat id "-1".
        chooseBoatView.findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (chooseBoatDialog != null)
                    chooseBoatDialog.dismiss();
                if (chooseBoatView != null) {
                    int selectPos = myAdapter.getCurrentSelectedIndex();
                    if (boatRecords != null && selectPos >= 0 && selectPos < boatRecords.size()) {
                        selectedBoatIndex = selectPos;
                        if (valueChangeListener != null)
                            valueChangeListener.willChanageStatus(boatRecords.get(selectPos));
                    }
                }
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BoatSelectAdapter adapter = (BoatSelectAdapter) listView.getAdapter();
                // Tapping the selected row again sets the selection to -1, so a following OK
                // reports nothing.
                adapter.setCurrentSelectedIndex(adapter.getCurrentSelectedIndex() == position ? -1 : position);
                ((BoatSelectAdapter) listView.getAdapter()).notifyDataSetChanged();
            }
        });
        if (chooseBoatDialog == null)
            chooseBoatDialog = new SYDialog(activity);
        if (!chooseBoatDialog.isShowing()) {
            chooseBoatDialog.showDialog(chooseBoatView);
        }
    }

    /**
     * selectedBoatIndex is written when a boat is confirmed. The range dialog view, its dialog and
     * the unit suffix are created lazily and reused across openings.
     */
    private int selectedBoatIndex = 0;
    private View rangeView = null;
    private SYDialog rangeDialog = null;
    private String unitSuffix = null;

    /**
     * The view and its OK handler are built once.
     */
    private void showRangeDialog() {
        if (rangeView == null) {
            rangeView = LayoutInflater.from(activity).inflate(R.layout.sy_edit_picker_rangebar,
                    null);
            rangeView.findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (rangeDialog != null) {
                        String strMinWeightValue = ((EditText) rangeView.findViewById(
                                R.id.min_weight)).getText().toString();
                        String strMaxWeightValue = ((EditText) rangeView.findViewById(
                                R.id.max_weight)).getText().toString();

                        // Only min filled gives "min以上", only max gives "max以下", and both empty
                        // gives "". With both filled, the values are compared as integers: "10"
                        // and "5" are rejected, both inputs are cleared and the dialog stays open,
                        // while "5" and "10" give "5-10".
                        if (strMinWeightValue == null || strMinWeightValue.equals("") || strMaxWeightValue == null || strMaxWeightValue.equals("")) {
                            if (strMinWeightValue != null && !strMinWeightValue.equals("")) {
                                setTextValue(strMinWeightValue + "以上");
                            } else if (strMaxWeightValue != null && !strMaxWeightValue.equals("")) {
                                setTextValue(strMaxWeightValue + "以下");
                            } else setTextValue("");
                        } else if (Integer.parseInt(strMinWeightValue.trim()) > Integer.parseInt(strMaxWeightValue.trim())) {
                            Toast.makeText(activity, "最小值不能大于最大值，请重新输入", Toast.LENGTH_LONG).show();
                            ((EditText) rangeView.findViewById(R.id.min_weight)).setText("");
                            ((EditText) rangeView.findViewById(R.id.max_weight)).setText("");
                            return;
                        } else {
                            setTextValue(strMinWeightValue.trim() + "-" + strMaxWeightValue.trim());
                        }
                        rangeDialog.dismiss();
                    }
                }
            });
        }

        if (rangeDialog == null)
            rangeDialog = new SYDialog(activity);

        EditText edMinWeight = (EditText) rangeView.findViewById(R.id.min_weight);
        EditText edMaxWeight = (EditText) rangeView.findViewById(R.id.max_weight);
        // The suffix is appended only if the hint does not already end with it, because the same
        // view is reused and would otherwise gain the suffix again on each opening.
        if (unitSuffix != null) {
            if (!edMinWeight.getHint().toString().endsWith(unitSuffix))
                edMinWeight.setHint(edMinWeight.getHint() + unitSuffix);
            if (!edMaxWeight.getHint().toString().endsWith(unitSuffix))
                edMaxWeight.setHint(edMaxWeight.getHint() + unitSuffix);
        }

        // The inputs are refilled from the current value, so reopening shows the existing range;
        // for example, "10以上" fills min with 10 and leaves max empty.
        edMinWeight.setText(getMinTextValue());
        edMaxWeight.setText(getMaxTextValue());

        edMinWeight.requestFocus();

        if (!rangeDialog.isShowing()) {
            // The second argument is 120 dp in pixels plus 30% of the screen width; SYDialog
            // decides how it is used.
            rangeDialog.showDialog(rangeView, ViewUtils.dp2px(120.0f) + (int) (ViewUtils.getScreenWidth() * 0.3f));
        }

    }

    private View dropDownView = null;
    private SYDialog dropDownDialog = null;

    /**
     * The view is built only on the first call, so type and tk configure the tag picker only then,
     * and later calls with other values keep the first setup.
     */
    private void showSelectRangeDialog(String type, String tk) {
        if (dropDownView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            dropDownView = inflater.inflate(
                    R.layout.good_list_drop_down_turn, null);
            final SYEditText minEdit = dropDownView
                    .findViewById(R.id.et_min);
            // The inner min and max inputs are themselves SYEditText fields with an empty type, so
            // focusing them triggers no picker.
            minEdit.setEditInputType(activity, R.id.et_min, "");

            final SYEditText maxEdit = dropDownView
                    .findViewById(R.id.et_max);
            maxEdit.setEditInputType(activity, R.id.et_max, "");
            dropDownView.findViewById(R.id.submit).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ((AppBaseFragmentActivity) activity).hideInput();
                            String minValue = minEdit.getText().toString().trim();
                            String maxValue = maxEdit.getText().toString().trim();

                            // At least one bound is required. The min > max check runs only when
                            // both parse as floats; if either is empty or not a number, the check
                            // is skipped and the text is built from what was entered.
                            if (minValue.length() == 0 && maxValue.length() == 0) {
                                Toast.makeText(activity, "吨位设置最小值或者最大值", Toast.LENGTH_LONG).show();
                                return;
                            }
                            try {
                                Float fMin = Float.parseFloat(minValue);
                                Float fMax = Float.parseFloat(maxValue);
                                if (fMin > fMax) {
                                    Toast.makeText(activity, "吨位最小值不能大于最大值，请重新输入", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } catch (Exception e) {

                            }

                            String tempText = "";
                            if (minValue.length() == 0) {
                                tempText = maxValue + "以下";
                            } else if (maxValue.length() == 0) {
                                tempText = minValue + "以上";
                            } else {
                                tempText = minValue + "-" + maxValue;
                            }
                            setTextValue(tempText);
                            dropDownDialog.dismiss();
                        }
                    });

            // The tag picker offers the preset strings from choose_dw_key; tapping a tag writes
            // that preset as the value and closes the dialog.
            SYCNameTagsPicker tagpicker = dropDownView.findViewById(R.id.sy_cname_tag_picker);
            final String[] forms = getResources().getStringArray(R.array.choose_dw_key);
            tagpicker.setVals(forms);
            SYCNameTagsPicker.ObjectType parse = null;
            try {
                // A type name that is not a constant of SYCNameTagsPicker.ObjectType makes valueOf
                // throw; the exception is caught and null is passed on.
                parse = SYCNameTagsPicker.ObjectType.valueOf(type);
            } catch (Exception e) {

            }
            tagpicker.setTokenAndType(tk, parse);
            tagpicker.setTagListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    setTextValue(forms[position]);
                    dropDownDialog.dismiss();
                    return true;
                }
            });
        }
        if (dropDownDialog == null) {
            dropDownDialog = new SYDialog(activity);
        }

        EditText edMin = (EditText) dropDownView.findViewById(R.id.et_min);

        edMin.setText(getMinTextValue());
        edMin.requestFocus();
        EditText edMax = (EditText) dropDownView.findViewById(R.id.et_max);
        edMax.setText(getMaxTextValue());
        if (!dropDownDialog.isShowing()) {
            // The dialog is placed just below this field: y is the field's top in the window plus
            // its height. For example, a top of 400 px and a height of 120 px give 520.
            final int[] location = new int[2];
            getLocationInWindow(location);
            final int y = location[1] + getHeight();
            dropDownDialog.showDialog(dropDownView, y);
        }
    }

    /**
     * Created only by applyInputType for "HZAreaPickerView:only:pastYearTo" and shown by the
     * matching branch of showForceAction.
     */
    private CustomDatePicker datePicker = null;

    /**
     * Sets the status listener and then delegates to the three-argument overload.
     */
    public void setEditInputType(FragmentActivity _activity, int bid, String _inputType, WillChangeStatusListener wcslistener) {
        valueChangeListener = wcslistener;
        this.setEditInputType(_activity, bid, _inputType);
    }

    /**
     * Single-type overload for activity hosts. It does not change valueChangeListener, so a
     * listener set earlier stays active.
     */
    public void setEditInputType(FragmentActivity activity, int bid, String _inputType) {
        this.activity = activity;
        barId = bid;
        this.inputType = _inputType;
        Log.d(TAG, "inputType: " + this.inputType);
        this.applyInputType(inputType);
        this.addTextListeners();
    }

    private List<String> dataList;

    /**
     * Fixes the type to the two-part "HZAreaPickerView:source" form, so showForceAction shows the
     * strings in dataArr rather than a resource array.
     */
    public void setEditInputType(FragmentActivity activity, int bid, List<String> dataArr) {
        this.activity = activity;
        barId = bid;
        this.inputType = "HZAreaPickerView:source";
        dataList = dataArr;
        Log.d(TAG, "inputType: " + this.inputType);
        this.applyInputType(inputType);
        this.addTextListeners();
    }

    /**
     * Fragment-host overload: selector activities then start from the fragment, but the branches
     * that need an activity, such as the calendar, dialogs and date picker, still depend on
     * activity having been set.
     */
    public void setEditInputType(Fragment parse, int bid, String _inputType) {
        this.fragment = parse;
        barId = bid;
        this.inputType = _inputType;
        Log.d(TAG, "inputType:" + this.inputType);
        this.applyInputType(inputType);
        this.addTextListeners();
    }

}
