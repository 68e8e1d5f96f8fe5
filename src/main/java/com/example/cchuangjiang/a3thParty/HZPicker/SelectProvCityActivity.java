/*
 * Shows a province-and-city picker and returns its text to the caller. onCreate maps the "bizType"
 * and "type" extras to the preference enums and the title. initView then hands the picker the
 * current value, history type and business type. The picker's confirm returns the trimmed text as
 * "selectedPort" with barId; its search action opens the port search screen, whose answer is added
 * to the picker.
 */
package com.example.cchuangjiang.a3thParty.HZPicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.cchuangjiang.a3thParty.SYWidget.SYCityHorizListPicker;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.ActivitySelectProvCityBinding;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

public class SelectProvCityActivity extends AppBaseFragmentActivity  {
    ActivitySelectProvCityBinding binding;
    private SharePreferenceUtils.TypeHistroyPort historyPortType;
    private SharePreferenceUtils.BizType bizType;
    private String currentValue;
    private int barId;
    private void initView() {
        binding.syDropdownCityHorizPicker.setListener(new SYCityHorizListPicker.OnPickerClickListener() {
            @Override
            public void onclick(View view) {
                // Confirm returns the picker text trimmed, tagged with this screen's barId like
                // the other pickers.
                String currentvalue = binding.syDropdownCityHorizPicker.getPickerTextValue().trim();
                Intent i = new Intent();
                i.putExtra("selectedPort", currentvalue == null ? "" : currentvalue);
                i.putExtra("barId", barId);
                setResult(RESULT_OK, i);
                finish();
            }

            //选择港口名
            @Override
            public void handOnClick(View view) {
                Intent i = new Intent();
                i.setClass(SelectProvCityActivity.this, SearchPortNameActivity.class);
                i.putExtra("barId", barId);//区分同一个页面中存在多个控件
                i.putExtra("style", "search");
                // The search screen gets this barId so onActivityResult can drop answers meant for
                // another picker; request code 0 is not checked on return.
                startActivityForResult(i, 0);
            }
        });
        // 将联动控件设置 输入框的现值
        binding.syDropdownCityHorizPicker.setPickerTextValue(currentValue);
        // 将联动控件设置历史记录的类型
        binding.syDropdownCityHorizPicker.setType(historyPortType);
        // 将联动控件设置的业务类型
        binding.syDropdownCityHorizPicker.setBizType(bizType);
    }

    /**
     * 自定义ActivityForResult获取startActivityForResult请求返回值
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回的intent对象
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed searches change nothing.
        if (resultCode != RESULT_OK) return;
        int fromBarId = data.getIntExtra("barId", 0);
        // A result carrying another barId belongs to a different picker on the caller's page and
        // is dropped.
        if (barId != fromBarId) return;
        // The search screen answers with a Parcelable result, unlike this screen's string; only
        // its keyword is added to the picker.
        SearchPortNameActivity.SearchPortNameResult selectedPort = data.getParcelableExtra("selectedPort");
        binding.syDropdownCityHorizPicker.addPickerText(selectedPort.keyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectProvCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        barId = getIntent().getIntExtra("barId", 0);
        String bt = getIntent().getStringExtra("bizType");
        // Matching ignores case, so "Good" and "good" both map to Good; unknown values fall back
        // to OTHER.
        if (bt.equalsIgnoreCase("good")) {
            bizType = SharePreferenceUtils.BizType.Good;
        } else if (bt.equalsIgnoreCase("boat")) {
            bizType = SharePreferenceUtils.BizType.Boat;
        } else {
            bizType = SharePreferenceUtils.BizType.OTHER;
        }
        String type = getIntent().getStringExtra("type");
        // "szd" and "ddd" also set the header title; other types keep the layout's title.
        if (type.equalsIgnoreCase("szd")) {
            historyPortType = SharePreferenceUtils.TypeHistroyPort.SZD;
            binding.headView.setTitle("选择或输入发货地");
        } else if (type.equalsIgnoreCase("ddd")) {
            historyPortType = SharePreferenceUtils.TypeHistroyPort.DDD;
            binding.headView.setTitle("选择或输入到达地");
        } else {
            historyPortType = SharePreferenceUtils.TypeHistroyPort.OTHER;
        }
        currentValue = getIntent().getStringExtra("currentvalue");
        // initView needs currentValue, historyPortType and bizType, so it runs only after all
        // extras are read.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 请求定位
        binding.syDropdownCityHorizPicker.requestLocation();
    }
}
