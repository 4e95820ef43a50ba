/*
 * Shows one completed timed step record as a set of tabs, one per project type found in its
 * sub-records for the current employee. addTitle queries those types, builds one
 * CompleteTaskCheckFragment per type, and binds the titles and fragments to the sliding tab
 * layout. MyPagerAdapter serves the same fragment and title lists to the ViewPager. The record's
 * pid is used as the step-time id for both the query and every fragment.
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

import java.util.ArrayList;
import java.util.List;

public class CompleteTaskCheckActivity extends BaseActivity implements View.OnClickListener {


    private String empid;
    private ServiceAreaChildItemBtn serviceAreaChildItemBtn;
    private TextView mTvRightBtn;

    private String taskRsltStepTimeId;
    private String areaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_check);
        GApp.getInstance().addActivity(this);

        areaid = getIntent().getStringExtra("areaid");
        serviceAreaChildItemBtn = (ServiceAreaChildItemBtn) getIntent().getSerializableExtra("serviceAreaChildItemBtn");
        // The pid set by the list screen is the record id, and it serves here as the step-time id.
        taskRsltStepTimeId = serviceAreaChildItemBtn.getPid();
        // The concatenation turns a null id into the text "null" rather than null.
        empid = LoginInstance.getLoginInstance().getId() + "";
        initView();
    }

    public static void toActivity(Context context, ServiceAreaChildItemBtn serviceAreaChildItemBtn, String areaid) {
        Intent intent = new Intent(context, CompleteTaskCheckActivity.class);
        intent.putExtra("serviceAreaChildItemBtn", serviceAreaChildItemBtn);
        intent.putExtra("areaid", areaid);
        context.startActivity(intent);
    }

    private void initView() {
        TextView title = findViewById(R.id.tvTitle);
        title.setText("已完成");

        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvRightBtn).setOnClickListener(this);
        mTvRightBtn = findViewById(R.id.tvRightBtn);
        // The right button's text is cleared, so it shows nothing on this screen.
        mTvRightBtn.setText("");

        mSlidingTabLayout = findViewById(R.id.slidingTabLayout);
        mViewPager = findViewById(R.id.viewPager);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The adapter is set before addTitle fills mFragments; addTitle then hands that same list
        // to the tab layout.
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
     * //===根据类型添加相应的Tabs
     */
    private void addTitle() {
        // Returns one row per project type used by the record's sub-records, ordered by the lowest
        // sequence among that type's entries. The cast sorts numerically, so "2" comes before
        // "10", where text order would reverse them.
        Cursor c = GApp.getDaoInstant().getDatabase().rawQuery("select prjtypeid, express from (select ts.prjtypeid," +
                " pt.express, min(ts.sequence) as sequence" +
                " from BIL_TASK_RSLT_SS rss, BAS_INSP_TAB_S ts, BAS_PRJ_TYPE pt" +
                " where ts.id = rss.prjid" +
                " and pt.id = ts.prjtypeid" +
                " and rss.empid=? and rss.taskrsltsteptimeid=?" +
                " group by ts.prjtypeid, pt.express )t order by cast(t.sequence as int)", new String[]{empid, taskRsltStepTimeId});
        while (c.moveToNext()) {
            String prjtypeid = c.getString(c.getColumnIndex("prjtypeid"));
            String express = c.getString(c.getColumnIndex("express"));

            //=== 这个用来存放当前类别的prjtypeid
            prjtypeidList.add(prjtypeid);

            TaskCheckTabEntry model = new TaskCheckTabEntry();
            model.setPrjtypeid(prjtypeid);
            model.setExpress(express);
            taskCheckTabEntryList.add(model);
        }
        //一定要关掉cursor
        c.close();

        // titles and mFragments are filled in the same loop, so tab i and fragment i always refer
        // to the same project type.
        String[] titles = new String[taskCheckTabEntryList.size()];
        for (int i = 0, size = taskCheckTabEntryList.size(); i < size; i++) {
            mFragments.add(CompleteTaskCheckFragment.getInstance(taskRsltStepTimeId, serviceAreaChildItemBtn, taskCheckTabEntryList.get(i).getPrjtypeid(), areaid));
            titles[i] = taskCheckTabEntryList.get(i).getExpress();
        }

        // With no project types, the tab layout is never bound, leaving an empty pager.
        if (titles.length != 0) {
            //viewPager加载adapter
            mSlidingTabLayout.setViewPager(mViewPager, titles, this, mFragments);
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

    /**
     * These fields are declared after their first use, which Java allows; their initialisers run
     * when the activity object is constructed, before onCreate.
     */
    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<TaskCheckTabEntry> taskCheckTabEntryList = new ArrayList<>();
    /**
     * Project type ids in tab order, filled alongside taskCheckTabEntryList.
     */
    private List<String> prjtypeidList = new ArrayList<>();

//<editor-fold desc="设置ViewPager的适配器">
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
            // Page titles come from the same entry list as the tab titles, so the two stay in
            // step.
            return taskCheckTabEntryList.get(position).getExpress();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
//</editor-fold>
}
