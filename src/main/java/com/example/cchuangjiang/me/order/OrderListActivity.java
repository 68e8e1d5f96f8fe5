/*
 * Shows two order lists in a swipeable pager, kept in step with a row of radio tabs. The first
 * page shows "myorder" orders and the second "orderme" orders. Each tab's id is reset to its
 * index, so a tab id and a page position are the same number. Checking a tab moves the pager, and
 * swiping the pager checks the matching tab. A positive "OrderListItemIndex" intent extra opens
 * the second page.
 */
package com.example.cchuangjiang.me.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends AppBaseFragmentActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {


	private ViewPager viewPager;
	private RadioGroup tabGroup;
	private List<Fragment> fragments;


	
	/**
	 * Each fragment gets its own new Bundle, so setting "orderme" cannot overwrite the "myorder"
	 * type of the first fragment. The list order fixes the page positions: 0 is "myorder" and 1 is
	 * "orderme".
	 */
	private void initFragments(){
		
		fragments=new ArrayList<Fragment>();
		Bundle bundle = new Bundle();
		bundle.putString("type", "myorder");
		Fragment fragme1 = new OrderListFragment();
		
		fragme1.setArguments(bundle);
		
		fragments.add(fragme1);	
		
		bundle = new Bundle();
		bundle.putString("type", "orderme");
		fragme1 = new OrderListFragment();
		
		fragme1.setArguments(bundle);
		
		fragments.add(fragme1);	
				
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId can be used as a page position only because onCreate renumbered the tab ids
		// from 0.
		this.viewPager.setCurrentItem(checkedId);	
	}


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.order_listactivity);
		
		// The fragments must exist before the adapter is set, because getCount and getItem read
		// this list.
		initFragments();

		findViewById(R.id.img_head_left).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				OrderListActivity.this.finish();
				
			}
		});
		//绑定控件
		this.viewPager=(ViewPager)findViewById(R.id.viewpager);
		this.tabGroup=(RadioGroup)findViewById(R.id.chat_host_tab);
		//给RadioButton设置id
		//为了和ViewPager同步用
		for(int i=0;i<tabGroup.getChildCount();i++){
			// The ids become 0 and 1 for two tabs, matching the page positions used by
			// onCheckedChanged and onPageSelected.
			tabGroup.getChildAt(i).setId(i);
		}
		//设置默认第一页
		tabGroup.check(0);
		//给RadioGroup设置监听器
		tabGroup.setOnCheckedChangeListener(this);
		//给ViewPager设置监听器
		viewPager.addOnPageChangeListener(this);
		//给ViewPager设置适配器
		viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));


		// Any positive value selects the second tab. For example 1 or 5 open page 1, while 0 or a
		// missing extra leave page 0.
		Integer itemIndex = Integer.valueOf(getIntent().getIntExtra("OrderListItemIndex", 0));
		if(itemIndex > 0){

			// RadioButton 的 id 已改为其下标
			tabGroup.check(1);
			this.viewPager.setCurrentItem(1);

		}
	}



	/**
	 * 页卡适配器（重写 PagerAdapter）
	 *
	 */
	private class OrderPagerAdapter extends FragmentPagerAdapter {

		public OrderPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Reports zero pages while the fragment list has not been built.
			if(OrderListActivity.this.fragments!=null){
				return OrderListActivity.this.fragments.size();
			}
			return 0;
		}


		@Override
		public Fragment getItem(int position) {
			// A position past the end of the list yields null instead of throwing.
			if(position < OrderListActivity.this.fragments.size())
				return OrderListActivity.this.fragments.get(position);
			else
				return null;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		tabGroup.check(position);
	}
}
