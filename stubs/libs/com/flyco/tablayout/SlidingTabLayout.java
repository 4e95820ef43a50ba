/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout): a horizontally scrolling
 * row of title tabs bound to a support ViewPager. setViewPager(pager, titles, activity, fragments)
 * installs a FragmentPagerAdapter over the fragments; tapping a tab selects its page and calls the
 * OnTabSelectListener; paging moves the selection. Each tab can show a MsgView badge with a number.
 * Only the members this app calls.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = 0xff24ad9d;
    private static final int COLOR_UNSELECTED = 0xff666666;

    private final LinearLayout mTabsContainer;
    private final ArrayList<TextView> mTitleViews = new ArrayList<>();
    private final ArrayList<MsgView> mMsgViews = new ArrayList<>();
    private ViewPager mViewPager;
    private String[] mTitles;
    private int mCurrentTab;
    private float mTabPaddingPx;
    private OnTabSelectListener mListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are not read here, so the indicator, divider and text colour settings that
     * FlycoTabLayout takes from attrs have no effect, and the title colours are the two fixed
     * constants.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTabPaddingPx = dp(20);
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        if (vp == null) {
            throw new IllegalStateException("ViewPager can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        mViewPager = vp;
        mTitles = titles;
        mViewPager.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        mCurrentTab = mViewPager.getCurrentItem();
        buildTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Left and right padding of every tab title, in dp. */
    public void setTabPadding(float tabPadding) {
        mTabPaddingPx = dp(tabPadding);
        for (TextView title : mTitleViews) {
            title.setPadding((int) mTabPaddingPx, 0, (int) mTabPaddingPx, 0);
        }
    }

    /** Shows the badge of tab position with the number num. */
    public void showMsg(int position, int num) {
        MsgView msgView = getMsgView(position);
        if (msgView != null) {
            // This stub always shows num as text, while FlycoTabLayout shows a plain dot for num
            // <= 0 and 99+ above 99.
            msgView.setText(String.valueOf(num));
            msgView.setVisibility(View.VISIBLE);
        }
    }

    public MsgView getMsgView(int position) {
        // An out-of-range position gives null here, while FlycoTabLayout clamps a too-large
        // position to the last tab.
        if (position < 0 || position >= mMsgViews.size()) {
            return null;
        }
        return mMsgViews.get(position);
    }

    /** Places the badge of tab position leftPadding dp from the tab's left edge and bottomPadding dp below its top. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msgView = getMsgView(position);
        if (msgView != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msgView.getLayoutParams();
            lp.gravity = Gravity.LEFT | Gravity.TOP;
            lp.leftMargin = (int) dp(leftPadding);
            lp.topMargin = (int) dp(bottomPadding);
            msgView.setLayoutParams(lp);
        }
    }

    private void buildTabs() {
        mTabsContainer.removeAllViews();
        mTitleViews.clear();
        mMsgViews.clear();
        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(mTitles[i]);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setPadding((int) mTabPaddingPx, 0, (int) mTabPaddingPx, 0);
            tab.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            MsgView msgView = new MsgView(getContext());
            msgView.setVisibility(View.GONE);
            tab.addView(msgView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Every tab gets an equal share of the width (weight 1); FlycoTabLayout does that only
            // with tl_tab_space_equal and by default sizes tabs to their text plus padding.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            mTitleViews.add(title);
            mMsgViews.add(msgView);
        }
        updateTabStyles();
    }

    private void onTabClick(int position) {
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTitleViews.size(); i++) {
            mTitleViews.get(i).setTextColor(i == mCurrentTab ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
    }

    /**
     * Empty here, and no indicator is drawn at all, while FlycoTabLayout moves its indicator and
     * scroll as the page is dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabStyles();
        if (position < mTabsContainer.getChildCount()) {
            smoothScrollTo(mTabsContainer.getChildAt(position).getLeft(), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float dp(float value) {
        return value * getContext().getResources().getDisplayMetrics().density;
    }

    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
