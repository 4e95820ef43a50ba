/*
 * Lists the logged-in user's BilMyEmail rows and narrows them with a text search. mList is also
 * the adapter's list, so query and search replace its contents in place and then notify the
 * adapter. The full list is loaded in initView and reloaded on every later resume, which also
 * drops a search result when the user comes back from the detail screen.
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
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.EmailAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.gen.BilMyEmailDao;
import com.ts.model.BilMyEmail;

import java.util.ArrayList;
import java.util.List;

public class EmailActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private EmailAdapter mAdapter;
    private List<BilMyEmail> mList = new ArrayList<>();
    private EditText mEtSearch;
    /**
     * Skips the reload on the first onResume, which follows onCreate where initView has already
     * queried.
     */
    private boolean isFirstTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstTime) {
            query();
        }
        isFirstTime = false;
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, EmailActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("邮件");
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvSearch).setOnClickListener(this);
        mEtSearch = findViewById(R.id.etSearch);
        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new EmailAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the entry at the clicked position in mList, the same list the adapter
                // shows.
                EmailDetailActivity.toActivity(EmailActivity.this, mList.get(position));
            }
        });
        query();
    }

    private void query() {
        List<BilMyEmail> list = GApp.getDaoInstant().getBilMyEmailDao().queryBuilder().where(
                BilMyEmailDao.Properties.Empid.eq(LoginInstance.getLoginInstance().getId())
        ).list();
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Matches the typed text anywhere in title or express for the logged-in user; e.g. "abc"
     * becomes "%abc%". Empty text gives "%%", which matches every row whose title or express is
     * not null.
     */
    private void search() {
        List<BilMyEmail> list = GApp.getDaoInstant().getBilMyEmailDao().queryRaw(
                "where empid = ? and (title like ? or express like ?)", LoginInstance.getLoginInstance().getId(),
                "%" + mEtSearch.getText().toString() + "%", "%" + mEtSearch.getText().toString() + "%");
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                search();
                hideKeyboard();
                break;
        }
    }
}
