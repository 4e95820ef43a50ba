/*
 * Lets the user pick one row from a lookup table and sends the choice back by broadcast. The
 * caller names the table and its id and name columns. query loads every row into mList and keeps a
 * full copy in tempList, and search narrows mList from that copy. Tapping a row writes "(id)name"
 * into the incoming model's score, broadcasts the model and closes the screen.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.CheckMemberSearchAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.bean.TaskCheckParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckMemberSearchActivity extends BaseActivity implements View.OnClickListener {

    private LoginInstance loginInstance;

    private EditText mEtSearch;
    private RecyclerView mRecyclerView;
    private CheckMemberSearchAdapter mAdapter;
    /**
     * Rows shown by the adapter; each map is keyed by the caller's id and name column names, plus
     * "remark".
     */
    private List<Map<String, String>> mList = new ArrayList<>();
    /**
     * Unfiltered copy of the last query, so every search starts from all rows rather than from the
     * previous result.
     */
    private List<Map<String, String>> tempList = new ArrayList<>();

    private TaskCheckParent model;
    private String srctable;
    private String srcfieldid;
    private String srcfieldname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_member_search);
        GApp.getInstance().addActivity(this);

        loginInstance = LoginInstance.getLoginInstance();
        model = getIntent().getParcelableExtra("model");
        srctable = getIntent().getStringExtra("srctable");
        srcfieldid = getIntent().getStringExtra("srcfieldid");
        srcfieldname = getIntent().getStringExtra("srcfieldname");

        initView();
    }

    public static void toActivity(Context context, TaskCheckParent model, String srctable, String srcfieldid, String srcfieldname) {
        Intent intent = new Intent(context, CheckMemberSearchActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("srctable", srctable);
        intent.putExtra("srcfieldid", srcfieldid);
        intent.putExtra("srcfieldname", srcfieldname);
        context.startActivity(intent);
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("列表选择");

        findViewById(R.id.ivBack).setOnClickListener(this);

        //===搜索
        findViewById(R.id.tvSearch).setOnClickListener(this);
        mEtSearch = findViewById(R.id.etSearch);

        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new CheckMemberSearchAdapter(this, mList, srcfieldid, srcfieldname);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        query();

        //===设置监听事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, String> map = mList.get(position);
                // Example: an id value 07 and a name value Storeroom give the score
                // "(07)Storeroom". Position indexes mList, which holds the filtered rows currently
                // displayed.
                model.setScore("(" + map.get(srcfieldid) + ")" + map.get(srcfieldname));
                sendBroadcast(model);
                finish();
            }
        });
    }

    /**
     * 发送广播
     */
    public void sendBroadcast(TaskCheckParent model) {
        Intent intent = new Intent();
        // setPackage limits delivery to receivers in this app that listen for this action; the
        // model travels as the "model" extra.
        intent.setAction("COM.TS.REFRESHCHECKMEMBER"); //配置action
        intent.setPackage(getPackageName());
        intent.putExtra("model", model);
        sendBroadcast(intent);
    }

    /**
     * 查询字表
     */
    private void query() {
        mList.clear();

        String sql;
        String[] args = new String[0];
        // The user table gets a fixed ordering with three bound values. Any other table is read
        // whole with no arguments, so args stays empty.
        if ("BASUSER".equals(srctable)) {
            String compname = String.valueOf(loginInstance.getCompname());
            String userId = String.valueOf(loginInstance.getId());
            // Sort rank: the current user first (0), then users sharing the current user's remark
            // (1), then users whose remark equals the company name (2), then everyone else. Within
            // each rank, rows are ordered by remark, then employee code.
            sql = "select * from BAS_USER order by  (case when id=?  then 0 " +
                    "when remark=(select b.remark from BAS_USER b WHERE b.id=?)  then 1 " +
                    "when remark=? then 2 else 3 end), remark, empcode";
            args = new String[]{userId, userId, compname};
        } else {
            // A table name cannot be bound as a parameter, so it is quoted as an identifier
            // instead.
            sql = "select * from " + quoteIdentifier(srctable);
        }

        Cursor c = GApp.getDaoInstant().getDatabase().rawQuery(sql, args);
        while (c.moveToNext()) {
            // The id and name columns are looked up by the names the caller passed, so those names
            // must be columns of the chosen table.
            String idValue = c.getString(c.getColumnIndex(srcfieldid));
            String nameValue = c.getString(c.getColumnIndex(srcfieldname));
            // Only the user table has a remark to read; other tables store an empty string, which
            // search skips.
            String remark = "";
            if ("BASUSER".equals(srctable)) {
                remark = c.getString(c.getColumnIndex("REMARK"));
            }

            Map<String, String> map = new HashMap<>();
            map.put(srcfieldid, idValue);
            map.put(srcfieldname, nameValue);
            map.put("remark", remark);

            mList.add(map);
        }
        c.close();

        tempList.clear();
        tempList.addAll(mList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Wraps the name in double quotes and doubles any quote inside it, so ab"c becomes "ab""c". A
     * null name becomes "null" in quotes, through String.valueOf.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                search();
                break;
        }
    }

    /**
     * 模糊查询
     */
    private void search() {
        // A row matches when any of its non-empty values contains the typed text (case-sensitive).
        // The break stops a row from being added once for each matching value.
        List<Map<String, String>> searchList = new ArrayList<>();
        String value = mEtSearch.getText().toString();
        for (Map<String, String> map : tempList) {
            //只要任意字段有这个字符串都会被查询出来
            Collection<String> values = map.values();
            Iterator<String> it = values.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (next != null && !"".equals(next)) {
                    if (next.contains(value)) {
                        searchList.add(map);
                        break;
                    }
                }
            }
        }

        // Empty search text leaves the displayed list as it is instead of applying the filter.
        if (!"".equals(value)) {
            mList.clear();
            mList.addAll(searchList);
            mAdapter.notifyDataSetChanged();
        }
    }
}
