/*
 * Hosts three news list pages in a ViewPager with a RadioGroup of tabs and keeps the checked tab
 * and the visible page in step. initFragments creates three NewsListFragment instances tagged with
 * list types 1, 2 and 3, and the pager adapter serves them by position from the shared fragments
 * list. Tapping a tab moves the pager through onCheckedChanged. Swiping fires onPageSelected,
 * which checks the matching tab. currentIndex records the page that either handler last moved to.
 */
package com.example.cchuangjiang.home.news;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

//新闻首页
public class NewsHomeActivity extends AppBaseFragmentActivity
    implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    private ViewPager pager;
    private RadioGroup tabs;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Position of the visible page; it starts at 0 and is compared before every tab-driven page
     * change.
     */
    private int currentIndex = 0;

    //初始化底部fragment
    private void initFragments() {
        NewsListFragment fragment1 = new NewsListFragment();
        fragment1.setQiehuan(1);
        NewsListFragment fragment2 = new NewsListFragment();
        fragment2.setQiehuan(2);
        NewsListFragment fragment3 = new NewsListFragment();
        fragment3.setQiehuan(3);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
    }

    //选择tab事件
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tab ids do not follow page order: consulting maps to page 1 and laws to page 2. Skipping
        // the call when currentIndex already matches ends the echo where onPageSelected checks a
        // tab and that check fires this handler again. Passing false switches pages without the
        // scroll animation.
        switch (checkedId) {
            case R.id.news :
                if (currentIndex != 0) {
                    currentIndex = 0;
                    pager.setCurrentItem(currentIndex, false);
                }
                break;
            case R.id.laws :
                if (currentIndex != 2) {
                    currentIndex = 2;
                    pager.setCurrentItem(currentIndex, false);
                }
                break;
            case R.id.consulting :
                if (currentIndex != 1) {
                    currentIndex = 1;
                    pager.setCurrentItem(currentIndex, false);
                }
                break;
            default :
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_homeactivity);
        this.initFragments();
        pager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter reads the fragments list directly, so initFragments has to run before this
        // line, or getCount would report zero pages.
        pager.setAdapter(new NewsPagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(this);
        tabs = (RadioGroup) findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener(this);
        // 默认显示首页
        pager.setCurrentItem(currentIndex);
    }

    //列表的适配器，管理多个fragment
    class NewsPagerAdapter extends FragmentPagerAdapter {

        public NewsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            int count = 0;
            if (fragments != null) {
                count = fragments.size();
            }
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if (fragments != null) {
                // position ranges from 0 to getCount() - 1, so the lookup stays within the three
                // fragments.
                fragment = fragments.get(position);
            }
            return fragment;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onPageScrollStateChanged(int state) {}

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    //选中index发生变化的回调
    public void onPageSelected(int position) {
        switch (position) {
            case 0 :
                // currentIndex is updated before the tab is checked, so the onCheckedChanged call
                // that follows finds nothing to change. For example, swiping to page 2 sets
                // currentIndex to 2, checks laws, and onCheckedChanged then skips setCurrentItem.
                currentIndex = 0;
                tabs.check(R.id.news);
                break;
            case 1:
                currentIndex = 1;
                tabs.check(R.id.consulting);
                break;
            case 2 :
                currentIndex = 2;
                tabs.check(R.id.laws);
                break;
            default :
                break;
        }
    }
}
