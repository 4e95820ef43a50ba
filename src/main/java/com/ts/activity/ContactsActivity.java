/*
 * Lists contacts stored in the local database and lets the user place a call to one of them. All
 * rows are loaded on open into a list the adapter was built with, and the search button refills
 * that same list with rows whose employee or organisation name contains the typed text. Tapping a
 * row with a phone number opens a confirmation dialog. Confirming requests the CALL_PHONE
 * permission and, once it is granted, starts the call.
 */
package com.ts.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.ContactsSearchAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.model.BasContacts;
import com.ts.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * <p>Comment: 联系人查询</p>
 */
public class ContactsActivity extends BaseActivity implements View.OnClickListener {

    private String empId;
    /**
     * Refilled in place by query and search, which then notify the adapter; row positions index
     * into this list.
     */
    private List<BasContacts> mList = new ArrayList<>();
    private EditText mEtSearch;
    private RecyclerView mRecyclerView;
    private ContactsSearchAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_search);

        GApp.getInstance().addActivity(this);
        empId = LoginInstance.getLoginInstance().getId();
        initView();
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, ContactsActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("联系人");
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvSearch).setOnClickListener(this);
        mEtSearch = findViewById(R.id.etSearch);
        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new ContactsSearchAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);

        // Fills the list before the first tap handler exists, so the screen opens showing every
        // stored contact.
        query();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row with a blank phone number only shows a toast; no dialog opens.
                if (TextUtils.isEmpty(mList.get(position).getPhone())){
                    showShortToast("手机号码为空，不能拨号");
                }else {
                    showTipsDialog(mList.get(position).getPhone());
                }
            }
        });
    }

    private void query() {
        List<BasContacts> list = GApp.getDaoInstant().getBasContactsDao().loadAll();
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
            // The keyboard is hidden after the results are swapped in.
            case R.id.tvSearch:
                search();
                hideKeyboard();
                break;
        }
    }

    /**
     * Both placeholders get the same text wrapped in %, so "ab" matches any name containing "ab".
     * An empty box gives "%%", which matches every row whose empname or orgname is not null.
     */
    private void search() {
        //模糊搜索 （左右模糊）
        List<BasContacts> list = GApp.getDaoInstant().getBasContactsDao()
                .queryRaw("where empname like ? or orgname like ?",
                        "%" + mEtSearch.getText().toString() + "%",
                        "%" + mEtSearch.getText().toString() + "%");

        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 选择拨号弹窗
     */
    public void showTipsDialog(final String phone) {
        // Not cancelable by back press or outside touch, so only the two buttons close it.
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setContent(phone);
        commonDialog.setPositiveButton("拨打", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                call(phone);
                return true;
            }
        });
        commonDialog.setNegativeButton("取消", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                return true;
            }
        });
        commonDialog.show();
    }

    private void call(final String phone) {
        // ACTION_CALL places the call at once without the dialer's confirmation, which is why a
        // dialog asks first. It needs the CALL_PHONE permission, otherwise startActivity throws a
        // SecurityException, so the permission is asked for first.
        new RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // requestEach emits one Permission per requested name, here only
                        // CALL_PHONE; on denial a toast is shown and no call is made.
                        if (!permission.granted) {
                            showShortToast("请打开拨号权限");
                        } else {
                            startActivity(new Intent(Intent.ACTION_CALL, Uri
                                    .parse("tel:" + phone)));
                        }
                    }
                });
    }

}
