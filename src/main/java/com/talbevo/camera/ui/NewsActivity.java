/*
 * Shows a news screen with ten category tabs over a ViewPager of ten fragments, where tab i shows
 * titles[i] and pages to mFragmentList index i. Fragments are built in initData and custom tab
 * views are added in initWidget. processLogic then sets the adapter, selects tab 0 and attaches
 * the two listeners. Tapping a tab moves the pager and swiping the pager selects the tab. Each
 * selection change restyles the custom tab views, which stand in for TabLayout's own indicator.
 */
package com.talbevo.camera.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talbevo.camera.R;
import com.talbevo.camera.ad.activity.BaseActivity;
import com.talbevo.camera.ad.application.App;
import com.talbevo.camera.ui.adapter.ViewPagerAdapter;
import com.talbevo.camera.ui.newsfragment.CaijingFragment;
import com.talbevo.camera.ui.newsfragment.GuojiFragment;
import com.talbevo.camera.ui.newsfragment.GuoneiFragment;
import com.talbevo.camera.ui.newsfragment.JunshiFragment;
import com.talbevo.camera.ui.newsfragment.KejiFragment;
import com.talbevo.camera.ui.newsfragment.ShehuiFragment;
import com.talbevo.camera.ui.newsfragment.TiyuFragment;
import com.talbevo.camera.ui.newsfragment.ToutiaoFragment;
import com.talbevo.camera.ui.newsfragment.YuleFragment;
import com.talbevo.camera.ui.newsfragment.shishangFragment;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity {


    /**
     * The tab loop in initWidget reads exactly ten entries, so this array needs at least ten, in
     * the same order as mFragmentList.
     */
    private String[] titles =   {"时尚", "娱乐", "头条", "军事", "财经", "国际", "国内", "科技", "社会", "体育"};
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mViewPager = findViewById(R.id.viewPager);
        mTabLayout = findViewById(R.id.tab_tl_indicator);

        CaijingFragment caijingFragment = new CaijingFragment();
        JunshiFragment junshiFragment = new JunshiFragment();
        ToutiaoFragment toutiaoFragment = new ToutiaoFragment();
        GuojiFragment guojiFragment = new GuojiFragment();
        GuoneiFragment guoneiFragment = new GuoneiFragment();
        KejiFragment kejiFragment = new KejiFragment();
        ShehuiFragment shehuiFragment = new ShehuiFragment();
        shishangFragment shishangFragment = new shishangFragment();
        TiyuFragment tiyuFragment = new TiyuFragment();
        YuleFragment yuleFragment = new YuleFragment();

        // Tab i shows titles[i] and pages to the fragment at index i of this list.
        mFragmentList.add(shishangFragment);
        mFragmentList.add(yuleFragment);
        mFragmentList.add(toutiaoFragment);
        mFragmentList.add(junshiFragment);
        mFragmentList.add(caijingFragment);
        mFragmentList.add(guojiFragment);
        mFragmentList.add(guoneiFragment);
        mFragmentList.add(kejiFragment);
        mFragmentList.add(shehuiFragment);
        mFragmentList.add(tiyuFragment);

        //setOffscreenPageLimit : viewpager的缓存范围
        mViewPager.setOffscreenPageLimit(10);
    }

    @Override
    protected void initWidget() {
        //附加tab
        for (int i = 0; i < 10; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_text_item, null);
            TextView textView = tabView.findViewById(R.id.text1);
            textView.setText(titles[i]);
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
        }

        super.initWidget();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // initAdapter runs before the listeners are attached, so its selectTab(0) styles tab 0
        // directly instead of through onTabSelected. It also needs the tabs from initWidget to be
        // present, or getTabAt(0) returns null.
        initAdapter();
        initTabListener();
        initViewPagerListener();
    }

    /**
     * 选中指定tab
     */
    private void selectTab(int index) {
        mTabLayout.getTabAt(index).select();
        // Height 0 hides TabLayout's built-in indicator; the indicator view inside each custom tab
        // is shown instead.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        // Passing false jumps straight to the page without a scroll animation.
        mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition(), false);
        TabLayout.Tab currentTab = mTabLayout.getTabAt(index);

        View customView = currentTab.getCustomView();
        TextView mTextView = currentTab.getCustomView().findViewById(R.id.text1);
        TextView mIndicatorView = customView.findViewById(R.id.indicator);
        mTextView.setTextAppearance(App.getContext(), R.style.TabLayoutTextSize);
        mIndicatorView.setVisibility(View.VISIBLE);
    }

    /**
     * tablayout被点击，viewpager选中相对应的item
     */
    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中
                mViewPager.setCurrentItem(tab.getPosition(), false);
                // Calling select() on a tab that is already selected reaches onTabReselected,
                // which does nothing, so calling selectTab from here does not loop back into
                // onTabSelected.
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中
                View customView = tab.getCustomView();
                if (customView == null) {
                    tab.setCustomView(R.layout.tab_text_item);
                }
                TextView mTextView = tab.getCustomView().findViewById(R.id.text1);
                TextView mIndicatorView = customView.findViewById(R.id.indicator);
                mTextView.setTextAppearance(App.getContext(), R.style.TabLayoutTextSizeDefault);
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab's layout
                // keeps its size when the selection moves.
                mIndicatorView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * ViewPager初始化适配器
     */
    private void initAdapter() {
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(mViewPagerAdapter);
        selectTab(0);
    }

    /**
     * viewpager 左右滑动，选中相对应的tab
     */
    private void initViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab fires onTabSelected, which calls setCurrentItem with the page
                // already showing and restyles the tabs, so swipes and taps share one styling
                // path.
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public int getContentId() {
        return R.layout.activity_news;
    }
}
