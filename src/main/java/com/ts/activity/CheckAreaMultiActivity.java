/*
 * Shows the current employee's timed records for one inspection step of a task result, and opens a
 * detail screen for the record the user taps. The tab type carried by the incoming item decides
 * two things: which SQL query fills the list, and which screen a tap opens. "补签名" goes to
 * signature filling, "已完成" goes to completed checks, and any other value goes to the area check
 * screen. onCreate reads the extras written by toActivity, then initView binds the adapter to
 * mList and calls query, which refills that list and notifies the adapter.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.CheckAreaMultiAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.bean.ServiceAreaChildItemBtn;
import com.ts.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class CheckAreaMultiActivity extends BaseActivity implements View.OnClickListener {

    private String empId; //当前用户的empId

    private String areaid; //区域id
    private String compid; //公司id

    private RecyclerView mRecyclerView;
    private CheckAreaMultiAdapter mAdapter;
    /**
     * query clears and refills this list in place rather than replacing it, then notifies the
     * adapter it was handed to in initView.
     */
    private List<ServiceAreaChildItemBtn> mList = new ArrayList<>();

    private String tabType;
    private ServiceAreaChildItemBtn serviceAreaChildItemBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_area_multi);
        GApp.getInstance().addActivity(this);
        AppManager.getAppManager().addActivity(this);

        // tabType is read from this item two lines down, so a start without this extra throws
        // there.
        serviceAreaChildItemBtn = (ServiceAreaChildItemBtn) getIntent().getSerializableExtra("serviceAreaChildItemBtn");
        compid = getIntent().getStringExtra("compid");
        areaid = getIntent().getStringExtra("areaid");
        tabType = serviceAreaChildItemBtn.getTabType();
        empId = LoginInstance.getLoginInstance().getId();
        initView();
    }


    /**
     * The three values put here are the only extras onCreate reads; the employee id comes from the
     * login singleton instead.
     */
    public static void toActivity(Context context, ServiceAreaChildItemBtn serviceAreaChildItemBtn, String compid, String areaid) {
        Intent intent = new Intent(context, CheckAreaMultiActivity.class);
        intent.putExtra("serviceAreaChildItemBtn", serviceAreaChildItemBtn);
        intent.putExtra("compid", compid);
        intent.putExtra("areaid", areaid);
        context.startActivity(intent);
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("选择查看列表");

        findViewById(R.id.ivBack).setOnClickListener(this);

        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new CheckAreaMultiAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        query();

        //===设置监听事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes mList directly, which holds the rows in the order query added
                // them. compid is passed on only in the default branch.
                switch (tabType) {
                    case "补签名":
                        FillSignatureTaskCheckActivity.toActivity(CheckAreaMultiActivity.this, mList.get(position), areaid);
                        break;
                    case "已完成":
                        CompleteTaskCheckActivity.toActivity(CheckAreaMultiActivity.this, mList.get(position), areaid);
                        break;
                    default:
                        CheckAreaActivity.toActivity(CheckAreaMultiActivity.this, mList.get(position), compid, areaid);
                        break;
                }
            }
        });
    }

    /**
     * 查询字表
     */
    private void query() {
        mList.clear();

        String sql;
        String[] args;

        // Every branch returns id, express, type, times, taskstartdate and prjname, which is all
        // the cursor loop reads. The first two branches also select inspDateTime, which the loop
        // does not read.
        switch (tabType) {
            case "补签名":
                // Signature tab: keeps uploaded rows (upFlag='1') that have at least one
                // sub-record whose signature entry names the current user and is still marked
                // signFlag='0'. prjname is the largest scoreExp among the row's sub-records for
                // the table's inspection project, or null when there are none.
                sql = "select rs.id, ts.express,ts.type, rs.times, rs.inspDateTime," +
                        "rs.taskstartdate,    (select max(rss.scoreExp) from BIL_TASK_RSLT_SS rss" +
                        " where rss.taskRsltStepTimeId=rs.id " +
                        " and rss.empId=rs.empId and rss.prjId=tm.inspPrjId) as prjname from BIL_TASK_RSLT_S rs, BAS_INSP_TAB_STEP_S ts, BAS_INSP_TAB_M tm" +
                        " where rs.empId=? and rs.taskRsltId=? and rs.stepId=? and rs.upFlag='1' " +
                        " and ts.id=rs.stepId and tm.id=ts.tableId  and exists (      select ss.id       from BIL_TASK_RSLT_SSSG g, BIL_TASK_RSLT_SS ss       where ss.empId=rs.empId and ss.taskRsltStepTimeId=rs.id " +
                        " and g.taskRsltStepTimePrjId=ss.id and g.signUserId=?         and g.signFlag='0' and g.id>0  ) order by rs.times, rs.id";
                // This query has four placeholders, so empId fills both the first one (record
                // owner) and the last one (signing user).
                args = new String[]{empId, serviceAreaChildItemBtn.getTaskRsltId(), serviceAreaChildItemBtn.getStepId(), empId,};
                break;
            case "已完成":
                // The completed tab keeps only rows with status 2, and the default branch takes
                // the rest (status other than 2), so a record lands in exactly one of these two
                // lists.
                sql = "select rs.id, ts.express, ts.type," +
                        "rs.times, rs.inspDateTime," +
                        "rs.taskstartdate,    (select max(rss.scoreExp) from BIL_TASK_RSLT_SS rss" +
                        " where rss.taskRsltStepTimeId=rs.id " +
                        "and rss.empId=rs.empId and rss.prjId=tm.inspPrjId) as prjname " +
                        "from BIL_TASK_RSLT_S rs, BAS_INSP_TAB_STEP_S ts, BAS_INSP_TAB_M tm where rs.empId=? and rs.taskRsltId=? and rs.stepId=? " +
                        "and rs.status=2   and ts.id=rs.stepId and tm.id=ts.tableId order by rs.times, rs.id";
                args = new String[]{empId, serviceAreaChildItemBtn.getTaskRsltId(), serviceAreaChildItemBtn.getStepId()};
                break;
            default:
                sql = "SELECT rs.id, ts.express, ts.type, rs.times, rs.taskstartdate," +
                        "(SELECT max(rss.scoreexp) FROM BIL_TASK_RSLT_SS rss WHERE rss.taskrsltsteptimeid = rs.id" +
                        " AND rss.empid = rs.empid AND rss.prjid = tm.inspprjid ) AS prjname " +
                        "FROM BIL_TASK_RSLT_S rs, BAS_INSP_TAB_STEP_S ts, BAS_INSP_TAB_M tm WHERE rs.empid =? AND rs.taskrsltid =?" +
                        " AND rs.stepid =? AND rs.status <> 2 AND ts.id = rs.stepid AND tm.id = ts.tableid ORDER BY" +
                        " rs.times, rs.id";
                args = new String[]{empId, serviceAreaChildItemBtn.getTaskRsltId(), serviceAreaChildItemBtn.getStepId()};
                break;
        }

        // Results are ordered by times, then by id, so records with the same times value keep a
        // stable order.
        Cursor c = GApp.getDaoInstant().getDatabase().rawQuery(sql, args);
        while (c.moveToNext()) {
            String id = c.getString(c.getColumnIndex("ID"));
            String express = c.getString(c.getColumnIndex("EXPRESS"));
            String type = c.getString(c.getColumnIndex("TYPE"));
            String times = c.getString(c.getColumnIndex("TIMES"));
            String taskstartdate = c.getString(c.getColumnIndex("TASKSTARTDATE"));
            String prjname = c.getString(c.getColumnIndex("prjname"));

            // Each row becomes a fresh item. pid carries the record id that the next screens use,
            // and the tab type is copied so the item carries the same mode forward.
            ServiceAreaChildItemBtn model = new ServiceAreaChildItemBtn();
            model.setPid(id);
            model.setExpress(express);
            model.setType(type);
            model.setTimes(times);
            model.setTaskstartdate(taskstartdate);
            model.setPrjname(prjname);
            model.setTabType(tabType);

            mList.add(model);
        }

        //一定要关掉cursor
        c.close();
        // An empty result leaves mList empty, and the adapter then shows no rows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // Closed through AppManager, matching the registration in onCreate, rather than by
                // a plain finish.
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }
}
