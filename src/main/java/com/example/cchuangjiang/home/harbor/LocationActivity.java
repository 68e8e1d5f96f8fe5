package com.example.cchuangjiang.home.harbor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.LocationActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 发布人位置：显示该手机号用户最后上传的位置
 */
public class LocationActivity extends AppBaseFragmentActivity {

    LocationActivityBinding binding;
    private AMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LocationActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headView.setTitle("位置信息");

        binding.mapView.onCreate(savedInstanceState);
        map = binding.mapView.getMap();
        LatLng latLng = new LatLng(31.366019, 118.384108);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 7));

        String phone = getIntent().getStringExtra("registerPhoneNum");
        binding.phoneInputBar.setEditInputType(this, "KeyBoardType:3");
        binding.phoneInputBar.setTextValue(phone);
        binding.phoneInputBar.setRightExtraView("查询", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                loadLocation(binding.phoneInputBar.getTextValue());
            }
        });

        loadLocation(phone);
    }

    /**
     * 查询手机号用户的最后位置
     */
    private void loadLocation(String phone) {
        if (StringUtils.isEmpty(phone)) {
            binding.locationInfo.setText("请输入手机号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("mobile", phone);
        HttpUtils.POSTContext(this, params, ApiEndpoints.userLocationUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (response == null) {
                    Toast.makeText(LocationActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    JSONObject json = JSON.parseObject(response);
                    if (!"ok".equalsIgnoreCase(json.getString("message"))) {
                        binding.locationInfo.setText("该用户未安装船货通不能定位，请提示他安装！");
                        return;
                    }
                    String addr = json.getString("addr");
                    String ptime = json.getString("ptime");
                    if (StringUtils.isEmpty(addr)) {
                        binding.locationInfo.setText("该用户暂无定位信息");
                        return;
                    }
                    binding.locationInfo.setText(addr + "\n定位时间  " + (StringUtils.isEmpty(ptime) ? "无" : ptime));
                    String latitude = json.getString("latitude");
                    String longitude = json.getString("longitude");
                    if (CommonUtils.isNumeric(latitude) && CommonUtils.isNumeric(longitude)) {
                        showMarker(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), addr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(LocationActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showMarker(LatLng latLng, String addr) {
        TextView text = new TextView(this);
        text.setText(addr);
        text.setBackgroundColor(0xffffffff);
        text.setTextColor(0xff1b8ffc);
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromView(text))
                .zIndex(9)
                .draggable(false);
        map.addMarker(markerOption);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }
}
