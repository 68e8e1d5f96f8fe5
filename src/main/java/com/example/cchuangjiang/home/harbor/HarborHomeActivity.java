package com.example.cchuangjiang.home.harbor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.HaborExtrainfoBinding;
import com.example.cchuangjiang.binding.HarborHomeactivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.me.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 港口船舶：在地图上显示船队船舶最后位置
 */
public class HarborHomeActivity extends AppBaseFragmentActivity {

    HarborHomeactivityBinding binding;
    private AMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        binding = HarborHomeactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headView.setTitle("港口船舶");
        // 当前城市及所在港口
        binding.cityname.setText(user.toString("bei17"));
        binding.gangkoucity.setText(user.toString("gangkou"));

        binding.mapview.onCreate(savedInstanceState);
        map = binding.mapview.getMap();
        LatLng latLng = new LatLng(31.366019, 118.384108);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 7));
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = (Bundle) marker.getObject();
                Intent intent = new Intent();
                intent.setClass(HarborHomeActivity.this, HarborBoatListActivity.class);
                intent.putExtra("userid", bundle.getInt("fid"));
                intent.putExtra("username", bundle.getString("name"));
                intent.putExtra("tel", bundle.getString("mobile"));
                startActivity(intent);
                return true;
            }
        });
        loadBoatFriends();
    }

    /**
     * 获取船队成员及其位置
     */
    private void loadBoatFriends() {
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("pageno", "1");
        HttpUtils.POSTContext(this, params, ApiEndpoints.boatFriendListUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (response == null) {
                    Toast.makeText(HarborHomeActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    JSONObject json = JSON.parseObject(response);
                    if (!"ok".equals(json.getString("message")) || json.getIntValue("count") <= 0) {
                        Toast.makeText(HarborHomeActivity.this, "没有船队信息，请添加", Toast.LENGTH_LONG).show();
                        return;
                    }
                    JSONArray list = json.getJSONArray("list");
                    LatLng lastLatLng = null;
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject boat = list.getJSONObject(i);
                        String latitude = boat.getString("latitude");
                        String longitude = boat.getString("longitude");
                        if (!CommonUtils.isNumeric(latitude) || !CommonUtils.isNumeric(longitude)) {
                            continue;// 未定位
                        }
                        lastLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                        addBoatMarker(boat, lastLatLng);
                    }
                    if (lastLatLng != null) {
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 9));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HarborHomeActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void addBoatMarker(JSONObject boat, LatLng latLng) {
        HaborExtrainfoBinding infoBinding = HaborExtrainfoBinding.inflate(getLayoutInflater());
        infoBinding.name.setText(boat.getString("name"));
        String ptime = boat.getString("ptime");
        infoBinding.ptme.setText((ptime == null || ptime.equals("")) ? "无" : ptime);
        Bundle bundle = new Bundle();
        bundle.putInt("fid", boat.getIntValue("fid"));
        bundle.putString("name", boat.getString("name"));
        bundle.putString("mobile", boat.getString("mobile"));
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromView(infoBinding.getRoot()))
                .zIndex(9)
                .draggable(false);
        Marker marker = map.addMarker(markerOption);
        marker.setObject(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding != null) {
            binding.mapview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding != null) {
            binding.mapview.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.mapview.onDestroy();
        }
    }
}
