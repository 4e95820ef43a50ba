/*
 * Review screen for one inspection step. It shows one tab per project type for which the current
 * employee has review rows at this step time. The intent carries the area button, the service area
 * id and the region id. The button's pid is the step time id that the tab query and every tab
 * fragment filter on. The tab list and the fragment list are filled together in addTitle and share
 * indices, which the pager adapter relies on. The right-hand button opens CheckAreaActivity with
 * the same three values.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ts.GApp;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.bean.ServiceAreaChildItemBtn;
import com.ts.bean.TaskCheckTabEntry;
import com.ts.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class ReviewTaskCheckActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvRightBtn;
    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;
    private MyPagerAdapter mAdapter;
    /**
     * Index i here is the fragment for tab i in taskCheckTabEntryList.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>(); //fragment导航管理
    private String compid;// 服务区ID
    private String areaid;// 区域ID
    private ServiceAreaChildItemBtn serviceAreaChildItemBtn;
    /**
     * Step time id taken from the button's pid; it is the first query argument both here and in
     * each fragment.
     */
    private String taskRsltStepTimeId;
    private List<TaskCheckTabEntry> taskCheckTabEntryList = new ArrayList<>();//复查Tab集合
    private String empid;//用户Id
    private List<String> prjtypeidList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_check);
        GApp.getInstance().addActivity(this);
        AppManager.getAppManager().addActivity(this);
        compid = getIntent().getStringExtra("compid");
        areaid = getIntent().getStringExtra("areaid");
        serviceAreaChildItemBtn = (ServiceAreaChildItemBtn) getIntent().getSerializableExtra("serviceAreaChildItemBtn");
        // The intent must carry serviceAreaChildItemBtn, as toActivity always does. Without it
        // this line throws before the view is built.
        taskRsltStepTimeId = serviceAreaChildItemBtn.getPid();
        empid = LoginInstance.getLoginInstance().getId() + "";
        initView();
    }

    public static void toActivity(Context context, ServiceAreaChildItemBtn serviceAreaChildItemBtn, String compid, String areaid) {
        Intent intent = new Intent(context, ReviewTaskCheckActivity.class);
        intent.putExtra("serviceAreaChildItemBtn", serviceAreaChildItemBtn);
        intent.putExtra("compid", compid);
        intent.putExtra("areaid", areaid);
        context.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("复查");
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvRightBtn).setOnClickListener(this);
        mTvRightBtn = findViewById(R.id.tvRightBtn);
        mTvRightBtn.setText("复查");
        mSlidingTabLayout = findViewById(R.id.slidingTabLayout);
        mViewPager = findViewById(R.id.viewPager);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        addTitle();
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 添加Title
     */
    private void addTitle() {

        StringBuffer buffer = new StringBuffer();
        // The inner query joins review rows to their inspection items and project types, keeps
        // only this step time and employee, and gives each project type the lowest item sequence
        // it contains. The outer query orders the tabs by that value. For example, a type whose
        // items have sequences 3 and 7 ranks as 3, so it comes after a type whose only item is 1.
        buffer.append("select t.prjtypeid, t.express from (");
        buffer.append("    select ts.prjtypeid, pt.express, min(ts.sequence) as sequence ");
        buffer.append("    from VIEW_TASK_RSLT_SS vss, BAS_INSP_TAB_S ts, BAS_PRJ_TYPE pt ");
        buffer.append("     where ts.id = vss.prjId ");
        buffer.append("      and pt.id = ts.prjtypeid  ");
        buffer.append("     and vss.stepTimeId=? ");
        buffer.append("     and vss.empId=? ");
        buffer.append("   group by ts.prjtypeid, pt.express");
        buffer.append(" ) t order by t.sequence");

        // The argument order follows the placeholders: step time id first, then employee id.
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery(buffer.toString(),new String[]{taskRsltStepTimeId, empid});
        while (cursor.moveToNext()){
            String prjtypeid = cursor.getString(cursor.getColumnIndex("prjtypeid"));
            String express = cursor.getString(cursor.getColumnIndex("express"));
            prjtypeidList.add(prjtypeid);
            TaskCheckTabEntry taskCheckTabEntry = new TaskCheckTabEntry();
            taskCheckTabEntry.setPrjtypeid(prjtypeid);
            taskCheckTabEntry.setExpress(express);
            taskCheckTabEntry.setNumber("");
            taskCheckTabEntryList.add(taskCheckTabEntry);
        }
        cursor.close();

        String[] mTitles = new String[taskCheckTabEntryList.size()];
        // One fragment per tab, built with the same step time, button and region, and differing
        // only in project type.
        for (int i = 0,len = taskCheckTabEntryList.size(); i < len; i++) {
            mFragments.add(ReviewTaskCheckFragment.getInstance(taskRsltStepTimeId, serviceAreaChildItemBtn, taskCheckTabEntryList.get(i).getPrjtypeid(),areaid));
            mTitles[i] = taskCheckTabEntryList.get(i).getExpress();
        }

        // With no matching rows there are no titles, and the tab layout is not bound to the pager
        // at all.
        if (mTitles.length != 0){
            mSlidingTabLayout.setViewPager(mViewPager, mTitles, this, mFragments);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // Finished through AppManager, which this activity registered with in onCreate.
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.tvRightBtn:
                CheckAreaActivity.toActivity(this, serviceAreaChildItemBtn, compid, areaid);
                break;
        }
    }

    /**
     * TabLayout适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list; page titles read the tab list at the
            // same index, so both lists must stay the same length.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return taskCheckTabEntryList.get(position).getExpress();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
