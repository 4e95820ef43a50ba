/*
 * Shows one UpLoadLog record: its name URL in one text view and its request content in another.
 * Callers start it through toActivity, which stores the record as a Serializable extra under
 * "upLoadLog". onCreate reads it back under that same key before initView fills the views, and
 * registers the activity with GApp.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ts.GApp;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.model.UpLoadLog;

/**
 * 描述：上传日志详情页
 */
public class UpLoadLogDetailActivity extends BaseActivity implements View.OnClickListener {
    private UpLoadLog upLoadLog;
    private TextView mTvName;
    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_log_detail);
        GApp.getInstance().addActivity(this);
        // The key must match the one used in toActivity. If the activity starts without this
        // extra, upLoadLog is null and initView fails when it reads from it.
        upLoadLog = (UpLoadLog) getIntent().getSerializableExtra("upLoadLog");
        initView();
    }

    public static void toActivity(Context context, UpLoadLog upLoadLog) {
        Intent intent = new Intent(context, UpLoadLogDetailActivity.class);
        intent.putExtra("upLoadLog", upLoadLog);
        context.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("上传日志详情");// 设置页面标题
        findViewById(R.id.ivBack).setOnClickListener(this);
        mTvName = findViewById(R.id.tvName);
        mTvContent = findViewById(R.id.tvContent);
        mTvName.setText(upLoadLog.getNameUrl());
        mTvContent.setText(upLoadLog.getRequestContent());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:// 返回
                finish();
                break;
        }
    }
}
