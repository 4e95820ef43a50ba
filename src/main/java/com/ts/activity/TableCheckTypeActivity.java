/*
 * Lists every area type stored in the local database and opens ServiceAreaActivity for the one
 * tapped, passing its id and the company id this screen was started with. The list is reloaded on
 * each onResume behind a progress dialog, which query hides once the adapter is refreshed.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.TableCheckTypeAdapter;
import com.ts.base.BaseActivity;
import com.ts.model.BasIAreaType;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：表检类型检查
 */
public class TableCheckTypeActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private TableCheckTypeAdapter mAdapter;
    private List<BasIAreaType> mList = new ArrayList<>();
    private String compId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_check_type);
        GApp.getInstance().addActivity(this);

        // The extra key is compId with a capital I, as toActivity writes it.
        compId = getIntent().getStringExtra("compId");

        initView();
    }

    public static void toActivity(Context mContext, String compId) {
        Intent intent = new Intent(mContext, TableCheckTypeActivity.class);
        intent.putExtra("compId", compId);
        mContext.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("表检查类型");
        findViewById(R.id.ivBack).setOnClickListener(this);

        mRecyclerView = findViewById(R.id.recyclerView);
        // The adapter keeps the same mList that query refills, so notifyDataSetChanged is enough
        // to show new data.
        mAdapter = new TableCheckTypeAdapter(this, mList, compId);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The type's id is turned into a string for the next screen.
                ServiceAreaActivity.toActivity(TableCheckTypeActivity.this, mList.get(position).getId() + "", compId);
            }
        });
    }

    private void query() {
        // loadAll reads every row of the table, and the list is replaced whole, so later resumes
        // add no duplicates.
        List<BasIAreaType> mListTemp = GApp.getDaoInstant().getBasIAreaTypeDao().loadAll();
        mList.clear();
        mList.addAll(mListTemp);
        mAdapter.notifyDataSetChanged();

        hideProgressDialog();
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
        // The first load happens here rather than in onCreate, and returning from
        // ServiceAreaActivity reloads the types.
        showProgressDialog(null);
        query();
    }
}
