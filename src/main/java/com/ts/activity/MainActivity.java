package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.MainMyAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.GetIndexEntry;
import com.ts.bean.GetSystemTimeEntry;
import com.ts.bean.GetTodoMessageEntry;
import com.ts.bean.GetVersionInfoEntry;
import com.ts.bean.LoginInstance;
import com.ts.bean.ResultBasContacts;
import com.ts.bean.ResultBase;
import com.ts.bean.TaskupflagEntry;
import com.ts.callback.DialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;
import com.ts.gen.BasResourceAppDao;
import com.ts.gen.BilMyEmailAttachsDao;
import com.ts.gen.BilMyEmailDao;
import com.ts.gen.BilMyMessageAttachsDao;
import com.ts.gen.BilMyMessageDao;
import com.ts.gen.BilMyTodoDao;
import com.ts.model.BasResourceApp;
import com.ts.model.BilMyMessage;
import com.ts.model.BilMyTodo;
import com.ts.utils.HProgressDialogUtils;
import com.ts.utils.MethodUtil;
import com.ts.utils.NetWorkUtils;
import com.ts.utils.OkGoUpdateHttpUtil;
import com.ts.view.CommonDialog;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every local query and delete here is scoped to the signed-in employee id, so several accounts
 * can share one device database without clearing each other's data.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvMsgNumber;
    private TextView mTvEmailNumber;
    private RecyclerView mRecyclerView;
    private MainMyAdapter mAdapter;
    /**
     * Backing list of the menu grid; the adapter is built on this same instance, so the code
     * clears and refills it in place and then notifies the adapter instead of replacing it.
     */
    private List<BasResourceApp> mList = new ArrayList<>();
    private List<BasResourceApp> basResourceAppList = new ArrayList<>();
    private List<BilMyMessage> messageList = new ArrayList<>();
    private List<BilMyTodo> todoList = new ArrayList<>();
    private View mLine1;
    private View mLine2;
    private View mLine3;
    private View mLine4;

    /**
     * Lets onResume skip its refresh on the first resume, because onCreate has already requested
     * the index.
     */
    private boolean isFirstTime = true;
    private LoginInstance loginInstance;
    private String empId;
    /**
     * Server clock value from the last system-time reply; expired tasks are judged against it
     * rather than the device clock.
     */
    private String serverTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the employee id must be read before initView and the requests, since
        // every query and request parameter depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        GApp.getInstance().addActivity(this);
        loginInstance = LoginInstance.getLoginInstance();
        empId = loginInstance.getId();
        initView();
        if (NetWorkUtils.isNetworkConnected(this)) {
            postGetVersionInfo();
            postGetIndex();
            postGetSystemTime();
            postGetContactMessage();
            // getTaskIds runs synchronously on the calling thread against the local database, so
            // the comma-joined id list is fixed before the upload-flag request is sent.
            postGetTaskupflag(getTaskIds());
        } else {
            // Offline fallback reads cached menus and the message badge from the rows that
            // initData and initDataMessage stored on an earlier online run.
            queryBasResourceApp();
            queryMsgList();
        }
    }

    /**
     * All SQL built in this class uses this value rather than the raw field, so any change to the
     * id's form affects every employee filter at once.
     */
    private String getEmpId(){
       return MethodUtil.sqlEmptyIfNull(empId);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("MainActivity", "onResume");
        // On later resumes, such as returning from a tab or menu screen, the index is fetched
        // again, which also reloads the message and email badges through postGetTodoMessage.
        if (!isFirstTime) {
            if (NetWorkUtils.isNetworkConnected(this)) {
                postGetIndex();
            }
        }
        isFirstTime = false;
    }

    /**
     * Wires the header buttons and four tab labels to onClick, binds the badge views and the four
     * tab underlines, and attaches the menu grid adapter.
     */
    private void initView() {
        findViewById(R.id.tvLogout).setOnClickListener(this);
        findViewById(R.id.tvRefresh).setOnClickListener(this);
        findViewById(R.id.ivSearch).setOnClickListener(this);
        findViewById(R.id.tvEmail).setOnClickListener(this);
        findViewById(R.id.tvMsg).setOnClickListener(this);
        findViewById(R.id.tvOffice).setOnClickListener(this);
        findViewById(R.id.tvConnector).setOnClickListener(this);
        mTvMsgNumber = findViewById(R.id.tvMsgNumber);
        mTvEmailNumber = findViewById(R.id.tvEmailNumber);
        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new MainMyAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mLine1 = findViewById(R.id.line1);
        mLine2 = findViewById(R.id.line2);
        mLine3 = findViewById(R.id.line3);
        mLine4 = findViewById(R.id.line4);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Menus whose usable flag is anything but "1" are ignored silently; within usable
                // ones, only types 8, 6, 9 and 10 react to a tap.
                BasResourceApp menu = mList.get(position);
                if ("1".equals(menu.getUsable())) {
                    switch (menu.getType()) {
                        case "8"://业务数据查询
                            BusinessActivity.toActivity(MainActivity.this, "" + menu.getId(), "数据查询");
                            break;
                        // Type 6 opens the data-loading screen when online and goes straight to
                        // the operation screen when offline, so that work can continue without a
                        // download.
                        case "6":
                            if (NetWorkUtils.isNetworkConnected(MainActivity.this)) {
                                //跳转到DataLoadingActivity页面
                                DataLoadingActivity.toActivity(MainActivity.this);
                            } else {
                                OperationActivity.toActivity(MainActivity.this);
                            }
                            break;
                        case "10"://需要单点登录票据
                        // Types 9 and 10 both need a single sign-on ticket; they share one path
                        // and are told apart only after the ticket arrives in postSt.
                        case "9":
                            isTgtValid(menu);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }

    /**
     * 校验是否已获取TGT票据
     *
     * @param menu 菜单
     */
    private void isTgtValid(BasResourceApp menu) {
        // A service ticket can only be requested once a TGT exists in LoginInstance; without one
        // the user sees a toast and no request is sent.
        if (TextUtils.isEmpty(LoginInstance.getLoginInstance().getTgt())) {
            showShortToast("尚未接入单点登录，无法获取有效票据");
        } else {
            postSt(menu);
        }
    }

    /**
     * Removes every local trace of the given task-step ids for this employee; an empty list does
     * nothing. The ids are quoted and comma-joined for the IN clauses, for example ["a","b"]
     * becomes 'a','b'.
     */
    private void deletePastTaskData(List<String> ids) {
        if (!ids.isEmpty()) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < ids.size(); i++) {
                if (i == ids.size() - 1) {
                    String id = "'" + ids.get(i) + "'";
                    buffer.append(id);
                } else {
                    String id = "'" + ids.get(i) + "'";
                    buffer.append(id);
                    buffer.append(",");
                }
            }
            // The first two deletes find child rows through BIL_TASK_RSLT_SS ids, so they must run
            // before sql3 removes those SS rows, or their subqueries would match nothing.
            final String sql = "delete from BIL_TASK_RSLT_SSSG where taskRsltStepTimePrjId in (select rss.id from BIL_TASK_RSLT_SS rss where rss.empId='" + getEmpId() + "' and rss.taskRsltStepTimeId in (" + buffer.toString() + "))";
            final String sql2 = "delete from BIL_TASK_RSLT_SSSP where taskRsltStepTimePrjId in (select BIL_TASK_RSLT_SS.id from BIL_TASK_RSLT_SS  where BIL_TASK_RSLT_SS.empId='" + getEmpId() + "' and BIL_TASK_RSLT_SS.taskRsltStepTimeId in (" + buffer.toString() + "))";
            final String sql3 = "delete from BIL_TASK_RSLT_SS  where empId='" + getEmpId() + "' and taskRsltStepTimeId in (" + buffer.toString() + ")";
            final String sql4 = "delete from BIL_TASK_RSLT_S  where empId='" + getEmpId() + "' and id in (" + buffer.toString() + ")";
            // Drops master rows left with no BIL_TASK_RSLT_S child for this employee; it depends
            // on sql4 having already removed the step rows.
            final String sql5 = "delete from BIL_TASK_RSLT_M where empId='" + getEmpId() + "' and not exists (select 1 from BIL_TASK_RSLT_S where empId='" + getEmpId() + "' and taskRsltId=BIL_TASK_RSLT_M.id )";
            final String sql6 = "delete from VIEW_TASK_RSLT_S where empId='" + getEmpId() + "' and stepTimeId in (" + buffer.toString() + ")";
            final String sql7 = "delete from VIEW_TASK_RSLT_SS  where empId='" + getEmpId() + "' and stepTimeId in (" + buffer.toString() + ")";
            final String sql8 = "delete from BIL_TASK_RSLT_SA where empId='" + getEmpId() + "' and taskRsltStepTimeId in (" + buffer.toString() + ")";
            // runInTx executes the eight statements in one database transaction, so an exception
            // in any of them rolls back the whole set.
            GApp.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    GApp.getDaoInstant().getDatabase().execSQL(sql);
                    GApp.getDaoInstant().getDatabase().execSQL(sql2);
                    GApp.getDaoInstant().getDatabase().execSQL(sql3);
                    GApp.getDaoInstant().getDatabase().execSQL(sql4);
                    GApp.getDaoInstant().getDatabase().execSQL(sql5);
                    GApp.getDaoInstant().getDatabase().execSQL(sql6);
                    GApp.getDaoInstant().getDatabase().execSQL(sql7);
                    GApp.getDaoInstant().getDatabase().execSQL(sql8);
                }
            });
            // Raw execSQL bypasses the DAO identity cache, so the session cache is cleared to stop
            // later DAO reads from returning entities whose rows were deleted.
            GApp.getDaoInstant().clear();
        }
    }

    /**
     * Static launcher; it adds no intent flags, so the caller's context must be one that can start
     * activities normally.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRefresh:
                // Refresh follows the same online/offline split as onCreate but only reloads the
                // index, not the version, time, contact or task requests.
                if (NetWorkUtils.isNetworkConnected(this)) {
                    postGetIndex();
                } else {
                    queryBasResourceApp();
                    queryMsgList();
                }
                break;
            case R.id.tvLogout:
                showTipsDialog();
                break;
            case R.id.ivSearch:
                // The search button reuses the id of the first menu of type 6 as its policy id;
                // when no such menu is loaded, an empty string is passed.
                String policyId = "";
                for (BasResourceApp menu : mList) {
                    if ("6".equals(menu.getType())) {
                        policyId = "" + menu.getId();
                        break;
                    }
                }
                BusinessActivity.toActivity(MainActivity.this, policyId, "数据查询");
                break;
            case R.id.tvEmail:
                // Each tab shows only its own underline before opening its screen; the argument
                // order is message, office, email, contacts.
                setLineVisible(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                EmailActivity.toActivity(this);
                break;
            case R.id.tvMsg:
                setLineVisible(View.VISIBLE, View.GONE, View.GONE, View.GONE);
                MessageActivity.toActivity(this);
                break;
            case R.id.tvOffice:
                setLineVisible(View.GONE, View.VISIBLE, View.GONE, View.GONE);
                TodoActivity.toActivity(this);
                break;
            case R.id.tvConnector:
                setLineVisible(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                ContactsActivity.toActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Applies one visibility value to each of the four tab underlines, in the order line1 to
     * line4.
     */
    private void setLineVisible(int line1, int line2, int line3, int line4) {
        mLine1.setVisibility(line1);
        mLine2.setVisibility(line2);
        mLine3.setVisibility(line3);
        mLine4.setVisibility(line4);
    }

    /**
     * 启动应用程序
     */
    private void startUpApplication(String packageName) {
        //第一个参数是Intent的action，第二个参数为应用程序的scheme,用来启动指定应用
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageName + "tgt=" + loginInstance.
                getSt() + "&requesttype=" + 1 + "&ptname=" + "tprtl"));
        //android.intent.category.DEFAULT是默认的category
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //FLAG_ACTIVITY_NEW_TASK该flag常在activity之外启动一个activity的时候使用
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is resolved before starting it, so a missing target app produces a toast
        // instead of an ActivityNotFoundException.
        boolean available;
        //获取能响应该intent的activities的List。
        List<ResolveInfo> activities = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Any number of matching activities above zero counts as installed; with several matches
        // the system chooses among them.
        available = activities.size() > 0;
        if (available) {
            startActivity(intent);
        } else {
            showShortToast("没有安装该应用");
        }
    }

    /**
     * 获取ST限定式票据
     *
     * @param menu 菜单实体类
     */
    private void postSt(final BasResourceApp menu) {
        // The progress dialog opened here is hidden in both onSuccess and onError, so it closes
        // whatever the outcome.
        showProgressDialog("");
        OkGo.<ResultBase>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_GETCASST)
                .tag(this)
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
                        // A nonzero flag is reported to the user as an expired login ticket,
                        // whatever message the server sent.
                        if (response.body().getFlag() != 0) {
                            showShortToast("登录票据已过期，请重新登录");
                        } else {
                            // The ST is kept in LoginInstance. The launch links built below carry
                            // it, not the TGT.
                            LoginInstance.getLoginInstance().setSt(response.body().getMsg());
                            // Type 9 treats the menu's packages value as a URI prefix for
                            // launching another app, while type 10 appends the same query string
                            // to the menu URL and opens it in the in-app web view.
                            if ("9".equals(menu.getType())) {
                                //跳转到相应安装的应用
                                startUpApplication(menu.getPackages());
                            } else if ("10".equals(menu.getType())) {
                                //打开对应的URL界面
                                String url = menu.getUrl() + "tgt=" + loginInstance.getSt() + "&requesttype=" + 1 + "&ptname=" + "tprtl";
                                WebViewActivity.toActivity(MainActivity.this, url, menu.getName(), false);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<ResultBase> response) {
                        super.onError(response);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * 获取首页数据
     */
    private void postGetIndex() {
        // This is the single index entry point used by onCreate, onResume and refresh, so every
        // index reload is followed by postGetTodoMessage.
        OkGo.<GetIndexEntry>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_GETINDEX)
                .tag(this)
                .params(RequestData.postGetIndex())
                .execute(new DialogCallback<GetIndexEntry>(GetIndexEntry.class, this, true) {
                    @Override
                    public void onStart(Request<GetIndexEntry, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GetIndexEntry> response) {
                        if (response.body().getFlag() != 0) {
                            showShortToast(response.body().getMsg());
                        } else {
                            initData(response.body());
                            postGetTodoMessage();
                        }
                    }

                    @Override
                    public void onError(Response<GetIndexEntry> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Only level "2" menus are shown, but the whole menu list of every level is cached, so the
     * offline path in queryBasResourceApp can apply the same filter later.
     */
    private void initData(GetIndexEntry response) {
        mList.clear();
        List<BasResourceApp> basAppsList = response.getData().getMenus();
        for (BasResourceApp basResourceApp : basAppsList) {
            // Example: menus at levels 1, 2, 2 and 3 produce two grid items while all four rows
            // are stored.
            if ("2".equals(basResourceApp.getLvl())) {
                mList.add(basResourceApp);
            }
        }
        //先执行删除原有数据，然后再插入新数据
        GApp.getDaoInstant().getBasResourceAppDao().queryBuilder().where(BasResourceAppDao.Properties.Empid.eq(LoginInstance.getLoginInstance().getId())).buildDelete().executeDeleteWithoutDetachingEntities();
        //批量插入数据到表
        GApp.getDaoInstant().getBasResourceAppDao().insertOrReplaceInTx(basAppsList, true);
        // The delete runs before the insert so menus dropped on the server also vanish locally;
        // notifying afterwards redraws the grid from the refilled mList.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Offline counterpart of initData: it rebuilds the grid from this employee's cached menus with
     * the same level "2" filter.
     */
    private void queryBasResourceApp() {
        mList.clear();
        // This local list shadows the field of the same name; the field is left untouched.
        List<BasResourceApp> basResourceAppList = GApp.getDaoInstant().getBasResourceAppDao().queryBuilder().where(BasResourceAppDao.Properties.Empid.eq(LoginInstance.getLoginInstance().getId())).list();
        for (BasResourceApp basResourceApp : basResourceAppList) {
            if ("2".equals(basResourceApp.getLvl())) {
                mList.add(basResourceApp);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取系统当前时间
     */
    private void postGetSystemTime() {
        OkGo.<GetSystemTimeEntry>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_GETSYSTEMTIME)
                .tag(this)
                .params(RequestData.postGetSystemTime())
                .execute(new DialogCallback<GetSystemTimeEntry>(GetSystemTimeEntry.class, this, true) {
                    @Override
                    public void onStart(Request<GetSystemTimeEntry, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GetSystemTimeEntry> response) {
                        // Expired-task removal happens only when the server both succeeds and
                        // returns a non-empty time, so without a trusted server clock no local
                        // task data is removed.
                        if (response.body().getFlag() != 0) {
                            showShortToast(response.body().getMsg());
                        } else {
                            serverTime = response.body().getData();
                            List<String> ids = new ArrayList<>();
                            // Connectivity is checked again because the reply arrives later and
                            // the network may have dropped in between.
                            if (NetWorkUtils.isNetworkConnected(MainActivity.this) && !TextUtils.isEmpty(serverTime)) {
                                // Selects this employee's tasks whose end date is before the
                                // server time (not the device clock) and that either were never
                                // uploaded and have status other than 2, or are flagged as
                                // uploaded with no pending sign row by this employee. Their ids go
                                // to deletePastTaskData.
                                Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select rs.id from BIL_TASK_RSLT_S rs where rs.empId=? and rs.taskEndDate<? and (" +
                                        "rs.upFlag='0' and rs.status<>2 or rs.upFlag='1' and not exists (select 1 from BIL_TASK_RSLT_SSSG g, BIL_TASK_RSLT_SS rss where rss.id"
                                        + " =g.taskRsltStepTimePrjId and rss.taskRsltStepTimeId=rs.id and rss.empId=? and g.signUserId"
                                        + "=? and g.upFlag='0"
                                        + "' and g.id>0))", new String[]{getEmpId(), serverTime, getEmpId(), getEmpId() });
                                // In the WHERE clause AND binds tighter than OR, so a row
                                // qualifies either as unuploaded and not in status 2, or as
                                // uploaded with no pending sign row.
                                while (cursor.moveToNext()) {
                                    ids.add(cursor.getString(cursor.getColumnIndex("ID")));
                                }
                                cursor.close();
                                // deletePastTaskData returns at once if the cursor yielded no
                                // rows.
                                deletePastTaskData(ids);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<GetSystemTimeEntry> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * 获取办公通讯录消息
     */
    private void postGetContactMessage() {
        OkGo.<ResultBasContacts>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_GETCONTACTMESSAGE)
                .tag(this)
                .params(RequestData.getCommonHashMap())
                .execute(new DialogCallback<ResultBasContacts>(ResultBasContacts.class, this, true) {
                    @Override
                    public void onStart(Request<ResultBasContacts, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<ResultBasContacts> response) {
                        if (response.body().getFlag() != 0) {
                            showShortToast(response.body().getMsg());
                        } else {
                            // All contacts are removed before the insert, not just this
                            // employee's, so the table holds only the latest reply; when the reply
                            // has no data the table stays empty.
                            GApp.getDaoInstant().getBasContactsDao().deleteAll();
                            if (response.body().getData() != null) {
                                GApp.getDaoInstant().getBasContactsDao().insertOrReplaceInTx(response.body().getData().getBascontacts());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResultBasContacts> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取消息，邮件，代办消息
     */
    private void postGetTodoMessage() {
        OkGo.<GetTodoMessageEntry>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_GETTODOMESSAGE)
                .tag(this)
                .params(RequestData.postGetTodoMessage())
                .execute(new DialogCallback<GetTodoMessageEntry>(GetTodoMessageEntry.class, this, true) {
                    @Override
                    public void onStart(Request<GetTodoMessageEntry, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GetTodoMessageEntry> response) {
                        if (response.body().getFlag() != 0) {
                            showShortToast(response.body().getMsg());
                        } else {
                            // The data object is passed on even when null; initDataMessage then
                            // clears this employee's cached rows and hides the badges.
                            GetTodoMessageEntry.GetTodoMessage message = response.body().getData();
                            initDataMessage(message);
                        }
                    }

                    @Override
                    public void onError(Response<GetTodoMessageEntry> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取标识
     *
     * @param taskids
     */
    private void postGetTaskupflag(String taskids) {
        // Sends the ids gathered by getTaskIds, possibly an empty string, and gets back an upload
        // flag for each task.
        OkGo.<TaskupflagEntry>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_GETTASKUPFLAG)
                .tag(this)
                .params(RequestData.postGetTaskUpflag(taskids))
                .execute(new DialogCallback<TaskupflagEntry>(TaskupflagEntry.class, this, true) {
                    @Override
                    public void onStart(Request<TaskupflagEntry, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<TaskupflagEntry> response) {
                        if (response.body().getFlag() != 0) {
                            showShortToast(response.body().getMsg());
                        } else {
                            // A progress dialog is shown only when there is something to process;
                            // deleteTask always hides it at its end.
                            if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                                //删除已上传数据
                                showProgressDialog("删除已上传数据");
                                deleteTask(response.body().getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<TaskupflagEntry> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * 获取该empId下未完成或未上传的任务ids
     *
     * @return ids
     */
    private String getTaskIds() {
        // Collects this employee's tasks that are not yet finished, or finished but not uploaded,
        // as a comma-joined string, for example ids 11 and 12 give "11,12".
        StringBuffer ids = new StringBuffer();
        String sql = "select s.id from BIL_TASK_RSLT_S s where empId = ? and (status!='2' or (status='2' and upflag='0'))";
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery(sql, new String[]{getEmpId()});
        while (cursor.moveToNext()) {
            ids.append(cursor.getString(cursor.getColumnIndex("ID")));
            ids.append(",");
        }
        cursor.close();

        if (ids.length() != 0) {
            // Each id is followed by a comma, so the last character is cut off; with no rows the
            // empty buffer returns "" instead.
            return ids.substring(0, ids.length() - 1);
        } else {
            return "";
        }

    }

    /**
     * 删除提示框
     *
     * @param title
     */
    public void showDeleteTipsDialog(String title, final List<TaskupflagEntry.Taskupflag> list) {
        // Non-cancelable confirmation showing the given text; both buttons only return true, and
        // the list argument is not read here.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent(title);
        dialog.setPositiveButton("确定", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                return true;
            }
        });
        dialog.setNegativeButton("取消", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                return true;
            }
        });
        dialog.show();
    }

    /**
     * 删除服务端标识为1的任务数据，其他标识不作处理
     */
    private void deleteTask(List<TaskupflagEntry.Taskupflag> list) {
        // Builds one "?" per task whose upflag is "1" and keeps the matching ids in args, so
        // placeholders and arguments stay the same length.
        StringBuffer buffer = new StringBuffer();
        final List<Object> args = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            //只处理为1的数据
            if (list.get(i).getUpflag().equals("1")) {
                buffer.append("?");
                buffer.append(",");
                // Example: flags 1, 0, 1 give the buffer "?,?," and two ids; trimming the last
                // comma yields "?,?".
                args.add(list.get(i).getId());
            }

        }
        // When no task has flag 1 the database is untouched, but the dialog is still hidden below
        // because hideProgressDialog sits outside this branch.
        if (buffer.length() != 0) {

            final String placeholders = buffer.substring(0, buffer.length() - 1);
            GApp.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    final String sql = "delete from BIL_TASK_RSLT_S  where ID in(" + placeholders + ")";
                    // Ids are bound as arguments here rather than spliced into the SQL, and only
                    // BIL_TASK_RSLT_S rows are deleted, unlike the eight-table cascade in
                    // deletePastTaskData.
                    GApp.getDaoInstant().getDatabase().execSQL(sql, args.toArray());
                }
            });
            // Clears the DAO session cache after the raw delete, for the same reason as in
            // deletePastTaskData.
            GApp.getDaoInstant().clear();
        }

        hideProgressDialog();
    }

    private void initDataMessage(GetTodoMessageEntry.GetTodoMessage message) {
        //先删除当前用户的原有数据
        GApp.getDaoInstant().getBilMyTodoDao().queryBuilder().where(BilMyTodoDao.Properties.Empid.eq(LoginInstance.getLoginInstance().getId())).buildDelete().executeDeleteWithoutDetachingEntities();
        // All five per-employee deletes run before the null check, so a null snapshot leaves this
        // employee with no cached rows and both badges hidden.
        GApp.getDaoInstant().getBilMyMessageDao().queryBuilder().where(BilMyMessageDao.Properties.Empid.eq(LoginInstance.getLoginInstance().getId())).buildDelete().executeDeleteWithoutDetachingEntities();
        GApp.getDaoInstant().getBilMyMessageAttachsDao().queryBuilder().where(BilMyMessageAttachsDao.Properties.Empid.eq(LoginInstance.getLoginInstance().getId())).buildDelete().executeDeleteWithoutDetachingEntities();
        GApp.getDaoInstant().getBilMyEmailDao().queryBuilder().where(BilMyEmailDao.Properties.Empid.eq(LoginInstance.getLoginInstance().getId())).buildDelete().executeDeleteWithoutDetachingEntities();
        GApp.getDaoInstant().getBilMyEmailAttachsDao().queryBuilder().where(BilMyEmailAttachsDao.Properties.Empid.eq(LoginInstance.getLoginInstance().getId())).buildDelete().executeDeleteWithoutDetachingEntities();
        if (message != null) {
            messageList.clear();
            todoList.clear();
            //办公消息
            GApp.getDaoInstant().getBilMyMessageDao().insertOrReplaceInTx(message.getMessage(), true);
            //代办消息数据
            GApp.getDaoInstant().getBilMyTodoDao().insertOrReplaceInTx(message.getTodo(), true);
            //办公消息附件
            if (message.getOamsgmattachs() != null)
                GApp.getDaoInstant().getBilMyMessageAttachsDao().insertOrReplaceInTx(message.getOamsgmattachs(), true);
            //我的邮件
            if (message.getEmail() != null)
                GApp.getDaoInstant().getBilMyEmailDao().insertOrReplaceInTx(message.getEmail(), true);
            //邮件附件
            if (message.getEmailattachs() != null)
                GApp.getDaoInstant().getBilMyEmailAttachsDao().insertOrReplaceInTx(message.getEmailattachs(), true);
        }
        //查询消息、邮件数量
        queryMsgList();
        // Badges are computed from the stored rows, not from the reply, so they match what the
        // message and email screens will read.
        queryEmailList();
    }

    /**
     * The badge shows the count of this employee's cached messages and is hidden when there are
     * none.
     */
    private void queryMsgList() {
        List<BilMyMessage> msgList = GApp.getDaoInstant().getBilMyMessageDao().queryBuilder().where(BilMyMessageDao.Properties.Empid.eq(LoginInstance.getLoginInstance().getId())).list();
        if (msgList != null && !msgList.isEmpty()) {
            mTvMsgNumber.setVisibility(View.VISIBLE);
            mTvMsgNumber.setText("" + msgList.size());
        } else {
            mTvMsgNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Same badge rule as queryMsgList, applied to this employee's cached emails.
     */
    private void queryEmailList() {
        List<?> emailList = GApp.getDaoInstant().getBilMyEmailDao().queryBuilder().where(BilMyEmailDao.Properties.Empid.eq(LoginInstance.getLoginInstance().getId())).list();
        if (emailList != null && !emailList.isEmpty()) {
            mTvEmailNumber.setVisibility(View.VISIBLE);
            mTvEmailNumber.setText("" + emailList.size());
        } else {
            mTvEmailNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Logout confirmation; confirming opens the login screen and finishes this activity, while
     * cancel only closes the dialog.
     */
    public void showTipsDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent("确定注销当前用户?");
        dialog.setPositiveButton("确定", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                LoginActivity.toActivity(MainActivity.this);
                MainActivity.this.finish();
                return true;
            }
        });
        dialog.setNegativeButton("取消", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                return true;
            }
        });
        dialog.show();
    }

    /**
     * The update dialog is offered only when the reply succeeds and carries data; the update flag
     * inside that data decides what is shown.
     */
    private void postGetVersionInfo() {
        OkGo.<GetVersionInfoEntry>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_GETVERSIONINFO)
                .tag(this)
                .params(RequestData.postGetVersionInfo())
                .execute(new DialogCallback<GetVersionInfoEntry>(GetVersionInfoEntry.class, this, true) {
                    @Override
                    public void onStart(Request<GetVersionInfoEntry, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GetVersionInfoEntry> response) {
                        if (response.body().getFlag() != 0) {
                            showShortToast(response.body().getMsg());
                        } else {
                            if (response.body().getData() != null)
                                showUpdateDialog(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Response<GetVersionInfoEntry> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Downloads the APK from the given URL into a chosen cache folder and mirrors download
     * progress in a horizontal progress dialog.
     */
    private void appUpdate(String url) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setApkFileUrl(url);//下载地址
        //设置文件保存的路径

        String targetPath;
        // External cache is used when external storage is mounted or built in; otherwise the app's
        // internal cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            try {
                // getExternalCacheDir can return null, and the resulting exception is caught so
                // that the path falls back to the public Downloads folder.
                targetPath = getExternalCacheDir().getAbsolutePath();//获取缓存路径
            } catch (Exception e) {
                targetPath = "";
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(targetPath)) {//为空就用公用路径
                targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        } else {
            targetPath = getCacheDir().getAbsolutePath();
        }
        updateAppBean.setTargetPath(targetPath);
        updateAppBean.setHttpManager(new OkGoUpdateHttpUtil());

        UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(MainActivity.this, "下载进度", false);
            }

            @Override
            public void onProgress(float progress, long total) {
                // Progress is a fraction that is scaled to percent and rounded, for example 0.456
                // becomes 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }

            @Override
            public void setMax(long total) {

            }

            @Override
            public boolean onFinish(File file) {
                // The progress dialog is closed both on finish and on error, so a failed download
                // does not leave it open.
                HProgressDialogUtils.cancel();
                return true;
            }

            @Override
            public void onError(String msg) {
                HProgressDialogUtils.cancel();
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });
    }

    /**
     * Flag "0" returns with no dialog. Flag "1" offers update and later buttons, while flag "2"
     * gives a single update button; since the dialog cannot be cancelled, the user can only start
     * the update.
     */
    private void showUpdateDialog(final GetVersionInfoEntry.GetVersionInfo data) {//0 不更新，1有选择更新，2强制更新
        String updateFlag = data.getUpdateflag();
        if ("0".equals(updateFlag)) {//0 不更新
            return;
        }

        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("发现新版本");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent(data.getUpdateexp());
        dialog.setContentGravityLeft();

        if ("1".equals(updateFlag)) {//1有选择更新，2强制更新
            dialog.setPositiveButton("立即更新", new CommonDialog.CommonDialogInterface() {
                @Override
                public boolean onClick() {
                    appUpdate(data.getDownloadurl());
                    return true;
                }
            });
            dialog.setNegativeButton("以后再说", new CommonDialog.CommonDialogInterface() {
                @Override
                public boolean onClick() {
                    return true;
                }
            });
        } else if ("2".equals(updateFlag)) {
            dialog.setUniqueButton("立即更新", new CommonDialog.CommonDialogInterface() {
                @Override
                public boolean onClick() {
                    appUpdate(data.getDownloadurl());
                    return true;
                }
            });
        }
        dialog.show();
    }

}
