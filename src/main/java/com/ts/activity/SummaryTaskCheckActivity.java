/*
 * Shows a summary screen for one service-unit entry (daily, weekly or monthly check), with one tab
 * per project type. onCreate takes the entry, company and area from the intent and the employee id
 * from the login. initView then sets up the pager, and addTitle queries the local database for the
 * project types this employee has results for under the entry's step time. Each tab holds a
 * SummaryTaskCheckFragment for its type. The right button moves on to CheckAreaActivity with the
 * same entry and ids.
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

public class SummaryTaskCheckActivity extends BaseActivity implements View.OnClickListener {

    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;
    private MyPagerAdapter mAdapter;
    private TextView mTvRightBtn;
    /**
     * Only compid and areaid come from the intent; empid is the logged-in user's id turned into a
     * string.
     */
    private String compid, areaid, empid;     //小区和项目大类

    private ServiceAreaChildItemBtn serviceAreaChildItemBtn;        //日检，周检，月检  服务单元点击项
    private String taskRsltStepTimeId;      //点击的子项的id

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Filled in step with mFragments by addTitle, so index i of both lists refers to the same
     * project type; getPageTitle relies on this.
     */
    private List<TaskCheckTabEntry> taskCheckTabEntryList = new ArrayList<>();      //标题集合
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
        // Every query on this screen uses the entry's pid as its step time id, so the entry extra
        // must be present, as toActivity puts it.
        taskRsltStepTimeId = serviceAreaChildItemBtn.getPid();
        empid = LoginInstance.getLoginInstance().getId() + "";

        initView();
    }

    /**
     * 跳转方法
     * @param mContext
     * @param serviceAreaChildItemBtn
     * @param compid
     */
    public static void toActivity(Context mContext, ServiceAreaChildItemBtn serviceAreaChildItemBtn, String compid, String areaid) {
        // Callers use this instead of building the intent themselves, because the extra keys must
        // match the ones onCreate reads.
        Intent intent = new Intent(mContext, SummaryTaskCheckActivity.class);
        intent.putExtra("serviceAreaChildItemBtn", serviceAreaChildItemBtn);
        intent.putExtra("compid", compid);
        intent.putExtra("areaid", areaid);
        mContext.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("总结");
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvRightBtn).setOnClickListener(this);
        mTvRightBtn = findViewById(R.id.tvRightBtn);
        mTvRightBtn.setText("总结");

        mSlidingTabLayout = findViewById(R.id.slidingTabLayout);
        mViewPager = findViewById(R.id.viewPager);

        // The adapter reads mFragments and taskCheckTabEntryList as they are, so it can be
        // attached before addTitle fills them.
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
     * 添加标题
     */
    private void addTitle() {
        // Groups inspection items by project type for this step time and employee, keeping each
        // type's smallest item sequence so tabs follow the earliest item. For example, type A with
        // sequences 3 and 7 and type B with 1 give the tabs B, then A. The step time is bound as a
        // parameter and the employee id is concatenated in.
        String sql = "select t.prjtypeid, t.express from (     select ts.prjtypeid, pt.express, min(ts.sequence) as sequence     from VIEW_TASK_RSLT_SS vss, BAS_INSP_TAB_S ts, BAS_PRJ_TYPE pt      where ts.id = vss.prjId       and pt.id = ts.prjtypeid       and vss.stepTimeId=?      and vss.empId=" + empid + "    group by ts.prjtypeid, pt.express ) t order by t.sequence";
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery(sql, new String[]{taskRsltStepTimeId});
        while (cursor.moveToNext()) {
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

        // titles has the same length as the entry list, so the fragment at index i gets the title
        // at index i.
        String[] titles = new String[taskCheckTabEntryList.size()];
        for (int i = 0, j = taskCheckTabEntryList.size(); i < j; i++) {
            mFragments.add(SummaryTaskCheckFragment.getInstance(taskRsltStepTimeId, serviceAreaChildItemBtn, taskCheckTabEntryList.get(i).getPrjtypeid(), areaid));
            titles[i] = taskCheckTabEntryList.get(i).getExpress();
        }
        // With no project types the tab layout is never bound to the pager and no tabs appear.
        if (titles.length != 0) {
            mSlidingTabLayout.setViewPager(mViewPager, titles, this, mFragments);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvRightBtn:
                // Passes the same entry, company and area on to the check screen.
                CheckAreaActivity.toActivity(this, serviceAreaChildItemBtn, compid, areaid);
                break;
        }
    }

    /**
     * Serves pages straight from the activity's lists, so its count and titles follow whatever
     * addTitle has added.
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
            return taskCheckTabEntryList.get(position).getExpress();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
