package com.example.cchuangjiang.home.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.binding.ChatHomeFragmentBinding;
import com.example.cchuangjiang.chat.addFriend.AddFriendActivity;
import com.example.cchuangjiang.friendcircle.FriendCircleFragment;
import com.example.cchuangjiang.friendlist.FriendListFragment;
import com.example.cchuangjiang.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友标签：会话列表和好友列表
 */
public class ChatHomeFragment extends AppBaseFragment {
    private ChatHomeFragmentBinding binding;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.add(new FriendCircleFragment());
        fragments.add(new FriendListFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChatHomeFragmentBinding.inflate(inflater, container, false);
        // 返回首页
        binding.headView.setOnLeftClickListener(new HeadView.OnLeftClickListener() {
            @Override
            public void onLeftClickListener(View v) {
                ((HomeActivity) getActivity()).setCurrentTab(0);
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).setCurrentTab(0);
            }
        });
        // 添加好友
        binding.addFriendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), AddFriendActivity.class);
                startActivity(intent);
            }
        });

        // RadioButton 的 id 设为下标，和 ViewPager 同步
        for (int i = 0; i < binding.chatHostTab.getChildCount(); i++) {
            binding.chatHostTab.getChildAt(i).setId(i);
        }
        binding.chatHostTab.check(0);
        binding.chatHostTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                binding.viewPager.setCurrentItem(checkedId);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.chatHostTab.check(position);
            }
        });
        binding.viewPager.setAdapter(new ChatPagerAdapter(getChildFragmentManager()));
        return binding.getRoot();
    }

    private class ChatPagerAdapter extends FragmentPagerAdapter {

        public ChatPagerAdapter(FragmentManager fm) {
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
