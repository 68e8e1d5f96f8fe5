/*
 * Shows the sale/rent form as the only page of a ViewPager. It reads the optional "infoid" extra
 * to set the edit title or the publish title. It posts the user token, plus that id when present,
 * to the trade-count endpoint. Each reply code is handled as in the buy variant: silent for the
 * two OK codes, a dialog or charge dialog for the tip codes, and the "result" text as a toast
 * otherwise.
 */
package com.example.cchuangjiang.home.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 船舶出租出售信息发布
 */
public class BoatBusinessPublishSaleActivity extends AppBaseFragmentActivity implements ViewPager.OnPageChangeListener{
	
	private ViewPager        viewPager;
	private List<Fragment>   fragments;
	/**
	 * An empty or missing value selects publish mode; a non-empty value selects edit mode and is
	 * sent as "id".
	 */
	private String           infoId;
	HeadView headView;
	private void initFragments() {
		
		fragments = new ArrayList<>();
		
		BoatSalePublishFragment server = new BoatSalePublishFragment();
		fragments.add(server);
	}
	
	private void submitInfo(String info_id) {
		Map<String, String> params = new HashMap<>();
		params.put("token", user.userToken());
		// Checking the length keeps an empty extra from being posted as an id.
		if(info_id != null && info_id.length()>0)
			params.put("id",info_id);
		HttpUtils.POSTContext(this, params, ApiEndpoints.boatTradeTodayCountUrl, true, new HttpCallback() {
			// Errors from the request are ignored without feedback.
			@Override
			public void onError(Call call, Exception e, int id) {
			
			}
			@Override
			public void onResponse(String response, int id) {
				if(response != null) {
					try {
						JSONObject object = JSON.parseObject(response);
						String message = object.getString("message");
						// A missing "message" field causes a null dereference, which the catch
						// turns into the parse-failure toast.
						if (message.equals("OK_INFO_UPDATE")||message.equals("OK_INFO_NO_EXCEED")) {//这两种结果无需提示
						}
						else if(message.equalsIgnoreCase("E_INFO_TIP1")) {
							openDialog(object.getString("result"));
						}
						else if(message.equalsIgnoreCase("E_INFO_TIP2")) {
							openChargeDialog(BoatBusinessPublishSaleActivity.this,object.getString("result"), Boolean.TRUE);
						}else {
							Toast.makeText(BoatBusinessPublishSaleActivity.this, object.getString("result"), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(BoatBusinessPublishSaleActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(BoatBusinessPublishSaleActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boatbusiness_publishsaleactivity);
		// This must run before SalePagerAdapter is attached, since its getCount and getItem read
		// fragments.
		initFragments();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new SalePagerAdapter(getSupportFragmentManager()));
		viewPager.addOnPageChangeListener(this);
		headView = findViewById(R.id.head_view);
		Intent intent = getIntent();
		// If getIntent returned null, the header keeps its layout title and infoId remains null.
		if(intent != null) {
			infoId = intent.getStringExtra("infoid");
			if(infoId != null && infoId.length() > 0) {
				headView.setTitle("船舶出租出售修改");
			}else{
				headView.setTitle("船舶出租出售发布");
			}
		}
		// Runs whether or not an id was found, so publish mode also posts the token.
		submitInfo(infoId);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	protected class SalePagerAdapter extends FragmentStatePagerAdapter {
		
		public SalePagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public int getCount() {
			if(fragments != null) {
				return fragments.size();
			}
			return 0;
		}
		
		@Override
		public Fragment getItem(int arg0) {
			// The list holds one fragment, so index 0 is the only valid page.
			if(fragments != null && fragments.size() > 0) {
				return fragments.get(arg0);
			}
			return null;
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	/**
	 * A single page never changes, so this listener does nothing.
	 */
	@Override
	public void onPageSelected(int arg0) {
	}
}
