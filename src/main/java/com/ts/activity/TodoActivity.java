/*
 * Lists the logged-in employee's BilMyTodo rows from the local greenDAO store, newest createtime
 * first, and reloads them on every resume after the first. Tapping a row with soucflag "0" opens
 * WebViewActivity with a URL carrying the token and process fields. Any other flag first requires
 * a TGT, then fetches a ticket from the server and stores it in LoginInstance. Flag "1" then opens
 * a web page with that ticket appended, and flag "2" launches an external app through an
 * ACTION_VIEW intent if an installed activity handles it.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.TodoAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.bean.ResultBase;
import com.ts.callback.DialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;
import com.ts.gen.BilMyTodoDao;
import com.ts.model.BilMyTodo;

import java.util.ArrayList;
import java.util.List;

public class TodoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Prevents a second query on the first onResume, because initView has already queried.
     */
    public boolean isFirstTime = true;
    private RecyclerView mRecyclerView;
    private List<BilMyTodo> mList = new ArrayList<>();
    private TodoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo);

        GApp.getInstance().addActivity(this);

        initView();
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, TodoActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("待办");
        findViewById(R.id.ivBack).setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new TodoAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Runs before the click listener is set; the adapter already holds mList.
        query();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BilMyTodo bilMyTodo = mList.get(position);

                if ("0".equals(bilMyTodo.getSoucflag())) {
                    // The "?" starts the query string after appurl; values are concatenated as
                    // they are.
                    String url = bilMyTodo.getAppurl() + "?token=" + LoginInstance.getLoginInstance().getToken() + "&taskId=" + bilMyTodo.getId()
                            + "&processInstanceId=" + bilMyTodo.getProcessinstanceid() + "&businessKey=" + bilMyTodo.getBusinesskey()
                            + "&processDefinitionkey=" + bilMyTodo.getProcessdefinitionkey() + "&taskDefinitionKey=" +
                            bilMyTodo.getTaskdefinitionkey();

                    WebViewActivity.toActivity(TodoActivity.this, url, "待办详情");
                } else {
                    // Reached for every soucflag other than "0", including values other than "1"
                    // and "2".
                    isTgtValid(bilMyTodo);
                }
            }
        });
    }

    private void isTgtValid(final BilMyTodo bilMyTodo) {
        // Without a TGT no request is made and only a toast is shown.
        if (TextUtils.isEmpty(LoginInstance.getLoginInstance().getTgt())) {
            showShortToast("尚未接入单点登录，无法获取有效票据");
        } else {
            postSt(bilMyTodo);
        }
    }

    private void postSt(final BilMyTodo bilMyTodo) {
        showProgressDialog("");
        // A GET to SERVER_DEFAULT plus URL_APP_GETCASST, tagged with this activity and sending
        // RequestData's common parameters with fixed headers.
        OkGo.<ResultBase>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_GETCASST).tag(TodoActivity.this)
                .headers("Accept", "*/*")
                .headers("Connection", "keep-alive")
                .headers("User-Agent", "Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36")
                .headers("Content-Type", "application/x-www-form-urlencoded")
                .params(RequestData.getCommonHashMap())
                .execute(new DialogCallback<ResultBase>(ResultBase.class, this, true) {

                    @Override
                    public void onStart(Request<ResultBase, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<ResultBase> response) {
                        hideProgressDialog();
                        // Flag 0 means success, and msg carries the ticket saved as St; any other
                        // flag shows the expired-ticket toast.
                        if (response.body().getFlag() == 0) {
                            LoginInstance.getLoginInstance().setSt(response.body().getMsg());
                            // After the ticket is stored, a soucflag other than "1" or "2" opens
                            // nothing.
                            if ("1".equals(bilMyTodo.getSoucflag()) && !TextUtils.isEmpty(LoginInstance.getLoginInstance().getTgt())) {
                                // No "?" is inserted here, so the parameters follow appurl
                                // directly; the tgt parameter carries the St value just stored.
                                String url = bilMyTodo.getAppurl() + "token=" + LoginInstance.getLoginInstance().getToken() + "&taskId=" + bilMyTodo.getId()
                                        + "&processInstanceId=" + bilMyTodo.getProcessinstanceid() + "&businessKey=" + bilMyTodo.getBusinesskey()
                                        + "&processDefinitionkey=" + bilMyTodo.getProcessdefinitionkey() + "&taskDefinitionKey=" +
                                        bilMyTodo.getTaskdefinitionkey() + "&tgt=" + LoginInstance.getLoginInstance().getSt()+"&requesttype=3&ptname=tprtl  ";

                                WebViewActivity.toActivity(TodoActivity.this, url, "待办详情");
                            } else if ("2".equals(bilMyTodo.getSoucflag())) {
                                startUpApplication(bilMyTodo.getAppurl());
                            }
                        } else {
                            showShortToast("登录票据已过期，请重新登录");
                        }
                    }

                    @Override
                    public void onError(Response<ResultBase> response) {
                        // The progress dialog is hidden on both the success and error paths.
                        super.onError(response);
                        hideProgressDialog();
                    }

                });
    }

    /**
     * Builds a VIEW intent from appurl with the stored ticket appended. Checking
     * queryIntentActivities with MATCH_DEFAULT_ONLY first means startActivity is only called when
     * a matching activity exists, which avoids ActivityNotFoundException. Otherwise a toast is
     * shown.
     */
    private void startUpApplication(String appurl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(appurl + "tgt=" + LoginInstance.getLoginInstance().getSt()+"&requesttype=3"+ "&ptname=tprtl"));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK starts the target activity in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> appList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        //如果查询出来的列表大小不为0,说明已安装
        boolean isInstalled = appList.size() > 0;
        if (isInstalled) {
            startActivity(intent);
        } else {
            showShortToast("没有安装该应用");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstTime) {
            query();
        }
        isFirstTime = false;
    }

    private void query() {
        // Filters by the current login id and orders by createtime descending.
        List<BilMyTodo> bilMyTodoList = GApp.getDaoInstant().getBilMyTodoDao().queryBuilder().where(BilMyTodoDao.Properties.Empid.eq(LoginInstance.getLoginInstance().getId())).orderDesc(BilMyTodoDao.Properties.Createtime).list();
        mList.clear();
        mList.addAll(bilMyTodoList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

        }
    }
}
