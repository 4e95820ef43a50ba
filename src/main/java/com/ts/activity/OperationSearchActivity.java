/*
 * Lists the service areas the logged-in employee may operate and lets them filter that list by
 * name. Both the initial list and the search read BasCompData rows whose id appears in
 * USABLE_COMP_LIST for the current employee, then refill the one list the adapter was built on.
 * Tapping a row records the area name on the shared login instance. When online, it downloads that
 * area's task data, writes it into the local tables and opens TableCheckTypeActivity. When
 * offline, it opens TableCheckTypeActivity directly.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.OperationSearchAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.DownloadTaskEntry;
import com.ts.bean.LoginInstance;
import com.ts.callback.DialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;
import com.ts.gen.BilTaskRsltSSDao;
import com.ts.gen.BilTaskRsltSSSGDao;
import com.ts.model.BasCompData;
import com.ts.model.BilTaskRsltSS;
import com.ts.model.BilTaskRsltSSSG;
import com.ts.model.ViewTaskRsltS;
import com.ts.model.ViewTaskRsltSS;

import java.util.ArrayList;
import java.util.List;

/**
 * 可操作服务区搜索
 */

public class OperationSearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEtSearch;
    private RecyclerView mRecyclerView;
    private OperationSearchAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so query and search must clear and refill it in
     * place and then call notifyDataSetChanged; putting a new list in this field would leave the
     * adapter showing the old rows.
     */
    private List<BasCompData> mList = new ArrayList<>();
    /**
     * Read once at creation and used by initData to decide whether a downloaded row already exists
     * for this employee.
     */
    private String empId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_search);
        GApp.getInstance().addActivity(this);
        empId = LoginInstance.getLoginInstance().getId();
        initView();
    }

    public static void toActivity(Context context){
        Intent intent = new Intent(context, OperationSearchActivity.class);
        context.startActivity(intent);
    }

    private void initView(){
        ((TextView)findViewById(R.id.tvTitle)).setText("可操作服务区搜索");

        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvSearch).setOnClickListener(this);
        mEtSearch = findViewById(R.id.etSearch);
        mRecyclerView = findViewById(R.id.recyclerView);

        mAdapter = new OperationSearchAdapter(this,mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Fills the list with every usable area before any search text is entered.
        query();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before choosing a branch, so the next screen sees the chosen area name in
                // both the online and offline paths.
                LoginInstance.getLoginInstance().setCompname(mList.get(position).getCompname());
                if(LoginInstance.getLoginInstance().isOnline) {
                    postDownloadTask(mList.get(position).getId());
                }else {
                    TableCheckTypeActivity.toActivity(OperationSearchActivity.this,mList.get(position).getId());
                }
            }
        });
    }

    private void query() {
        // The employee id is bound as text to the single placeholder. DESC applies only to
        // shortName; orgName and compCode still sort ascending.
        List<BasCompData> list = GApp.getDaoInstant().getBasCompDataDao().queryRaw("where id in (SELECT compid FROM USABLE_COMP_LIST where empid=?) order by orgName,compCode,shortName desc", "" + LoginInstance.getLoginInstance().getId());
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                search();
                break;
        }
    }

    private void search() {
        // The typed text is wrapped as %text%, so it matches anywhere in compname. For example,
        // typing 北 matches every name containing 北. An empty box gives %%, which matches every row
        // whose compname is not null. This ordering has no DESC, so shortName sorts ascending
        // here, unlike in query.
        List<BasCompData> list = GApp.getDaoInstant().getBasCompDataDao().queryRaw("where id" +
                " in (SELECT compid FROM USABLE_COMP_LIST where empid=?) and compname like ?" +
                " ORDER BY orgName,compCode,shortName", "" + LoginInstance.getLoginInstance().getId(),"%" + mEtSearch.getText().toString() + "%");
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 下载任务
     */
    private void postDownloadTask(final String compId){
            // GET request to the server's download-task endpoint with the area id as a parameter,
            // tagged with this activity.
            OkGo.<DownloadTaskEntry>get(URLConstants.SERVER_DEFAULT+ URLConstants.URL_APP_DOWNLOADTASK)
            .tag(this)
            .params(RequestData.postDownloadTask(compId))
            .execute(new DialogCallback<DownloadTaskEntry>(DownloadTaskEntry.class,this,true) {

                @Override
                public void onStart(Request<DownloadTaskEntry, ? extends Request> request) {
                    super.onStart(request);
                }

                @Override
                public void onSuccess(Response<DownloadTaskEntry> response) {
                    // A non-zero flag means the server refused: its message is shown and the user
                    // stays on this screen. Only flag 0 goes on to store the data and navigate.
                    if(response.body().getFlag()!=0){
                        showShortToast(response.body().getMsg());
                    }else {
                        initData(response.body().getData(),compId);
                    }
                }

                @Override
                public void onError(Response<DownloadTaskEntry> response) {
                    super.onError(response);
                }
            });

    }

    /**
     * 数据保存到数据库中
     * @param result
     */
    private void initData(final DownloadTaskEntry.DownloadTask result, final String compId ){
        //主表
        if(result.getBilTaskRsltM()!=null&&!result.getBilTaskRsltM().isEmpty()) {
            // The main and sub rows use insert-or-replace, so server copies overwrite local rows
            // with the same key. Each call runs in its own transaction, separate from the runInTx
            // block below.
            GApp.getDaoInstant().getBilTaskRsltMDao().insertOrReplaceInTx(result.getBilTaskRsltM());
        }
        if(result.getBilTaskRsltS()!=null&&!result.getBilTaskRsltS().isEmpty()) {
            GApp.getDaoInstant().getBilTaskRsltSDao().insertOrReplaceInTx(result.getBilTaskRsltS());
        }

        // The remaining four tables are insert-only-if-absent, so rows already stored locally keep
        // their current values and are never overwritten by the download. Running the loop in one
        // transaction means an exception rolls back every insert in the block.
        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {

                if(result.getBilTaskRsltSS()!=null&&!result.getBilTaskRsltSS().isEmpty()) {
                    for(BilTaskRsltSS entity:result.getBilTaskRsltSS()){
                        // A BilTaskRsltSS row counts as present only when both its id and the
                        // current employee match.
                        long count=  GApp.getDaoInstant().getBilTaskRsltSSDao().queryBuilder().where(BilTaskRsltSSDao.Properties.Id.eq(entity.getId()),BilTaskRsltSSDao.Properties.Empid.eq(empId)).count();
                        if(count==0){
                            GApp.getDaoInstant().getBilTaskRsltSSDao().insert(entity);
                        }
                    }

                }

                if(result.getBilTaskRsltSSSG()!=null&&!result.getBilTaskRsltSSSG().isEmpty()) {
                    for(BilTaskRsltSSSG entity:result.getBilTaskRsltSSSG()){
                        // Unlike the table above, a BilTaskRsltSSSG row is matched on id alone,
                        // whatever the employee.
                        long count=  GApp.getDaoInstant().getBilTaskRsltSSSGDao().queryBuilder().where(BilTaskRsltSSSGDao.Properties.Id.eq(entity.getId())).count();
                        if(count==0){
                            GApp.getDaoInstant().getBilTaskRsltSSSGDao().insert(entity);
                        }
                    }

                }

                if(result.getViewTaskRsltS()!=null&&!result.getViewTaskRsltS().isEmpty()) {
                    for(ViewTaskRsltS viewTaskRsltS:result.getViewTaskRsltS()){
                        // Existence is keyed on step time, row number and employee. The downloaded
                        // row gets the current employee id only on the insert path, so later
                        // lookups with empId find it.
                        List<ViewTaskRsltS> list=GApp.getDaoInstant().getViewTaskRsltSDao().queryRaw("where steptimeid=? and rowno=? and empid=?",viewTaskRsltS.getSteptimeid(),viewTaskRsltS.getRowno(),empId);
                        //没记录则插入
                        if(list==null||list.isEmpty()){
                            viewTaskRsltS.setEmpid(empId);
                            GApp.getDaoInstant().getViewTaskRsltSDao().insert(viewTaskRsltS);
                        }
                    }
                }

                if(result.getViewTaskRsltSS()!=null&&!result.getViewTaskRsltSS().isEmpty()) {
                    for(ViewTaskRsltSS viewTaskRsltSS:result.getViewTaskRsltSS()){
                        // Same rule as above, with the project id added to the key.
                        List<ViewTaskRsltSS> list=GApp.getDaoInstant().getViewTaskRsltSSDao().queryRaw("where steptimeid=? and empid=? and prjid=? and rowno=?",viewTaskRsltSS.getSteptimeid(),empId,viewTaskRsltSS.getPrjid(),viewTaskRsltSS.getRowno());
                        if(list==null||list.isEmpty()){
                            viewTaskRsltSS.setEmpid(empId);
                            GApp.getDaoInstant().getViewTaskRsltSSDao().insert(viewTaskRsltSS);
                        }
                    }
                }
            }
        });
        // Clears the DAO session's cached entities so later reads load the rows just written from
        // the database.
        GApp.getDaoInstant().clear();

        // Runs from onSuccess right after the synchronous writes, so the next screen opens with
        // the area's data already stored.
        TableCheckTypeActivity.toActivity(this,compId);
    }
}
