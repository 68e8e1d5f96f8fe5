/*
 * Shows the sale form and the buy form as two pages of a ViewPager, kept in step with a two-button
 * RadioGroup. The shared selectedIndex records the current page for both listeners, so a swipe and
 * a radio check do not trigger each other again. onCreate builds the fragments before the adapter
 * reads them. It then posts the user token to the trade-count endpoint and turns the returned
 * message code into a dialog, a charge dialog, a toast or nothing.
 */
package com.example.cchuangjiang.home.business;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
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
 * 船舶交易信息发布
 */
public class BoatBusinessPublishActivity extends AppBaseFragmentActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener{
	
	private ViewPager        viewPager;
	private RadioGroup       radioGroup;
	private List<Fragment>   fragments;
	/**
	 * Current page index: 0 is the sale page (R.id.sale) and 1 is the buy page (R.id.buy).
	 */
	private int selectedIndex = 0;
	
	/**
	 * The order in which fragments are added fixes the page indexes that onCheckedChanged and
	 * onPageSelected rely on.
	 */
	private void initFragments() {
		fragments = new ArrayList<>();
		BoatSalePublishFragment product = new BoatSalePublishFragment();
		fragments.add(product);
		BoatBusinessPublishFragment server = new BoatBusinessPublishFragment();
		fragments.add(server);
	}
	
	private void requestPublishForm() {
		Map<String, String> params = new HashMap<>();
		// Only the token is sent; the response is read as JSON with "message" and "result" fields.
		params.put("token", user.userToken());
		HttpUtils.POSTContext(this, params, ApiEndpoints.boatTradeTodayCountUrl, true, new HttpCallback() {
			// A network failure shows nothing to the user.
			@Override
			public void onError(Call call, Exception e, int id) {
			
			}
			@Override
			public void onResponse(String response, int id) {
				if(response != null) {
					try {
						JSONObject object = JSON.parseObject(response);
						String message = object.getString("message");
						// The two OK codes are compared case-sensitively and the tip codes
						// case-insensitively. If "message" is absent, the null check throws inside
						// the try and the parse-failure toast is shown.
						if (message.equals("OK_INFO_UPDATE")||message.equals("OK_INFO_NO_EXCEED")) {//这两种结果无需提示
						}
						else if(message.equalsIgnoreCase("E_INFO_TIP1")) {
							openDialog(object.getString("result"));
						}
						else if(message.equalsIgnoreCase("E_INFO_TIP2")) {
							openChargeDialog(BoatBusinessPublishActivity.this,object.getString("result"), Boolean.TRUE);
						}else {
							Toast.makeText(BoatBusinessPublishActivity.this, object.getString("result"), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(BoatBusinessPublishActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(BoatBusinessPublishActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	@Override
	public void onCheckedChanged(RadioGroup arg0, int arg1) {
		// Each case moves the pager only when the index actually changes, and it jumps without
		// animation. When onPageSelected checks a button after a swipe, the index already matches,
		// so no second page change follows.
		switch (arg1) {
			case R.id.sale:
				if(selectedIndex != 0){
					selectedIndex = 0;
					viewPager.setCurrentItem(0,false);
				}
				break;
			case R.id.buy:
				if(selectedIndex != 1){
					selectedIndex = 1;
					viewPager.setCurrentItem(1,false);
				}
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boatbusiness_publishactivity);
		// Must run before setAdapter, because getCount and getItem read fragments.
		initFragments();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new PublishPagerAdapter(getSupportFragmentManager()));
		viewPager.addOnPageChangeListener(this);
		radioGroup = (RadioGroup) this.findViewById(R.id.radiogroup);
		radioGroup.setOnCheckedChangeListener(this);
		requestPublishForm();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	protected class PublishPagerAdapter extends FragmentStatePagerAdapter {
		
		public PublishPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public int getCount() {
			// Returns 0 while fragments is null, so the pager shows no pages until initFragments
			// has run.
			if(fragments != null) {
				return fragments.size();
			}
			return 0;
		}
		
		@Override
		public Fragment getItem(int arg0) {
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
	@Override
	public void onPageSelected(int arg0) {
		// Sets selectedIndex before radioGroup.check so that the resulting onCheckedChanged call
		// sees the same index and does nothing.
		switch (arg0){
			case 0:
				selectedIndex = 0;
				radioGroup.check(R.id.sale);
				break;
			case 1:
				selectedIndex = 1;
				radioGroup.check(R.id.buy);
				break;
		}
	}
}
