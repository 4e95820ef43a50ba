/*
 * Lists the inspection areas of one task step, gates each area's check screen behind a Bluetooth
 * check-in, and completes or uploads the step. onResume runs query to rebuild mList and idList
 * from the local database. A tap uses queryBluetoothFlag to choose between opening
 * TaskCheckActivity at once and the chain connectBlue, startScan, connect, saveData and, when
 * clocks disagree, scanAndConect; countRunnable and isShowBlueDialag carry a timeout across those
 * callbacks. The right button reads 完成 or 上传 from setStatus: 完成 runs saveData's checks and
 * dialogs, ending in updateAllCheckStatusBilTaskRsltS, while 上传 runs upLoadData, which sends
 * pending photos and signatures before postUploadTask sends the whole step. BleManager is
 * configured once in initBlue and shared by every Bluetooth path, and the DAO session is cleared
 * after raw SQL updates so later entity loads see the new values.
 */
package com.ts.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.CheckAreaAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.CheckAreaBackEntry;
import com.ts.bean.CheckAreaEntry;
import com.ts.bean.LoginInstance;
import com.ts.bean.ResultBase;
import com.ts.bean.ServiceAreaChildItemBtn;
import com.ts.bean.UpLoadTaskEntry;
import com.ts.callback.DialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;
import com.ts.gen.BilTaskRsltSDao;
import com.ts.model.BasIArea;
import com.ts.model.BilTaskRsltS;
import com.ts.model.BilTaskRsltSA;
import com.ts.model.BilTaskRsltSS;
import com.ts.model.BilTaskRsltSSSG;
import com.ts.model.BilTaskRsltSSSP;
import com.ts.model.UpLoadLog;
import com.ts.utils.AppManager;
import com.ts.utils.BitmapUtil;
import com.ts.utils.JSONUtil;
import com.ts.utils.MethodUtil;
import com.ts.utils.NetWorkUtils;
import com.ts.utils.TimeUtil;
import com.ts.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CheckAreaActivity extends BaseActivity implements View.OnClickListener {

    // 服务
    private static final String UUID_SERVICE = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";

    // 写数据
    private static final String UUID_WRITE = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";

    // 读取数据
    private static final String UUID_NOTIFY = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";

    private RecyclerView mRecyclerView;
    private TextView mTvRightBtn;
    private CheckAreaAdapter mAdapter;
    /**
     * Rows shown by the adapter; query clears and refills this same list instance, so the adapter
     * built in initView keeps pointing at it.
     */
    private List<CheckAreaEntry> mList = new ArrayList<>();
    /**
     * Area ids kept index-aligned with mList; queryBluetoothFlag reads it by the tapped adapter
     * position.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Child-area iccodes of the most recently tapped area, refilled by queryBluetoothFlag; the
     * scan callbacks compare scanned MAC addresses against these.
     */
    private List<String> icCodeList = new ArrayList<>();

    /**
     * compid and areaid come from the launch intent; an empty areaid switches several queries to
     * child areas whose areaId is null or empty instead of binding it.
     */
    private String empId, compid, areaid;
    /**
     * The step id taken from serviceAreaChildItemBtn.getPid(). It keys the BIL_TASK_RSLT_SS item
     * rows, and upLoadData and updateBilTaskRsltSupFlagWithId also use it as the BIL_TASK_RSLT_S
     * id.
     */
    private String taskrsltsteptimeid;
    /**
     * Chooses the SQL branch used by back and saveData when checking for unfinished
     * Bluetooth-checked items.
     */
    private String tabType;

    private ServiceAreaChildItemBtn serviceAreaChildItemBtn;
    /**
     * Device matched during the current scan; each scan's onScanStarted resets it to null so a
     * match from an earlier search is not reused.
     */
    private BleDevice mBleDevice;
    /**
     * Seconds elapsed since connectBlue started the current search, advanced by countRunnable and
     * reset to 0 on each new search.
     */
    private int count = 0;
    /**
     * Set when the 15-second search window runs out; the scan-finished callbacks read it to show
     * the not-found tip once and then clear it.
     */
    private boolean isShowBlueDialag = false;

    /**
     * Photos and signatures posted in the current upload that have not yet had a successful reply;
     * each counter reaching zero triggers its own success toast.
     */
    private int upLoadPicCount;
    private int upLoadSignCount;
    /**
     * Phone time captured when a search starts. It becomes the check-in's inspdatetime and the
     * step's last-area date, is compared with the device's time in saveData, and is written back
     * to the device when the two differ too much.
     */
    private String currentTime;

    /**
     * Main-thread handler created with the activity; it runs countRunnable and is the one whose
     * callbacks the success paths remove.
     */
    Handler mHandler = new Handler();
    /**
     * Ticks once a second after connectBlue posts it. Example: posted at 0 s, it runs at 1 s with
     * count 1, reposts itself each time, and at count 15 (about 15 s) hides the search dialog,
     * flags the timeout and cancels the scan without reposting. The success paths call
     * removeCallbacks so it stops before reaching 15.
     */
    Runnable countRunnable = new Runnable() {
        @Override
        public void run() {
            count++;
            if (count == 15) {
                hideProgressDialog();
                isShowBlueDialag = true;
                BleManager.getInstance().cancelScan();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_area);
        GApp.getInstance().addActivity(this);
        // initData must run before initView, because setStatus in initView reads
        // serviceAreaChildItemBtn and empId.
        initData();
        // initBlue precedes initView, so the scan rule is in place before any tap can start a
        // search.
        initBlue();
        initView();
    }

    /**
     * Returns true below Android M, where location permissions are granted at install; from M on,
     * both fine and coarse location must be granted. Since && binds tighter than ||, the version
     * check alone short-circuits the rest.
     */
    private static boolean checkLocationPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads the extras that toActivity stores under the same keys. serviceAreaChildItemBtn must be
     * present, since tabType and taskrsltsteptimeid are read from it immediately; empId comes from
     * the logged-in user held by LoginInstance.
     */
    private void initData() {
        serviceAreaChildItemBtn = (ServiceAreaChildItemBtn) getIntent().getSerializableExtra("serviceAreaChildItemBtn");
        compid = getIntent().getStringExtra("compid");
        areaid = getIntent().getStringExtra("areaid");
        tabType = serviceAreaChildItemBtn.getTabType();
        taskrsltsteptimeid = serviceAreaChildItemBtn.getPid();
        empId = LoginInstance.getLoginInstance().getId();
    }

    /**
     * Every query and update binds the employee id through this wrapper rather than reading empId
     * directly.
     */
    private String getEmpId() {
        return MethodUtil.sqlEmptyIfNull(empId);
    }

    @Override
    public void onDestroy() {
        // Destroys the shared BleManager when the screen goes away; initBlue calls init again the
        // next time this activity is created.
        super.onDestroy();
        BleManager.getInstance().destroy();
    }

    @Override
    protected void onPause() {
        // Drops every Bluetooth connection whenever the screen leaves the foreground, including
        // when TaskCheckActivity opens on top, so returning to this list always needs a fresh
        // search.
        super.onPause();
        BleManager.getInstance().disconnectAllDevice();
    }

    /**
     * Starts this screen with the three extras initData reads back under identical keys.
     */
    public static void toActivity(Context context, ServiceAreaChildItemBtn serviceAreaChildItemBtn, String compid, String areaid) {
        Intent intent = new Intent(context, CheckAreaActivity.class);
        intent.putExtra("serviceAreaChildItemBtn", serviceAreaChildItemBtn);
        intent.putExtra("compid", compid);
        intent.putExtra("areaid", areaid);
        context.startActivity(intent);
    }

    private void initBlue() {
        // BleManager is configured only when checkLocationPermission passes; the rest of the
        // method is skipped otherwise.
        if (checkLocationPermission(this)) {
            String[] uuids;
            // UUID_SERVICE is split on commas into service UUIDs; it holds one value here, so
            // serviceUuids ends up with length 1 and the scan only reports devices advertising
            // that service.
            String str_uuid = UUID_SERVICE;
            if (TextUtils.isEmpty(str_uuid)) {
                uuids = null;
            } else {
                uuids = str_uuid.split(",");
            }
            UUID[] serviceUuids = null;
            if (uuids != null && uuids.length > 0) {
                serviceUuids = new UUID[uuids.length];
                for (int i = 0; i < uuids.length; i++) {
                    serviceUuids[i] = UUID.fromString(uuids[i]);
                }
            }

            //初始化蓝牙管理
            BleManager.getInstance().init(getApplication());
            // These limits apply to every later connect, notify and write made through BleManager
            // in this class.
            BleManager.getInstance()
                    .enableLog(true)
                    .setMaxConnectCount(7) // 连接设备数
                    .setOperateTimeout(15 * 1000); // 操作超时时间
            // Asks the adapter to switch on; connectBlue still checks isEnabled before each search
            // and stops with a toast if it is off.
            BleManager.getInstance().enableBluetooth();
            // The rule is used by both scan and scanAndConnect. Its 20-second timeout is longer
            // than countRunnable's 15-second window, so the ticker normally ends a fruitless
            // search first.
            BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                    .setServiceUuids(serviceUuids)      // 只扫描指定的服务的设备，可选
                    .setDeviceName(true)   // 只扫描指定广播名的设备，可选
                    .setDeviceMac(null)                  // 只扫描指定mac的设备，可选
                    .setAutoConnect(true)      // 连接时的autoConnect参数，可选
                    .setScanTimeOut(20 * 1000)              // 扫描超时时间，可选
                    .build();
            BleManager.getInstance().initScanRule(scanRuleConfig);
        }
    }

    private void initView() {
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvRightBtn).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText("检查点");
        mTvRightBtn = findViewById(R.id.tvRightBtn);
        mTvRightBtn.setText("完成");
        mRecyclerView = findViewById(R.id.recyclerView);
        // The adapter is bound to mList while it is still empty; rows appear once onResume runs
        // query.
        mAdapter = new CheckAreaAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Sets the button label before the first render so onClick branches correctly even if the
        // user taps immediately.
        setStatus();
        // A position whose child areas have no iccode opens the task screen directly; otherwise a
        // Bluetooth check-in is required. queryBluetoothFlag also refills icCodeList, which the
        // scan matches against, so it has to run before connectBlue.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (queryBluetoothFlag(position) == 0) {
                    // The area's pid from mList keys TaskCheckActivity; it is the same id idList
                    // holds at this position.
                    TaskCheckActivity.toActivity(CheckAreaActivity.this, serviceAreaChildItemBtn, mList.get(position).getPid());
                } else {
                    connectBlue(position);
                }
            }
        });
    }

    /**
     * Reads the BIL_TASK_RSLT_S row for this step and user: status "2" shows 上传, any other status
     * shows 完成, and with no matching row the current label is left unchanged. onClick branches on
     * this label text, so the strings here and there must stay identical.
     */
    private void setStatus() {
        List<BilTaskRsltS> listS = GApp.getDaoInstant().getBilTaskRsltSDao().queryBuilder()
                .where(BilTaskRsltSDao.Properties.Id.eq(serviceAreaChildItemBtn.getPid()),
                        BilTaskRsltSDao.Properties.Empid.eq(getEmpId())).list();

        if (listS != null && !listS.isEmpty()) {
            if ("2".equals(listS.get(0).getStatus())) {
                mTvRightBtn.setText("上传");
            } else {
                mTvRightBtn.setText("完成");
            }
        }
    }

    /**
     * Builds one row per inspection area that has check items for this step and user. cnt counts
     * items; done counts items whose score compares unequal to '', so NULL scores are not done
     * while the single-space placeholder written by setAllCheckStatusBilTaskRsltSId is. Example:
     * an area with four items, two scored, one NULL and one '', gives cnt 4 and done 2.
     */
    private void query() {
        Cursor cursor = GApp.getDaoInstant().getDatabase()
                .rawQuery("Select a.id,a.type,a.iccode, a.iareaname, count(1) as cnt," +
                        "Sum(case when ss.score <> '' then 1 else 0 end) as done " +
                        "from BIL_TASK_RSLT_SS ss, BAS_INSP_TAB_S ts, BAS_IAREA a " +
                        " Where ts.id =ss.prjid and a.id=ts.iareaid " +
                        "and ss.taskrsltsteptimeid=? and ss.empid=? Group by a.id, a.iareaname", new String[]{taskrsltsteptimeid, getEmpId()});

        // Both lists are cleared together and appended in the same loop, which keeps idList
        // index-aligned with mList for queryBluetoothFlag.
        mList.clear();
        idList.clear();
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("ID"));
            String type = cursor.getString(cursor.getColumnIndex("TYPE"));
            String iccode = cursor.getString(cursor.getColumnIndex("ICCODE"));
            String iareaname = cursor.getString(cursor.getColumnIndex("IAREANAME"));
            String cnt = cursor.getString(cursor.getColumnIndex("cnt"));
            String done = cursor.getString(cursor.getColumnIndex("done"));
            // Each entity carries the area id as pid plus its type, iccode, name and the two
            // counters as strings for the adapter.
            CheckAreaEntry entity = new CheckAreaEntry();
            entity.setPid(id);
            entity.setType(type);
            entity.setIccode(iccode);
            entity.setIareaname(iareaname);
            entity.setCnt(cnt);
            entity.setDone(done);
            mList.add(entity);
            idList.add(id);
        }
        if (cursor != null)
            cursor.close();
        // The adapter is notified only once, after all rows are read and the cursor is closed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Counts the child areas of the tapped area that carry a non-blank iccode and collects those
     * codes into icCodeList. With no areaid, only children whose areaid is null or empty count.
     * The lookup relies on idList being in the same order as mList.
     */
    private int queryBluetoothFlag(int position) {
        icCodeList.clear();
        List<BasIArea> list;
        if (TextUtils.isEmpty(areaid)) {
            list = GApp.getDaoInstant().getBasIAreaDao().queryRaw("where parentid=? " +
                    " and compid=? and (areaid is null or areaid ='') and length(trim(iccode))>0", idList.get(position), compid);
        } else {
            list = GApp.getDaoInstant().getBasIAreaDao().queryRaw("where parentid=? " +
                    " and compid=? " +
                    " and areaid=? and length(trim(iccode))>0", idList.get(position), compid, areaid);
        }
        for (BasIArea areaInfo : list) {
            icCodeList.add(areaInfo.getIccode());
        }
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Both buttons branch on the label set by setStatus. Back while 完成 is shown goes through
        // back, which may offer to mark the step complete; once 上传 is shown it simply closes. The
        // right button either validates and completes the step or uploads it.
        switch (v.getId()) {
            case R.id.ivBack:
                if ("完成".equals(mTvRightBtn.getText().toString())) {
                    back();
                } else {
                    finish();
                }
                break;
            case R.id.tvRightBtn:
                if ("完成".equals(mTvRightBtn.getText().toString())) {
                    saveData();
                } else {
                    upLoadData();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the area list every time the screen returns, so done counts changed in
        // TaskCheckActivity appear at once.
        query();
    }

    /**
     * Decides what leaving does. It first counts unscored items whose type is not 3 in areas whose
     * child areas carry an iccode, that is items still behind a Bluetooth check; if any remain it
     * simply closes. Otherwise isCanFinishBilTaskRsltSSWithtaskRsltStepTimeId splits the empty
     * scores, and only when nothing at all is empty does it offer the confirmation that completes
     * the step; every other combination closes with no changes.
     */
    private void back() {
        String sql = "";
        String[] selectKey = new String[]{};
        int detailCount = 0;
        switch (tabType) {
            default:
                // Without an areaid, child areas with a null or empty areaId are matched,
                // mirroring queryBluetoothFlag; with one, a fourth placeholder is appended and
                // bound.
                sql = "select count(1) as cnt  from BIL_TASK_RSLT_SS rss, BAS_INSP_TAB_S ts, BAS_IAREA ia where ts.id =rss.prjid and rss.empid=?" +
                        " and rss.taskrsltsteptimeid=? and ia.parentId=ts.iareaid and " +
                        "ia.compId=? and " + (TextUtils.isEmpty(areaid) ? "(ia.areaId is null or ia.areaId='')" : "ia.areaId=?") +
                        " and length(trim(ia.icCode))>0 and ts.type<>3 and (rss.score='' or rss.score is null)";
                // 无区域时不绑定areaId
                selectKey = TextUtils.isEmpty(areaid) ? new String[]{getEmpId(), taskrsltsteptimeid, compid}
                        : new String[]{getEmpId(), taskrsltsteptimeid, compid, areaid};
                break;
            case "已完成":
                break;
            case "补签名":
                break;
            case "综合":
                // This branch matches only child areas whose areaId IS NULL and never binds
                // areaid, whatever the launch extras hold, so a child whose areaId is an empty
                // string is not counted here.
                sql = "select count(1) as cnt from BIL_TASK_RSLT_SS rss, BAS_INSP_TAB_S ts, BAS_IAREA ia " +
                        "where ts.id =rss.prjid and rss.empid=? and rss.taskrsltsteptimeid=? and " +
                        "ia.parentId=ts.iareaid and ia.compId=? and ia.areaId is null and length(trim(ia.icCode))>0 " +
                        "and ts.type<>3 and (rss.score='' or rss.score is null)";
                selectKey = new String[]{getEmpId(), taskrsltsteptimeid, compid};
                break;
        }
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery(sql, selectKey);
        // count(1) without GROUP BY returns exactly one row, so the loop reads a single value.
        while (cursor.moveToNext()) {
            detailCount = cursor.getInt(cursor.getColumnIndex("cnt"));
        }
        if (cursor != null)
            cursor.close();
        if (detailCount > 0) {
            finish();
        } else {
            CheckAreaBackEntry checkAreaBackEntry = isCanFinishBilTaskRsltSSWithtaskRsltStepTimeId();
            int emptyTextCnt = checkAreaBackEntry.getEmptyTextCnt();
            int emptyValueCnt = checkAreaBackEntry.getEmptyValueCnt();
            if (emptyValueCnt == 0 && emptyTextCnt > 0) {
                finish();
            } else if (emptyValueCnt == 0 && emptyTextCnt == 0) {
                // Reached only when every item has a score; confirming runs
                // updateAllCheckStatusBilTaskRsltS.
                showBackTipsDialog("项目已完成检查,过期数据将被删除,请及时点【确认】操作！");
            } else {
                finish();
            }
        }
    }

    /**
     * Validates before completing, using the same first count as back. Example outcomes: any
     * unscored non-text item in a Bluetooth-checked area blocks with a tip; with no empty non-text
     * items but 2 empty text items, a yes/no dialog asks whether to complete anyway and leads to
     * the final confirmation; with nothing empty the final confirmation appears directly; with 3
     * empty non-text items elsewhere the tip starts with 3.
     */
    private void saveData() {
        String sql = "";
        String[] selectKey = new String[]{};
        int detailCount = 0;
        switch (tabType) {
            default:
                sql = "select count(1) as cnt  from BIL_TASK_RSLT_SS rss, BAS_INSP_TAB_S ts, BAS_IAREA ia where ts.id =rss.prjid and rss.empid=?" +
                        " and rss.taskrsltsteptimeid=? and ia.parentId=ts.iareaid and " +
                        "ia.compId=? and " + (TextUtils.isEmpty(areaid) ? "(ia.areaId is null or ia.areaId='')" : "ia.areaId=?") +
                        " and length(trim(ia.icCode))>0 and ts.type<>3 and (rss.score='' or rss.score is null)";
                // 无区域时不绑定areaId
                selectKey = TextUtils.isEmpty(areaid) ? new String[]{getEmpId(), taskrsltsteptimeid, compid}
                        : new String[]{getEmpId(), taskrsltsteptimeid, compid, areaid};
                break;
            case "已完成":
                break;
            case "补签名":
                break;
            case "综合":
                // Same query as the 综合 branch in back, matching only child areas whose areaId IS
                // NULL and binding three arguments.
                sql = "select count(1) as cnt from BIL_TASK_RSLT_SS rss, BAS_INSP_TAB_S ts, BAS_IAREA ia " +
                        "where ts.id =rss.prjid and rss.empid=? and rss.taskrsltsteptimeid=? and " +
                        "ia.parentId=ts.iareaid and ia.compId=? and ia.areaId is null and length(trim(ia.icCode))>0 " +
                        "and ts.type<>3 and (rss.score='' or rss.score is null)";
                selectKey = new String[]{getEmpId(), taskrsltsteptimeid, compid};
                break;
        }
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery(sql, selectKey);
        while (cursor.moveToNext()) {
            detailCount = cursor.getInt(cursor.getColumnIndex("cnt"));
        }
        if (cursor != null)
            cursor.close();
        if (detailCount > 0) {
            showTipsDialog("您还有检查项未通过检查点现场校验，无法完成操作");
        } else {
            CheckAreaBackEntry checkAreaBackEntry = isCanFinishBilTaskRsltSSWithtaskRsltStepTimeId();
            int emptyTextCnt = checkAreaBackEntry.getEmptyTextCnt();
            int emptyValueCnt = checkAreaBackEntry.getEmptyValueCnt();
            if (emptyValueCnt == 0 && emptyTextCnt > 0) {
                showIsCompleteTipsDialog("还有未完成任务，是否已完成");
            } else if (emptyValueCnt == 0 && emptyTextCnt == 0) {
                showCompleteTipsDialog("请确认是否已录入检查人签名、检查相片");
            } else {
                // The count shown is emptyValueCnt, the items of a type other than 3 that still
                // lack a score.
                showTipsDialog(emptyValueCnt + "条非本文检查未完成");
            }
        }
    }

    /**
     * Runs when the user confirms completion. Status and placeholder scores are written first; the
     * inspection time and offline flag are stamped only while either is still empty, so a repeated
     * completion keeps the first stamp. The offline flag is "0" when a network is connected and
     * "1" otherwise. Clearing the DAO session drops cached entities so setStatus sees status "2"
     * and switches the button to 上传.
     */
    private void updateAllCheckStatusBilTaskRsltS() {
        setAllCheckStatusBilTaskRsltSId();
        if (getinspDateTimeBilTaskRsltSWithid()) {
            //网络判断
            if (NetWorkUtils.isNetworkConnected(this)) {//有网络
                updateBilTaskRsltSWithid(TimeUtil.getStringDate(null), "0");
            } else {//没网络
                updateBilTaskRsltSWithid(TimeUtil.getStringDate(null), "1");
            }
        }
        GApp.getDaoInstant().clear();
        query();
        setStatus();
    }

    //判断数据库分表信息是否已经完成并检查
    private CheckAreaBackEntry isCanFinishBilTaskRsltSSWithtaskRsltStepTimeId() {
        CheckAreaBackEntry enty = new CheckAreaBackEntry();
        int emptyValueCnt = 0;
        int emptyTextCnt = 0;
        boolean bisCanFinish = false;
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select sum(case when ts.type<>3 and (rss.score='' or rss.score is null) then 1 else 0 end) as emptyValueCnt,sum(case when ts.type=3 and (rss.score='' or rss.score is null) then 1 else 0 end) as emptyTextCnt from BIL_TASK_RSLT_SS rss, BAS_INSP_TAB_S ts where ts.id =rss.prjid and rss.empid=? and rss.taskrsltsteptimeid=?",
                new String[]{getEmpId(), taskrsltsteptimeid});
        while (cursor.moveToNext()) {
            emptyTextCnt = cursor.getInt(cursor.getColumnIndex("emptyTextCnt"));
            emptyValueCnt = cursor.getInt(cursor.getColumnIndex("emptyValueCnt"));
        }
        bisCanFinish = emptyValueCnt > 0 ? false : true;
        enty.setCanFinish(bisCanFinish);
        enty.setEmptyTextCnt(emptyTextCnt);
        enty.setEmptyValueCnt(emptyValueCnt);
        if (cursor != null)
            cursor.close();
        return enty;
    }

    /**
     * Both statements run in one transaction. The step row moves to status "2", and each empty
     * score on a type-3 item becomes a single space, which query then counts as done and
     * isCanFinishBilTaskRsltSSWithtaskRsltStepTimeId no longer counts as empty.
     */
    private void setAllCheckStatusBilTaskRsltSId() {
        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                String updateBilTaskRsltSStatus = "UPDATE  BIL_TASK_RSLT_S  set status ='2' where id=? and empid=?";
                String updateBilTaskRsltSSscore = "update BIL_TASK_RSLT_SS set score =' ' where taskrsltsteptimeid=? and empid=? and (score ='' or score is null) and exists (select 1 from BAS_INSP_TAB_S ts where ts.id =BIL_TASK_RSLT_SS.prjid and ts.type='3')";
                GApp.getDaoInstant().getDatabase().execSQL(updateBilTaskRsltSStatus,
                        new Object[]{serviceAreaChildItemBtn.getPid(), getEmpId()});
                GApp.getDaoInstant().getDatabase().execSQL(updateBilTaskRsltSSscore,
                        new Object[]{taskrsltsteptimeid, getEmpId()});
            }
        });
    }

    /**
     * True when any matching step row lacks an inspection time or an offline flag, the same test
     * updateBilTaskRsltSWithid applies before it writes.
     */
    private boolean getinspDateTimeBilTaskRsltSWithid() {
        List<BilTaskRsltS> btrl = GApp.getDaoInstant().getBilTaskRsltSDao().queryBuilder()
                .where(BilTaskRsltSDao.Properties.Id.eq(serviceAreaChildItemBtn.getPid()),
                        BilTaskRsltSDao.Properties.Empid.eq(getEmpId())).list();
        boolean bisUp = false;
        for (BilTaskRsltS brs : btrl) {
            if (TextUtils.isEmpty(brs.getInspdatetime()) || TextUtils.isEmpty(brs.getOfflineflag())) {
                bisUp = true;
            }
        }
        return bisUp;
    }

    /**
     * For each matching row still missing either field, runs one UPDATE that covers every row with
     * this id and employee, so any values already set on those rows are overwritten as well.
     */
    private void updateBilTaskRsltSWithid(String time, String offlineFlag) {
        List<BilTaskRsltS> btrl = GApp.getDaoInstant().getBilTaskRsltSDao().queryBuilder()
                .where(BilTaskRsltSDao.Properties.Id.eq(serviceAreaChildItemBtn.getPid()),
                        BilTaskRsltSDao.Properties.Empid.eq(getEmpId())).list();
        for (BilTaskRsltS brs : btrl) {
            if (TextUtils.isEmpty(brs.getInspdatetime()) || TextUtils.isEmpty(brs.getOfflineflag())) {
                GApp.getDaoInstant().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        String updateSql = "update BIL_TASK_RSLT_S set inspDateTime=?,offlineFlag=? where empId =? and id=?";
                        GApp.getDaoInstant().getDatabase().execSQL(updateSql,
                                new Object[]{time, offlineFlag, getEmpId(), serviceAreaChildItemBtn.getPid()});
                    }
                });
            }
        }
    }

    //获取该任务下没有上传的签名、照片
    private List<BilTaskRsltSSSG> getUnUpLoadBilTaskRsltSSSGWithBilTaskRsltSId() {
        // Returns signatures of this step's items that have upFlag "0" and a non-empty path. The
        // join only supplies ids; each row is reloaded through the DAO so the caller gets full
        // entities.
        List<BilTaskRsltSSSG> list = new ArrayList<>();
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select g.* from BIL_TASK_RSLT_SSSG g,BIL_TASK_RSLT_SS ss where g.taskRsltStepTimePrjId=ss.id and ss.taskRsltStepTimeId=? and ss.empid=? and g.upFlag='0' and g.signPath<>''",
                new String[]{taskrsltsteptimeid, getEmpId()});
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("ID"));
            list.add(GApp.getDaoInstant().getBilTaskRsltSSSGDao().load(id));
        }
        if (cursor != null)
            cursor.close();
        return list;
    }

    /**
     * Same as the signature query but for photos with a non-empty photoPath; both are rerun after
     * every successful file upload to see whether anything is still pending.
     */
    private List<BilTaskRsltSSSP> getUnUpLoadBilTaskRsltSSSPWithBilTaskRsltSId() {
        List<BilTaskRsltSSSP> list = new ArrayList<>();
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select p.* from BIL_TASK_RSLT_SSSP p,BIL_TASK_RSLT_SS ss where p.taskRsltStepTimePrjId=ss.id and ss.taskRsltStepTimeId=? and ss.empid=? and p.upFlag='0' and p.photoPath<>''",
                new String[]{taskrsltsteptimeid, getEmpId()});
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("ID"));
            list.add(GApp.getDaoInstant().getBilTaskRsltSSSPDao().load(id));
        }
        if (cursor != null)
            cursor.close();
        return list;
    }

    //上传本次任务数据
    private void upLoadData() {
        List<BilTaskRsltSSSG> listSSSG = getUnUpLoadBilTaskRsltSSSGWithBilTaskRsltSId();
        List<BilTaskRsltSSSP> listSSSP = getUnUpLoadBilTaskRsltSSSPWithBilTaskRsltSId();
        // The step record is loaded by taskrsltsteptimeid and passed through every request so the
        // final upload can serialize it.
        BilTaskRsltS bilTaskRsltS = GApp.getDaoInstant().getBilTaskRsltSDao().load(taskrsltsteptimeid);
        if (listSSSG.size() > 0 || listSSSP.size() > 0) {
            upLoadPicCount = 0;
            upLoadSignCount = 0;
            if (listSSSP.size() > 0) {
                for (BilTaskRsltSSSP bilTaskRsltSSSP : listSSSP) {
                    upLoadPicCount++;
                    String imageBase64 = BitmapUtil.encodeBase64File(bilTaskRsltSSSP.getPhotopath());
                    String imageName = bilTaskRsltSSSP.getRemark();
                    postUploadPhoto(imageBase64, imageName, bilTaskRsltS.getStepid(), bilTaskRsltSSSP.getId(), bilTaskRsltS);
                }
            }
            if (listSSSG.size() > 0) {
                for (BilTaskRsltSSSG bilTaskRsltSSSG : listSSSG) {
                    upLoadSignCount++;
                    String signatureBase64 = BitmapUtil.encodeBase64File(bilTaskRsltSSSG.getSignpath());
                    String signatureName = bilTaskRsltSSSG.getRemark();
                    String jsonBilTaskRsltSSSG = "";
                    if ("".equals(bilTaskRsltSSSG.getSignpath())) {
                        jsonBilTaskRsltSSSG = JSONUtil.parseToJSONString(bilTaskRsltSSSG, BilTaskRsltSSSG.class);
                    }
                    postUploadSignature(jsonBilTaskRsltSSSG, signatureBase64, signatureName, bilTaskRsltS.getStepid(), bilTaskRsltSSSG.getId(), bilTaskRsltS);
                }
            }
        } else {
            upLoadTask(bilTaskRsltS);
        }
    }

    /**
     * Gathers everything recorded for this step and user (items, signatures, photos and check-in
     * rows), turns each into JSON and sends them together in one UpLoadTaskEntry. It stops with an
     * error tip when there are no item rows or their JSON comes out empty.
     */
    private void upLoadTask(BilTaskRsltS bilTaskRsltS) {
        //检查子表转提交Json
        List<BilTaskRsltSS> listSS = GApp.getDaoInstant().queryRaw(BilTaskRsltSS.class, "where taskrsltsteptimeid=? and empid=?",
                new String[]{taskrsltsteptimeid, getEmpId()});
        if (listSS.size() > 0) {

        } else {
            showTipsDialog("检查子表数据出错不能上传！");
            return;
        }

        //人员签名子表查询
        List<BilTaskRsltSSSG> listSSSG = new ArrayList<>();
        // Unlike the pending queries, this one reads all signatures of the step, including those
        // already uploaded, and passes each path through MethodUtil.emptyIfNull before
        // serializing.
        Cursor cursorSG = GApp.getDaoInstant().getDatabase()
                .rawQuery("select ssg.* from BIL_TASK_RSLT_SSSG ssg," +
                                "BIL_TASK_RSLT_SS ss where ssg.taskrsltsteptimeprjid=ss.id and ss.taskrsltsteptimeid=? and ss.empid=?",
                        new String[]{taskrsltsteptimeid, getEmpId()});
        while (cursorSG.moveToNext()) {
            String id = cursorSG.getString(cursorSG.getColumnIndex("ID"));
            BilTaskRsltSSSG sssg = GApp.getDaoInstant().getBilTaskRsltSSSGDao().load(id);
            sssg.setSignpath(MethodUtil.emptyIfNull(sssg.getSignpath()));
            listSSSG.add(sssg);
        }
        if (null != cursorSG) {
            cursorSG.close();
        }

        //现场照片子表数据查询
        List<BilTaskRsltSSSP> listSSSP = new ArrayList<>();
        Cursor cursorSP = GApp.getDaoInstant().getDatabase()
                .rawQuery("select ssg.* from BIL_TASK_RSLT_SSSP ssg," +
                                "BIL_TASK_RSLT_SS ss where ssg.taskrsltsteptimeprjid=ss.id and ss.taskrsltsteptimeid=? and ss.empid=?",
                        new String[]{taskrsltsteptimeid, getEmpId()});
        while (cursorSP.moveToNext()) {
            String id = cursorSP.getString(cursorSP.getColumnIndex("ID"));
            listSSSP.add(GApp.getDaoInstant().getBilTaskRsltSSSPDao().load(id));
        }
        if (null != cursorSP) {
            cursorSP.close();
        }

        //检查点打卡记录查询
        List<BilTaskRsltSA> listSA = new ArrayList<>();
        // Check-in rows written by the Bluetooth saveData are sent as their own list.
        Cursor cursorSA = GApp.getDaoInstant().getDatabase().rawQuery("SELECT * FROM BIL_TASK_RSLT_SA where taskrsltsteptimeid=? and empId = ?", new String[]{taskrsltsteptimeid, getEmpId()});
        while (cursorSA.moveToNext()) {
            String id = cursorSA.getString(cursorSA.getColumnIndex("ID"));
            listSA.add(GApp.getDaoInstant().getBilTaskRsltSADao().load(id));
        }
        if (null != cursorSA) {
            cursorSA.close();
        }
        String jsonBilTaskRsltS = JSONUtil.parseToJSONString(bilTaskRsltS, BilTaskRsltS.class);
        String jsonBilTaskRsltSS = JSONUtil.listToJSONString(listSS, BilTaskRsltSS.class);
        String jsonBilTaskRsltSSSG = JSONUtil.listToJSONString(listSSSG, BilTaskRsltSSSG.class);
        String jsonBilTaskRsltSSSP = JSONUtil.listToJSONString(listSSSP, BilTaskRsltSSSP.class);
        String jsonBilTaskRsltSA = JSONUtil.listToJSONString(listSA, BilTaskRsltSA.class);
        if (TextUtils.isEmpty(jsonBilTaskRsltSS)) {
            showTipsDialog("检查子表数据出错不能上传！");
            return;
        }

        UpLoadTaskEntry upLoadTaskEntry = new UpLoadTaskEntry();
        upLoadTaskEntry.setJsonBilTaskRsltS(jsonBilTaskRsltS);
        upLoadTaskEntry.setJsonBilTaskRsltSS(jsonBilTaskRsltSS);
        upLoadTaskEntry.setJsonBilTaskRsltSSSG(jsonBilTaskRsltSSSG);
        upLoadTaskEntry.setJsonBilTaskRsltSSSP(jsonBilTaskRsltSSSP);
        upLoadTaskEntry.setJsonBilTaskRsltSA(jsonBilTaskRsltSA);
        postUploadTask(upLoadTaskEntry);
    }

    /**
     * On flag 0 the request is logged, the photo is marked upFlag "1" so it drops out of the
     * pending query, and both pending lists are checked again; whichever file upload succeeds last
     * is the one that starts upLoadTask. Any other flag shows the server message and leaves the
     * photo pending for the next upload.
     */
    private void postUploadPhoto(String imageBase64, String imageName, String taskRsltStepId, String ssspId, BilTaskRsltS bilTaskRsltS) {
        OkGo.<ResultBase>post(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_UPLOADPHOTO)
                .tag(this)
                .params(RequestData.postUploadPhoto(imageBase64, imageName, taskRsltStepId))
                .execute(new DialogCallback<ResultBase>(ResultBase.class, this, false) {

                    @Override
                    public void onStart(Request<ResultBase, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<ResultBase> response) {
                        if (response.body().getFlag() == 0) {
                            UpLoadLog uploadLog = new UpLoadLog();
                            uploadLog.setNameUrl("上传图片文件接口:" + URLConstants.URL_APP_UPLOADPHOTO);
                            uploadLog.setPhoneTime(TimeUtil.getStringDate(null));
                            // The log stores the request parameters rebuilt from the same
                            // arguments, not the server's reply.
                            uploadLog.setRequestContent(JSONUtil.jsonToString(RequestData.postUploadPhoto(imageBase64, imageName, taskRsltStepId)));
                            insertUpLoadLog(uploadLog);
                            upLoadPicCount--;
                            BilTaskRsltSSSP sssp = GApp.getDaoInstant().getBilTaskRsltSSSPDao().load(ssspId);
                            sssp.setUpflag("1");
                            GApp.getDaoInstant().getBilTaskRsltSSSPDao().update(sssp);
                            if (upLoadPicCount == 0) {
                                showShortToast("上传图片成功");
                            }
                            List<BilTaskRsltSSSG> listSSSG = getUnUpLoadBilTaskRsltSSSGWithBilTaskRsltSId();
                            List<BilTaskRsltSSSP> listSSSP = getUnUpLoadBilTaskRsltSSSPWithBilTaskRsltSId();
                            if (listSSSG.size() > 0 || listSSSP.size() > 0) {

                            } else {
                                upLoadTask(bilTaskRsltS);
                            }
                        } else {
                            showShortToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResultBase> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Works like postUploadPhoto, except that a success also sets signflag "1" on the signature
     * and only the signature counter is decremented.
     */
    private void postUploadSignature(String jsonBilTaskRsltSSSG, String signatureBase64, String signatureName, String taskRsltStepId, String ssgId, BilTaskRsltS bilTaskRsltS) {
        OkGo.<ResultBase>post(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_UPLOADSIGNATURE)
                .tag(this)
                .params(RequestData.postUploadSignature(jsonBilTaskRsltSSSG, signatureBase64, signatureName, taskRsltStepId))
                .execute(new DialogCallback<ResultBase>(ResultBase.class, this, true) {

                    @Override
                    public void onStart(Request<ResultBase, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<ResultBase> response) {
                        if (response.body().getFlag() == 0) {
                            UpLoadLog uploadLog = new UpLoadLog();
                            uploadLog.setNameUrl("上传签名文件接口:" + URLConstants.URL_APP_UPLOADSIGNATURE);
                            uploadLog.setPhoneTime(TimeUtil.getStringDate(null));
                            uploadLog.setRequestContent(JSONUtil.jsonToString(RequestData.postUploadSignature(jsonBilTaskRsltSSSG, signatureBase64, signatureName, taskRsltStepId)));
                            insertUpLoadLog(uploadLog);
                            upLoadSignCount--;
                            BilTaskRsltSSSG sssg = GApp.getDaoInstant().getBilTaskRsltSSSGDao().load(ssgId);
                            sssg.setUpflag("1");
                            sssg.setSignflag("1");
                            GApp.getDaoInstant().getBilTaskRsltSSSGDao().update(sssg);
                            if (upLoadSignCount == 0) {
                                showShortToast("上传签名成功");
                            }
                            List<BilTaskRsltSSSG> listSSSG = getUnUpLoadBilTaskRsltSSSGWithBilTaskRsltSId();
                            List<BilTaskRsltSSSP> listSSSP = getUnUpLoadBilTaskRsltSSSPWithBilTaskRsltSId();
                            if (listSSSG.size() > 0 || listSSSP.size() > 0) {

                            } else {
                                upLoadTask(bilTaskRsltS);
                            }
                        } else {
                            showShortToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResultBase> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Starts a Bluetooth check-in and refuses with a toast when the adapter is off. Otherwise it
     * restarts the 15-second ticker from zero, records the phone time in currentTime before any
     * device contact, shows the search dialog and starts the filtered scan.
     */
    private void connectBlue(final int position) {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Toast.makeText(CheckAreaActivity.this, "蓝牙未打开，请打开蓝牙", Toast.LENGTH_LONG).show();
            return;
        }
        count = 0;
        mHandler.postDelayed(countRunnable, 1000);
        currentTime = TimeUtil.getStringDate(null);
        showProgressDialog("正在搜索蓝牙中…");
        startScan(position);
    }

    /**
     * Scans with the rule from initBlue and, for every device reported, checks its address against
     * the tapped area's iccodes.
     */
    private void startScan(final int position) {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                mBleDevice = null;
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                for (String icCode : icCodeList) {
                    // changeMac reverses the address and lowercases it, and the test is a
                    // substring match, so an iccode containing the reversed address anywhere
                    // matches. Example: a device at AA:BB:CC:DD:EE:FF matches an iccode containing
                    // ffeeddccbbaa.
                    if (icCode.contains(changeMac(result.getMac()))) {
                        mBleDevice = result;
                    }
                }
                // Tests mBleDevice rather than the loop's result, so as soon as any device has
                // matched, the scan is cancelled and connect starts with it.
                if (mBleDevice != null) {
                    BleManager.getInstance().cancelScan();
                    hideProgressDialog();
                    showProgressDialog("找到设备，开始连接...");
                    connect(mBleDevice, position);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Shows the not-found tip when nothing was scanned or when countRunnable already
                // closed the search window, clearing the flag so the tip appears only once.
                if (scanResultList.isEmpty() || isShowBlueDialag) {
                    isShowBlueDialag = false;
                    hideProgressDialog();
                    showTipsDialog("没有搜索到蓝牙设备");
                }
            }
        });
    }

    /**
     * Reverses the colon-separated byte order and lowercases the result. Example:
     * 12:34:56:78:9A:BC becomes bc9a78563412.
     */
    private String changeMac(String mac) {
        String[] macList = mac.split(":");
        String newMac = "";
        for (int i = macList.length - 1; i >= 0; i--) {
            newMac += macList[i];
        }
        newMac = newMac.toLowerCase();
        return newMac;
    }

    /**
     * After connecting, notifications on UUID_NOTIFY are requested first so the device's reply can
     * be received, and only then are the bytes of hex string "6632" written to UUID_WRITE. The
     * reply arrives in onCharacteristicChanged and is handed, on the UI thread and as
     * space-separated hex, to saveData together with the tapped position.
     */
    private void connect(final BleDevice bleDevice, final int position) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleException exception) {
                // A failed connection only hides the dialog and shows a toast; the user must tap
                // the area again to retry.
                hideProgressDialog();
                showShortToast("连接蓝牙外设失败");
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Log.e("CheckArea", "onConnectSuccess=");
                BleManager.getInstance().notify(
                        bleDevice,
                        UUID_SERVICE,
                        UUID_NOTIFY,
                        new BleNotifyCallback() {

                            @Override
                            public void onNotifySuccess() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.w("CheckArea", "onNotifySuccess");
                                    }
                                });
                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.w("CheckArea", "onNotifyFailure");
                                    }
                                });
                                // A notify failure ends the attempt for the user, though the
                                // delayed write below is still posted.
                                hideProgressDialog();
                                showShortToast("蓝牙外设提醒失败");
                            }

                            @Override
                            public void onCharacteristicChanged(final byte[] data) {
                                CheckAreaActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.w("CheckArea", "data=" + HexUtil.formatHexString(data, true));
                                        saveData(HexUtil.formatHexString(data, true), position, bleDevice);
                                    }
                                });
                            }
                        });

                // Posted with a one-second delay so the notify request is issued before the
                // command is written.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BleManager.getInstance().write(
                                bleDevice,
                                UUID_SERVICE,
                                UUID_WRITE,
                                HexUtil.hexStringToBytes("6632"),
                                new BleWriteCallback() {
                                    @Override
                                    public void onWriteSuccess() {
                                        // 发送数据到设备成功
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.w("CheckArea", "onWriteSuccess");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {
                                        // 发送数据到设备失败
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.w("CheckArea", "onWriteFailure");
                                            }
                                        });
                                        // A failed write hides the dialog and shows a toast; no
                                        // reply will arrive, so saveData is not reached.
                                        hideProgressDialog();
                                        showShortToast("蓝牙外设读写失败");
                                    }
                                });
                    }
                }, 1000);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            }
        });
    }

    private void startScanAndSetTime(final int position, final String time) {
        showProgressDialog("正在搜索蓝牙中…");
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                mBleDevice = null;
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                for (String icCode : icCodeList) {
                    if (icCode.contains(changeMac(result.getMac()))) {
                        mBleDevice = result;
                    }
                }
                if (mBleDevice != null) {
                    BleManager.getInstance().cancelScan();
                    hideProgressDialog();
                    showProgressDialog("找到设备，开始连接...");
                    connectAndSetTime(mBleDevice, position, time);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (scanResultList.isEmpty()) {
                    hideProgressDialog();
                    showShortToast("蓝牙外设设置时间扫描失败");
                }
            }
        });
    }

    private void connectAndSetTime(final BleDevice bleDevice, final int position, final String time) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
                    @Override
                    public void onStartConnect() {
                    }

                    @Override
                    public void onConnectFail(BleException exception) {
                        hideProgressDialog();
                        showShortToast("蓝牙外设设置时间连接失败");
                    }

                    @Override
                    public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                        Log.e("CheckArea", "onConnectSuccess=");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BleManager.getInstance().write(
                                        bleDevice,
                                        UUID_SERVICE,
                                        UUID_WRITE,
                                        HexUtil.hexStringToBytes(time),
                                        new BleWriteCallback() {
                                            @Override
                                            public void onWriteSuccess() {
                                                // 发送数据到设备成功
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Log.w("CheckArea", "onWriteSuccess");
                                                        mHandler.removeCallbacks(countRunnable);
                                                        TaskCheckActivity.toActivity(CheckAreaActivity.this, serviceAreaChildItemBtn, mList.get(position).getPid());
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onWriteFailure(BleException exception) {
                                                // 发送数据到设备失败
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Log.w("CheckArea", "onWriteFailure");
                                                    }
                                                });
                                                hideProgressDialog();
                                                showShortToast("蓝牙外设更新设备时间失败");
                                            }
                                        });
                            }
                        }, 1000);
                    }

                    @Override
                    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                        // 连接中断，isActiveDisConnected是主动断开还是被动断开
                        hideProgressDialog();
                    }
                });
            }
        }, 2000);
    }

    /**
     * Handles the device's reply. It converts the reported time with hexToDate, inserts a check-in
     * row in BIL_TASK_RSLT_SA and updates the step's last-area fields, in that order and in every
     * case. Then, if TimeUtil.getDistanceMin between device time and currentTime is above 0 and at
     * most 30, it opens TaskCheckActivity; otherwise dateToHex encodes the phone time and
     * scanAndConect writes it to a device before opening the same screen.
     */
    private void saveData(String hexStr, int position, BleDevice bleDevice) {
        String checkPointTime = hexToDate(hexStr);

        // The next seqno is max + 1 over the check-ins, whose seqno is text and so is compared as a
        // number. On an empty table max is NULL, getInt reads it as 0, and the first row gets 1.
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("SELECT max(cast(seqno as int)) as SEQNO FROM BIL_TASK_RSLT_SA", new String[]{});
        int orderMax = 0;
        while (cursor.moveToNext()) {
            orderMax = cursor.getInt(cursor.getColumnIndex("SEQNO"));
        }
        cursor.close();
        orderMax++;
        BilTaskRsltSA bilTaskRsltSA = new BilTaskRsltSA();
        // The stored area id is the activity's areaid; the tapped position only decides which area
        // TaskCheckActivity opens.
        bilTaskRsltSA.setId(MethodUtil.getRandomNumber());
        bilTaskRsltSA.setEmpid(getEmpId());
        bilTaskRsltSA.setTaskrsltsteptimeid(taskrsltsteptimeid);
        bilTaskRsltSA.setIareaid(areaid);
        bilTaskRsltSA.setIareaiddate(checkPointTime);
        // inspdatetime is the phone time taken in connectBlue, while iareaiddate is the device's
        // own reported time.
        bilTaskRsltSA.setInspdatetime(currentTime);
        bilTaskRsltSA.setSeqno(orderMax + "");
        GApp.getDaoInstant().getBilTaskRsltSADao().insert(bilTaskRsltSA);
        updateBilTaskRsltSWithtaskrsltid();
        Log.w("CheckArea", "deviceTime=" + checkPointTime);
        // The distance is computed twice with the same arguments; a result of 0 or below, or above
        // 30, takes the branch that writes the phone time to the device.
        if (TimeUtil.getDistanceMin(checkPointTime, currentTime) <= 30 && TimeUtil.getDistanceMin(checkPointTime, currentTime) > 0) {
            BleManager.getInstance().disconnectAllDevice();
            // Removing countRunnable stops the ticker from later cancelling a scan or flagging a
            // missed search after the check-in has already succeeded.
            mHandler.removeCallbacks(countRunnable);
            hideProgressDialog();
            TaskCheckActivity.toActivity(CheckAreaActivity.this, serviceAreaChildItemBtn, mList.get(position).getPid());
        } else {
            scanAndConect(position, dateToHex(currentTime));
        }
    }

    /**
     * Records the activity's areaid and the phone time as the last checked area on every step row
     * with this task result id and employee, then clears the DAO session so later entity loads
     * read the new values.
     */
    private void updateBilTaskRsltSWithtaskrsltid() {
        String updateSql = "update BIL_TASK_RSLT_S set lstiareaid=?,lstiareaiddate=? where taskrsltid=? and empid=?";
        final Object[] updateArgs = new Object[]{areaid, currentTime, serviceAreaChildItemBtn.getTaskRsltId(), getEmpId()};
        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                GApp.getDaoInstant().getDatabase().execSQL(updateSql, updateArgs);
            }
        });
        GApp.getDaoInstant().clear();
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss". The write payload is "F48" followed by minute, hour, day,
     * week, month and two-digit year, with the decimal digits used directly as hex text and the
     * seconds dropped. Example: "2023-06-21 14:30:05" gives "F48" + "30" + "14" + "21" + week +
     * "06" + "23", where week comes from TimeUtil.getWeekOfDate.
     */
    private String dateToHex(String date) {
        String[] times = date.split(" ");
        String[] dates = times[0].split("-");
        String mouth = dates[1];
        String day = dates[2];
        String year = dates[0].substring(2, 4);
        String[] time = times[1].split(":");
        String hour = time[0];
        String min = time[1];
        String week = TimeUtil.getWeekOfDate(TimeUtil.strToDate(date, "yyyy-MM-dd HH:mm:ss"));
        String hexStr = "F48";
        hexStr += (min + hour + day + week + mouth + year);
        return hexStr;
    }

    /**
     * Parses the space-separated hex reply by position: token 10 is the year, 9 the month, 7 the
     * day, 6 the hour, 5 the minute and 4 the second, each byte's hex digits used directly as
     * decimal text. Tokens 0 to 3 and 8 are not read, and a reply of fewer than 11 tokens throws.
     * Example: tokens 4 to 10 of 05 30 14 21, any value, 06 23 give 2023-06-21 14:30:05.
     */
    private String hexToDate(String hexStr) {
        String[] hexs = hexStr.split(" ");
        String year = hexs[10];
        String mouth = hexs[9];
        String day = hexs[7];
        String hour = hexs[6];
        String min = hexs[5];
        String second = hexs[4];
        StringBuffer dateStr = new StringBuffer();
        // The century is fixed as "20" in front of the two-digit year.
        dateStr.append("20");
        dateStr.append(year);
        dateStr.append("-");
        dateStr.append(mouth);
        dateStr.append("-");
        dateStr.append(day);
        dateStr.append(" ");
        dateStr.append(hour);
        dateStr.append(":");
        dateStr.append(min);
        dateStr.append(":");
        dateStr.append(second);
        return dateStr.toString();
    }

    /**
     * On flag 0 it logs the request, marks the step uploaded with status "2" and shows a toast.
     * When CheckAreaMultiActivity, ReviewTaskCheckActivity or SummaryTaskCheckActivity exists,
     * those are finished first; this screen closes in either case. Any other flag leaves the step
     * unmarked and the screen open.
     */
    private void postUploadTask(final UpLoadTaskEntry upLoadTaskEntry) {
        OkGo.<ResultBase>post(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_UPLOADTASK)
                .tag(this)
                .params(RequestData.postUploadTask(upLoadTaskEntry))
                .execute(new DialogCallback<ResultBase>(ResultBase.class, this, true) {

                    @Override
                    public void onStart(Request<ResultBase, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<ResultBase> response) {
                        if (response.body().getFlag() == 0) {
                            UpLoadLog uploadLog = new UpLoadLog();
                            uploadLog.setNameUrl("上传任务:" + URLConstants.URL_APP_UPLOADTASK);
                            uploadLog.setPhoneTime(TimeUtil.getStringDate(null));
                            uploadLog.setRequestContent(JSONUtil.jsonToString(RequestData.postUploadTask(upLoadTaskEntry)));
                            insertUpLoadLog(uploadLog);
                            updateBilTaskRsltSupFlagWithId();
                            showShortToast("上传任务成功");
                            if (AppManager.getAppManager().isEsistActivity(CheckAreaMultiActivity.class) ||
                                    AppManager.getAppManager().isEsistActivity(ReviewTaskCheckActivity.class) ||
                                    AppManager.getAppManager().isEsistActivity(SummaryTaskCheckActivity.class)) {
                                AppManager.getAppManager().finishActivity(CheckAreaMultiActivity.class);
                                AppManager.getAppManager().finishActivity(ReviewTaskCheckActivity.class);
                                AppManager.getAppManager().finishActivity(SummaryTaskCheckActivity.class);
                                finish();
                            } else {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResultBase> response) {
                        super.onError(response);
                    }
                });
    }

    private void updateUnUpLoadBilTaskRsltSSSGWithBilTaskRsltSId(String taskRsltStepTimeId) {
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select g.* from BIL_TASK_RSLT_SSSG g,BIL_TASK_RSLT_SS ss where g.taskRsltStepTimePrjId=ss.id and ss.taskRsltStepTimeId=? and ss.empid=? and g.upFlag='0'",
                new String[]{taskRsltStepTimeId, getEmpId()});
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("ID"));
            BilTaskRsltSSSG sssg = GApp.getDaoInstant().getBilTaskRsltSSSGDao().load(id);
            sssg.setId("-" + sssg.getId());
            GApp.getDaoInstant().getBilTaskRsltSSSGDao().updateInTx(sssg);
        }
        if (cursor != null)
            cursor.close();
    }

    /**
     * Marks the step row whose id is taskrsltsteptimeid as uploaded and completed in one
     * transaction, then clears the DAO session so setStatus and later loads see the change.
     */
    private void updateBilTaskRsltSupFlagWithId() {
        final String updateSql = "UPDATE BIL_TASK_RSLT_S set upflag = '1', status='2' where id = ? and empid =?";
        final Object[] updateArgs = new Object[]{taskrsltsteptimeid, getEmpId()};
        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                GApp.getDaoInstant().getDatabase().execSQL(updateSql, updateArgs);
            }
        });
        GApp.getDaoInstant().clear();
    }

    /**
     * Final confirmation before completing; its only button runs updateAllCheckStatusBilTaskRsltS.
     * Back presses and outside touches cannot dismiss it, so the user must press the button.
     */
    public void showCompleteTipsDialog(String text) {
        CommonDialog uniqueDialog = new CommonDialog(this);
        uniqueDialog.setCancelable(false);
        uniqueDialog.setCanceledOnTouchOutside(false);
        uniqueDialog.setContent(text);
        uniqueDialog.setUniqueButton("我知道了", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                updateAllCheckStatusBilTaskRsltS();
                return true;
            }
        });
        uniqueDialog.show();
    }

    /**
     * Information only, with a button that does nothing further. It is also reached from Bluetooth
     * and upload callbacks, and the isFinishing check keeps it from being shown on a closing
     * activity.
     */
    public void showTipsDialog(String text) {
        CommonDialog uniqueDialog = new CommonDialog(this);
        uniqueDialog.setCancelable(false);
        uniqueDialog.setCanceledOnTouchOutside(false);
        uniqueDialog.setContent(text);
        uniqueDialog.setUniqueButton("我知道了", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                return true;
            }
        });
        if (!this.isFinishing()) {
            uniqueDialog.show();
        }
    }

    /**
     * Asks whether to complete despite empty text items. 确定 chains to showCompleteTipsDialog, so
     * this path needs two confirmations before anything is written; 取消 leaves everything
     * unchanged.
     */
    public void showIsCompleteTipsDialog(String text) {
        CommonDialog uniqueDialog = new CommonDialog(this);
        uniqueDialog.setCancelable(false);
        uniqueDialog.setCanceledOnTouchOutside(false);
        uniqueDialog.setContent(text);
        uniqueDialog.setPositiveButton("确定", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                showCompleteTipsDialog("请确认是否已录入检查人签名、检查相片");
                return true;
            }
        });
        uniqueDialog.setNegativeButton("取消", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                return true;
            }
        });
        uniqueDialog.show();
    }

    /**
     * Shown by back when every item is scored. 确定 completes the step through
     * updateAllCheckStatusBilTaskRsltS and keeps the screen open with the button now reading 上传;
     * 取消 changes nothing.
     */
    public void showBackTipsDialog(String text) {
        CommonDialog uniqueDialog = new CommonDialog(this);
        uniqueDialog.setCancelable(false);
        uniqueDialog.setCanceledOnTouchOutside(false);
        uniqueDialog.setContent(text);
        uniqueDialog.setPositiveButton("确定", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                updateAllCheckStatusBilTaskRsltS();
                return true;
            }
        });
        uniqueDialog.setNegativeButton("取消", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                return true;
            }
        });
        uniqueDialog.show();
    }

    /**
     * After a two-second pause, runs BleManager.scanAndConnect, which applies only the initBlue
     * scan rule and does not consult icCodeList. Once connected it waits one second and writes the
     * time payload built by dateToHex; a successful write stops the ticker, disconnects and opens
     * TaskCheckActivity for the tapped area.
     */
    private void scanAndConect(final int position, final String time) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
                    @Override
                    public void onScanStarted(boolean success) {
                        Log.w("CheckArea", "onScanStarted");
                    }

                    @Override
                    public void onScanFinished(BleDevice scanResult) {
                        Log.w("CheckArea", "onScanFinished");
                        // The not-found tip appears here only if the 15-second window already
                        // expired, and the flag is cleared so it shows once.
                        if (isShowBlueDialag) {
                            isShowBlueDialag = false;
                            BleManager.getInstance().disconnectAllDevice();
                            showTipsDialog("没有搜索到蓝牙设备");
                        }
                    }

                    @Override
                    public void onStartConnect() {
                        Log.w("CheckArea", "onStartConnect");
                    }

                    @Override
                    public void onConnectFail(BleException exception) {
                        Log.w("CheckArea", "onConnectFail");
                    }

                    @Override
                    public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                        Log.w("CheckArea", "bleDevice key=" + bleDevice.getKey() + ",mac=" + bleDevice.getMac() + ",name=" +
                                bleDevice.getName() + ",device=" + bleDevice.getDevice() + ",rssi=" + bleDevice.getRssi());
                        // Logs the byte array's identity, not its contents, since arrays print by
                        // reference.
                        Log.w("CheckArea", "HexUtil.hexStringToBytes(time)=" + HexUtil.hexStringToBytes(time));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BleManager.getInstance().write(
                                        bleDevice,
                                        UUID_SERVICE,
                                        UUID_WRITE,
                                        HexUtil.hexStringToBytes(time),
                                        new BleWriteCallback() {
                                            @Override
                                            public void onWriteSuccess() {
                                                // 发送数据到设备成功
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Log.w("CheckArea", "onWriteSuccess");
                                                        mHandler.removeCallbacks(countRunnable);
                                                        BleManager.getInstance().disconnectAllDevice();
                                                        TaskCheckActivity.toActivity(CheckAreaActivity.this, serviceAreaChildItemBtn, mList.get(position).getPid());
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onWriteFailure(BleException exception) {
                                                // 发送数据到设备失败
                                                Log.w("CheckArea", "onWriteFailure");
                                                // A failed time write ends the attempt with a toast;
                                                // the ticker keeps running until it stops on its
                                                // own.
                                                hideProgressDialog();
                                                showShortToast("蓝牙外设更新设备时间失败");
                                            }
                                        });
                            }
                        }, 1000);
                    }

                    @Override
                    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                        Log.w("CheckArea", "onDisConnected");
                        // Any disconnection, including the one made after a successful write,
                        // hides the progress dialog.
                        hideProgressDialog();
                    }
                });
            }
        }, 2000);
    }
}
