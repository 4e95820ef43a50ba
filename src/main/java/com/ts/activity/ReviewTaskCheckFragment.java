/*
 * Shows the review rows of one project type for one step time, belonging to the logged-in
 * employee. It is one tab page of ReviewTaskCheckActivity and is built through getInstance. Step
 * time and project type survive recreation through the saved state. The employee id is read from
 * the login instance each time the view is created. query joins the local review rows to their
 * inspection items and turns each row into a TaskCheckParent holding the item text and score.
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
import com.ts.adapter.ReviewTaskCheckAdapter;
import com.ts.bean.LoginInstance;
import com.ts.bean.ServiceAreaChildItemBtn;
import com.ts.bean.TaskCheckParent;

import java.util.ArrayList;
import java.util.List;

public class ReviewTaskCheckFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private ReviewTaskCheckAdapter mAdapter;
    private List<TaskCheckParent> mList = new ArrayList<>();
    private String empId;
    private String checkMemberName;
    private int notifyPosition = -1;//刷新下标
    private ServiceAreaChildItemBtn serviceAreaChildItemBtn;
    private String taskrsltsteptimeid;
    private String prjtypeid;
    private String areaid;

    /**
     * The values are kept in plain fields, not in a Bundle. The step time and project type the
     * list needs are saved with the instance state, so an instance the system recreates has them
     * too.
     */
    public static ReviewTaskCheckFragment getInstance(String taskrsltsteptimeid, ServiceAreaChildItemBtn serviceAreaChildItemBtn,
                                                      String prjtypeid, String areaid) {
        ReviewTaskCheckFragment fragment = new ReviewTaskCheckFragment();
        fragment.taskrsltsteptimeid = taskrsltsteptimeid;
        fragment.serviceAreaChildItemBtn = serviceAreaChildItemBtn;
        fragment.prjtypeid = prjtypeid;
        fragment.areaid = areaid;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only the two query keys; the button and region id are not part of the saved
        // state.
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
        // Refreshed on every view creation, so the list always filters on whoever is logged in at
        // that moment.
        empId = LoginInstance.getLoginInstance().getId() + "";
        initView(view);
        return view;
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mAdapter = new ReviewTaskCheckAdapter(getActivity(), mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        query();
    }

    /**
     * 查询数据
     */
    private void query() {
        // Cleared first because the view, and with it this query, can be created again for the
        // same fragment instance; without this the rows would be added twice.
        mList.clear();
        StringBuffer buffer = new StringBuffer();
        // Rows are ordered by item sequence, then by project id and row number, so the several
        // rows of one item stay together in row order.
        buffer.append("select vss.prjId, vss.rowno, ts.express, vss.score, vss.scoreExp, vss.remark ");
        buffer.append("from VIEW_TASK_RSLT_SS vss, BAS_INSP_TAB_S ts ");
        buffer.append("where ts.id = vss.prjId ");
        buffer.append(" and vss.stepTimeId=? ");
        buffer.append(" and ts.prjTypeId=? ");
        buffer.append(" and vss.empId=? ");
        buffer.append("order by ts.sequence, vss.prjId, vss.rowno");
        // The arguments follow the placeholders: step time, project type, then employee.
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery(buffer.toString(), new String[]{taskrsltsteptimeid, prjtypeid, empId});
        while (cursor.moveToNext()){
            String score = cursor.getString(cursor.getColumnIndex("SCORE"));
            String content = cursor.getString(cursor.getColumnIndex("EXPRESS"));
            TaskCheckParent taskCheckParent = new TaskCheckParent();
            taskCheckParent.setContent(content);
            taskCheckParent.setScore(score);
            mList.add(taskCheckParent);
        }
        cursor.close();
        mAdapter.notifyDataSetChanged();
    }
}
