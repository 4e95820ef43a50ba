/*
 * Shows the logged-in user's messages in a list, newest first, and opens MessageDetailActivity for
 * the tapped entry. query reads this user's messages and message attachments from the local
 * database and refills the activity's lists. It then tells the adapter to redraw. It runs once
 * while the view is set up and again on each later onResume, so the list is refreshed when the
 * user returns from another screen.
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
import com.ts.adapter.MessageAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.gen.BilMyMessageAttachsDao;
import com.ts.gen.BilMyMessageDao;
import com.ts.model.BilMyMessage;
import com.ts.model.BilMyMessageAttachs;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息列表页面
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    /**
     * This is the list handed to the adapter; query refills it in place, and the item click
     * handler reads entries from it by position.
     */
    private List<BilMyMessage> mList = new ArrayList<>();
    private List<BilMyMessageAttachs> bilMyMessageAttachs = new ArrayList<>();
    private MessageAdapter mAdapter;
    /**
     * onResume runs right after onCreate, which has already queried, so this flag skips that first
     * onResume and refreshes only on later returns.
     */
    private boolean isFirstTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        GApp.getInstance().addActivity(this);
        initView();
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("我的消息");
        findViewById(R.id.ivBack).setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new MessageAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        query();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes straight into mList, which query fills in the same
                // newest-first order the list displays.
                MessageDetailActivity.toActivity(MessageActivity.this, mList.get(position));
            }
        });
    }

    private void query() {
        // Rows are filtered by the id stored in the current LoginInstance session and sorted by
        // creation time, newest first.
        List<BilMyMessage> messageList = GApp.getDaoInstant()
                .getBilMyMessageDao()
                .queryBuilder()
                .where(BilMyMessageDao.Properties.Empid.eq(LoginInstance.getLoginInstance().getId()))
                .orderDesc(BilMyMessageDao.Properties.Createdatetime)
                .list();

        List<BilMyMessageAttachs> attachsList = GApp.getDaoInstant()
                .getBilMyMessageAttachsDao()
                .queryBuilder()
                .where(BilMyMessageAttachsDao.Properties.Empid.eq(LoginInstance.getLoginInstance().getId()))
                .list();

        // Clearing before adding keeps repeated queries from onResume from duplicating rows.
        mList.clear();
        bilMyMessageAttachs.clear();
        mList.addAll(messageList);
        bilMyMessageAttachs.addAll(attachsList);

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

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes re-read the database, so changes made on other screens appear when the
        // user comes back.
        if (!isFirstTime) {
            query();
        }
        isFirstTime = false;
    }
}
