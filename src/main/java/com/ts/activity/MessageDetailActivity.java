/*
 * Shows one message passed in through the launching Intent, fills the header and body views from
 * it, and lists its attachments loaded from the local DAO session. The `result` field is the
 * shared state: `onCreate` must assign it before `initView`, and every later step reads it.
 * Turning the switch on sends a mark-read request. Only when the server replies with flag 0 is the
 * switch locked and `viewflag` "1" stored locally. When the message has an `appurl`, an underlined
 * link starts a chain of steps. `isTgtValid` checks for a stored TGT, `postSt` fetches a ticket,
 * and then either a WebView page or an external activity opens, depending on `soucflag`.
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
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.MessageAttachsAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.bean.ResultBase;
import com.ts.callback.DialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;
import com.ts.gen.BilMyMessageAttachsDao;
import com.ts.model.BilMyMessage;
import com.ts.model.BilMyMessageAttachs;
import com.ts.utils.MethodUtil;
import com.ts.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {


    private TextView mTvMsgType;
    private TextView mTvMsgType2;
    private TextView mTvMsgTitle;
    private TextView mTvPublisher;
    private TextView mTvDate;
    private TextView mTvContent;
    private TextView mTvDo;
    private Switch mSwitchView;

    private RecyclerView mRecyclerView;
    /**
     * The adapter is given this same list instance, so `query` refills it in place instead of
     * replacing the reference.
     */
    private List<BilMyMessageAttachs> mList = new ArrayList<>();
    private MessageAttachsAdapter mAdapter;


    /**
     * Read from the Intent extra in `onCreate`. Nearly every method dereferences it, so the
     * activity needs that extra to be present.
     */
    private BilMyMessage result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        GApp.getInstance().addActivity(this);

        // The message has to be read before `initView`, because `query`, `banli` and the view
        // binding all read `result`.
        result = (BilMyMessage) getIntent().getSerializableExtra("bilMyMessage");
        initView();
    }

    /**
     * The extra key must match the one read in `onCreate`. The message travels as a Serializable
     * copy, so changes made here reach the database only through `updateData`.
     */
    public static void toActivity(Context context, BilMyMessage bilMyMessage) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("bilMyMessage", bilMyMessage);
        context.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("消息详情");
        findViewById(R.id.ivBack).setOnClickListener(this);

        mTvMsgType = findViewById(R.id.tvMsgType);
        mTvMsgType2 = findViewById(R.id.tvMsgType2);
        mTvMsgTitle = findViewById(R.id.tvMsgTitle);
        mTvPublisher = findViewById(R.id.tvPublisher);
        mTvDate = findViewById(R.id.tvDate);
        mTvContent = findViewById(R.id.tvContent);
        mTvDo = findViewById(R.id.tvDo);
        mSwitchView = findViewById(R.id.switchView);


        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new MessageAttachsAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Attachments are loaded and the link is set up before the text fields are bound. Both
        // depend only on `result`, not on the views filled below.
        query();
        banli();
        // Type codes "1", "2" and "3" each pick a fixed label. Any other value leaves the layout's
        // default text in place.
        switch (result.getType()) {
            case "1":
                mTvMsgType.setText("预警信息");
                break;
            case "2":
                mTvMsgType.setText("提醒信息");
                break;
            case "3":
                mTvMsgType.setText("通知公告");
                break;
        }
        if (!TextUtils.isEmpty(result.getDatasoucexp())) {
            mTvMsgType2.setText("[" + result.getDatasoucexp() + "]");
        }
        mTvMsgTitle.setText(result.getExpress());
        mTvPublisher.setText(result.getReleasedusername());
        mTvDate.setText(result.getReleaseddatetime());
        // Three ideographic spaces (U+3000) indent the first line. Concatenating with a String
        // calls `toString()` on the Spanned that `Html.fromHtml` returns, so tags are removed and
        // the view gets plain text.
        mTvContent.setText("\u3000\u3000\u3000" + Html.fromHtml("" + MethodUtil.emptyIfNull(result.getMsg())));
        // A message already marked read ("1") shows checked and cannot be toggled again. This is
        // set before the listener below is attached, so these programmatic `setChecked` calls
        // never send a request.
        switch (result.getViewflag()) {
            case "1":
                mSwitchView.setChecked(true);
                mSwitchView.setClickable(false);
                break;
            case "0":
                mSwitchView.setChecked(false);
                break;
        }
        mSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only switching on does anything. Unchecking, including the reverts in this
                // class, re-enters this listener with false and is ignored.
                if (isChecked) {
                    if (NetWorkUtils.isNetworkConnected(MessageDetailActivity.this)) {
                        postUpdateViewFlag(result.getType(), result.getId() + "");
                    } else {
                        showShortToast("网络不给力");
                        // With no network the switch snaps back, so it never shows read without a
                        // server confirmation.
                        mSwitchView.setChecked(false);
                    }
                }
            }
        });
        //相册点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The extension test is case-sensitive. For example, "a.png" opens in the image
                // viewer, while "a.PNG" goes to the file viewer.
                String fileName = mList.get(position).getFilename();

                if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".bmp") || fileName.endsWith(".gif") || fileName.endsWith(".png")) {

                    // Image URLs get the server base prefix plus the login token. The logged
                    // address leaves the token out.
                    String url = URLConstants.SERVER_DEFAULT + mList.get(position).getAttachurl() + "&token=" + LoginInstance.getLoginInstance().getToken();
                    ShowImageActivity.toActivity(MessageDetailActivity.this, url);
                    Log.e("rjh", "地址：" + URLConstants.SERVER_DEFAULT + mList.get(position).getAttachurl());
                } else {
                    // Non-image attachments use `attachurl` without the server prefix, followed by
                    // the token, and open in the file viewer.
                    String url = mList.get(position).getAttachurl() + "&token=" + LoginInstance.getLoginInstance().getToken();
                    Log.e("rjh", "地址：" + mList.get(position).getAttachurl());
                    FileDisplayActivity.show(MessageDetailActivity.this, url);
                }

            }
        });
    }

    //办理
    private void banli() {
        // With an empty `appurl` there is nothing to handle, so the link is hidden and no listener
        // is attached.
        if (TextUtils.isEmpty(result.getAppurl())) {
            mTvDo.setVisibility(View.GONE);
        } else {
            mTvDo.setVisibility(View.VISIBLE);
            // `setFlags` replaces all of the paint's flags with the underline flag alone.
            mTvDo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mTvDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isTgtValid();
                }
            });
        }
    }

    /**
     * Checks only that a TGT string exists locally. Whether the server still accepts it shows up
     * in `postSt`'s response flag.
     */
    private void isTgtValid() {
        if (TextUtils.isEmpty(LoginInstance.getLoginInstance().getTgt())) {
            showShortToast("尚未接入单点登录，无法获取有效票据");
            return;
        } else {
            postSt();
        }
    }

    /**
     * GET with the common parameters. A non-zero flag is reported as an expired ticket. On flag 0,
     * `msg` carries the ticket, which is stored via `setSt` before the `soucflag` branch uses it.
     */
    private void postSt() {
        showProgressDialog("");
        OkGo.<ResultBase>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_GETCASST)
                .tag(this)
                .headers("Accept", "*/*")
                .headers("Connection", "keep-alive")
                .headers("User-Agent", "Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36")
                .headers("Content-Type", "application/x-www-form-urlencoded")
                .params(RequestData.getCommonHashMap())
                .execute(new DialogCallback<ResultBase>(ResultBase.class, this, true) {
                    @Override
                    public void onStart(Request<ResultBase, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<ResultBase> response) {
                        // The dialog opened by `showProgressDialog` is closed first, so it also
                        // goes away on the flag-error path.
                        hideProgressDialog();

                        if (response.body().getFlag() != 0) {
                            showShortToast("登录票据已过期，请重新登录");
                            return;
                        } else {
                            LoginInstance.getLoginInstance().setSt(response.body().getMsg());
                            //soucflag 1,url访问，2应用程序访问
                            if ("1".equals(result.getSoucflag())) {
                                String url = result.getAppurl() + "token=" + LoginInstance.getLoginInstance().getToken() + "&tgt=" + LoginInstance.getLoginInstance().getSt() + "&requesttype=3&ptname=tprtl  ";
                                WebViewActivity.toActivity(MessageDetailActivity.this, url, "消息详情");

                            } else if ("2".equals(result.getSoucflag())) {

                                // Any `soucflag` other than "1" or "2" does nothing after the
                                // ticket is stored.
                                startUpApplication(result.getAppurl());

                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResultBase> response) {
                        super.onError(response);
                        hideProgressDialog();
                    }
                });

    }

    /**
     * Uses `apkPkgName` as a URI prefix and appends the stored ticket as `tgt`.
     * `queryIntentActivities` with `MATCH_DEFAULT_ONLY` matches only activities in
     * `CATEGORY_DEFAULT`, so that category is added first. When nothing resolves, a toast appears
     * instead of `startActivity` failing with `ActivityNotFoundException`.
     */
    private void startUpApplication(String apkPkgName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkPkgName + "tgt=" + LoginInstance.getLoginInstance().getSt() + "&requesttype=3&ptname=tprtl"));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // `NEW_TASK` launches the target in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isInstalled = resolveInfos.size() > 0;
        if (isInstalled) {
            startActivity(intent);
        } else {
            showShortToast("没有安装该应用");
        }
    }

    /**
     * Selects the attachments whose `msgid` equals the message id. When none match, the list is
     * cleared and the adapter shows nothing.
     */
    private void query() {
        List<BilMyMessageAttachs> attachsList = GApp.getDaoInstant().getBilMyMessageAttachsDao().queryBuilder().where(BilMyMessageAttachsDao.Properties.Msgid.eq(result.getId())).list();
        mList.clear();
        mList.addAll(attachsList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the read state locally, so reopening this message shows a locked, checked switch. The
     * update matches the database row by the entity's key.
     */
    private void updateData() {
        result.setViewflag("1");
        GApp.getDaoInstant().getBilMyMessageDao().update(result);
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


    /**
     * A non-zero flag reverts the switch and shows the server's message. Flag 0 locks the switch
     * and persists the read state. A transport error only reverts the switch.
     */
    private void postUpdateViewFlag(String type, String id) {
        OkGo.<ResultBase>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_UPDATEVIEWFLAG)
                .tag(this)
                .params(RequestData.postUpdateViewFlag(type, id))
                .execute(new DialogCallback<ResultBase>(ResultBase.class, this, true) {
                    @Override
                    public void onStart(Request<ResultBase, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<ResultBase> response) {
                        if (response.body().getFlag() != 0) {
                            // Reverting re-enters the checked listener with false, which it
                            // ignores, so no second request is sent.
                            mSwitchView.setChecked(false);
                            showShortToast(response.body().getMsg());
                        } else {
                            showShortToast("修改成功");
                            mSwitchView.setClickable(false);
                            updateData();
                        }
                    }

                    @Override
                    public void onError(Response<ResultBase> response) {
                        super.onError(response);
                        mSwitchView.setChecked(false);
                    }
                });
    }

}
