/*
 * Lists every upload log row, sorted by descending Id, and opens a detail screen for the tapped
 * row. initView hands mList to the adapter, then query replaces that list's contents in place and
 * notifies the adapter, so the adapter and the click handler read the same list object. The rows
 * are loaded once, during onCreate; resuming the screen does not reload them.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.UploadLogAdapter;
import com.ts.base.BaseActivity;
import com.ts.gen.UpLoadLogDao;
import com.ts.model.UpLoadLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：上传日志列表页，最新的在前
 */
public class UpLoadLogActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    /**
     * The adapter holds this same list, so query clears and refills it instead of assigning a new
     * one; a new list would leave the adapter showing the old rows.
     */
    private List<UpLoadLog> mList = new ArrayList<>();
    private UploadLogAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_log);
        GApp.getInstance().addActivity(this);
        initView();
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, UpLoadLogActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("上传日志");
        findViewById(R.id.ivBack).setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        // The adapter gets the activity's own list object, not a copy made here.
        mAdapter = new UploadLogAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        query();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used to index mList, which lines up with the adapter rows
                // because both use the same list.
                UpLoadLogDetailActivity.toActivity(UpLoadLogActivity.this, mList.get(position));
            }
        });
    }

    private void query() {
        // Loads all rows at once, with no paging, sorted so that a higher Id comes first, for
        // example Id 12 above Id 11.
        List<UpLoadLog> logList = GApp.getDaoInstant()
                .getUpLoadLogDao()
                .queryBuilder()
                .orderDesc(UpLoadLogDao.Properties.Id)
                .list();
        mList.clear();
        mList.addAll(logList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
