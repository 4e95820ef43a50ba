/*
 * Lists the inspection items of one project type for a step time and the logged-in employee, each
 * with its values across all result rows. getInstance stores the step time, entry, project type
 * and area in fields. onCreateView reads the employee id and builds the list. query works in two
 * steps: it first reads the employee's row numbers for the step time, then runs one SQL statement
 * with a left join per row number and a text column that joins the per-row values. The rows become
 * TaskCheckParent items shown by SummayTaskCheckAdapter.
 */
package com.ts.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.SummayTaskCheckAdapter;
import com.ts.bean.LoginInstance;
import com.ts.bean.ServiceAreaChildItemBtn;
import com.ts.bean.TaskCheckParent;

import java.util.ArrayList;
import java.util.List;

public class SummaryTaskCheckFragment extends Fragment {

    private String taskrsltsteptimeid;  //父id
    private String prjtypeid;
    private String empId, areaid;      //员工ID
    private ServiceAreaChildItemBtn serviceAreaChildItemBtn;
    private String checkMemberName;     //检查人员

    private RecyclerView mRecyclerView;
    private SummayTaskCheckAdapter mAdapter;
    private List<TaskCheckParent> mList = new ArrayList<>();

    private int notifyPosition = -1;

    /**
     * Sets fields directly instead of using fragment arguments; onSaveInstanceState keeps only the
     * step time and project type across recreation.
     */
    public static SummaryTaskCheckFragment getInstance(String taskrsltsteptimeid, ServiceAreaChildItemBtn mServiceAreaChildItemBtn, String prjtypeid, String areaid) {
        SummaryTaskCheckFragment fragment = new SummaryTaskCheckFragment();
        fragment.taskrsltsteptimeid = taskrsltsteptimeid;
        fragment.serviceAreaChildItemBtn = mServiceAreaChildItemBtn;
        fragment.prjtypeid = prjtypeid;
        fragment.areaid = areaid;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are not in a Bundle: an instance the system recreates gets back the step time
        // and project type the list needs from its saved state.
        if (savedInstanceState != null) {
            taskrsltsteptimeid = savedInstanceState.getString("taskrsltsteptimeid");
            prjtypeid = savedInstanceState.getString("prjtypeid");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("taskrsltsteptimeid", taskrsltsteptimeid);
        outState.putString("prjtypeid", prjtypeid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_task_check, null);

        // Read here, before initView runs query, because both SQL statements filter on it.
        empId = LoginInstance.getLoginInstance().getId() + "";       //员工ID

        initView(view);

        return view;
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mAdapter = new SummayTaskCheckAdapter(getActivity(), mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        query();
    }

    /**
     * 查询子项数据
     */
    private void query() {
        // Clearing first keeps a repeated call from adding the items twice.
        mList.clear();
        // Each returned ROWNO becomes one join below, and their order sets the order of the lines
        // in the text column.
        String rowNoSql= "select ROWNO from VIEW_TASK_RSLT_S where empid="+empId +"  and  steptimeid=? order by rowno";
        String joinSql="";
        String scoreExpSql="";
        String scoreSql="";
        // Counter that gives each join its own alias: vss0, vss1 and so on.
        int i=0;
        // The order of args must match the placeholders. The three inner ones (steptimeid,
        // prjtypeid, empid) come first, then one rowno and empid per join appended in joinSql order.
        List<String> args = new ArrayList<>();
        args.add(taskrsltsteptimeid);
        args.add(prjtypeid);
        args.add(empId);
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery(rowNoSql, new String[]{taskrsltsteptimeid});
        while (cursor.moveToNext()) {
            String rowno=cursor.getString(cursor.getColumnIndex("ROWNO"));
            String alias = "vss" + i;
            // For the grouped item t, each join picks the result row with this row number and
            // employee; rowno and empid are bound by the two args added next.
            joinSql += " left join VIEW_TASK_RSLT_SS "+ alias+" on "+ alias+".steptimeid=t.steptimeid and "+ alias+".prjid=t.prjid and "+ alias+".rowno=? and "+ alias+".empid=?";
            args.add(rowno);
            args.add(empId);
            // The first value has no separator and later ones are prefixed with a newline. Row
            // numbers 1 and 2 with scores 5 and 3 give the text "1.5", a newline, then "2.3".
            if(i==0) {
                // ifnull turns a missing score or explanation into an empty string, so that row
                // still shows as its number and a dot, e.g. "2.".
                scoreExpSql += " " + alias + ".rowno||'.'|| ifnull(" + alias + ".scoreexp,'')";
                scoreSql += " " + alias + ".rowno||'.'|| ifnull(" + alias + ".score,'')";
            }
            else
            {
                scoreExpSql +=" ||'\n'||"+ alias+".rowno||'.'|| ifnull("+ alias+".scoreexp,'')";
                scoreSql +=" ||'\n'||"+ alias+".rowno||'.'|| ifnull("+ alias+".score,'')";
            }
            i++;
        }

        // Items of type 4 show their score explanations, others their scores. The inner select
        // groups the employee's results to one row per item of this project type, and the joins
        // then widen that row with one value per row number.
        String sql = "select t.prjid,t.express,case when  t.type = 4 then " + scoreExpSql + " else " + scoreSql + "  end as text from ( select vss.steptimeid, vss.prjid, ts.express, ts.sequence, ts.type " +
                " from VIEW_TASK_RSLT_SS vss, BAS_INSP_TAB_S ts where ts.id = vss.prjid and vss.steptimeid=? and ts.prjtypeid=? and vss.empid=? " +
                "group by vss.steptimeid, vss.prjid, ts.express, ts.sequence, ts.type) t "+joinSql;

        Cursor cursor1 = GApp.getDaoInstant().getDatabase().rawQuery(sql, args.toArray(new String[args.size()]));
        while (cursor1.moveToNext()) {
            String express=cursor1.getString(cursor1.getColumnIndex("express"));
            String text=cursor1.getString(cursor1.getColumnIndex("text"));
            TaskCheckParent mTaskCheckParent=new TaskCheckParent();
            mTaskCheckParent.setContent(express);
            mTaskCheckParent.setScore(text);
            mList.add(mTaskCheckParent);
        }
        cursor1.close();
        cursor.close();
        // The adapter holds this same mList, so notifying it is enough to show the refilled items.
        mAdapter.notifyDataSetChanged();
    }

}
