/*
 * Shows one tab per project type that the logged-in employee has inspection rows for in the given
 * area and task step, each tab backed by a TaskCheckFragment and carrying a badge with the number
 * of that type's rows whose score is empty or null. onCreate reads the area id and button object
 * from the Intent and the employee id from the login singleton. initView then builds the pager,
 * and addTitle queries the local database to fill taskCheckTabEntryList, prjtypeidList and
 * mFragments in the same order, so one tab index addresses all three. Selecting a tab writes that
 * fragment's section scores back to BIL_TASK_RSLT_SS and then recounts that tab's badge. Every
 * onResume after the first asks the current fragment to refresh.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.ts.GApp;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.bean.ServiceAreaChildItemBtn;
import com.ts.bean.TaskCheckParent;
import com.ts.bean.TaskCheckTabEntry;
import com.ts.utils.MethodUtil;

import iammert.com.expandablelib.Section;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class TaskCheckActivity extends BaseActivity implements View.OnClickListener {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private SlidingTabLayout mSlidingTabLayout;
    private MyPagerAdapter mAdapter;
    private ViewPager mViewPager;
    /**
     * areaid, taskRsltStepTimeId and empid are the bind parameters of every query here;
     * taskRsltStepTimeId is taken from the button object's pid.
     */
    private String areaid;
    private String taskRsltStepTimeId;
    private String empid;
    private ServiceAreaChildItemBtn serviceAreaChildItemBtn;
    private DisplayMetrics dm;
    private TextView mTvRightBtn;
    /**
     * Entries are appended in tab order by addTitle; prjtypeidList and mFragments are filled in
     * the same loop order, so index i in each refers to the same tab.
     */
    private List<TaskCheckTabEntry> taskCheckTabEntryList=new ArrayList<>();
    private List<String> prjtypeidList=new ArrayList<>();
    /**
     * Skips the refresh on the first onResume after onCreate, because the fragments were only just
     * created.
     */
    private boolean isFirstTime=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_check);

        GApp.getInstance().addActivity(this);

        areaid = getIntent().getStringExtra("areaid");
        serviceAreaChildItemBtn = (ServiceAreaChildItemBtn)getIntent().getSerializableExtra("serviceAreaChildItemBtn");
        // The serialized button extra must be present, otherwise getPid is called on null and
        // throws NullPointerException.
        taskRsltStepTimeId = serviceAreaChildItemBtn.getPid();
        empid = LoginInstance.getLoginInstance().getId();

        // Screen metrics are used only to compute badge margins in dp from the pixel width.
        dm = getResources().getDisplayMetrics();

        initView();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // This runs after onCreate, so addTitle has already queried with the unprocessed values;
        // the processed ids only affect later queries from updateNumber.
        areaid = MethodUtil.sqlEmptyIfNull(areaid);
        taskRsltStepTimeId = MethodUtil.sqlEmptyIfNull(taskRsltStepTimeId);
        empid = MethodUtil.sqlEmptyIfNull(empid);
    }

    /**
     * The extra keys written here must match the ones read in onCreate.
     */
    public static void toActivity(Context context, ServiceAreaChildItemBtn serviceAreaChildItemBtn,String areaId) {
        Intent intent = new Intent(context, TaskCheckActivity.class);
        intent.putExtra("serviceAreaChildItemBtn",serviceAreaChildItemBtn);
        intent.putExtra("areaid",areaId);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mFragments is empty when addTitle found no project types, and the guard avoids get on an
        // empty list.
        if(!isFirstTime && !mFragments.isEmpty()){
            // The cast holds because addTitle only adds TaskCheckFragment instances.
            TaskCheckFragment fragment = (TaskCheckFragment) mFragments.get(mViewPager.getCurrentItem());
            fragment.refreshData();
        }
        isFirstTime=false;
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("任务检查列表");
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvRightBtn).setOnClickListener(this);
        mTvRightBtn = findViewById(R.id.tvRightBtn);
        mTvRightBtn.setText("保存");

        mSlidingTabLayout = findViewById(R.id.slidingTabLayout);
        mViewPager = findViewById(R.id.viewPager);

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        addTitle();

        // Tab selection is where a fragment's in-memory scores are written to the database.
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updatePositionData(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Runs one grouped query for the project types, then one count query per type. From the
     * results it builds the tab entries, fragments, titles and badges.
     */
    private void addTitle() {
        //根据实施人的id、服务的id以及区域的id查询其下的项目类型
        Database db = GApp.getDaoInstant().getDatabase();

        // The inner query keeps the smallest sequence per project type, so tabs are ordered by the
        // first sequence each type appears at. The cast to int makes "10" sort after "9".
        String sql = "select t.prjtypeid, t.express "
                + " from ( select ts.prjtypeid, pt.express, min(ts.sequence) as sequence from BIL_TASK_RSLT_SS rss, "
                + " BAS_INSP_TAB_S ts, "
                + " BAS_PRJ_TYPE pt "
                + " where ts.id=rss.prjId "
                + " and pt.id=ts.prjtypeid "
                + " and rss.empid=? "
                + " and rss.taskrsltsteptimeid=? "
                + " and ts.iareaId=? " +
                "group by ts.prjtypeid, pt.express) t "
                + " order by cast(t.sequence as int) asc";
        String[] selectString = new String[]{empid, taskRsltStepTimeId, areaid};
        Cursor cs = db.rawQuery(sql, selectString);
        while (cs.moveToNext()) {
            String prjtypeid = cs.getString(cs.getColumnIndex("prjtypeid"));
            // Stays empty only if the count cursor returns no row; count(*) without GROUP BY
            // returns exactly one row, so number ends up as the count text.
            String number = "";
            String expressStr = cs.getString(cs.getColumnIndex("express"));
            prjtypeidList.add(prjtypeid);

            //根据项目类型获取该项目类型下面有几项未填写检查表格
            sql ="select count(*) as num from BIL_TASK_RSLT_SS rss,BAS_INSP_TAB_S ts,BAS_INSP_TAB_M tm " +
                    "where ts.id=rss.prjid " +
                    "and tm.id=ts.tableid " +
                    "and rss.empid=? " +
                    "and (rss.score='' or rss.score is null) " +
                    "and rss.taskrsltsteptimeid=? " +
                    "and ts.prjtypeid=? " +
                    "and ts.iareaid=? " +
                    "ORDER BY CAST(ts.sequence as int) ASC;";
            selectString = new String[]{empid, taskRsltStepTimeId,prjtypeid,areaid};
            Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery(sql, selectString);
            while (cursor.moveToNext()) {
                number = cursor.getString(cursor.getColumnIndex("num"));
            }

            TaskCheckTabEntry taskCheckTabEntry =new TaskCheckTabEntry();
            taskCheckTabEntry.setPrjtypeid(prjtypeid);
            taskCheckTabEntry.setExpress(expressStr);
            taskCheckTabEntry.setNumber(number);
            taskCheckTabEntryList.add(taskCheckTabEntry);

            // The inner cursor is closed on each pass, and the outer cursor cs after the loop.
            cursor.close();
        }
        cs.close();




        String[] mTitles = new String[taskCheckTabEntryList.size()];

        int fragmentSize = taskCheckTabEntryList.size();
        for (int i = 0; i < fragmentSize; i++) {
            // Each fragment receives the same step, button and area plus its own project type id.
            mFragments.add(TaskCheckFragment.getInstance(taskRsltStepTimeId, serviceAreaChildItemBtn,taskCheckTabEntryList.get(i).getPrjtypeid(),areaid));
            mTitles[i] = taskCheckTabEntryList.get(i).getExpress();
        }
        // With no tabs the tab layout is never bound to the pager.
        if(mTitles.length!=0){
            mSlidingTabLayout.setViewPager(mViewPager, mTitles, this, mFragments);
        }

        int selectCount = taskCheckTabEntryList.size();
        //设置显示在每个tab   标题左间距
        mSlidingTabLayout.setTabPadding(0);
        //显示指定tab消息点
        int size = taskCheckTabEntryList.size();
        for(int i=0;i<size;i++){
            // For a zero count a badge is still created and then made invisible.
            if("0".equals(taskCheckTabEntryList.get(i).getNumber())){
                mSlidingTabLayout.showMsg(i,5);
                mSlidingTabLayout.getMsgView(i).setVisibility(View.INVISIBLE);
                // Margin is half a tab's width in dp, for example 1080 px / 3.0 density / 3 tabs /
                // 2 = 60.
                mSlidingTabLayout.setMsgMargin(i,dm.widthPixels/dm.density/selectCount/2.0f,10);
            }else{
                // Integer.valueOf parses the count text; an empty string here would throw
                // NumberFormatException.
                mSlidingTabLayout.showMsg(i,Integer.valueOf(taskCheckTabEntryList.get(i).getNumber()));
                // On screens at least 1150 px wide the badge shifts 15 left, for example 1440 /
                // 3.5 / 4 / 2 ≈ 51.4, minus 15 gives about 36.4.
                if(dm.widthPixels>=1150){//高分辨率屏幕
                    mSlidingTabLayout.setMsgMargin(i,dm.widthPixels/dm.density/selectCount/2.0f-15,10);
                }else{
                    mSlidingTabLayout.setMsgMargin(i,dm.widthPixels/dm.density/selectCount/2.0f,10);
                }
            }
        }

        //延时更新第一项的数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread 500 ms after addTitle and saves and recounts the first
                // tab; with no tabs it does nothing.
                if(!mFragments.isEmpty()){
                    updatePositionData(0);
                }
            }
        }, 500);
    }


    /**
     * For each section whose parent type is "0", "1", "2" or "3", the parent's score (null passed
     * through emptyIfNull) is written to its rssId row. Other types are skipped. updateNumber runs
     * afterwards, so the badge reflects the scores just written.
     */
    private void updatePositionData(int position) {
        // Unchecked casts: every section parent must be a TaskCheckParent, or a ClassCastException
        // is thrown.
        List<Section> data = (List<Section>) ((TaskCheckFragment) mFragments.get(position)).getSectionData();
        for(Section section : data){
            String sectionParentType = ((TaskCheckParent) section.parent).getType();
            String sectionParentScore = ((TaskCheckParent) section.parent).getScore();
            String sectionParentRssId = ((TaskCheckParent) section.parent).getRssId();
            if("0".equals(sectionParentType)
                    || "1".equals(sectionParentType)
                    || "2".equals(sectionParentType)
                    || "3".equals(sectionParentType)){
                updateScore(sectionParentRssId, MethodUtil.emptyIfNull(sectionParentScore));
            }
        }
        //更新未提交项的数量
        updateNumber(position);
    }

    /**
     * Each call is its own greenDAO transaction, run on the calling thread. clear() then empties
     * the session's identity cache so later entity loads read the updated rows. The empid filter
     * uses the login id read when the update runs, not the empid field.
     */
    private void updateScore(String rssid, String score) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                String input = "UPDATE  BIL_TASK_RSLT_SS  set score =? where id=? and empid=?";
                Database db = GApp.getDaoInstant().getDatabase();
                db.execSQL(input, new Object[]{score, rssid, LoginInstance.getLoginInstance().getId()});
            }
        };
        GApp.getDaoInstant().runInTx(run);
        GApp.getDaoInstant().clear();
    }

    /**
     * Recounts unscored rows for the tab at currentItem and redraws its badge. Unlike the loop in
     * addTitle, a zero count here hides the badge without setting its margin.
     */
    private void updateNumber(int currentItem){
        // The index must be a valid tab; prjtypeidList shares tab order with the other lists.
        String prjtypeid = prjtypeidList.get(currentItem);
        String number="";
        //根据项目类型获取该项目类型下面有几项未填写检查表格
        String sql ="select count(*) as num from BIL_TASK_RSLT_SS rss,BAS_INSP_TAB_S ts,BAS_INSP_TAB_M tm " +
                "where ts.id=rss.prjid " +
                "and tm.id=ts.tableid " +
                "and rss.empid=? " +
                "and (rss.score='' or rss.score is null) " +
                "and rss.taskrsltsteptimeid=? " +
                "and ts.prjtypeid=? " +
                "and ts.iareaid=? " +
                "ORDER BY CAST(ts.sequence as int) ASC;";
        String[] selectString = new String[]{empid, taskRsltStepTimeId,prjtypeid,areaid};
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery(sql, selectString);
        while (cursor.moveToNext()) {
            number = cursor.getString(cursor.getColumnIndex("num"));
        }
        cursor.close();
        if("0".equals(number)){
            mSlidingTabLayout.showMsg(currentItem,5);
            MsgView msgView = mSlidingTabLayout.getMsgView(currentItem);
            msgView.setVisibility(View.INVISIBLE);

        }else {
            mSlidingTabLayout.showMsg(currentItem,Integer.valueOf(number));
            if(dm.widthPixels>=1150){//高分辨率屏幕
                mSlidingTabLayout.setMsgMargin(currentItem,dm.widthPixels/dm.density/taskCheckTabEntryList.size()/2.0f-15,10);
            }else{
                mSlidingTabLayout.setMsgMargin(currentItem,dm.widthPixels/dm.density/taskCheckTabEntryList.size()/2.0f,10);
            }
        }
    }

    /**
     * Same recount as the private overload, but for the pager's current item, and public.
     */
    public void updateNumber() {
        int currentItem = mViewPager.getCurrentItem();
        String prjtypeid = prjtypeidList.get(currentItem);
        String number="";
        //根据项目类型获取该项目类型下面有几项未填写检查表格
        String sql ="select count(*) as num from BIL_TASK_RSLT_SS rss,BAS_INSP_TAB_S ts,BAS_INSP_TAB_M tm " +
                "where ts.id=rss.prjid " +
                "and tm.id=ts.tableid " +
                "and rss.empid=? " +
                "and (rss.score='' or rss.score is null) " +
                "and rss.taskrsltsteptimeid=? " +
                "and ts.prjtypeid=? " +
                "and ts.iareaid=? " +
                "ORDER BY CAST(ts.sequence as int) ASC;";
        String[] selectString = new String[]{empid, taskRsltStepTimeId,prjtypeid,areaid};
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery(sql, selectString);
        while (cursor.moveToNext()) {
            number = cursor.getString(cursor.getColumnIndex("num"));
        }
        cursor.close();
        if("0".equals(number)){
            mSlidingTabLayout.showMsg(currentItem,5);
            MsgView msgView = mSlidingTabLayout.getMsgView(currentItem);
            msgView.setVisibility(View.INVISIBLE);

        }else {
            mSlidingTabLayout.showMsg(currentItem,Integer.valueOf(number));
            if(dm.widthPixels>=1150){//高分辨率屏幕
                mSlidingTabLayout.setMsgMargin(currentItem,dm.widthPixels/dm.density/taskCheckTabEntryList.size()/2.0f-15,10);
            }else{
                mSlidingTabLayout.setMsgMargin(currentItem,dm.widthPixels/dm.density/taskCheckTabEntryList.size()/2.0f,10);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.tvRightBtn:
                // Scores are written by updatePositionData on tab selection, not here.
                showShortToast("保存成功");
                break;
        }
    }

    /**
     * Reads mFragments and taskCheckTabEntryList directly, so both must stay the same length and
     * order; getPageTitle indexes the entry list by the pager position.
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
