/*
 * Shows one tab of inspection tasks for the logged-in employee as an expandable list, reading
 * everything from the local greenDAO database. query() picks the main-task SQL for tabName, then
 * runs three more queries for each main row: its step counts, its count of unexpired type-0 steps,
 * and its per-step buttons. Each row becomes one collapsed Section whose parent shows the counts
 * and whose single child holds the button grid. Tapping a button opens an activity chosen by tab,
 * step type and counts. Confirming the new-task dialog copies a task's type-0 steps into new rows
 * and rebuilds the whole list.
 */
package com.ts.activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.ServiceAreaChildAdapter;
import com.ts.bean.LoginInstance;
import com.ts.bean.ServiceAreaChild;
import com.ts.bean.ServiceAreaChildItemBtn;
import com.ts.bean.ServiceAreaParent;
import com.ts.model.BilTaskRsltS;
import com.ts.model.BilTaskRsltSS;
import com.ts.utils.MethodUtil;
import com.ts.utils.TimeUtil;
import com.ts.view.CommonDialog;
import com.ts.view.NewExpandableLayout;

import org.greenrobot.greendao.database.Database;

import iammert.com.expandablelib.ExpandCollapseListener;
import iammert.com.expandablelib.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are set directly by getInstance rather than through an arguments Bundle. A fragment the
 * system recreates therefore starts with all of them null, which is why they are re-guarded in
 * onCreateView and onViewStateRestored.
 */
@SuppressLint("ValidFragment")
public class ServiceAreaFragment extends Fragment {

    /**
     * Holds every Section built by query(); refreshData and productTask clear it and its views
     * before querying again, so sections are not duplicated.
     */
    private NewExpandableLayout sectionLinearLayout;
    private RecyclerView mRecyclerView;
    private ServiceAreaChildAdapter mAdapter;
    /**
     * Reassigned to a fresh list for each main row in query(), so each Section keeps its own
     * buttons and this field only refers to the last row's list.
     */
    private List<ServiceAreaChildItemBtn> childList;
    /**
     * Set by getInstance; compid, iareatypeid and areaid are bound as SQL arguments in query(),
     * and tabName chooses which SQL branch runs and is copied into every button as its tab type.
     */
    private String iareatypeid, compid, areaid, tabName;
    /**
     * These view fields are rebound on every renderParent call, so after rendering they point at
     * the views of the last parent drawn; click handlers work from the captured model, not from
     * these fields.
     */
    private RelativeLayout mRelativeLayout;
    private RelativeLayout mRl;
    private TextView mTvName;
    private TextView mTvTotal;
    private TextView mTvUpload;
    private TextView mTvComplete;
    private TextView mTvNewTask;
    /**
     * The current login id as a string; every query and every row written by productTask is scoped
     * to it.
     */
    private String empId;

    /**
     * The four values are assigned straight to fields rather than to an arguments Bundle; only
     * tabName is passed through emptyIfNull here.
     */
    public static ServiceAreaFragment getInstance(String iareatypeid, String compid, String areaid, String tabName) {
        ServiceAreaFragment sf = new ServiceAreaFragment();
        sf.iareatypeid = iareatypeid;
        sf.compid = compid;
        sf.areaid = areaid;
        sf.tabName = MethodUtil.emptyIfNull(tabName);
        return sf;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_area, null);
        // Read again on every view creation, so a rebuilt view uses whoever is logged in at that
        // moment.
        empId = LoginInstance.getLoginInstance().getId() + "";
        // initView runs query() with these, so a recreated instance needs the guards of
        // onViewStateRestored already here.
        tabName = MethodUtil.emptyIfNull(tabName);
        iareatypeid = MethodUtil.sqlEmptyIfNull(iareatypeid);
        compid = MethodUtil.sqlEmptyIfNull(compid);
        areaid = MethodUtil.emptyIfNull(areaid);
        // initView ends with query(), so the list is filled synchronously on the main thread
        // before the view is returned.
        initView(view);
        return view;
    }


    /**
     * This runs after onCreateView, so these guards only affect later calls such as refreshData
     * and productTask; empId gets its guard only here because onCreateView has just rebuilt it
     * from the login.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        tabName = MethodUtil.emptyIfNull(tabName);
        empId = MethodUtil.sqlEmptyIfNull(empId);
        iareatypeid = MethodUtil.sqlEmptyIfNull(iareatypeid);
        compid = MethodUtil.sqlEmptyIfNull(compid);
        areaid = MethodUtil.emptyIfNull(areaid);
    }

    /**
     * The renderer and the expand and collapse listeners are installed before query() adds any
     * section, so they are in place when sections arrive.
     */
    private void initView(View view) {
        sectionLinearLayout = view.findViewById(R.id.expandableLayout);
        sectionLinearLayout.setRenderer(new NewExpandableLayout.Renderer<ServiceAreaParent, ServiceAreaChild>() {
            @Override
            public void renderParent(View view, final ServiceAreaParent model, boolean isExpanded, int parentPosition) {
                mTvName = view.findViewById(R.id.tvName);
                mRelativeLayout = view.findViewById(R.id.relativeLayout);
                mRl = view.findViewById(R.id.rl);
                mTvTotal = view.findViewById(R.id.tvTotal);
                mTvUpload = view.findViewById(R.id.tvUpload);
                mTvComplete = view.findViewById(R.id.tvComplete);
                mTvNewTask = view.findViewById(R.id.tvNewTask);
                mTvName.setText(model.getName());
                String tabType = model.getTabType();
                // Default is listed first but still only runs when tabType matches neither named
                // case; tabType always equals the tabName used to build the section.
                switch (tabType) {
                    default:
                        mRl.setVisibility(View.VISIBLE);
                        // Each count is wrapped in an HTML font tag and parsed by Html.fromHtml,
                        // so only the number is coloured; for example a total of 5 is built as a
                        // label followed by the tagged 5.
                        mTvTotal.setText(Html.fromHtml("总数：" + "<font color='#FF0000'>" + model.getTotal() + "</font>"));
                        mTvUpload.setText(Html.fromHtml("上传：" + "<font color='#FF0000'>" + model.getUpload() + "</font>"));
                        mTvComplete.setText(Html.fromHtml("完成：" + "<font color='#FF0000'>" + model.getComplete() + "</font>"));
                        // The new-task button shows only when the table's temporary flag is "1"
                        // and the task still has unexpired type-0 steps; with flag "1" but cnt 0
                        // it stays invisible, yet it keeps its space in the layout.
                        if ("1".equals(model.getTemporarytaskflag()) && model.getCnt() > 0) {

                            mTvNewTask.setVisibility(View.VISIBLE);
                        } else {
                            mTvNewTask.setVisibility(View.INVISIBLE);
                        }
                        // The listener captures this row's model, so the dialog always receives
                        // the task id of the row that was tapped, even though the view fields are
                        // shared.
                        mTvNewTask.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showTipsDialog(model.getTaskRsltId());
                                Log.w("rjh", "taskRsltId=" + model.getTaskRsltId());
                            }
                        });
                        break;
                    // Tasks in these two tabs can't spawn new work, so the counts block and the
                    // new-task button are both hidden.
                    case "补签名":
                        //补签名和已完成
                        mRl.setVisibility(View.INVISIBLE);
                        mTvNewTask.setVisibility(View.INVISIBLE);
                        break;
                    case "已完成":
                        //补签名和已完成
                        mRl.setVisibility(View.INVISIBLE);
                        mTvNewTask.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void renderChild(View view, final ServiceAreaChild model, int parentPosition, int childPosition) {

                mRecyclerView = view.findViewById(R.id.recyclerView);
                mAdapter = new ServiceAreaChildAdapter(getActivity(), model.getList());
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                mRecyclerView.setAdapter(mAdapter);

                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes model.getList(), the same list the adapter was
                        // given, so each tap resolves to the button that was shown.
                        ServiceAreaChildItemBtn itemBtn = model.getList().get(position);
                        int cnt = itemBtn.getCnt();
                        int completed = itemBtn.getCompleted();
                        String tabType = itemBtn.getTabType();
                        String type = itemBtn.getType();
                        // The button's own tab type is used here, which is the tabName at query
                        // time.
                        switch (tabType) {
                            default:
                                switch (type) {
                                    // Types "0" and "3" open a check screen only for unfinished
                                    // rows: with cnt 3 and completed 1, two remain, so the
                                    // multi-task screen opens; with one left, the single-task
                                    // screen opens; with none left, nothing happens.
                                    case "0":
                                    case "3":
                                        if (cnt == completed) return;
                                        int uncompleteCnt = cnt - completed;
                                        if (uncompleteCnt == 1) {
                                            CheckAreaActivity.toActivity(getActivity(), itemBtn, compid, areaid);
                                        } else if (uncompleteCnt > 1) {
                                            CheckAreaMultiActivity.toActivity(getActivity(), itemBtn, compid, areaid);

                                        }
                                        break;
                                    // Types "1" and "2" open their screens whatever the counts
                                    // are; any other type is ignored.
                                    case "1":
                                        ReviewTaskCheckActivity.toActivity(getActivity(), itemBtn, compid, areaid);
                                        break;
                                    case "2":
                                        SummaryTaskCheckActivity.toActivity(getActivity(), itemBtn, compid, areaid);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            // In this tab cnt counts uploaded rows that still have a pending
                            // signature for this user; more than one opens the multi-task list,
                            // otherwise the row is signed directly.
                            case "补签名":
                                if (cnt > 1) {
                                    //补签名Tab，跳转到补签名的多工单
                                    CheckAreaMultiActivity.toActivity(getActivity(), itemBtn, compid, areaid);
                                } else {
                                    //去补签名
                                    FillSignatureTaskCheckActivity.toActivity(getActivity(), itemBtn, areaid);
                                }
                                break;
                            // In this tab cnt counts finished rows of the step; more than one
                            // opens the multi-task list, otherwise the single finished row is
                            // shown.
                            case "已完成":
                                if (cnt > 1) {
                                    //已完成Tab，跳转到多工单
                                    CheckAreaMultiActivity.toActivity(getActivity(), itemBtn, compid, areaid);
                                } else {
                                    //去查看
                                    CompleteTaskCheckActivity.toActivity(getActivity(), itemBtn, areaid);
                                }
                                break;
                        }
                    }
                });
            }
        });

        // The expand and collapse listeners swap the parent row's background between two colours
        // to mark which section is open.
        sectionLinearLayout.setExpandListener(new ExpandCollapseListener.ExpandListener<ServiceAreaParent>() {
            @Override
            public void onExpanded(int i, ServiceAreaParent baseRenderer, View view) {
                view.setBackgroundColor(0xfff0f0f0);
            }
        });

        sectionLinearLayout.setCollapseListener(new ExpandCollapseListener.CollapseListener<ServiceAreaParent>() {
            @Override
            public void onCollapsed(int i, ServiceAreaParent baseRenderer, View view) {
                view.setBackgroundColor(0xffffffff);
            }
        });

        query();
    }

    /**
     * Returns the layout's own section list, so callers see exactly what query() added.
     */
    public List getSectionData() {
        return sectionLinearLayout.getSections();
    }

    /**
     * Clears the sections and their views before querying again; otherwise query() would append a
     * second copy of every section.
     */
    public void refreshData() {
        sectionLinearLayout.clearSection();
        sectionLinearLayout.removeAllViews();
        query();
    }


    /**
     * Wraps one main task into a Section holding one parent with its counts and exactly one child
     * holding all step buttons.
     */
    public void getSection(String name, String taskRsltId, int total, int upload, int complete, int cnt, String temporaryTaskFlag
            , String tabType, List childList) {

        Section<ServiceAreaParent, ServiceAreaChild> section = new Section<>();
        ServiceAreaParent parent = new ServiceAreaParent(name, taskRsltId, total, upload, complete, cnt, temporaryTaskFlag, tabType);
        ServiceAreaChild child = new ServiceAreaChild(childList);
        section.parent = parent;
        section.children.add(child);
        // Every section starts collapsed; the expand listener colours it when the user opens it.
        section.expanded = false;
        sectionLinearLayout.addSection(section);
    }


    /**
     * Creates the next round of a task's type-0 steps for this employee: one new step row per
     * step, plus one project row for each project linked to that step, and then rebuilds the list.
     */
    private void productTask(String taskRsltId) {
        Database db = GApp.getDaoInstant().getDatabase();
        // Groups this task's type-0 step rows by step, so each step yields one row with its
        // highest round number plus one and its latest start and end dates; for example, a step
        // last done as round 2 produces round 3.
        Cursor csrSteps = db.rawQuery("SELECT " +
                "max(rs.id) AS id," +
                "rs.taskRsltId," +
                "rs.stepId," +
                "max(rs.times) + 1 AS times," +
                "max(rs.taskStartDate) AS taskStartDate," +
                "max(rs.taskEndDate) AS taskEndDate " +
                "FROM BIL_TASK_RSLT_S rs,BAS_INSP_TAB_STEP_S t " +
                "WHERE rs.empId =? AND rs.taskRsltId =? AND rs.stepId = t.id " +
                "AND t.type IN (0) " +
                "GROUP BY rs.taskRsltId,rs.stepId,t.stepNo ORDER BY t.stepNo", new String[]{empId, taskRsltId});
        // For each step, one step row is inserted first; the project rows then refer to it through
        // its generated id.
        while (csrSteps.moveToNext()) {
            String randomNumber = MethodUtil.getRandomNumber();
            @SuppressLint("Range") String itemId = csrSteps.getString(csrSteps.getColumnIndex("id"));
            @SuppressLint("Range") String mStepId = csrSteps.getString(csrSteps.getColumnIndex("STEPID"));
            @SuppressLint("Range") String mTimes = csrSteps.getString(csrSteps.getColumnIndex("times"));
            @SuppressLint("Range") String mTaskStartDate = csrSteps.getString(csrSteps.getColumnIndex("taskStartDate"));
            @SuppressLint("Range") String mTaskEndDate = csrSteps.getString(csrSteps.getColumnIndex("taskEndDate"));
            BilTaskRsltS mBilTaskRsltS = new BilTaskRsltS();
            // The generated id is kept in randomNumber because each project row below stores it as
            // its taskrsltsteptimeid link.
            mBilTaskRsltS.setId(randomNumber);
            mBilTaskRsltS.setTaskrsltid(taskRsltId);
            mBilTaskRsltS.setStepid(mStepId);
            mBilTaskRsltS.setTimes(mTimes);
            mBilTaskRsltS.setTaskstartdate(mTaskStartDate);
            mBilTaskRsltS.setTaskenddate(mTaskEndDate);
            // The new row starts unfinished and not uploaded, and makeupflag "1" matches the
            // makeUpFlag in (1,3) filter of the 综合 and default queries, so the new round shows up
            // there.
            mBilTaskRsltS.setStatus("0");
            mBilTaskRsltS.setUpflag("0");
            mBilTaskRsltS.setViewFlag("0");
            mBilTaskRsltS.setTempflag(MethodUtil.getUUId());
            mBilTaskRsltS.setMakeupflag("1");
            mBilTaskRsltS.setEmpid(empId);
            // insertOrReplace writes over any existing row with the same key instead of failing.
            GApp.getDaoInstant().getBilTaskRsltSDao().insertOrReplace(mBilTaskRsltS);
            // Projects of the step are read in numeric order of their sequence text, because of
            // the cast to int.
            Cursor csrPrjs = db.rawQuery("select ts.id , ts.outputflag from BAS_INSP_TAB_S ts, BAS_INSP_TAB_STEP_PRJ_S sps where ts.id=sps.tablePrjId and sps.tableStepId=? order by cast(ts.sequence as int)", new String[]{mStepId});
            while (csrPrjs.moveToNext()) {
                @SuppressLint("Range") String outputFlag = csrPrjs.getString(csrPrjs.getColumnIndex("OUTPUTFLAG"));
                @SuppressLint("Range") String prjid = csrPrjs.getString(csrPrjs.getColumnIndex("ID"));
                BilTaskRsltSS mBilTaskRsltSS = new BilTaskRsltSS();
                mBilTaskRsltSS.setId(MethodUtil.getRandomNumber());
                // Ties this project row to the step row inserted above.
                mBilTaskRsltSS.setTaskrsltsteptimeid(randomNumber);
                mBilTaskRsltSS.setPrjid(prjid);
                mBilTaskRsltSS.setTaskrsltid(taskRsltId);
                mBilTaskRsltSS.setTimes(mTimes);
                mBilTaskRsltSS.setOutputflag(outputFlag);
                mBilTaskRsltSS.setEmpid(empId);
                GApp.getDaoInstant().getBilTaskRsltSSDao().insertOrReplace(mBilTaskRsltSS);
            }
            csrPrjs.close();
        }
        csrSteps.close();
        // The rebuild has to happen after both cursors are closed, so that query() reads the rows
        // just inserted and the new counts appear.
        sectionLinearLayout.removeAllViews();
        sectionLinearLayout.clearSection();
        query();
    }


    //查询当前Tab下的主任务及其步骤按钮
    private void query() {
        // Runs the main query for the current tab and, for each main task found, runs the count,
        // unexpired-step and button queries before adding its section.
        String sql = "";
        String[] args = null;
        // tabName must not be null here, because a switch on a null String throws.
        switch (tabName) {
            // The 综合 tab covers tasks with no area: it keeps a task only if one of its steps is a
            // makeUpFlag 1 or 3 step, is active today, and is either not uploaded or belongs to a
            // temporary-task table.
            case "综合":
                //综合区主任务
                sql = "select m.*, t.inspPrjId, t.temporaryTaskFlag,t.tablename " +
                        " from BIL_TASK_RSLT_M m, BAS_INSP_TAB_M t " +
                        "where t.id=m.tableId  " +
                        "  and m.empId=? " +
                        " and m.compId=? " +
                        " and m.areaId is null " +
                        " and t.iareatypeid=? " +
                        " and exists ( " +
                        "select id " +
                        "       from BIL_TASK_RSLT_S " +
                        "       where empId=? " +
                        "       and taskRsltId=m.id " +
                        "         and makeUpFlag in (1,3)" +
                        "        and (upFlag='0' or t.temporaryTaskFlag='1') and taskStartDate<=? and taskEndDate>=?" +
                        ")";
                // Arguments bind to the placeholders in order; Android rejects a null bind
                // argument, which is why the string fields are guarded. Today's date is passed
                // twice, once for the start bound and once for the end bound.
                args = new String[]{empId, compid, iareatypeid, empId, TimeUtil.getStringDate(null), TimeUtil.getStringDate(null)};
                break;
            // The 补签名 tab lists tasks with an uploaded makeUpFlag 2 or 3 step whose project still
            // has a signature record for this user that has not been uploaded; empId fills the
            // owner, signer, project-row and step-row checks.
            case "补签名":
                //补签名列表
                sql = "select m.*, a. areaName,a.id as AREAID,t.tablename,t.temporarytaskflag " +
                        " from BIL_TASK_RSLT_M m inner join BAS_INSP_TAB_M t on t.id=m.tableId " +
                        "      left join BAS_AREA a on a.id=m. areaId " +
                        " where m.empId=? " +
                        " and m.compId=? and t.iareatypeid=? " +
                        " and exists (select ss.id from BIL_TASK_RSLT_SSSG g, BIL_TASK_RSLT_SS ss, BIL_TASK_RSLT_S s " +
                        "       where g.taskRsltStepTimePrjId=ss.id " +
                        "          and ss.taskRsltStepTimeId=s.id " +
                        "           and s.taskRsltId=m.id " +
                        "          and g.signUserId=? " +
                        "          and g.upFlag='0' and g.id>0 " +
                        "          and ss.empId=? " +
                        "            and s.empId=? and s.upFlag='1' " +
                        "       and s.makeUpFlag in (2,3) )";
                args = new String[]{empId, compid, iareatypeid, empId, empId, empId};
                break;
            // The 已完成 tab keeps tasks that have a step row that is either uploaded or has status
            // 2, and at least one project row for this employee.
            case "已完成":
                //已完成列表
                sql = "select m.*, t.inspPrjId, t.temporaryTaskFlag, a.areaName,a.id as AREAID,t.tablename " +
                        " from BIL_TASK_RSLT_M m inner join BAS_INSP_TAB_M t on t.id=m.tableId " +
                        "      left join BAS_AREA a on a.id=m. areaId " +
                        "where m.empId=?" +
                        " and m.compId=? and t.iareatypeid=? " +
                        " and exists ( select 1 " +
                        "       from BIL_TASK_RSLT_S  " +
                        "        where empId=? " +
                        "       and taskRsltId=m.id  " +
                        "         and (upFlag=1 or status=2) " +
                        ")" + "   and exists (select 1 from BIL_TASK_RSLT_SS where empId=? and taskRsltId=m.id)";
                args = new String[]{empId, compid, iareatypeid, empId, empId};
                break;
            // Same rules as the 综合 tab, but restricted to the one area given by areaid instead of
            // rows with no area.
            default:
                //非综合区主任务
                sql = "select m.*,t.inspprjid,t.temporarytaskflag,t.tablename " +
                        "from BIL_TASK_RSLT_M m, BAS_INSP_TAB_M t " +
                        "where t.id=m.tableid " +
                        "and m.empid=?  " +
                        "and m.compid=? and m.areaid=? and t.iareatypeid=? " +
                        "and exists (select id from BIL_TASK_RSLT_S where empid=? and taskrsltid=m.id and makeUpFlag in ('1','3') and (upFlag='0' or t.temporaryTaskFlag='1')" +
                        "and taskstartdate<=? and taskenddate>=?)";
                args = new String[]{empId, compid, areaid, iareatypeid, empId, TimeUtil.getStringDate(null), TimeUtil.getStringDate(null)};
                break;
        }
        Log.w("rjh", "任务列表sql:" + sql);
        Database db = GApp.getDaoInstant().getDatabase();
        Cursor csrMain = db.rawQuery(sql, args);
        // These are declared outside the loop; each main row overwrites them, because the
        // aggregate queries below have no GROUP BY and so return exactly one row.
        int total = 0, upload = 0, complete = 0, cnt = 0;
        while (csrMain.moveToNext()) {
            int idIndex = csrMain.getColumnIndex("ID");
            int tableNameIndex = csrMain.getColumnIndex("TABLENAME");
            String rsId = csrMain.getString(idIndex);
            String name = csrMain.getString(tableNameIndex);
            String temporarytaskflag = csrMain.getString(csrMain.getColumnIndex("TEMPORARYTASKFLAG"));
            // Tabs that span areas prefix the name with its area: areaName "A" and table "B" give
            // "【A】B", and a task with no area gets the 综合区 label.
            if ("补签名".equals(tabName) || "已完成".equals(tabName)) {
                String areaId = csrMain.getString(csrMain.getColumnIndex("AREAID"));
                String areaname = csrMain.getString(csrMain.getColumnIndex("AREANAME"));
                if (TextUtils.isEmpty(areaId)) {
                    name = "【" + "综合区" + "】" + name;
                } else {
                    name = "【" + areaname + "】" + name;
                }
            }

            /**
             * 主任务的上传、完成、总数查询
             */
            String countSql = "select taskrsltid," +
                    "sum(case when status=2 then 1 else 0 end) as completed," +
                    "sum(case when upflag='1' then 1 else 0 end) as uploaded," +
                    "count(1) as total from BIL_TASK_RSLT_S rs where empid=? and taskrsltid =?";
            Log.w("rjh", "count的Sql:" + countSql);
            Cursor csrCount = db.rawQuery(countSql, new String[]{empId, rsId});
            while (csrCount.moveToNext()) {
                int totalIndex = csrCount.getColumnIndex("total");
                int uploadedIndex = csrCount.getColumnIndex("uploaded");
                int completedIndex = csrCount.getColumnIndex("completed");
                total = csrCount.getInt(totalIndex);
                upload = csrCount.getInt(uploadedIndex);
                complete = csrCount.getInt(completedIndex);
                Log.w("rjh", "==" + total + "," + upload + "," + complete);
            }
            csrCount.close();


            //未过期的type为0的步骤数
            String taskSql = "select count(1) as cnt " +
                    "from BIL_TASK_RSLT_S rs, BAS_INSP_TAB_STEP_S t " +
                    "where rs.empId=? " +
                    "and rs.taskRsltId=? " +
                    "and rs.stepId=t.id " +
                    "  and rs.taskEndDate>=? " +
                    "and t.type in (0)";
            Log.w("rjh", "taskSql:" + taskSql);
            Cursor csrTask = db.rawQuery(taskSql, new String[]{empId, rsId, TimeUtil.getStringDate(null)});
            while (csrTask.moveToNext()) {
                int cntIndex = csrTask.getColumnIndex("cnt");
                cnt = csrTask.getInt(cntIndex);
                Log.w("rjh", "==" + cnt);
            }
            csrTask.close();
            String btnSql = "";
            String[] btnArgs = null;//条目
            // The button query depends on the tab, and each branch groups step rows by step and
            // orders them by step number.
            switch (tabName) {
                default: //子类按钮
                    // Keeps only active, not-uploaded rows; id is the smallest id among unfinished
                    // rows, because MIN skips the NULLs produced for finished ones, so it is NULL
                    // when every row of the step is done.
                    btnSql =
                            "select rs.stepid," +
                                    "rs.taskrsltid," +
                                    " t.express, t.type, t.stepno," +
                                    " count(1) as cnt," +
                                    "sum(case when rs.status=2 then 1 else 0 end) as completed," +
                                    "min(case when rs.status=2 then null else rs.id end) as id " +
                                    "from BIL_TASK_RSLT_S rs, BAS_INSP_TAB_STEP_S t " +
                                    " where rs.empid=? " +
                                    "and rs.taskrsltid=? " +
                                    "and rs.stepid=t.id " +
                                    "and rs.taskstartdate<=? and rs.taskenddate>=? " +
                                    "and rs.upflag='0' " +
                                    "group by rs.stepid, t.express, t.type,t.stepno " +
                                    "order by t.stepno";
                    btnArgs = new String[]{empId, rsId, TimeUtil.getStringDate(null), TimeUtil.getStringDate(null)};
                    break;
                // Only uploaded step rows that still have a pending signature by this user;
                // completed and cnt are counted over just those rows.
                case "补签名":
                    //按钮
                    btnSql = "select rs.stepId, t.express, t.type, t.stepNo, " +
                            "    sum(case when rs.status=2 then 1 else 0 end) as completed, " +
                            "    count(1) as cnt, min(rs.id) as id" +
                            " from BIL_TASK_RSLT_S rs, BAS_INSP_TAB_STEP_S t " +
                            " where rs.empId=?" +
                            " and rs.taskRsltId=?" +
                            " and rs.stepId=t.id and rs.upFlag='1' " +
                            " and exists ( " +
                            "     select ss.id " +
                            "      from BIL_TASK_RSLT_SSSG g, BIL_TASK_RSLT_SS ss " +
                            "      where ss.empId=rs.empId and ss.taskRsltStepTimeId=rs.id " +
                            "       and g.taskRsltStepTimePrjId=ss.id" +
                            " and g.signUserId=?  " +
                            "        and g.upFlag='0' and g.id>0 " +
                            "  ) " +
                            "group by rs.stepId, t.express, t.type, t.stepNo " +
                            "order by t.stepNo";
                    btnArgs = new String[]{empId, rsId, empId};
                    break;
                // Only rows with status 2, so completed always equals cnt here.
                case "已完成":
                    //子类（已完成Tab下边的按钮）
                    btnSql = "select rs.stepId, t.express, t.type, t.stepNo," +
                            "    sum(case when rs.status=2 then 1 else 0 end) as completed," +
                            " count(1) as cnt, min(rs.id) as id " +
                            " from BIL_TASK_RSLT_S rs, BAS_INSP_TAB_STEP_S t" +
                            " where rs.empId=? and rs.taskRsltId=?" +
                            " and rs.stepId=t.id and rs.status=2" +
                            " group by rs.stepId, t.express, t.type, t.stepNo order by t.stepNo";
                    btnArgs = new String[]{empId, rsId};
                    break;
            }
            Log.w("rjh", "btnSql:" + btnSql);
            Cursor csrBtn = db.rawQuery(btnSql, btnArgs);
            // A new list for each main row keeps sections from sharing buttons.
            childList = new ArrayList<>();
            while (csrBtn.moveToNext()) {
                String stepId = csrBtn.getString(csrBtn.getColumnIndex("STEPID"));
                String express = csrBtn.getString(csrBtn.getColumnIndex("EXPRESS"));
                String type = csrBtn.getString(csrBtn.getColumnIndex("TYPE"));
                String stepNo = csrBtn.getString(csrBtn.getColumnIndex("STEPNO"));
                int cntBtn = csrBtn.getInt(csrBtn.getColumnIndex("cnt"));
                int completedBtn = csrBtn.getInt(csrBtn.getColumnIndex("completed"));
                String pid = csrBtn.getString(csrBtn.getColumnIndex("id"));
                ServiceAreaChildItemBtn itemBtn = new ServiceAreaChildItemBtn();
                // Stamping each button with the tab lets the click handler choose its branch
                // without reading the fragment's field.
                itemBtn.setTabType(tabName);
                itemBtn.setStepId(stepId);
                itemBtn.setExpress(express);
                itemBtn.setType(type);
                itemBtn.setStepNo(stepNo);
                itemBtn.setCnt(cntBtn);//计数
                itemBtn.setCompleted(completedBtn);
                itemBtn.setPid(pid);
                itemBtn.setTaskRsltId(rsId);//主任务的id
                childList.add(itemBtn);

            }
            csrBtn.close();
            // The counts passed here are the ones just computed for this row by the aggregate
            // queries above.
            getSection(name, rsId, total, upload, complete, cnt, temporarytaskflag, tabName, childList);
        }
        csrMain.close();

    }

    /**
     * Asks for confirmation before productTask runs; the dialog does not react to touches outside
     * it and is set not cancelable.
     */
    public void showTipsDialog(final String rsId) {
        CommonDialog commonDialog = new CommonDialog(getActivity());
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setContent("确认是否生成新任务?");
        commonDialog.setPositiveButton("确定", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                // productTask inserts rows and rebuilds the list synchronously, inside the button
                // callback.
                productTask(rsId);
                return true;
            }
        });
        commonDialog.setNegativeButton("取消", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                return true;
            }
        });
        commonDialog.show();
    }

}
