/*
 * Pairs two SYEditText inputs, province first and city second, under one title, and turns focus on
 * either input into an action chosen by the inputType string. setEditInputType stores the host
 * activity, the type string and optionally a status listener, then bindListeners wires both
 * inputs, so focus actions start only after that call. A static flag on SYInputBarView debounces
 * focus across all bars. A picked province/city pair comes back through onDeal, which fills both
 * inputs and notifies the listener with this bar's id.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.HZPicker.SearchPortNameActivity;
import com.example.cchuangjiang.a3thParty.dialog.KeyboardSingleWheelDialog;
import com.example.cchuangjiang.a3thParty.dialog.WheelDoubleDialogFragment;

import java.util.List;

/*省市联动列表框*/
public class SYInputTwoBarView extends SYInputBarView implements WheelDoubleDialogFragment.DoubleSelectListener, KeyboardSingleWheelDialog.SingleSelectListener {
    private View barLayout;
    private TextView titleView, requireView;
    private SYEditText inputEdit;
    private SYEditText inputEditTwo;
    private Boolean required;

    /**
     * Action descriptor parsed by showForceAction, such as "HZAreaPickerView:file:city",
     * "KeyBoardType:2" or a string starting with "SearhPortName".
     */
    private String inputType;
    private FragmentActivity activity;
    private Fragment fragment;
    /**
     * Created on the first area action and then reused, so its arguments hold the input texts from
     * that first opening only.
     */
    private WheelDoubleDialogFragment areaDialog;
    /**
     * Handed to the dialog only when the dialog is first created, so it must be set before the
     * first area action.
     */
    private List<String> cityAreaData;
    private IndexedStatusChangeListener statusListener;

    public SYInputTwoBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sy_inputwobarview, this, true);

        barLayout = findViewById(R.id.syinputviewbarview);
        titleView = findViewById(R.id.sy_input_view_title);
        requireView = findViewById(R.id.sy_input_view_require);
        inputEdit = findViewById(R.id.sy_input_view_input_one);
        inputEditTwo = findViewById(R.id.sy_input_view_input_two);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SYInputBarView);
        if(a != null) {
            barLayout.setBackgroundColor(a.getColor(1, Color.LTGRAY));//背景色
            titleView.setText(a.getString(9));//标题

            required = a.getBoolean(8, true);//是否必输
            if(required) requireView.setVisibility(View.VISIBLE);
            else requireView.setVisibility(View.INVISIBLE);

            String hint = a.getString(7);
            if(hint != null) inputEdit.setHint(hint);
            hint =  a.getString(6);
            if(hint != null) inputEditTwo.setHint(hint);

            // One attribute controls the clear icon on both inputs.
            Boolean isedittextcancel = a.getBoolean(4, true);//是否显示清除按钮
            inputEdit.setClearIconVisible(isedittextcancel);
            inputEditTwo.setClearIconVisible(isedittextcancel);
        }
        a.recycle();
    }

    public void setTextValue(String _text){ // 设置省
        if(inputEdit != null) inputEdit.setTextValue(_text);
    }

    public String getTextValue(){
        return inputEdit.getTextValue();
    }

    public void setTextTwoValue(String _text){
        if(inputEditTwo != null) inputEditTwo.setTextValue(_text);
    }
    public String getTextTwoValue(){
        return inputEditTwo.getTextValue();
    }

    /**
     * statusListener keeps its previous value here, which is null unless the three-argument
     * overload set it.
     */
    public void setEditInputType(FragmentActivity fragmentActivity, String keyValue) {
        activity = fragmentActivity;
        inputType = keyValue;

        Log.d("inputType",keyValue);

        bindListeners();
    }

    public void setCityAreaAllData(List<String> _allAreaData){
        cityAreaData = _allAreaData;
    }

    /**
     * The first input gets SYEditText's own input-type handling only when a status listener
     * exists; the second always gets it. Each call adds another text watcher to both inputs. The
     * click and focus listeners set here replace any earlier ones, so this focus listener is the
     * one that drives showForceAction.
     */
    protected void bindListeners() {
        if(statusListener != null) {
            inputEdit.setEditInputType(activity, getId(), inputType);
        }
        inputEditTwo.setEditInputType(activity, getId(), inputType);

        inputEdit.addTextChangedListener(new InputTextWatcher());
        inputEdit.setOnClickListener(new InputClickListener());
        inputEdit.setOnFocusChangeListener(new InputFocusListener());

        inputEditTwo.addTextChangedListener(new InputTextWatcher());
        inputEditTwo.setOnClickListener(new InputClickListener());
        inputEditTwo.setOnFocusChangeListener(new InputFocusListener());
    }

    /**
     * Dispatches on the prefix of inputString; null or an unmatched prefix does nothing.
     */
    public void showForceAction(View view, String inputString){
        if(inputString != null && inputString.startsWith("HZAreaPickerView:file")){
            // "HZAreaPickerView:file:city" splits into three parts, and the last part, compared
            // ignoring case, selects the province/city dialog. Any other part count or last part
            // skips the dialog, but focus is still cleared below.
            String[] inputCodeContent = inputString.split(":");
            if(inputCodeContent.length == 3){
                String inputProvince = inputCodeContent[inputCodeContent.length - 1];
                if(inputProvince != null && inputProvince.equalsIgnoreCase("city")){
                    if(areaDialog == null) {
                        areaDialog = new WheelDoubleDialogFragment();
                        areaDialog.setTitleTxt("选择省市");
                        areaDialog.setDeal(this);
                        areaDialog.setOriginAreaAllData(cityAreaData);

                        Bundle args = new Bundle();
                        args.putInt("currentItem", 0);
                        args.putInt("currentItem2", 0);
                        args.putString("selectedValue", inputEdit.getText().toString());
                        args.putString("selectedValue2", inputEditTwo.getText().toString());
                        areaDialog.setArguments(args);
                    }
                    try {
                        if (activity instanceof FragmentActivity) {
                            areaDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "provincecity");
                        } else if (activity instanceof Activity) {

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Clearing focus lets a later tap on either input gain focus again and repeat the
            // action.
            inputEdit.clearFocus();
            inputEditTwo.clearFocus();
        }else if(inputString != null && inputString.startsWith("KeyBoardType:")){
            String[] inputCodeContent = inputString.split(":");
            // "KeyBoardType:2" yields ["KeyBoardType", "2"], which sets input type 2 on both
            // inputs. A non-numeric second part makes Integer.parseInt throw
            // NumberFormatException.
            if(inputCodeContent.length >= 2){
                inputEdit.setInputType(Integer.parseInt(inputCodeContent[1]));
                inputEditTwo.setInputType(Integer.parseInt(inputCodeContent[1]));
            }
        }else if( inputString != null && inputString.startsWith("SearhPortName") ){
            inputEdit.clearFocus();
            inputEditTwo.clearFocus();

            Intent cityIntent = new Intent();
            cityIntent.setClass(activity, SearchPortNameActivity.class);
            // The search screen receives an empty current value and this bar's id under "barId",
            // and starts with request code 0.
            cityIntent.putExtra("currentvalue", "" );
            cityIntent.putExtra("barId", this.getId());
            // The activity stored by setEditInputType takes priority; the fragment is used only
            // when no activity is stored.
            if( activity != null ){
                activity.startActivityForResult(cityIntent, 0);
            }else if(fragment != null){
                fragment.startActivityForResult(cityIntent, 0);
            }
        }
    }

    // 设置输入框焦点变化触发事件， listener为触发的后续事件
    public void setEditInputType(FragmentActivity fragmentActivity, String keyValue, IndexedStatusChangeListener listener) {
        activity = fragmentActivity;
        inputType = keyValue;
        this.statusListener = listener;
        Log.d("inputType",keyValue);

        bindListeners();
    }

    @Override
    public void onDeal(String city, int index) {

    }

    // 省市选择回调
    @Override
    public void onDeal(String province, int index0, String city, int index1) {
        // Fills both inputs from the dialog selection, then notifies the listener with this bar's
        // id and a null result; the listener's reply is ignored.
        inputEdit.setText(province);
        inputEditTwo.setText(city);

        if (statusListener != null)
            statusListener.willChanageStatus(getId(), null);
    }

    /**
     * The static focusActionEnabled flag is shared by every bar. Once any bar runs its action,
     * focus on any bar is ignored until focusActionDelay milliseconds later, when a Handler on the
     * current thread's looper sets the flag back.
     */
    private class InputFocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if(hasFocus){
                if(hasFocus && SYInputBarView.focusActionEnabled){
                    SYInputBarView.focusActionEnabled = false;
                    showForceAction(view, inputType);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SYInputBarView.focusActionEnabled = true;
                        }
                    },SYInputBarView.focusActionDelay);
                }
            }
        }
    }

    private class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    private class InputClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Checks the first input, then the second only if the first is filled, so at most one input
     * shakes. For example, a required bar with "广东" and a blank city returns false; if the
     * argument is true, it also shakes the second input and toasts the title.
     */
    @Override
    public boolean checkRequired(boolean required, Activity _activity){
        boolean passcheck = true;
        if( this.required) {
            String txtval = inputEdit.getText().toString().trim();
            if(txtval == null || txtval.length() == 0){
                passcheck = false;
                if(required) {
                    inputEdit.setAnimation(shakeAnimation(5));
                    Toast.makeText(_activity, "请输入" + titleView.getText().toString(), Toast.LENGTH_LONG).show();
                }
            }else{
                String txtvaltwo=inputEditTwo.getText().toString().trim();
                if(txtvaltwo == null || txtvaltwo.length() == 0){
                    passcheck = false;
                    if(required) {
                        inputEditTwo.setAnimation(shakeAnimation(5));
                        Toast.makeText(_activity, "请输入" + titleView.getText().toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        return passcheck;
    }
}
