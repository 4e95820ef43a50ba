/*
 * Refreshes the local database from the server through a fixed chain of requests, each started
 * only from the previous one's success handler. The chain runs usable companies and task results
 * first, then base data (full or incremental, chosen by the stored downloadFlag preference), then
 * reference data whose tables are created and filled from JSON keys. Any step whose response flag
 * is non-zero shows its msg as a toast and ends the chain. The sync time returned with base data
 * is saved on the logged-in user's LoginCheck row and sent back on the next incremental download.
 * Once reference data is written, OperationActivity is opened and this screen closes.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ts.GApp;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.bean.DownloadBaseDataEntry;
import com.ts.bean.DownloadUsableCompEntry;
import com.ts.bean.LoginCheck;
import com.ts.bean.LoginInstance;
import com.ts.callback.DialogCallback;
import com.ts.callback.JsonDialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;
import com.ts.gen.BilTaskRsltSSSGDao;
import com.ts.model.BilTaskRsltSSSG;
import com.ts.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataLoadingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 0 selects the incremental base-data download in postDownloadUsableComp and any other value
     * the full one; read once in onCreate, defaulting to 1 (full) when the preference is absent.
     */
    private int downLoadFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_loading);
        GApp.getInstance().addActivity(this);
        downLoadFlag=new SharedPreferencesUtil(this).getInt("downloadFlag",1);
        initView();
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, DataLoadingActivity.class);
        context.startActivity(intent);
    }

    private void initView(){
        ((TextView) findViewById(R.id.tvTitle)).setText("数据加载");
        ((TextView) findViewById(R.id.tvRightBtn)).setText("重新下载");
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvRightBtn).setOnClickListener(this);
        // The chain starts as soon as the screen is built; the right button restarts it from this
        // same first request.
        postDownloadUsableComp();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvRightBtn:
                // Re-runs the whole chain, so operation data, base data and reference tables are
                // all replaced again.
                postDownloadUsableComp();
                break;
        }
    }

    /**
     * 获取基础数据（增量）
     */
    private void postDownloadBaseIncrementData(String compId,String systemTime) {
        // Sends the stored sync time with the request; the only caller passes an empty compId.
        OkGo.<DownloadBaseDataEntry>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_DOWNLOADBASEINCREMENTDATA)
                .tag(this)
                .params(RequestData.postDownloadBaseIncrementData(compId,systemTime))
                .execute(new DialogCallback<DownloadBaseDataEntry>(DownloadBaseDataEntry.class, this, true) {
                    @Override
                    public void onStart(Request<DownloadBaseDataEntry, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<DownloadBaseDataEntry> response) {
                        if (response.body().getFlag() != 0) {
                            showShortToast(response.body().getMsg());
                        } else {
                            // Loads the logged-in user's LoginCheck row; after the scripts and
                            // upserts its systemTime is replaced by the msg field, which a
                            // successful response carries as the new sync time.
                            LoginCheck loginCheck = GApp.getDaoInstant().getLoginCheckDao().load(LoginInstance.getLoginInstance().getId());
                            deleteScripts(response.body().getData(),systemTime);
                            loginCheck.setSystemTime(response.body().getMsg());
                            GApp.getDaoInstant().getLoginCheckDao().update(loginCheck);
                            // Reference data is requested only after base data has been written.
                            postDownloadRefData("");
                        }
                    }

                    @Override
                    public void onError(Response<DownloadBaseDataEntry> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Applies the server's change scripts, then upserts the returned rows through initData. With
     * systemTime "0" (no sync time stored) the scripts are skipped and only the upsert runs, so a
     * first incremental sync executes none of the SQL in the response.
     */
    private void deleteScripts(DownloadBaseDataEntry.DownloadBaseData data,String systemTime) {
        if (!"0".equals(systemTime)) {
            for (DownloadBaseDataEntry.DownloadBaseData.Scripts scripts : data.getScripts()) {
                Log.w("rjh", "scriptsSql = " + scripts.getScript());
                // Each script string is passed to execSQL as it arrives, one statement per call.
                GApp.getDaoInstant().getDatabase().execSQL(scripts.getScript());
            }
        }
        initData(data);
    }
    /**
     * 获取基础数据
     */
    private void postDownloadBaseData(String compId) {
        // Full download: unlike the incremental path, every base table is emptied before the new
        // rows are inserted.
        OkGo.<DownloadBaseDataEntry>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_DOWNLOADBASEDATA)
                .tag(this)
                .params(RequestData.postDownloadBaseData(compId))
                .execute(new DialogCallback<DownloadBaseDataEntry>(DownloadBaseDataEntry.class, this, true) {
                    @Override
                    public void onStart(Request<DownloadBaseDataEntry, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<DownloadBaseDataEntry> response) {
                        if (response.body().getFlag() != 0) {
                            showShortToast(response.body().getMsg());
                        } else {
                            // Emptying first means rows the server no longer sends do not survive
                            // a full download.
                            deleteBasData();
                            LoginCheck loginCheck = GApp.getDaoInstant().getLoginCheckDao().load(LoginInstance.getLoginInstance().getId());
                            // The msg field is stored as the sync time that a later incremental
                            // download sends.
                            loginCheck.setSystemTime(response.body().getMsg());
                            GApp.getDaoInstant().getLoginCheckDao().update(loginCheck);
                            initData(response.body().getData());
                            postDownloadRefData("");
                        }
                    }

                    @Override
                    public void onError(Response<DownloadBaseDataEntry> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取可用单位及任务结果数据，然后下载基础数据
     */
    private void postDownloadUsableComp() {
        // First request of the chain; its success handler chooses between incremental and full
        // base download.
        OkGo.<DownloadUsableCompEntry>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_DOWNLOADUSABLECOMP)
                .tag(this)
                .params(RequestData.postDownloadUsableComp())
                .execute(new DialogCallback<DownloadUsableCompEntry>(DownloadUsableCompEntry.class, this, true) {
                    @Override
                    public void onStart(Request<DownloadUsableCompEntry, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<DownloadUsableCompEntry> response) {
                        if (response.body().getFlag() != 0) {
                            showShortToast(response.body().getMsg());
                        } else {
                            // Empties the usable-company list, refilled just below, and the
                            // step-project table, refilled by initData in the base-data step.
                            deleteOperation();
                            initOperationData(response.body().getData());
                            // A missing or empty stored sync time becomes "0", which makes
                            // deleteScripts skip the server scripts.
                            if (downLoadFlag == 0) {
                                String systemTime = GApp.getDaoInstant().getLoginCheckDao().
                                        load(LoginInstance.getLoginInstance().getId()).getSystemTime();
                                if (TextUtils.isEmpty(systemTime))
                                    systemTime = "0";
                                postDownloadBaseIncrementData("", systemTime);
                            } else {
                                postDownloadBaseData("");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DownloadUsableCompEntry> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Writes the operation data: M and S task results are upserted, SSSG rows are only added when
     * their id is not stored yet, and the usable-company list is inserted last. A null data object
     * writes nothing.
     */
    private void initOperationData(DownloadUsableCompEntry.DownloadUsableComp data){
        if(data!=null){
            if(data.getBilTaskRsltM()!=null){
                GApp.getDaoInstant().getBilTaskRsltMDao().insertOrReplaceInTx(data.getBilTaskRsltM(), true);
            }
            if(data.getBilTaskRsltS()!=null){
                GApp.getDaoInstant().getBilTaskRsltSDao().insertOrReplaceInTx(data.getBilTaskRsltS(), true);
            }
            GApp.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {       //先查询再插入
                    // The stored copy of a row with the same id is kept; e.g. of three incoming
                    // rows whose ids 1 and 2 already exist, only id 3 is inserted.
                    if(data.getBilTaskRsltSSSG()!=null&&!data.getBilTaskRsltSSSG().isEmpty()) {
                        for (BilTaskRsltSSSG bilTaskRsltSSSG : data.getBilTaskRsltSSSG()) {
                            long count = GApp.getDaoInstant().getBilTaskRsltSSSGDao().queryBuilder().where(BilTaskRsltSSSGDao.Properties.Id.eq(bilTaskRsltSSSG.getId())).
                                    count();
                            if (count == 0) {
                                GApp.getDaoInstant().getBilTaskRsltSSSGDao().insert(bilTaskRsltSSSG);
                            }
                        }
                    }
                }
            });
            // Clears the greenDAO session's identity scope so later loads read entities from the
            // database instead of cached instances.
            GApp.getDaoInstant().clear();
            if (data.getUsableCompList() != null) {
                GApp.getDaoInstant().getUsableCompListDao().insertOrReplaceInTx(data.getUsableCompList());
            }
        }
    }

    /**
     * 获取参考数据
     */
    private void postDownloadRefData(String compId) {
        // Reference data arrives as a JSON object whose data member maps names to arrays of row
        // objects; each name is used directly as an SQLite table name.
        OkGo.<JSONObject>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_DOWNLOADREFDATA)
                .tag(this)
                .params(RequestData.postDownloadRefData(compId))
                .execute(new JsonDialogCallback<JSONObject>(JSONObject.class, this, true) {
                    @Override
                    public void onStart(Request<JSONObject, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            if (response.body().getInt("flag") != 0) {
                                showShortToast(response.body().getString("msg"));
                            } else {
                                JSONObject data = response.body().getJSONObject("data");
                                Iterator<String> keys = data.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    JSONArray jsonArray = data.getJSONArray(key);
                                    //创建表
                                    if (jsonArray.length() > 0) {
                                        // Columns come from the first row only; keys that appear
                                        // only in later rows are added by insertData.
                                        Iterator<String> iterator = jsonArray.getJSONObject(0).keys();
                                        StringBuffer sbFields = new StringBuffer();
                                        while (iterator.hasNext()) {
                                            String next = iterator.next();
                                            // Every column is TEXT. Example: first row
                                            // {"code":"A1","name":"x"} under key T gives ",code
                                            // TEXT,name TEXT", and createTable builds "create
                                            // table if not exists T (_id INTEGER PRIMARY KEY
                                            // AUTOINCREMENT ,CODE TEXT,NAME TEXT);".
                                            sbFields.append(",").append(next).append(" TEXT");
                                        }
                                        createTable(key, sbFields.toString());
                                    }
                                }
                                // All non-empty tables exist before any row is inserted;
                                // insertData then walks the same data object again.
                                insertData(response.body());
                            }
                        } catch (JSONException e) {
                            // A malformed field ends the chain here with a toast, so
                            // OperationActivity is not opened.
                            e.printStackTrace();
                            showShortToast("数据加载失败");
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Shared by both download paths: after deleteBasData (full) it only inserts, after the server
     * scripts (incremental) rows with matching keys are replaced and new ones added.
     */
    private void initData(DownloadBaseDataEntry.DownloadBaseData data) {
        if (data != null) {
            GApp.getDaoInstant().getBasIAreaTypeDao().insertOrReplaceInTx(data.getBasIAreaType(), true);
            GApp.getDaoInstant().getBasIAreaDao().insertOrReplaceInTx(data.getBasIArea(), true);
            GApp.getDaoInstant().getBasEvltTypeDao().insertOrReplaceInTx(data.getBasEvltType(), true);
            GApp.getDaoInstant().getBasPrjTypeDao().insertOrReplaceInTx(data.getBasPrjType(), true);
            GApp.getDaoInstant().getBasInspTabMDao().insertOrReplaceInTx(data.getBasInspTabM(), true);
            GApp.getDaoInstant().getBasInspTabSDao().insertOrReplaceInTx(data.getBasInspTabS(), true);
            GApp.getDaoInstant().getBasInspTabStepSDao().insertOrReplaceInTx(data.getBasInspTabStepS(), true);
            GApp.getDaoInstant().getBasUserDao().insertOrReplaceInTx(data.getBasUser(), true);
            GApp.getDaoInstant().getBasCompDataDao().insertOrReplaceInTx(data.getBasCompData(), true);
            GApp.getDaoInstant().getBasAreaDao().insertOrReplaceInTx(data.getBasArea(), true);
            GApp.getDaoInstant().getBasInspTabStepPrjSDao().insertOrReplaceInTx(data.getBasInspTabStepPrjS());
            GApp.getDaoInstant().getBasEvltTypeLSDao().insertOrReplaceInTx(data.getBasEvltTypeLS(),true);
        }
    }

    /**
     * Runs before initOperationData on every successful first response.
     */
    private void deleteOperation(){
        GApp.getDaoInstant().getBasInspTabStepPrjSDao().deleteAll();
        GApp.getDaoInstant().getUsableCompListDao().deleteAll();
    }

    /**
     * Only the full path calls this; on the incremental path existing rows stay apart from what
     * the server scripts change.
     */
    private void deleteBasData() {
        GApp.getDaoInstant().getBasIAreaTypeDao().deleteAll();
        GApp.getDaoInstant().getBasIAreaDao().deleteAll();
        GApp.getDaoInstant().getBasEvltTypeDao().deleteAll();
        GApp.getDaoInstant().getBasPrjTypeDao().deleteAll();
        GApp.getDaoInstant().getBasInspTabMDao().deleteAll();
        GApp.getDaoInstant().getBasInspTabSDao().deleteAll();
        GApp.getDaoInstant().getBasInspTabStepSDao().deleteAll();
        GApp.getDaoInstant().getBasUserDao().deleteAll();
        GApp.getDaoInstant().getBasCompDataDao().deleteAll();
        GApp.getDaoInstant().getBasAreaDao().deleteAll();
        GApp.getDaoInstant().getBasInspTabStepPrjSDao().deleteAll();
        GApp.getDaoInstant().getBasEvltTypeLSDao().deleteAll();
    }

    /**
     * fields must begin with a comma because it is appended after the _id column. "if not exists"
     * leaves an existing table and its columns unchanged, which is why insertData adds missing
     * columns itself.
     */
    private void createTable(String tableName,String fields) {
        // 创建表的 sql 语句
        final String sql = "create table if not exists " + tableName + " (_id INTEGER PRIMARY KEY AUTOINCREMENT " + fields.toUpperCase() + ");";
        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                GApp.getDaoInstant().getDatabase().execSQL(sql);
            }
        });
        Log.w("rjh", "createSql=" + sql);
    }

    /**
     * Removes all rows but keeps the table and its columns.
     */
    private void deleteTableData(String tableName) {
        final String sql = "DELETE FROM " + tableName;
        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                GApp.getDaoInstant().getDatabase().execSQL(sql);
            }
        });
        Log.w("rjh", "deleteSql=" + sql);
    }

    /**
     * Fills the reference tables inside one transaction: for each non-empty table the old rows are
     * deleted, the current columns are read, missing ones are added, and each row is inserted with
     * bound values. On a JSON error the transaction ends without being marked successful, so
     * SQLite rolls back the deletes and inserts and the screen stays open.
     */
    private void insertData(JSONObject jsonObject) {
        GApp.getDaoInstant().getDatabase().beginTransaction();
        try {
            try {
                JSONObject data = jsonObject.getJSONObject("data");
                Iterator<String> keys = data.keys();
                while (keys.hasNext()) {
                    final String key = keys.next();
                    JSONArray jsonArray = data.getJSONArray(key);
                    // 先清空上次下载的行；表中没有的列（后面的行或这次下载才有的字段）先补上
                    Set<String> columns = new HashSet<>();
                    // Empty arrays leave the table and its old rows untouched and skip the column
                    // lookup.
                    if (jsonArray.length() > 0) {
                        deleteTableData(key);
                        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("PRAGMA table_info(" + key + ")", null);
                        while (cursor.moveToNext()) {
                            // Names are upper-cased so the check against JSON keys below ignores
                            // case, as SQLite column names do.
                            columns.add(cursor.getString(cursor.getColumnIndex("name")).toUpperCase());
                        }
                        cursor.close();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        Iterator<String> iterator = object.keys();
                        StringBuffer sbFields = new StringBuffer();
                        StringBuffer sbValues = new StringBuffer();
                        // 值通过参数绑定传入
                        final List<Object> bindArgs = new ArrayList<>();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            // Set.add returns true only for a name not yet present, so each
                            // missing column is added once; e.g. a row with key "remark" absent
                            // from the table first adds REMARK TEXT.
                            if (columns.add(next.toUpperCase())) {
                                GApp.getDaoInstant().getDatabase().execSQL("alter table " + key + " add column " + next.toUpperCase() + " TEXT");
                            }
                            // getString turns numbers and booleans into text, so every value is
                            // bound as a string.
                            String value = object.getString(next);
                            sbFields.append(next).append(",");
                            sbValues.append("?").append(",");
                            bindArgs.add(value);
                        }
                        // Example: keys code and name give "insert into T(code,name) values(?,?)"
                        // with bindArgs ["A1","x"]; the substring calls drop each buffer's
                        // trailing comma.
                        final String sql = "insert into " + key + "(" + sbFields.substring(0, sbFields.length() - 1) + ") values(" +
                                sbValues.substring(0, sbValues.length() - 1) + ")";
                        Log.w("rjh", "sql = " + sql);
                        GApp.getDaoInstant().runInTx(new Runnable() {
                            @Override
                            public void run() {
                                GApp.getDaoInstant().getDatabase().execSQL(sql, bindArgs.toArray());
                            }
                        });
                    }
                }
                // Marked successful only after every table has been written.
                GApp.getDaoInstant().getDatabase().setTransactionSuccessful();
            } catch (JSONException e) {
                e.printStackTrace();
                showShortToast("数据加载失败");
                return;
            }
        } finally {
            // Always ends the outer transaction, committing only if it was marked successful.
            GApp.getDaoInstant().getDatabase().endTransaction();
        }
        // Reached only after a commit, since the JSON error path returns before this.
        OperationActivity.toActivity(this);
        finish();
    }
}
