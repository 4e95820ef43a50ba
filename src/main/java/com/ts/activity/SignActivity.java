/*
 * Hosts the signature screen, which has three tabs: one to capture a signature, one listing the
 * signatures stored locally, and one listing people who still need to sign. Two header buttons act
 * differently depending on the selected tab. The launching intent supplies the parent id, step id,
 * time id and a mode type, and these are passed on to the tab fragments. Header clicks call back
 * into the fragments through their static getInstance methods. Uploads go out one request per
 * record, and each marks its local record as uploaded when the server reports flag 0. A shared
 * counter of unfinished uploads decides when the single success message and list refresh appear.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galbeza.imagepicker.bean.ImageItem;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ts.GApp;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.bean.ResultBase;
import com.ts.bean.TabEntity;
import com.ts.callback.DialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;
import com.ts.model.BasArea;
import com.ts.model.BilTaskRsltSSSG;
import com.ts.model.UpLoadLog;
import com.ts.utils.BitmapUtil;
import com.ts.utils.JSONUtil;
import com.ts.utils.NetWorkUtils;
import com.ts.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitle, mTvRightLeftBtn, mTvRightBtn;
    private CommonTabLayout mCommonTabLayout;
    private FrameLayout mFrameLayout;
    /**
     * These ids come from the launching intent. The fragments use parentId to select signature
     * records by taskrsltsteptimeprjid, and stepId is sent with every upload request.
     */
    private String parentId, stepId, taskrsltsteptimeid;
    /**
     * The mode comes from the intent and is 0 when the extra is absent. In modes 0 and 1 the
     * header buttons follow the tab. Mode 1 also posts new signatures differently and sends the
     * record JSON with uploads. Mode 2 leaves the header buttons unlabelled by code.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        parentId = getIntent().getStringExtra("parentId");
        stepId = getIntent().getStringExtra("stepId");
        type = getIntent().getIntExtra("type", 0);
        taskrsltsteptimeid = getIntent().getStringExtra("taskrsltsteptimeid");
        initView();
    }

    /**
     * The extra keys written here must match the ones read in onCreate, because a missing type
     * silently becomes 0.
     */
    public static void toActivity(Context context, String taskrsltsteptimeid, String stepid, String parentId, int type) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.putExtra("taskrsltsteptimeid", taskrsltsteptimeid);
        intent.putExtra("stepId", stepid);
        intent.putExtra("parentId", parentId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void initView() {
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvRightLeftBtn).setOnClickListener(this);
        findViewById(R.id.tvRightBtn).setOnClickListener(this);
        mTvTitle = findViewById(R.id.tvTitle);
        mTvRightLeftBtn = findViewById(R.id.tvRightLeftBtn);
        mTvRightBtn = findViewById(R.id.tvRightBtn);
        mTvTitle.setText("签名");
        // Only modes other than 2 get button labels, so in mode 2 the first tab's buttons keep the
        // text from the layout.
        if (type != 2) {
            mTvRightLeftBtn.setText("保存");
            mTvRightBtn.setText("上传");
        }


        mCommonTabLayout = findViewById(R.id.commonTabLayout);
        mFrameLayout = findViewById(R.id.frameLayout);
        // addTitle must fill the fragment and tab lists before setTabData, which uses them to
        // build the tabs inside the frameLayout container.
        addTitle();
        mCommonTabLayout.setTabData(mTabEntities, this, R.id.frameLayout, mFragments);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab index is stored in mPosition, and onClick reads it to decide what each
                // header button does. In mode 2 mPosition is never updated here and stays 0.
                if (type == 0 || type == 1) {

                    if (position == 0) {
                        mPosition = 0;
                        mTvTitle.setText("签名");
                        mTvRightLeftBtn.setText("保存");
                        mTvRightBtn.setText("上传");
                    } else if (position == 1) {
                        mPosition = 1;
                        mTvTitle.setText("已签名");
                        mTvRightLeftBtn.setText("上传");
                        mTvRightBtn.setText("删除");
                    } else {
                        mPosition = 2;
                        mTvTitle.setText("补签名人员列表");
                        mTvRightLeftBtn.setText("");
                        mTvRightBtn.setText("");
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * These three lists are index-aligned, so tab positions 0, 1 and 2 map to the signing,
     * already-signed and complementary fragments. onClick relies on that order through mPosition.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();


    private void addTitle() {
        titleList.add("签名");
        titleList.add("已签名");
        titleList.add("补签名人员");

        // The already-signed and complementary fragments hand out one static shared instance, so
        // the getInstance calls in onClick reach the very fragments shown in these tabs.
        SignFragment signFragment = SignFragment.getInstance(parentId, taskrsltsteptimeid, type);
        SignAlreadyFragment signAlreadyFragment = SignAlreadyFragment.getInstance(parentId, taskrsltsteptimeid, type);
        SignComplementaryFragment signComplementaryFragment = SignComplementaryFragment.getInstance(parentId, type);
        mFragments.add(signFragment);
        mFragments.add(signAlreadyFragment);
        mFragments.add(signComplementaryFragment);

        mTabEntities.add(new TabEntity("签名", 0, 0));
        mTabEntities.add(new TabEntity("已签名", 0, 0));
        mTabEntities.add(new TabEntity("补签名人员", 0, 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvRightLeftBtn:
                // The unfinished-upload counter is reset so that each click starts a new batch
                // counting from zero.
                upLoadCount = 0;
                // On the signing tab this button saves the drawn signature locally, then refreshes
                // the already-signed list so the new signature appears there.
                if (mPosition == 0) {
                    SignFragment.getInstance(parentId, taskrsltsteptimeid, type).saveSignPicture();
                    SignAlreadyFragment.getInstance(parentId, taskrsltsteptimeid, type).query();

                } else if (mPosition == 1) {
                    upLoadSignatures.clear();
                    // Only checked items whose upflag is "0" come back, so signatures that were
                    // already uploaded are not sent again.
                    upLoadSignatures = SignAlreadyFragment.getInstance(parentId, taskrsltsteptimeid, type).getSelectSignatrue();
                    if (upLoadSignatures.isEmpty()) {
                        showShortToast("请选择要上传的签名");
                        return;
                    }
                    // Each selected item's id is used to reload its full record from the local
                    // database before sending. One request goes out per record, and each one
                    // increments upLoadCount.
                    for (ImageItem imageItem : upLoadSignatures) {
                        BilTaskRsltSSSG bilTaskRsltSSSG = GApp.getDaoInstant().getBilTaskRsltSSSGDao().load(imageItem.id);
                        upLoadSingleSignature(bilTaskRsltSSSG, true);

                    }
                }
                break;


            case R.id.tvRightBtn:
                upLoadCount = 0;
                if (mPosition == 0) {
                    // Mode 1 posts through postSubSignPicture. Other modes post through
                    // postSignPicture and then refresh the already-signed list right away. A null
                    // record from either call is skipped by upLoadSingleSignature.
                    if (type == 1) {
                        BilTaskRsltSSSG signfragmentBean = SignFragment.getInstance(parentId, taskrsltsteptimeid, type).postSubSignPicture();
                        upLoadSingleSignature(signfragmentBean, false);
                    } else {
                        BilTaskRsltSSSG signfragmentBean = SignFragment.getInstance(parentId, taskrsltsteptimeid, type).postSignPicture();
                        upLoadSingleSignature(signfragmentBean, false);
                        SignAlreadyFragment.getInstance(parentId, taskrsltsteptimeid, type).query();

                    }


                } else if (mPosition == 1) {
                    // On the already-signed tab this button deletes the checked signatures after a
                    // confirmation dialog.
                    SignAlreadyFragment.getInstance(parentId, taskrsltsteptimeid, type).showTipsDialog();
                }
                break;
        }
    }

    /**
     * 未完成的上传数
     */
    private int upLoadCount;
    List<BasArea> basAreaList = new ArrayList<>();

    /**
     * 上传单个签名（Base64编码）
     */
    private void upLoadSingleSignature(BilTaskRsltSSSG sssg, boolean isList) {
        // A null record sends nothing and leaves the counter unchanged. Otherwise the image at
        // signpath is Base64-encoded as the request content, and the remark is passed as the file
        // name.
        if (sssg != null) {
            upLoadCount++;
            postUploadSignature(JSONUtil.parseToJSONString(sssg, BilTaskRsltSSSG.class), BitmapUtil.encodeBase64File(sssg.getSignpath()), sssg.getRemark(), stepId, isList, sssg.getId());
        }

    }


    /**
     * 图片文件上传
     */
    private void postUploadSignature(final String jsonBilTaskRsltSSSG, final String content, final String fileName, final String stepId, final boolean isList, final String id) {
        // Without a connection nothing is sent and only a toast is shown.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            showShortToast("网络不给力");
            return;
        }
        HashMap params = new HashMap<>();
        // Only mode 1 sends the record's JSON. Other modes send an empty string in that field,
        // with the same image, name and step.
        if (type == 1) {
            params = RequestData.postUploadSignature(jsonBilTaskRsltSSSG, content, fileName, stepId);
        } else {
            params = RequestData.postUploadSignature("", content, fileName, stepId);

        }

        OkGo.<ResultBase>post(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_UPLOADSIGNATURE)
                .tag(this).params(params).execute(new DialogCallback<ResultBase>(ResultBase.class, this, true) {
            @Override
            public void onStart(Request<ResultBase, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<ResultBase> response) {
                // A non-zero flag means the server refused the upload. Its message is shown and
                // the list is refreshed, and the local record keeps its unuploaded flags.
                if (response.body().getFlag() != 0) {
                    showShortToast(response.body().getMsg());
                    SignAlreadyFragment.getInstance(parentId, taskrsltsteptimeid, type).query();
                } else {
                    // Flag 0 means this record arrived, so the counter is decremented and an
                    // upload log is written. The log always holds the full request with the record
                    // JSON, whatever the mode. The local record's upflag and signflag are then set
                    // to "1", so it is no longer offered for upload.
                    upLoadCount--;
                    UpLoadLog upLoadLog = new UpLoadLog();
                    upLoadLog.setNameUrl("上传签名文件接口:" + URLConstants.URL_APP_UPLOADSIGNATURE);
                    upLoadLog.setPhoneTime(TimeUtil.getStringDate(null));
                    upLoadLog.setRequestContent(JSONUtil.jsonToString(RequestData.postUploadSignature(jsonBilTaskRsltSSSG, content, fileName, stepId)));
                    insertUpLoadLog(upLoadLog);
                    BilTaskRsltSSSG sssg = GApp.getDaoInstant().getBilTaskRsltSSSGDao().load(id);
                    sssg.setUpflag("1");
                    sssg.setSignflag("1");
                    GApp.getDaoInstant().getBilTaskRsltSSSGDao().update(sssg);
                    // Responses arrive independently, so the toast and refresh wait until the last
                    // outstanding upload succeeds. For a batch of three the counter goes 3, 2, 1,
                    // 0, and only the third success shows the message.
                    if (upLoadCount == 0) {
                        Log.e("rjh", "上传签名成功");
                        showShortToast("上传签名成功");
                        SignAlreadyFragment.getInstance(parentId, taskrsltsteptimeid, type).query();
                    }
                }
            }

            @Override
            public void onError(Response<ResultBase> response) {
                super.onError(response);
                // A failed request leaves the record unflagged, so it stays in the already-signed
                // list for another attempt.
                showShortToast("上传失败，已在签名列表");
                SignAlreadyFragment.getInstance(parentId, taskrsltsteptimeid, type).query();

            }
        });
    }

    /**
     * Holds the selected tab index, which only the tab listener sets, and only in modes 0 and 1.
     */
    private int mPosition=0;
    /**
     * Holds the items picked for the current batch upload; it is replaced on each upload click on
     * the second tab.
     */
    private List<ImageItem> upLoadSignatures = new ArrayList<>();
}
