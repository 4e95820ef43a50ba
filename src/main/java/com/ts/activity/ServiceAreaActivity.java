/*
 * Shows one tab per service area stored in the local database plus three fixed tabs (综合, 补签名,
 * 已完成), each backed by a ServiceAreaFragment, and uploads finished task results from the selected
 * tab to the server. Uploading a task is staged: its pending photos and signatures are posted
 * first. Each success callback marks its row uploaded and re-queries what is still pending, and
 * only when nothing remains is the task record bundled with its child rows and posted. The 补签名 tab
 * instead posts every pending supplementary signature on its own. Counter fields track outstanding
 * requests so one toast and a tab refresh follow when a batch finishes, and each successful call
 * also writes an UpLoadLog row.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.ts.GApp;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginInstance;
import com.ts.bean.ResultBase;
import com.ts.bean.ServiceAreaParent;
import com.ts.bean.TabEntity;
import com.ts.bean.UpLoadTaskEntry;
import com.ts.callback.DialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;
import com.ts.model.BasArea;
import com.ts.model.BilTaskRsltS;
import com.ts.model.BilTaskRsltSA;
import com.ts.model.BilTaskRsltSS;
import com.ts.model.BilTaskRsltSSSG;
import com.ts.model.BilTaskRsltSSSP;
import com.ts.model.UpLoadLog;
import com.ts.utils.BitmapUtil;
import com.ts.utils.JSONUtil;
import com.ts.utils.MethodUtil;
import com.ts.utils.NetWorkUtils;
import com.ts.utils.TimeUtil;
import com.ts.view.CommonDialog;

import iammert.com.expandablelib.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles both the back button and the upload button through onClick, and tags every network
 * request with this activity.
 */
public class ServiceAreaActivity extends BaseActivity implements View.OnClickListener {

    private CommonTabLayout mCommonTabLayout;
    private FrameLayout mFrameLayout;
    private TextView mTvRightBtn;

    /**
     * Area rows loaded in addTitle; tab i, for i below this list's size, is built with that area's
     * id, and the remaining tabs get an empty area id.
     */
    List<BasArea> basAreaList = new ArrayList<>();

    /**
     * Fragments in tab order, so an index here matches the tab position and titleList; onResume
     * and postUploadTask cast entries to ServiceAreaFragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Tab labels handed to CommonTabLayout together with mFragments, one entry per title.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    /**
     * Tab index used for the latest refresh; it is reread from the tab layout right before each
     * refresh.
     */
    private int currentPosition;
    /**
     * Lets onResume skip the first resume that follows onCreate, when the fragments have only just
     * been created.
     */
    private boolean isFirstTime = true;

    //地址类型id
    private String iareatypeid;
    /**
     * Company id from the launching intent, passed on to every fragment.
     */
    private String compId;
    //登录人id
    private String empId;
    /**
     * Tab titles in tab order; onClick picks the upload path by the selected title, and the tab
     * listener treats the last index as the 已完成 tab.
     */
    private List<String> titleList = new ArrayList<>();

    /**
     * Outstanding-request counters: each is raised once per request sent and lowered in the
     * matching success callback, and the completion toast shows when it gets back to zero. Failed
     * requests are not subtracted, so that toast does not appear for a batch with a failure.
     */
    private int upLoadPicCount;
    private int upLoadSignCount;
    private int upLoadTaskCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_area);
        GApp.getInstance().addActivity(this);
        // Both extras are set by toActivity; empId comes from the logged-in user and scopes every
        // query below.
        compId = getIntent().getStringExtra("compId");
        iareatypeid = getIntent().getStringExtra("iareatypeid");
        empId = LoginInstance.getLoginInstance().getId();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each return to this screen the selected tab and the last tab are refreshed; the last
        // one is always 已完成 because addTitle appends it last.
        if (!isFirstTime) {
            currentPosition = mCommonTabLayout.getCurrentTab();
            ((ServiceAreaFragment) mFragments.get(currentPosition)).refreshData();
            ((ServiceAreaFragment) mFragments.get(mCommonTabLayout.getTabCount() - 1)).refreshData();
        }
        isFirstTime = false;
    }


    /**
     * Starts this screen with the address type id and company id that onCreate reads back under
     * the same extra keys.
     */
    public static void toActivity(Context context, String iareatypeid, String compId) {
        Intent intent = new Intent(context, ServiceAreaActivity.class);
        intent.putExtra("iareatypeid", iareatypeid);
        intent.putExtra("compId", compId);
        context.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText(LoginInstance.getLoginInstance().getCompname());
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvRightBtn).setOnClickListener(this);
        // The right-hand title button doubles as the upload button; its click goes to onClick
        // through the listener set above.
        mTvRightBtn = findViewById(R.id.tvRightBtn);
        mTvRightBtn.setText("上传");

        mCommonTabLayout = findViewById(R.id.commonTabLayout);
        mFrameLayout = findViewById(R.id.frameLayout);

        // Titles and fragments must exist before setTabData, which takes both lists and hosts the
        // fragments inside frameLayout.
        addTitle();

        mCommonTabLayout.setTabData(mTabEntities, this, R.id.frameLayout, mFragments);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //最后一个——"已完成"选项卡时，不让上传
                if (position == titleList.size() - 1) {
                    mTvRightBtn.setVisibility(View.GONE);
                } else {
                    mTvRightBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * 添加标题和碎片
     */
    private void addTitle() {
        // Tab count follows the stored areas: with two areas the titles are area0, area1, 综合, 补签名,
        // 已完成, giving five tabs with last index 4.
        basAreaList.clear();
        titleList.clear();
        mTabEntities.clear();
        basAreaList = GApp.getDaoInstant().getBasAreaDao().loadAll();
        //区域名称作为标题
        for (BasArea basArea : basAreaList) {
            titleList.add(basArea.getAreaname());
        }
        titleList.add("综合");
        titleList.add("补签名");
        titleList.add("已完成");

        int length = titleList.size();
        for (int i = 0; i < length; i++) {
            // Only area tabs get an area id; with two areas, tabs 2 to 4 are built with an empty
            // string instead.
            if (i < basAreaList.size()){
                mFragments.add(ServiceAreaFragment.getInstance(iareatypeid, compId, basAreaList.get(i).getId()+"", titleList.get(i)));
            }else {
                mFragments.add(ServiceAreaFragment.getInstance(iareatypeid, compId, "", titleList.get(i)));
            }
            mTabEntities.add(new TabEntity(titleList.get(i), 0, 0));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvRightBtn:
                // The network check runs first, so no counter is reset and no request is sent
                // while offline.
                if (!NetWorkUtils.isNetworkConnected(this)) {
                    showTipsDialog("当前无可用网络！");
                    return;
                }
                //补签名单独处理,其他的调一个接口
                upLoadSignCount = 0;
                // Dispatch is by title rather than index, because the index of 补签名 shifts with the
                // number of areas.
                int currentTab = mCommonTabLayout.getCurrentTab();
                String item = titleList.get(currentTab);
                switch (item) {
                    case "补签名":
                        // Each pending supplementary signature is posted separately; the counter
                        // ends at the list size and counts down in the callbacks.
                        List<BilTaskRsltSSSG> list = getUnLoadBilTaskRsltSSSG();
                        if (list.isEmpty()) {
                            showTipsDialog("没有可上传任务!");
                            return;
                        }
                        for (BilTaskRsltSSSG sssg : list) {
                            upLoadSignCount++;
                            // The image at the stored sign path is encoded to base64 here, before
                            // the request is queued.
                            String signBase64Path = BitmapUtil.encodeBase64File(sssg.getSignpath());
                            String userName = sssg.getRemark();
                            String stepId = sssg.getStepId();
                            postUploadSignature(JSONUtil.parseToJSONString(sssg, BilTaskRsltSSSG.class),
                                    signBase64Path, userName, stepId, sssg.getId());
                        }
                        break;
                    default:
                        // Area tabs, 综合 and any other title go through the staged per-task upload.
                        upLoadMultiTask(currentTab);
                        break;
                }
                break;
        }

    }

    /**
     * Uploads every finished, not yet uploaded task result behind the sections of the given tab. A
     * first pass only decides whether anything qualifies, so the empty case shows a single dialog;
     * the second pass counts and starts the uploads. A row qualifies when upflag is not "1" and
     * status is "2", e.g. rows (upflag 0, status 2), (1, 2) and (0, 1) yield one upload.
     */
    private void upLoadMultiTask(int currentTab) {
        List<Section> allData = ((ServiceAreaFragment) mFragments.get(currentTab)).getSectionData();
        boolean canLoadTask = false;
        for (Section section : allData) {
            // Each section's parent carries the task result id whose rows are read for the
            // logged-in employee.
            ServiceAreaParent serviceAreaParent = (ServiceAreaParent) section.parent;
            String taskRsltId = serviceAreaParent.getTaskRsltId();
            List<BilTaskRsltS> list = GApp.getDaoInstant().queryRaw(BilTaskRsltS.class,
                    "where taskrsltid=? and empid=?", taskRsltId, empId);
            for (BilTaskRsltS bilTaskRsltS : list) {
                if ("1".equals(bilTaskRsltS.getUpflag())) {//已上传 不处理
                    continue;
                }
                if ("2".equals(bilTaskRsltS.getStatus())) {//完成状态
                    canLoadTask = true;
                    // The break only leaves the inner loop; the outer loop keeps running, but the
                    // flag is already set.
                    break;
                }
            }
        }
        if (!canLoadTask) {
            showTipsDialog("没有可上传任务!");
            return;
        }
        // Reset before the loop so the count equals the number of upLoadData calls; postUploadTask
        // lowers it and refreshes the tabs at zero.
        upLoadTaskCount = 0;
        for (Section section : allData) {
            ServiceAreaParent serviceAreaParent = (ServiceAreaParent) section.parent;
            String taskRsltId = serviceAreaParent.getTaskRsltId();
            List<BilTaskRsltS> list = GApp.getDaoInstant().queryRaw(BilTaskRsltS.class,
                    "where taskrsltid=? and empid=?", taskRsltId, empId);
            for (BilTaskRsltS bilTaskRsltS : list) {
                if ("1".equals(bilTaskRsltS.getUpflag())) {//已上传 不处理
                    continue;
                }
                if ("2".equals(bilTaskRsltS.getStatus())) {//完成状态
                    upLoadTaskCount++;
                    upLoadData(bilTaskRsltS.getId());
                }
            }
        }

    }

    /**
     * Starts the upload of one task result id. When it has pending photos or signatures (upFlag
     * '0' and a non-empty path), only those are posted here, and the task itself is posted later
     * by whichever attachment callback finds nothing left pending; otherwise the task is posted at
     * once.
     */
    private void upLoadData(String id) {
        List<BilTaskRsltSSSG> listSSSG = getUnUpLoadBilTaskRsltSSSGWithBilTaskRsltSId(id);
        List<BilTaskRsltSSSP> listSSSP = getUnUpLoadBilTaskRsltSSSPWithBilTaskRsltSId(id);
        // Loaded once and handed to every attachment callback, which reuses its id and step id.
        BilTaskRsltS bilTaskRsltS = GApp.getDaoInstant().getBilTaskRsltSDao().load(id);

        //如果上传图片或者签名
        if (listSSSG.size() > 0 || listSSSP.size() > 0) {
            // Reset for this task before the loops below raise them, one per request.
            upLoadPicCount = 0;
            upLoadSignCount = 0;
            if (listSSSP.size() > 0) {
                for (BilTaskRsltSSSP sssp : listSSSP) {
                    upLoadPicCount++;
                    String encodeBase64File = BitmapUtil.encodeBase64File(sssp.getPhotopath());
                    String remark = sssp.getRemark();
                    // Photos and signatures are sent with the step id of the parent task result,
                    // not a value from their own row.
                    String stepId = bilTaskRsltS.getStepid();
                    postUploadPhoto(encodeBase64File, remark, stepId, sssp.getId(), bilTaskRsltS);
                }
            }
            if (listSSSG.size() > 0) {
                for (BilTaskRsltSSSG sssg : listSSSG) {
                    upLoadSignCount++;
                    String signBase64Path = BitmapUtil.encodeBase64File(sssg.getSignpath());
                    String userName = sssg.getRemark();
                    String stepId = bilTaskRsltS.getStepid();
                    postUploadSignature(JSONUtil.parseToJSONString(sssg, BilTaskRsltSSSG.class),
                            signBase64Path, userName, stepId, sssg.getId(), bilTaskRsltS);
                }

            }
        } else {
            upLoadTask(bilTaskRsltS);
        }
    }

    /**
     * 上传任务
     *
     * @param bilTaskRsltS
     */
    private void upLoadTask(BilTaskRsltS bilTaskRsltS) {

        // Collects the task result and all its child rows for the logged-in employee and posts
        // them as one bundle. Without any step rows the upload is refused with a dialog and the
        // task stays unuploaded.
        List<BilTaskRsltSS> bilTaskRsltSSList = GApp.getDaoInstant().queryRaw(BilTaskRsltSS.class, "where taskrsltsteptimeid=? and empid=?", bilTaskRsltS.getId(), empId);
        if (bilTaskRsltSSList.size() <= 0) {
            showTipsDialog("检查子表数据出错不能上传！");
            return;
        }

        List<BilTaskRsltSSSG> bilTaskRsltSSSGList = new ArrayList<>();
        // Signatures hang off the step rows, so they are found by joining through BIL_TASK_RSLT_SS
        // on the task id, with no upFlag filter, so already uploaded signatures are in the bundle
        // too; each id is reloaded through the DAO to get a full entity.
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select ssg.* from BIL_TASK_RSLT_SSSG ssg,BIL_TASK_RSLT_SS ss where ssg.taskrsltsteptimeprjid=ss.id and ss.taskrsltsteptimeid=? and ss.empid=?", new String[]{bilTaskRsltS.getId(), empId});
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("ID"));
            BilTaskRsltSSSG bilTaskRsltSSSG = GApp.getDaoInstant().getBilTaskRsltSSSGDao().load(id);
            // A null sign path becomes an empty string before serialisation.
            bilTaskRsltSSSG.setSignpath(MethodUtil.emptyIfNull(bilTaskRsltSSSG.getSignpath()));
            bilTaskRsltSSSGList.add(bilTaskRsltSSSG);
        }
        cursor.close();
        List<BilTaskRsltSSSP> bilTaskRsltSSSPList = new ArrayList<>();
        // Photos use the same join, again without an upFlag or path filter.
        Cursor cursorSP = GApp.getDaoInstant().getDatabase().rawQuery("select ssg.* from BIL_TASK_RSLT_SSSP ssg,BIL_TASK_RSLT_SS ss where ssg.taskrsltsteptimeprjid=ss.id and ss.taskrsltsteptimeid=? and ss.empid=?",
                new String[]{bilTaskRsltS.getId(), empId});
        while (cursorSP.moveToNext()) {
            String id = cursorSP.getString(cursorSP.getColumnIndex("ID"));
            BilTaskRsltSSSP load = GApp.getDaoInstant().getBilTaskRsltSSSPDao().load(id);
            bilTaskRsltSSSPList.add(load);
        }
        cursorSP.close();

        List<BilTaskRsltSA> bilTaskRsltSAList = new ArrayList<>();
        // Rows of BIL_TASK_RSLT_SA reference the task directly, so no join is needed.
        Cursor cursorSA = GApp.getDaoInstant().getDatabase().rawQuery("SELECT * FROM BIL_TASK_RSLT_SA where taskrsltsteptimeid=? and empId = ?", new String[]{bilTaskRsltS.getId(), empId});
        while (cursorSA.moveToNext()) {
            String id = cursorSA.getString(cursorSA.getColumnIndex("ID"));
            BilTaskRsltSA load = GApp.getDaoInstant().getBilTaskRsltSADao().load(id);
            bilTaskRsltSAList.add(load);
        }
        cursorSA.close();

        String jsonBilTaskRsltS = JSONUtil.parseToJSONString(bilTaskRsltS, BilTaskRsltS.class);
        String jsonBilTaskRsltSS = JSONUtil.listToJSONString(bilTaskRsltSSList, BilTaskRsltSS.class);
        String jsonBilTaskRsltSSSG = JSONUtil.listToJSONString(bilTaskRsltSSSGList, BilTaskRsltSSSG.class);
        String jsonBilTaskRsltSSSP = JSONUtil.listToJSONString(bilTaskRsltSSSPList, BilTaskRsltSSSP.class);
        String jsonBilTaskRsltSA = JSONUtil.listToJSONString(bilTaskRsltSAList, BilTaskRsltSA.class);

        // Catches the step list failing to serialise, which the earlier size check cannot detect.
        if (TextUtils.isEmpty(jsonBilTaskRsltSS)) {//子表数据出错
            showTipsDialog("检查子表数据出错不能上传！");
            return;
        }
        UpLoadTaskEntry bean = new UpLoadTaskEntry();
        bean.setJsonBilTaskRsltS(jsonBilTaskRsltS);
        bean.setJsonBilTaskRsltSS(jsonBilTaskRsltSS);
        bean.setJsonBilTaskRsltSSSG(jsonBilTaskRsltSSSG);
        bean.setJsonBilTaskRsltSSSP(jsonBilTaskRsltSSSP);
        bean.setJsonBilTaskRsltSA(jsonBilTaskRsltSA);
        // The task id travels with the request so the success callback flags exactly this row.
        postUploadTask(bean, bilTaskRsltS.getId());
    }

    /**
     * 上传签名图片
     *
     * @param json       签名记录json
     * @param sssgBase64 签名图片base64
     * @param userName   签字人
     * @param stepId     步类型标识
     * @param remoteId   签名表对应id
     */
    private void postUploadSignature(String json, String sssgBase64, String userName, String stepId, String remoteId) {
        // Used by the 补签名 tab: the record JSON is sent along with the image, and the step id comes
        // from the signature row itself.
        OkGo.<ResultBase>post(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_UPLOADSIGNATURE)
                .tag(this)
                .params(RequestData.postUploadSignature(json, sssgBase64, userName, stepId))
                .execute(new DialogCallback<ResultBase>(ResultBase.class, this, true) {
                    @Override
                    public void onStart(Request<ResultBase, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<ResultBase> response) {
                        // A non-zero flag is a server rejection: its message is shown and the row
                        // keeps upFlag '0', so the next press picks it up again.
                        if (response.body().getFlag() != 0) {
                            showShortToast(response.body().getMsg());
                        } else {
                            UpLoadLog upLoadLog = new UpLoadLog();
                            upLoadLog.setNameUrl("上传签名文件接口:" + URLConstants.URL_APP_UPLOADSIGNATURE);
                            upLoadLog.setPhoneTime(TimeUtil.getStringDate(null));
                            // The log stores the request parameters rebuilt from the same
                            // arguments, base64 image included.
                            upLoadLog.setRequestContent(JSONUtil.jsonToString(RequestData.postUploadSignature(json, sssgBase64, userName,
                                    stepId)));
                            insertUpLoadLog(upLoadLog);
                            Log.e("rjh", "上传签名成功第" + (upLoadSignCount + 1) + "张");
                            // Counts down the batch started in onClick; the toast below fires
                            // once, when the last success arrives.
                            upLoadSignCount--;

                            //更新数据
                            BilTaskRsltSSSG sssg = GApp.getDaoInstant().getBilTaskRsltSSSGDao().load(remoteId);
                            // Setting upflag to "1" moves the row out of the pending queries,
                            // which all require upFlag '0'.
                            sssg.setUpflag("1");
                            sssg.setSignflag("1");
                            GApp.getDaoInstant().getBilTaskRsltSSSGDao().update(sssg);
                            if (upLoadSignCount == 0) {
                                showShortToast("上传签名成功");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResultBase> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * 上传任务后上传照片
     *
     * @param photoBase64 照片base64
     * @param remark      备注信息
     * @param stepTypeId  步类型标识
     * @param remoteId    照片表对应id
     */
    private void postUploadPhoto(String photoBase64, String remark, String stepTypeId, String remoteId,
                                 BilTaskRsltS bilTaskRsltS) {
        // Posts one photo of a task result; on success the photo row is flagged uploaded, and the
        // task upload starts once none of that task's attachments are pending.
        PostRequest<ResultBase> request = OkGo.<ResultBase>post(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_UPLOADPHOTO)
                .tag(this);

        request.params(RequestData.postUploadPhoto(photoBase64, remark, stepTypeId));

        request.execute(new DialogCallback<ResultBase>(ResultBase.class, this, false) {
            @Override
            public void onStart(Request<ResultBase, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<ResultBase> response) {
                // A rejected photo stays pending, which also keeps its task from being posted.
                if (response.body().getFlag() != 0) {
                    showShortToast(response.body().getMsg());
                } else {
                    UpLoadLog upLoadLog = new UpLoadLog();
                    upLoadLog.setNameUrl("上传图片文件接口:" + URLConstants.URL_APP_UPLOADPHOTO);
                    upLoadLog.setPhoneTime(TimeUtil.getStringDate(null));
                    upLoadLog.setRequestContent(JSONUtil.jsonToString(RequestData.postUploadPhoto(photoBase64, remark, stepTypeId)));
                    insertUpLoadLog(upLoadLog);
                    Log.e("rjh", "上传图片成功第" + (upLoadPicCount + 1) + "张");
                    upLoadPicCount--;

                    //更新数据
                    BilTaskRsltSSSP sssp = GApp.getDaoInstant().getBilTaskRsltSSSPDao().load(remoteId);
                    // Only upflag changes here; that alone drops the row from the pending-photo
                    // query checked below.
                    sssp.setUpflag("1");
                    GApp.getDaoInstant().getBilTaskRsltSSSPDao().update(sssp);
                    if (upLoadPicCount == 0) {
                        showShortToast("上传图片成功");
                    }

                    // Pending rows are re-queried instead of counted, so whichever photo or
                    // signature callback succeeds last for this task posts it; with one photo and
                    // two signatures, only the third success finds both lists empty.
                    List<BilTaskRsltSSSG> listSSSG = getUnUpLoadBilTaskRsltSSSGWithBilTaskRsltSId(bilTaskRsltS.getId());
                    List<BilTaskRsltSSSP> listSSSP = getUnUpLoadBilTaskRsltSSSPWithBilTaskRsltSId(bilTaskRsltS.getId());
                    if (listSSSG.size() <= 0 && listSSSP.size() <= 0) {
                        upLoadTask(bilTaskRsltS);
                    }
                }
            }

            @Override
            public void onError(Response<ResultBase> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 上传任务后上传签名
     *
     * @param json         签名记录json
     * @param sssgBase64   签名base64
     * @param signUserName 签字人
     * @param stepTypeId   步类型标识
     * @param remoteId     签名表对应id
     */
    private void postUploadSignature(String json, String sssgBase64,
                                     String signUserName, String stepTypeId, String remoteId,
                                     BilTaskRsltS bilTaskRsltS) {
        PostRequest<ResultBase> request =
                OkGo.<ResultBase>post(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_UPLOADSIGNATURE)
                        .tag(this);

        // Only the image, signer name and step id are filled in; the record-JSON parameter is sent
        // as an empty string.
        request.params(RequestData.postUploadSignature("", sssgBase64, signUserName, stepTypeId));

        request.execute(new DialogCallback<ResultBase>(ResultBase.class, this, true) {
            @Override
            public void onStart(Request<ResultBase, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<ResultBase> response) {
                if (response.body().getFlag() != 0) {
                    showShortToast(response.body().getMsg());
                } else {
                    UpLoadLog upLoadLog = new UpLoadLog();
                    upLoadLog.setNameUrl("上传签名文件接口:" + URLConstants.URL_APP_UPLOADSIGNATURE);
                    upLoadLog.setPhoneTime(TimeUtil.getStringDate(null));
                    upLoadLog.setRequestContent(JSONUtil.jsonToString(RequestData.postUploadSignature(json, sssgBase64, signUserName,
                            stepTypeId)));
                    insertUpLoadLog(upLoadLog);
                    Log.e("rjh", "上传签名成功第" + (upLoadSignCount + 1) + "张");
                    upLoadSignCount--;

                    //更新数据
                    BilTaskRsltSSSG sssg = GApp.getDaoInstant().getBilTaskRsltSSSGDao().load(remoteId);
                    sssg.setUpflag("1");
                    sssg.setSignflag("1");
                    GApp.getDaoInstant().getBilTaskRsltSSSGDao().update(sssg);
                    if (upLoadSignCount == 0) {
                        showShortToast("上传签名成功");
                    }
                    // Same completion check as in postUploadPhoto: the task is posted once neither
                    // pending list has rows left.
                    List<BilTaskRsltSSSG> listSSSG = getUnUpLoadBilTaskRsltSSSGWithBilTaskRsltSId(bilTaskRsltS.getId());
                    List<BilTaskRsltSSSP> listSSSP = getUnUpLoadBilTaskRsltSSSPWithBilTaskRsltSId(bilTaskRsltS.getId());
                    if (listSSSG.size() <= 0 && listSSSP.size() <= 0) {
                        upLoadTask(bilTaskRsltS);
                    }
                }
            }

            @Override
            public void onError(Response<ResultBase> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 获取所有未上传的补签名数据
     *
     * @return
     */
    private List<BilTaskRsltSSSG> getUnLoadBilTaskRsltSSSG() {
        // Selects signatures still pending (upFlag '0', non-empty path, id above 0) whose
        // signUserId is the logged-in employee, under task results of that employee already
        // uploaded (upFlag '1'); the same empId fills both placeholders. The joined rs.stepId
        // column is not read, because each row is reloaded by id through the DAO.
        List<BilTaskRsltSSSG> bilTaskRsltSSSGList = new ArrayList<>();

        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select g.*, rs.stepId from BIL_TASK_RSLT_SSSG g, BIL_TASK_RSLT_SS ss, BIL_TASK_RSLT_S rs " +
                "where rs.empId=? and rs.upFlag='1' and ss.empId=rs.empId and ss.taskRsltStepTimeId=rs.id and g.taskRsltStepTimePrjId=ss.id and g.signUserId=? " +
                "and g.upFlag='0' and g.id>0 and g.signPath<>''", new String[]{
                empId, empId});
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("ID"));
            BilTaskRsltSSSG bilTaskRsltSSSG = GApp.getDaoInstant().getBilTaskRsltSSSGDao().load(id);
            bilTaskRsltSSSG.setSignpath(MethodUtil.emptyIfNull(bilTaskRsltSSSG.getSignpath()));
            bilTaskRsltSSSGList.add(bilTaskRsltSSSG);
        }
        cursor.close();
        return bilTaskRsltSSSGList;
    }

    /**
     * 根据BilTaskRsltS的id获取所有未上传的签名数据
     */
    private List<BilTaskRsltSSSG> getUnUpLoadBilTaskRsltSSSGWithBilTaskRsltSId(String id) {
        List<BilTaskRsltSSSG> bilTaskRsltSSSGList = new ArrayList<>();
        // Pending signatures of one task result: upFlag '0' and a non-empty sign path. A row with
        // an empty or NULL path never matches, since NULL <> '' is not true in SQL, so such rows
        // never hold back the task upload.
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select g.* from BIL_TASK_RSLT_SSSG g,BIL_TASK_RSLT_SS ss where g.taskRsltStepTimePrjId=ss.id and ss.taskRsltStepTimeId=? and ss.empid=? and g.upFlag='0' and g.signPath<>''",
                new String[]{id, empId});
        while (cursor.moveToNext()) {
            String id1 = cursor.getString(cursor.getColumnIndex("ID"));
            BilTaskRsltSSSG bilTaskRsltSSSG = GApp.getDaoInstant().getBilTaskRsltSSSGDao().load(id1);
            bilTaskRsltSSSG.setSignpath(MethodUtil.emptyIfNull(bilTaskRsltSSSG.getSignpath()));
            bilTaskRsltSSSGList.add(bilTaskRsltSSSG);
        }
        cursor.close();
        return bilTaskRsltSSSGList;
    }

    private void updateUnUpLoadBilTaskRsltSSSGWithBilTaskRsltSId(String id) {
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select g.* from BIL_TASK_RSLT_SSSG g,BIL_TASK_RSLT_SS ss where g.taskRsltStepTimePrjId=ss.id and ss.taskRsltStepTimeId=? and ss.empid=? and g.upFlag='0'",
                new String[]{id, empId});
        while (cursor.moveToNext()) {
            String id1 = cursor.getString(cursor.getColumnIndex("ID"));
            BilTaskRsltSSSG bilTaskRsltSSSG = GApp.getDaoInstant().getBilTaskRsltSSSGDao().load(id1);
            bilTaskRsltSSSG.setId("-" + bilTaskRsltSSSG.getId());//id改成负数
            GApp.getDaoInstant().getBilTaskRsltSSSGDao().update(bilTaskRsltSSSG);
        }
        cursor.close();
    }


    private List<BilTaskRsltSSSP> getUnUpLoadBilTaskRsltSSSPWithBilTaskRsltSId(String id) {
        List<BilTaskRsltSSSP> bilTaskRsltSSSPList = new ArrayList<>();
        // Same rule for photos: upFlag '0' and a non-empty photo path, under the task's step rows
        // for the logged-in employee.
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select p.* from BIL_TASK_RSLT_SSSP p,BIL_TASK_RSLT_SS ss where p.taskRsltStepTimePrjId=ss.id and ss.taskRsltStepTimeId=? and ss.empid=? and p.upFlag='0' and p.photoPath<>''",
                new String[]{id, empId});
        while (cursor.moveToNext()) {
            String id1 = cursor.getString(cursor.getColumnIndex("ID"));
            BilTaskRsltSSSP bilTaskRsltSSSP = GApp.getDaoInstant().getBilTaskRsltSSSPDao().load(id1);
            bilTaskRsltSSSPList.add(bilTaskRsltSSSP);
        }
        cursor.close();
        return bilTaskRsltSSSPList;
    }


    /**
     * 上传任务数据
     *
     * @param bean                封装上传的数据
     * @param bilTaskRsltSRemoteId
     */
    private void postUploadTask(UpLoadTaskEntry bean, String bilTaskRsltSRemoteId) {
        // Posts the bundle built by upLoadTask; on a zero flag the task row is flagged uploaded
        // and the batch counter from upLoadMultiTask counts down, refreshing the tabs when it
        // reaches zero.
        PostRequest<ResultBase> request = OkGo.<ResultBase>post(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_UPLOADTASK)
                .tag(this);
        request.params(RequestData.postUploadTask(bean));

        request.execute(new DialogCallback<ResultBase>(ResultBase.class, this, true) {
            @Override
            public void onStart(Request<ResultBase, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<ResultBase> response) {
                // Any other flag is ignored here, leaving the task unflagged so it qualifies again
                // on the next upload.
                if (response.body().getFlag() == 0) {
                    UpLoadLog upLoadLog = new UpLoadLog();
                    upLoadLog.setNameUrl("上传任务:" + URLConstants.URL_APP_UPLOADTASK);
                    upLoadLog.setPhoneTime(TimeUtil.getStringDate(null));
                    upLoadLog.setRequestContent(JSONUtil.jsonToString(RequestData.postUploadTask(bean)));
                    insertUpLoadLog(upLoadLog);

                    upLoadTaskCount--;
                    updateBilTaskRsltSupFlagWithId(bilTaskRsltSRemoteId);
                    if (upLoadTaskCount == 0) {
                        showShortToast("上传任务成功");
                        // 数据刷新
                        currentPosition = mCommonTabLayout.getCurrentTab();
                        ((ServiceAreaFragment) mFragments.get(currentPosition)).refreshData();
                        ((ServiceAreaFragment) mFragments.get(mCommonTabLayout.getTabCount() - 1)).refreshData();
                    }

                }
            }

            @Override
            public void onError(Response<ResultBase> response) {
                super.onError(response);
            }
        });
    }


    /**
     * 将任务标记为已上传、已完成
     */
    private void updateBilTaskRsltSupFlagWithId(String id) {
        // Sets status '2' along with upflag '1' for this task id and the logged-in employee.
        final String sql = "UPDATE BIL_TASK_RSLT_S set upflag = '1', status='2' where id = ? and empid = ?";

        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                GApp.getDaoInstant().getDatabase().execSQL(sql, new Object[]{id, empId});
            }
        });
        // The raw UPDATE bypasses the DAO entities, so the session cache is cleared; without this,
        // a later load could return an entity still holding the old flags.
        GApp.getDaoInstant().clear();
    }

    /**
     * Shows a notice that back presses and outside taps cannot cancel; used for the offline,
     * nothing-to-upload and bad-step-data cases.
     */
    public void showTipsDialog(String message) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setContent(message);
        commonDialog.setUniqueButton("我知道了", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                return true;
            }
        });
        commonDialog.show();
    }
}
