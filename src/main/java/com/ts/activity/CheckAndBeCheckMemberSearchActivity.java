/*
 * Lets the user pick someone from the local BAS_USER table, either the checking person
 * (memberTypeFlag true) or the person being checked (false). query() lists every user when the
 * screen opens, and search() filters by the text box; both use the same sort order for a given
 * flag. Tapping a row broadcasts the chosen BasUser inside this app and closes the screen. The
 * caller must register a receiver for that action to get the result.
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
import com.ts.adapter.CheckAndBeCheckMemberSearchAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.bean.TaskCheckParent;
import com.ts.model.BasUser;

import java.util.ArrayList;
import java.util.List;

public class CheckAndBeCheckMemberSearchActivity extends BaseActivity implements View.OnClickListener {

    private LoginInstance loginInstance;
    private CheckAndBeCheckMemberSearchAdapter mAdapter;
    private List<BasUser> mList=new ArrayList<>();
    private RecyclerView mRecyclerView;
    private TaskCheckParent model;
    /**
     * true picks checkers and false picks people being checked; the flag only sets the title and
     * the sort order.
     */
    private boolean memberTypeFlag = true;
    private EditText mEtSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_and_be_check_member_search);
        GApp.getInstance().addActivity(this);
        loginInstance = LoginInstance.getLoginInstance();
        // The extra defaults to true when the caller omits it.
        memberTypeFlag = getIntent().getBooleanExtra("memberTypeFlag", true);
        initView();
    }

    public static void toActivity(Context context, boolean memberTypeFlag) {
        Intent intent = new Intent(context, CheckAndBeCheckMemberSearchActivity.class);
        intent.putExtra("memberTypeFlag", memberTypeFlag);
        context.startActivity(intent);
    }

    private void initView(){
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvSearch).setOnClickListener(this);
        mEtSearch = findViewById(R.id.etSearch);
        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new CheckAndBeCheckMemberSearchAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        if (memberTypeFlag) {
            ((TextView) findViewById(R.id.tvTitle)).setText("检查人员");
        } else {
            ((TextView) findViewById(R.id.tvTitle)).setText("被检查人员");
        }
        query();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BasUser basUser = mList.get(position);
                // The result goes out as a broadcast before finish(), because toActivity starts
                // this screen with plain startActivity and not for a result.
                sendBroadcast(basUser);
                finish();
            }
        });
    }

    public void sendBroadcast(BasUser basUser) {

        Intent i = new Intent();
        i.setAction("COM.TS.CHECKANDBECHECKMEMBER");
        // Only this app's receivers get the picked user.
        i.setPackage(getPackageName());
        // putExtra takes BasUser only as a Parcelable or Serializable, so receivers read it back
        // the same way.
        i.putExtra("basUser", basUser);
        this.sendBroadcast(i);
    }

    private void query() {
        // 单引号转义后再拼入 SQL 字面量
        String compname = String.valueOf(loginInstance.getCompname()).replace("'", "''");
        List<BasUser> list;
        if (memberTypeFlag) {//检查人
            // Checker order ranks the signed-in user 0, users sharing that user's remark 1, users
            // whose remark equals the company name 2 and all others 3, then sorts by remark and
            // empcode; for example, the signed-in user's own row always comes first.
            list = GApp.getDaoInstant().getBasUserDao().queryBuilder().orderRaw("(case" + " " +
                    "when id=" + loginInstance.getId() + "  " +
                    "then 0 " +
                    "when" + " " +
                    "remark=(select b.remark from BAS_USER b WHERE b.id=" + loginInstance.getId() + ")  then 1 " +
                    "when remark='" + compname + "' then 2 " +
                    "else 3 end), remark, empcode").list();
        } else {//被检查人
            // The checked-person order puts the company first: a remark equal to the company name
            // ranks 0, the signed-in user 1, users sharing that user's remark 2 and others 3,
            // followed again by remark and empcode.
            list = GApp.getDaoInstant().getBasUserDao().queryBuilder().orderRaw("(case when " +
                    "remark='" + compname + "' then 0 " +
                    "when id=" + loginInstance.getId() + " then 1 " +
                    "when remark=(select b.remark from BAS_USER b WHERE b.id=" + loginInstance.getId() + ") then 2 " +
                    "else 3" + " " +
                    "end), remark, empcode").list();
        }
        // Refilled in place because the adapter shares mList.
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
            case R.id.tvSearch:
                search();
                break;
        }
    }

    private void search() {
        // 单引号转义后再拼入 SQL 字面量
        String compname = String.valueOf(loginInstance.getCompname()).replace("'", "''");
        List<BasUser> list;
        if (memberTypeFlag) {//检查人
            // The box text is wrapped as %text% and bound three times, once per column, so a row
            // matches if empcode, empname or remark contains it; an empty box gives '%%', which
            // matches any non-null value. The ordering repeats the checker ranking from query().
            list = GApp.getDaoInstant().getBasUserDao().queryRaw("where empcode like ? or " +
                    "empname like ? or remark like ? order by (case when " +
                    "id=" + loginInstance.getId() + " then 0 " +
                    "when remark=(select b.remark from BAS_USER b WHERE b.id=" + loginInstance.getId() + ") then 1 " +
                    "when remark='" + compname + "' then 2 " +
                    "else 3" + " " +
                    "end), remark, empcode", "%" + mEtSearch.getText().toString() + "%", "%" + mEtSearch.getText().toString() + "%", "%" + mEtSearch.getText().toString() + "%");
        } else {//被检查人
            // Same three-column filter, using the checked-person ranking from query().
            list = GApp.getDaoInstant().getBasUserDao().queryRaw("where empcode like ? or empname like ? or remark like ? " +
                    "order by (case when remark='" + compname + "' then 0 " +
                    "when id=" + loginInstance.getId() + " then 1 " +
                    "when remark=(select b.remark from BAS_USER b WHERE b.id=" + loginInstance.getId() + ") then 2 " +
                    "else 3" + " " +
                    "end), remark, empcode", "%" + mEtSearch.getText()
                            .toString() + "%", "%" + mEtSearch.getText()
                    .toString() + "%", "%" + mEtSearch.getText()
                    .toString() + "%");
        }
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
