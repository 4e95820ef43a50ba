/*
 * Shows, for the logged-in employee and one step-time record, one tab per project type that still
 * has sign rows waiting for that employee, each tab backed by a FillSignatureTaskCheckFragment.
 * onCreate reads the two intent extras and calls initView, which attaches an empty MyPagerAdapter
 * and then runs addTitle. addTitle runs one raw SQL query and fills taskCheckTabEntryList and
 * mFragments in the same order before binding the tab strip. The adapter reads both lists by
 * position, so they must stay equal in length and order. Every onResume after the first calls
 * rebuild, which removes the old fragments, clears both lists and runs addTitle again.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ts.GApp;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.bean.ServiceAreaChildItemBtn;
import com.ts.bean.TaskCheckTabEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 补签名：一个工单中等待当前用户签名的项目，按项目类别分Tab
 */
public class FillSignatureTaskCheckActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Login id turned into text with + "", so a null id becomes the string "null"; it is bound
     * twice in the query, once as rss.empid and once as g.signuserid.
     */
    private String empid;
    private ServiceAreaChildItemBtn serviceAreaChildItemBtn;
    private TextView mTvRightBtn;

    /**
     * Taken from the passed button's pid; it is bound as rss.taskrsltsteptimeid and handed to
     * every tab fragment.
     */
    private String taskRsltStepTimeId;
    private String areaid;
    /**
     * onResume also runs right after onCreate, when initView has just built the tabs; this flag
     * makes that first pass skip rebuild.
     */
    private boolean isFirstTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_check);
        GApp.getInstance().addActivity(this);

        areaid = getIntent().getStringExtra("areaid");
        // The extra must be present: the next line calls getPid on it, so starting this screen
        // without it throws a NullPointerException.
        serviceAreaChildItemBtn = (ServiceAreaChildItemBtn) getIntent().getSerializableExtra("serviceAreaChildItemBtn");
        taskRsltStepTimeId = serviceAreaChildItemBtn.getPid();
        empid = LoginInstance.getLoginInstance().getId() + "";
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //签名后返回，重新生成Tabs
        if (!isFirstTime) {
            rebuild();
        }
        // Cleared after the check, so only the very first onResume is skipped and every later one
        // rebuilds.
        isFirstTime = false;
    }

    /**
     * Puts exactly the two extras that onCreate reads, under the same keys.
     */
    public static void toActivity(Context context, ServiceAreaChildItemBtn serviceAreaChildItemBtn, String areaid) {
        Intent intent = new Intent(context, FillSignatureTaskCheckActivity.class);
        intent.putExtra("serviceAreaChildItemBtn", serviceAreaChildItemBtn);
        intent.putExtra("areaid", areaid);
        context.startActivity(intent);
    }

    private void initView() {
        TextView title = findViewById(R.id.tvTitle);
        title.setText("补签名");

        findViewById(R.id.ivBack).setOnClickListener(this);
        mTvRightBtn = findViewById(R.id.tvRightBtn);
        mTvRightBtn.setText("");

        mSlidingTabLayout = findViewById(R.id.slidingTabLayout);
        mViewPager = findViewById(R.id.viewPager);
        // At this point mFragments is empty, so the pager starts with zero pages until addTitle
        // fills the list and notifies the adapter.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        addTitle();
    }

    /**
     * 移除旧的Fragment，重新查询并添加Tabs
     */
    private void rebuild() {
        // The adapter is detached before the fragments are removed, so the pager is not showing
        // pages from fragments that are being taken away.
        mViewPager.setAdapter(null);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : mFragments) {
            // The pager creates fragments lazily, so one that was never shown has no manager and
            // is not part of the transaction.
            if (fragment.getFragmentManager() != null) {
                transaction.remove(fragment);
            }
        }
        // commitNow applies the removal at once. FragmentPagerAdapter finds existing fragments by
        // a tag built from the pager id and the position, so fragments left behind would be
        // reattached in place of the new ones.
        transaction.commitNow();
        mFragments.clear();
        taskCheckTabEntryList.clear();
        // A new adapter is created rather than reused, so the pager sets up its pages again from
        // the refilled lists.
        mAdapter = new MyPagerAdapter(fm);
        mViewPager.setAdapter(mAdapter);
        addTitle();
    }

    /**
     * //===有待当前用户签名记录的类别才添加Tab
     */
    private void addTitle() {
        // Joins result rows to inspection items, project types and sign rows, keeping rows for
        // this employee and step-time where the sign user is the same employee and signflag and
        // upflag are '0'. It groups by project type and keeps each type's smallest sequence.
        // Ordering casts that sequence to int, so '9' sorts before '10'; as plain text '10' would
        // come first.
        Cursor c = GApp.getDaoInstant().getDatabase().rawQuery("select prjtypeid, express from (select ts.prjtypeid," +
                " pt.express, min(ts.sequence) as sequence" +
                " from BIL_TASK_RSLT_SS rss, BAS_INSP_TAB_S ts, BAS_PRJ_TYPE pt, BIL_TASK_RSLT_SSSG g" +
                " where ts.id = rss.prjid" +
                " and pt.id = ts.prjtypeid" +
                " and rss.id = g.taskrsltsteptimeprjid" +
                " and rss.empid=? and rss.taskrsltsteptimeid=?" +
                " and g.signuserid=? and g.signflag='0' and g.upflag='0' and g.id>'0'" +
                " group by ts.prjtypeid, pt.express )t order by cast(t.sequence as int)", new String[]{empid, taskRsltStepTimeId, empid});
        // Each row becomes one tab entry; number is left unset here.
        while (c.moveToNext()) {
            TaskCheckTabEntry model = new TaskCheckTabEntry();
            model.setPrjtypeid(c.getString(c.getColumnIndex("prjtypeid")));
            model.setExpress(c.getString(c.getColumnIndex("express")));
            taskCheckTabEntryList.add(model);
        }
        c.close();

        // Titles and fragments are built in one loop over the same list, so title i always belongs
        // to fragment i.
        String[] titles = new String[taskCheckTabEntryList.size()];
        for (int i = 0, size = taskCheckTabEntryList.size(); i < size; i++) {
            mFragments.add(FillSignatureTaskCheckFragment.getInstance(taskRsltStepTimeId, serviceAreaChildItemBtn, taskCheckTabEntryList.get(i).getPrjtypeid(), areaid));
            titles[i] = taskCheckTabEntryList.get(i).getExpress();
        }
        // The adapter count is updated before the tab strip is bound, so the strip sees the new
        // page count.
        mAdapter.notifyDataSetChanged();

        // When no type has pending sign rows, the strip is hidden and the pager keeps zero pages.
        if (titles.length != 0) {
            mSlidingTabLayout.setVisibility(View.VISIBLE);
            mSlidingTabLayout.setViewPager(mViewPager, titles, this, mFragments);
        } else {
            mSlidingTabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;
    private MyPagerAdapter mAdapter;
    /**
     * Shared with MyPagerAdapter and kept in step with taskCheckTabEntryList: index i of each list
     * describes the same tab.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<TaskCheckTabEntry> taskCheckTabEntryList = new ArrayList<>();

    /**
     * Returns the fragments already built by addTitle instead of creating new ones; the count
     * comes from mFragments and titles from taskCheckTabEntryList.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes taskCheckTabEntryList with a pager position, which only works while it
            // matches mFragments in size.
            return taskCheckTabEntryList.get(position).getExpress();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
