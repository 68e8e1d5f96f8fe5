/*
 * Shows a ViewPager of friend-search pages, with the page fragments built once in onCreate. Right
 * now the list holds a single FriendSearchFragment with the argument "type" set to "all". The
 * inner adapter reads the activity's fragments field on every getCount and getItem call, so the
 * pager shows exactly what that list holds.
 */
package com.example.cchuangjiang.chat.addFriend;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class AddFriendActivity extends AppBaseFragmentActivity {
	
	private ViewPager viewPager;
	private List<Fragment> fragments;

	/**
	 * Each entry added here becomes one pager page, in list order.
	 */
	private void initFragments() {
		fragments = new ArrayList<Fragment>();

		FriendSearchFragment searchFragment = new FriendSearchFragment();
		Bundle bundle = new Bundle();
		bundle.putString("type", "all");
		searchFragment.setArguments(bundle);
		fragments.add(searchFragment);
	}

	private void initView() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new FriendPagerAdapter(getSupportFragmentManager()));
	}

	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		setContentView(R.layout.friend_add_activity);
		
		// initFragments must run before initView; if the adapter were attached first, getCount
		// would see a null list and report zero pages.
		initFragments();
		initView();
	}
	
	@Override
	protected void onPause(){
		super.onPause();
	}
	
	@Override
	protected void onResume(){
        super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	protected class FriendPagerAdapter extends FragmentStatePagerAdapter {

		public FriendPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public int getCount() {
			// A null list yields zero pages rather than an exception.
			if(fragments != null){
				return fragments.size();
			}else{
				return 0;
			}
		}

		@Override
		public Fragment getItem(int position) {
			if(fragments != null){
				return fragments.get(position);
			}else{
				return null;
			}
		}
	}
	

}
