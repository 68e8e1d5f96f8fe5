/*
 * Shows a single list fragment inside a ViewPager, under a scrolling advert banner and a header
 * whose right button opens either a login screen or a management screen. onCreate inflates the
 * view binding, wires the header and pager, sets the title from optional Intent extras, then loads
 * adverts. loadAdverts takes cached trade adverts from the AdvertManager singleton and feeds them
 * to the banner, or asks the manager to fetch them when the cache is empty. The lifecycle methods
 * pause and resume banner scrolling, and onResume calls loadAdverts again whenever the banner is
 * not visible.
 */
package com.example.cchuangjiang.home.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.Advert.BannerAdBean;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.banner.anim.select.BannerAnimation;
import com.example.cchuangjiang.a3thParty.flcobanner.widget.Banner.base.BaseBanner;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.basic.WebViewActivity;
import com.example.cchuangjiang.binding.BoatbusinessListActivityBinding;
import com.example.cchuangjiang.home.banner.SimpleImageBanner;
import com.example.cchuangjiang.me.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class BoatBusinessListActivity extends AppBaseFragmentActivity implements ViewPager.OnPageChangeListener{
    private List<Fragment> fragments;
    BoatbusinessListActivityBinding binding;
    /**
     * Set from the "otheruserid" extra, or to "" when the extras lack either key. It stays null
     * when both keys exist but the id is null or empty.
     */
    private String otherUserId;

    /**
     * Pager adapter over the activity's fragments list. It reads the list on each call and reports
     * 0 pages while the list is null, so pages appear only once initFragments has filled it.
     */
    protected class FragmentAdapter extends FragmentStatePagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return fragments!=null?fragments.size():0;
        }
        @Override
        public Fragment getItem(int position) {
            return fragments!=null?fragments.get(position):null;
        }
    }

    /**
     * Builds four parallel lists from the cached adverts, so index i in each list describes the
     * same banner item. The click handler relies on this when it looks up the link, title and id
     * by position.
     */
    private void loadAdverts() {
        List<BannerAdBean> banners = AdvertManager.getInstance().tradeAds;
        if (banners != null && banners.size() > 0) {
            List<String> mPositions = new ArrayList<>();
            List<String> mImagePaths = new ArrayList<>();
            List<String> mTexts = new ArrayList<>();
            List<String> mLinkUrls = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                BannerAdBean item = banners.get(i);
                mPositions.add(item.getAT_ID());
                mImagePaths.add(item.getAT_Image());
                mTexts.add(item.getAT_Title());
                mLinkUrls.add(item.getAT_LinkImage());
            }
            startBanner(mImagePaths, mTexts, mLinkUrls, mPositions);
        } else {
            // No cached adverts, so the manager is asked to request them, with this activity
            // passed in; this call does not start the banner itself.
            AdvertManager.getInstance().requestAdvertContent(this);
        }
    }

    /**
     * Creates one BoatBusinessListFragment with an empty argument Bundle, so the pager has a
     * single page.
     */
    private void initFragments() {
        this.fragments = new ArrayList<>();

        BoatBusinessListFragment  fragment = new BoatBusinessListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        this.fragments.add(fragment);

    }

    /**
     * Starts the banner with images and titles, then handles taps by position. A non-empty link
     * opens WebViewActivity with the url and a title, or "" when the title list is shorter. A
     * non-empty advert id is reported to AdvertManager with the current user's token. The two
     * checks are independent, so one tap can do both.
     */
    private void startBanner(List<String> mImagePathList, final List<String> mTextList, final List<String> mLinkList, final List<String> mPositionList) {
        SimpleImageBanner banner = (SimpleImageBanner) binding.banner.setSelectAnimClass(BannerAnimation.class);
        banner.setSource(AdvertManager.getList(mImagePathList, mTextList)).startScroll();
        binding.banner.setOnItemClickL(new BaseBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mLinkList != null && mLinkList.get(position) != null && !mLinkList.get(position).isEmpty()) {
                    Intent intent = new Intent();
                    intent.setClass(BoatBusinessListActivity.this, WebViewActivity.class);
                    intent.putExtra("url", mLinkList.get(position));
                    intent.putExtra("title", mTextList != null && mTextList.size() > position ? mTextList.get(position) : "");
                    startActivity(intent);
                }
                if (mPositionList != null && mPositionList.get(position) != null && !mPositionList.get(position).isEmpty()) {
                    AdvertManager.getInstance().requestOnclickAd(BoatBusinessListActivity.this, mPositionList.get(position), user.userToken());
                }
            }
        });
    }

    /**
     * The header's right button sends users who are not logged in to LoginActivity and logged-in
     * users to BoatBusinessManageActivity.
     */
    private void initView() {
        binding.headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View rightView) {
                Intent intent = new Intent();
                if (!user.isLogin()) {
                    intent.setClass(BoatBusinessListActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                else {
                    intent.setClass(BoatBusinessListActivity.this, BoatBusinessManageActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Fragments are created before the adapter is set, so the adapter reports one page from
        // the moment it is attached.
        initFragments();
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BoatbusinessListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // 读取进入页面参数
        Bundle bundle = getIntent().getExtras();
        // Both extras must be present to get the per-user title. That title is userName followed
        // by a fixed suffix, so a null name value shows as "null" plus the suffix.
        if (bundle != null && bundle.containsKey("otheruserid")&&bundle.containsKey("otherusername")) {
            String userId = bundle.getString("otheruserid");
            String userName = bundle.getString("otherusername");
            if (userId != null && !userId.equals("")) {
                otherUserId = userId;
            }
            binding.headView.setTitle(userName+ "的船源");
        } else {
            binding.headView.setTitle("船舶交易");
            otherUserId = "";
        }
        loadAdverts();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scrolling is paused only when the banner is visible; onStop repeats the same check.
        if (binding.banner.getVisibility() == View.VISIBLE) {
            binding.banner.pauseScroll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A visible banner resumes scrolling. Otherwise loadAdverts runs again and uses any
        // adverts the manager has cached since onCreate.
        if (binding.banner.getVisibility() == View.VISIBLE) {
            binding.banner.goOnScroll();
        } else {
            loadAdverts();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (binding.banner.getVisibility() == View.VISIBLE) {
            binding.banner.pauseScroll();
        }
    }

    /**
     * The three page-change callbacks are empty. The activity registers itself as the listener but
     * does nothing when pages change.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
