/*
 * Shows one email passed in as a serialized BilMyEmail, with its attachments read from the local
 * greenDAO database by email id and employee id. Attachment taps split by file extension: images
 * go to ShowImageActivity with the server address prepended, other files go to
 * FileDisplayActivity. When the email has an app URL, the underlined action link first fetches a
 * service ticket using the stored single sign-on ticket. Then, depending on soucflag, it opens the
 * URL in WebViewActivity or hands it to another app.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.EmailAttachsAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.bean.ResultBase;
import com.ts.callback.DialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;
import com.ts.gen.BilMyEmailAttachsDao;
import com.ts.model.BilMyEmail;
import com.ts.model.BilMyEmailAttachs;
import com.ts.utils.MethodUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮件详情
 */
public class EmailDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvEmailTitle;
    private TextView mTvSender;
    private TextView mTvCcontacts;
    private TextView mTvDate;
    private TextView mTvContent;
    private TextView mTvDo;

    private RecyclerView mRecyclerView;
    private List<BilMyEmailAttachs> mList = new ArrayList<>();
    private EmailAttachsAdapter mAdapter;

    /**
     * The email from the intent; initView, query, banli and the ticket flow all read it, so it is
     * set before initView runs.
     */
    private BilMyEmail result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_detail);
        GApp.getInstance().addActivity(this);

        // Same extra key that toActivity writes.
        result = (BilMyEmail) getIntent().getSerializableExtra("bilMyEmail");
        initView();
    }

    public static void toActivity(Context context, BilMyEmail bilMyEmail) {
        Intent intent = new Intent(context, EmailDetailActivity.class);
        intent.putExtra("bilMyEmail", bilMyEmail);
        context.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("邮件详情");
        findViewById(R.id.ivBack).setOnClickListener(this);

        mTvEmailTitle = findViewById(R.id.tvEmailTitle);
        mTvSender = findViewById(R.id.tvSender);
        mTvCcontacts = findViewById(R.id.tvCcontacts);
        mTvDate = findViewById(R.id.tvDate);
        mTvContent = findViewById(R.id.tvContent);
        mTvDo = findViewById(R.id.tvDo);

        mRecyclerView = findViewById(R.id.recyclerView);
        // The adapter holds mList itself; query refills that same list instead of replacing it, so
        // the adapter sees the new rows.
        mAdapter = new EmailAttachsAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // query and banli run before the text fields are filled; both only read result.
        query();
        banli();
        mTvEmailTitle.setText(result.getTitle());
        mTvSender.setText(result.getSender());
        mTvCcontacts.setText(result.getCcontacts());
        mTvDate.setText(result.getSenddatetime());
        // The body is parsed as HTML markup, not shown as plain text.
        mTvContent.setText(Html.fromHtml("" + MethodUtil.emptyIfNull(result.getExpress())));

        //附件点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                String fileName = mList.get(position).getFilename();

                // The extension check is case-sensitive, so e.g. PHOTO.JPG goes to the file
                // viewer.
                if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".bmp") || fileName.endsWith(".gif") || fileName.endsWith(".png")) {
                    // Image attachment URLs get the server address prepended; the token is added
                    // after &, so attachurl is joined as if it already has a query string.
                    String url = URLConstants.SERVER_DEFAULT + mList.get(position).getAttachurl() + "&token=" + LoginInstance.getLoginInstance().getToken();
                    ShowImageActivity.toActivity(EmailDetailActivity.this, url);
                } else {
                    // No prefix here; FileDisplayActivity.resolve adds the server address when the
                    // URL has no scheme.
                    String url = mList.get(position).getAttachurl() + "&token=" + LoginInstance.getLoginInstance().getToken();
                    FileDisplayActivity.show(EmailDetailActivity.this, url);
                }
            }
        });
    }

    //办理
    private void banli() {
        // No app URL means nothing to handle, so the link is hidden.
        if (TextUtils.isEmpty(result.getAppurl())) {
            mTvDo.setVisibility(View.GONE);
        } else {
            mTvDo.setVisibility(View.VISIBLE);
            mTvDo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mTvDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a single sign-on ticket no service ticket can be requested, so only
                    // a toast is shown.
                    if (TextUtils.isEmpty(LoginInstance.getLoginInstance().getTgt())) {
                        showShortToast("尚未接入单点登录，无法获取有效票据");
                    } else {
                        postSt();
                    }
                }
            });
        }
    }

    private void postSt() {
        showProgressDialog("");
        // The request carries the common parameters from RequestData and is tagged with this
        // activity.
        OkGo.<ResultBase>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_GETCASST)
                .tag(this)
                .params(RequestData.getCommonHashMap())
                .execute(new DialogCallback<ResultBase>(ResultBase.class, this, true) {
                    @Override
                    public void onSuccess(Response<ResultBase> response) {
                        hideProgressDialog();
                        // flag 0 means success, and msg then holds the new service ticket; any
                        // other flag is reported as an expired login ticket.
                        if (response.body().getFlag() != 0) {
                            showShortToast("登录票据已过期，请重新登录");
                        } else {
                            LoginInstance.getLoginInstance().setSt(response.body().getMsg());
                            //soucflag 1,url访问，2应用程序访问
                            if ("1".equals(result.getSoucflag())) {
                                // appurl is joined directly to token=, so it has to end in ? or &
                                // already.
                                String url = result.getAppurl() + "token=" + LoginInstance.getLoginInstance().getToken() + "&tgt=" + LoginInstance.getLoginInstance().getSt() + "&requesttype=3&ptname=tprtl";
                                WebViewActivity.toActivity(EmailDetailActivity.this, url, "邮件详情");
                            } else if ("2".equals(result.getSoucflag())) {
                                // A soucflag other than 1 or 2 does nothing after the ticket is
                                // stored.
                                startUpApplication(result.getAppurl());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResultBase> response) {
                        super.onError(response);
                        // The progress dialog is hidden here as in onSuccess.
                        hideProgressDialog();
                    }
                });
    }

    private void startUpApplication(String apkPkgName) {
        // The app URL plus the service ticket becomes the data of a VIEW intent, so whichever
        // installed app handles that URI opens it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkPkgName + "tgt=" + LoginInstance.getLoginInstance().getSt() + "&requesttype=3&ptname=tprtl"));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checked first because startActivity throws ActivityNotFoundException when no activity
        // matches.
        List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfos.size() > 0) {
            startActivity(intent);
        } else {
            showShortToast("没有安装该应用");
        }
    }

    private void query() {
        // where with two conditions ANDs them: both the email id and the employee id must match.
        List<BilMyEmailAttachs> attachsList = GApp.getDaoInstant().getBilMyEmailAttachsDao().queryBuilder().where(
                BilMyEmailAttachsDao.Properties.Emailid.eq(result.getEmailid()),
                BilMyEmailAttachsDao.Properties.Empid.eq(result.getEmpid())).list();
        mList.clear();
        mList.addAll(attachsList);
        // Needed because query runs after the adapter is attached.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }
}
