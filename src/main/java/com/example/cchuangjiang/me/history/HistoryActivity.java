package com.example.cchuangjiang.me.history;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.HistoryPageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录：我浏览的 / 浏览我的；带infoId时只显示该条信息的浏览者
 */
public class HistoryActivity extends AppBaseFragmentActivity
        implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    HistoryPageBinding binding;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HistoryPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String infoName = getIntent().getStringExtra("infoName");
        String infoId = getIntent().getStringExtra("infoId");
        if (infoName != null && infoName.length() > 0) {
            binding.headView.setTitle(infoName);
        } else {
            binding.headView.setTitle("浏览记录");
        }

        if (infoId != null && infoId.length() > 0) {
            // 单条信息的浏览者
            binding.titleRadio.setVisibility(View.GONE);
            fragments.add(HistoryFragment.newInstance(1, infoId));
        } else {
            binding.boatAll.setText("我浏览的");
            binding.boatNh.setText("浏览我的");
            fragments.add(HistoryFragment.newInstance(0, null));
            fragments.add(HistoryFragment.newInstance(1, null));
        }

        binding.viewpager.setAdapter(new HistoryPagerAdapter(getSupportFragmentManager()));
        binding.viewpager.addOnPageChangeListener(this);
        binding.typeRadioGroup.setOnCheckedChangeListener(this);
        binding.typeRadioGroup.check(R.id.boat_all);
    }

    //选择tab事件
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.boat_all) {
            binding.viewpager.setCurrentItem(0, false);
        } else if (checkedId == R.id.boat_nh && fragments.size() > 1) {
            binding.viewpager.setCurrentItem(1, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        binding.typeRadioGroup.check(position == 0 ? R.id.boat_all : R.id.boat_nh);
    }

    //列表的适配器，管理多个fragment
    class HistoryPagerAdapter extends FragmentPagerAdapter {

        public HistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
