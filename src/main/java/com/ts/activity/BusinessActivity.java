/*
 * Shows one level of a per-employee menu stored locally as BasResourceApp rows. It lists the rows
 * whose parentId matches the id passed in the intent. Tapping a row looks for that row's own
 * children. A row with children opens another instance of this screen one level deeper, and a row
 * without children opens its URL, with the login token added, in WebViewActivity.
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
import com.ts.adapter.BusinessAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.model.BasResourceApp;

import java.util.ArrayList;
import java.util.List;

public class BusinessActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView mRecyclerView;
    private BusinessAdapter mAdapter;
    private List<BasResourceApp> mList=new ArrayList<>();
    private String parentId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        GApp.getInstance().addActivity(this);
        parentId = getIntent().getStringExtra("parentId");
        title = getIntent().getStringExtra("title");
        initView();
    }

    /**
     * Entry point for callers: parentId selects which level is listed, and title is shown in the
     * header.
     */
    public static void toActivity(Context context, String parentId, String title) {
        Intent intent = new Intent(context, BusinessActivity.class);
        intent.putExtra("parentId", parentId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        findViewById(R.id.ivBack).setOnClickListener(this);
        mRecyclerView=findViewById(R.id.recyclerView);
        mAdapter=new BusinessAdapter(this,mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        query(parentId);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BasResourceApp basResourceApp = mList.get(position);
                // Checks for children on each tap by running the same empId/parentId query as
                // query(), with the tapped row's id as the parent.
                List<BasResourceApp>list=GApp.getDaoInstant().getBasResourceAppDao().queryRaw("where empId=? and parentId=?",LoginInstance.getLoginInstance().getId() + "", basResourceApp.getId() + "");
                if (list==null||list.isEmpty()){
                    // Leaf item: the token is appended after "?", and the title passed down stays
                    // the one this screen was opened with.
                    WebViewActivity.toActivity(BusinessActivity.this, basResourceApp.getUrl() + "?token=" + LoginInstance.getLoginInstance().getToken(), title);
                }else{
                    // Each nested screen reuses this title, so the header does not change as the
                    // user goes deeper.
                    BusinessActivity.toActivity(BusinessActivity.this, basResourceApp.getId() + "", title);
                }
            }
        });
    }

    private void query(String parentId) {
        List<BasResourceApp>list=GApp.getDaoInstant().getBasResourceAppDao().queryRaw("where empId=? and parentId=?", LoginInstance.getLoginInstance().getId() + "",parentId);
        // The adapter holds mList itself, so the list is refilled in place rather than replaced,
        // and notifyDataSetChanged redraws it.
        mList.clear();
        mList.addAll(list);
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
