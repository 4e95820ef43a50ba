/*
 * Lists the service areas the logged-in employee may work on, each with total, completed and
 * uploaded task counts computed from local task tables. Tapping an area stores its name in
 * `LoginInstance`. Online, it first downloads that area's task data, merges it into the local
 * database and then opens `TableCheckTypeActivity`. Offline, it opens that screen directly.
 * `onResume` recomputes the counts when the user returns from another screen.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.OperationAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.DownloadTaskEntry;
import com.ts.bean.LoginInstance;
import com.ts.callback.DialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;
import com.ts.gen.BilTaskRsltMDao;
import com.ts.gen.BilTaskRsltSSDao;
import com.ts.gen.BilTaskRsltSSSGDao;
import com.ts.model.BasCompData;
import com.ts.model.ViewTaskRsltS;
import com.ts.model.ViewTaskRsltSS;

import java.util.ArrayList;
import java.util.List;

public class OperationActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private List<BasCompData> mList = new ArrayList<>();
    private OperationAdapter mAdapter;

    /**
     * Captured once in `onCreate`. `initData` uses it to match and tag downloaded rows, while
     * `query` reads the id from `LoginInstance` each time.
     */
    private String empId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_list);
        GApp.getInstance().addActivity(this);

        empId = LoginInstance.getLoginInstance().getId();
        initView();
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, OperationActivity.class);
        context.startActivity(intent);
    }

    /**
     * `initView` already runs `query` during `onCreate`, and `onResume` follows right after. This
     * flag skips that first duplicate pass.
     */
    boolean isFirstTime = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstTime) {
            query();
        }
        isFirstTime = false;
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("可操作服务区");
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.flSearch).setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recyclerView);

        mAdapter = new OperationAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

        query();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Set before the online/offline branch, so the next screen sees the chosen area's
                // name on both paths.
                LoginInstance.getLoginInstance().setCompname(mList.get(position).getCompname());

                if (LoginInstance.getLoginInstance().isOnline) {
                    //网络调用
                    postDownloadTask(mList.get(position).getId());
                } else {
                    TableCheckTypeActivity.toActivity(OperationActivity.this, mList.get(position).getId());
                }
            }
        });
    }

    private void query() {
        // `queryRaw` appends this fragment to its own SELECT, keeping only areas listed for this
        // employee in `USABLE_COMP_LIST`. `desc` applies to `shortName` only; the other two keys
        // sort ascending.
        String whereSQL = "where id in (SELECT compid FROM USABLE_COMP_LIST where empid=?) order by orgName,compCode,shortName desc";

        List<BasCompData> list = GApp.getDaoInstant().getBasCompDataDao().queryRaw(whereSQL, "" + LoginInstance.getLoginInstance().getId());
        // 统计计数
        for (BasCompData basCompData : list) {
            Cursor cursor;
            String querysql;

            String empID = LoginInstance.getLoginInstance().getId() + "";
            String compID = basCompData.getId() + "";

            // Total is the number of main task rows for this employee and area.
            long countTotal = GApp.getDaoInstant().getBilTaskRsltMDao().queryBuilder().where(BilTaskRsltMDao.Properties.Empid.eq(empID), BilTaskRsltMDao.Properties.Compid.eq(compID)).count();
            //获取未完成
            querysql = "select count(*) as ct from BIL_TASK_RSLT_M where compid =? and empid =? and id in (select taskrsltid from BIL_TASK_RSLT_S where empid=? " +
                    "and (status in (0,1) or id in (select taskrsltsteptimeid from BIL_TASK_RSLT_SSSG where signuserid=? and signflag='0')))";
            // Counts main tasks that have an S row for this employee which is still at status 0 or
            // 1, or whose id appears in an unsigned SSSG row for this user.
            cursor = GApp.getDaoInstant().getDatabase().rawQuery(querysql, new String[]{compID, empID, empID, empID});
            long countUncompleted = 0L;
            // `count(*)` returns exactly one row, so the loop reads it once. If the column were
            // missing, `getColumnIndex` would return -1.
            while (cursor.moveToNext()) {
                countUncompleted = cursor.getInt(cursor.getColumnIndex("ct"));
            }
            cursor.close();
            //获取未上报
            querysql = "select count(*) as ct from BIL_TASK_RSLT_M where compid =? and empid =? and id in (select taskrsltid from BIL_TASK_RSLT_S " +
                    " where empid=? and (upflag ='0' or id in " +
                    " (select taskrsltsteptimeid from BIL_TASK_RSLT_SSSG " +
                    " where signuserid=? and upflag='0')))";
            // Counts main tasks whose S row has `upflag` '0', or is referenced by an SSSG row for
            // this user that is not yet uploaded.
            cursor = GApp.getDaoInstant().getDatabase().rawQuery(querysql, new String[]{compID, empID, empID, empID});
            long countNotreport = 0L;
            while (cursor.moveToNext()) {
                countNotreport = cursor.getInt(cursor.getColumnIndex("ct"));
            }
            cursor.close();
            // The stored numbers are done counts derived from the totals. For example, total 10, 3
            // not reported and 4 uncompleted give upload 7 and complete 6.
            basCompData.setUploadNum(countTotal - countNotreport);
            basCompData.setCompleteNum(countTotal - countUncompleted);
            basCompData.setTotal(countTotal);

        }
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.flSearch:
                OperationSearchActivity.toActivity(this);
                break;
            default:
                break;
        }
    }


    /**
     * On flag 0, the payload is merged locally and the next screen opens. On a non-zero flag, only
     * the server message is shown and navigation does not happen.
     */
    private void postDownloadTask(String compId) {
        OkGo.<DownloadTaskEntry>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_DOWNLOADTASK)
                .tag(this)
                .params(RequestData.postDownloadTask(compId))
                .execute(new DialogCallback<DownloadTaskEntry>(DownloadTaskEntry.class, this, true) {
                    @Override
                    public void onStart(Request<DownloadTaskEntry, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<DownloadTaskEntry> response) {
                        if (response.body().getFlag() != 0) {
                            showShortToast(response.body().getMsg());
                        } else {
                            initData(response.body().getData(), compId);
                        }
                    }

                    @Override
                    public void onError(Response<DownloadTaskEntry> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * M and S rows use `insertOrReplace`, so server data overwrites local copies. SS, SSSG and the
     * two view tables are inserted only when no match exists, which keeps rows already edited on
     * the device. A null or empty list is skipped.
     */
    private void initData(DownloadTaskEntry.DownloadTask result, String compId) {
        if (result.getBilTaskRsltM() != null && !result.getBilTaskRsltM().isEmpty()) {
            GApp.getDaoInstant().getBilTaskRsltMDao().insertOrReplaceInTx(result.getBilTaskRsltM());
        }

        if (result.getBilTaskRsltS() != null && !result.getBilTaskRsltS().isEmpty()) {
            GApp.getDaoInstant().getBilTaskRsltSDao().insertOrReplaceInTx(result.getBilTaskRsltS());
        }
        // These check-then-insert steps run in one transaction, so the existence checks and
        // inserts for all four lists commit together.
        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                if (result.getBilTaskRsltSS() != null && !result.getBilTaskRsltSS().isEmpty()) {
                    for (int i = 0; i < result.getBilTaskRsltSS().size(); i++) {
                        // SS rows are matched on id plus this employee, while SSSG rows below are
                        // matched on id alone.
                        if (GApp.getDaoInstant().getBilTaskRsltSSDao().queryBuilder()
                                .where(BilTaskRsltSSDao.Properties.Id.eq(result.getBilTaskRsltSS().get(i).getId()),
                                        BilTaskRsltSSDao.Properties.Empid.eq(empId)).count() == 0) {
                            GApp.getDaoInstant().getBilTaskRsltSSDao().insert(result.getBilTaskRsltSS().get(i));
                        }
                    }
                }
                if (result.getBilTaskRsltSSSG() != null && !result.getBilTaskRsltSSSG().isEmpty()) {
                    for (int i = 0; i < result.getBilTaskRsltSSSG().size(); i++) {
                        if (GApp.getDaoInstant().getBilTaskRsltSSSGDao().queryBuilder()
                                .where(BilTaskRsltSSSGDao.Properties.Id.eq(result.getBilTaskRsltSSSG().get(i).getId())).count() == 0L) {
                            GApp.getDaoInstant().getBilTaskRsltSSSGDao().insert(result.getBilTaskRsltSSSG().get(i));
                        }
                    }
                }
                if (result.getViewTaskRsltS() != null && !result.getViewTaskRsltS().isEmpty()) {
                    for (ViewTaskRsltS viewTaskRsltS : result.getViewTaskRsltS()) {
                        // View rows have no server key here. They are matched by step, row number
                        // and employee, and tagged with this employee before insert so later
                        // lookups find them.
                        List<ViewTaskRsltS> list = GApp.getDaoInstant().getViewTaskRsltSDao().queryRaw("where steptimeid=? and rowno=? and empid=?",
                                viewTaskRsltS.getSteptimeid(), viewTaskRsltS.getRowno(), empId);
                        if (list == null || list.isEmpty()) {
                            viewTaskRsltS.setEmpid(empId);
                            GApp.getDaoInstant().getViewTaskRsltSDao().insert(viewTaskRsltS);
                        }
                    }
                }
                if (result.getViewTaskRsltSS() != null && !result.getViewTaskRsltSS().isEmpty()) {
                    for (ViewTaskRsltSS viewTaskRsltSS : result.getViewTaskRsltSS()) {
                        List<ViewTaskRsltSS> list = GApp.getDaoInstant().getViewTaskRsltSSDao().queryRaw("where steptimeid=? and empid=? and prjid=? and rowno=?",
                                viewTaskRsltSS.getSteptimeid(), empId, viewTaskRsltSS.getPrjid(), viewTaskRsltSS.getRowno());
                        if (list == null || list.isEmpty()) {
                            viewTaskRsltSS.setEmpid(empId);
                            GApp.getDaoInstant().getViewTaskRsltSSDao().insert(viewTaskRsltSS);
                        }
                    }
                }
            }
        });
        // Clears the DAO session's cached entities, so the next screen reads the rows just written
        // from the database.
        GApp.getDaoInstant().clear();
        // Runs only after all writes above, because the inserts execute synchronously on this
        // thread.
        TableCheckTypeActivity.toActivity(this, compId);
    }
}
