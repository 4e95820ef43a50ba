/*
 * Lets the user enter the server IP, port and path name, and stores them as the base address that
 * later requests use. On save, the entered parts are joined into the static
 * URLConstants.SERVER_DEFAULT and saved to shared preferences along with the full address. If the
 * new address differs from the one in use, the listed local tables are emptied. A system-time
 * request is then sent to the new address as a reachability check. The fields are filled from
 * saved values only when a full address has been saved before; other buttons go back, show a debug
 * address toast or open the upload-log screen.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ts.GApp;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.bean.GetSystemTimeEntry;
import com.ts.callback.DialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;
import com.ts.utils.SharedPreferencesUtil;
import com.ts.utils.Utils;

/**
 * <p>Comment: 网络设置</p>
 */
public class ConnectionSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Input fields for the three address parts; they are read and trimmed only when saving.
     */
    private EditText mEtIP, mEtPort, mEtName;
    private String ip, port, name;
    private SharedPreferencesUtil sp;
    /**
     * Full address saved by an earlier save; empty when none was ever saved.
     */
    private String oldUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_setting);
        GApp.getInstance().addActivity(this);
        // Must be created before initView, which reads the saved values through it.
        sp = new SharedPreferencesUtil(this);
        initView();
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, ConnectionSettingActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        mEtIP = findViewById(R.id.etIP);
        mEtPort = findViewById(R.id.etPort);
        mEtName = findViewById(R.id.etName);
        ((TextView) findViewById(R.id.tvTitle)).setText("网络设置");
        ((TextView) findViewById(R.id.tvRightBtn)).setText("保存");
        findViewById(R.id.tvRightBtn).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvTest).setOnClickListener(this);
        findViewById(R.id.tvFialLog).setOnClickListener(this);
        findViewById(R.id.tvUploadLog).setOnClickListener(this);

        // Split the default "http://ip:port/name/" address into its parts
        String address = URLConstants.SERVER_DEFAULT.substring(7, URLConstants.SERVER_DEFAULT.length());
        String defaultIp = address.substring(0, address.indexOf(":"));
        String defaultPort = address.substring(address.indexOf(":") + 1, address.indexOf("/"));
        String defaultName = address.substring(address.indexOf("/") + 1, address.lastIndexOf("/"));

        Log.w("rjh", "http://" + defaultIp + ":" + defaultPort + "/" + defaultName + "/");
        // Only the presence of this key decides how the fields are filled below.
        oldUrl = sp.getString("SERVER_DEFAULT", "");

        // With nothing saved, IP and port stay blank and only the name gets a fixed value; the
        // parsed defaults serve only as fallbacks for a missing individual key.
        if (TextUtils.isEmpty(oldUrl)) {
            mEtName.setText("thsap");
        } else {
            mEtIP.setText(sp.getString("ip", defaultIp));
            mEtPort.setText(sp.getString("port", defaultPort));
            mEtName.setText(sp.getString("name", defaultName));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRightBtn:
                setUrlAddress();
                break;
            case R.id.ivBack:
                finish();
                break;
            // Test runs the full save first, so it can also clear tables and send the time request
            // before showing the debug toast.
            case R.id.tvTest:
                setUrlAddress();
                Utils.showDebugDBAddressLogToast(getApplicationContext());
                break;
            case R.id.tvFialLog:
                showShortToast("待开发");
                break;

            case R.id.tvUploadLog:
                UpLoadLogActivity.toActivity(this);
                break;
        }
    }

    private void setUrlAddress() {
        ip = mEtIP.getText().toString().trim();
        port = mEtPort.getText().toString().trim();
        name = mEtName.getText().toString().trim();
        // The address in use until now (the built-in one while none is saved).
        String usedUrl = URLConstants.SERVER_DEFAULT;
        // The shared static value is replaced at once, so every request built afterwards goes to
        // the new server, including the one sent below.
        URLConstants.SERVER_DEFAULT = "http://" + ip + ":" + port + "/" + name + "/";

        sp.saveString("ip", ip);
        sp.saveString("port", port);
        sp.saveString("name", name);
        // This key is what initView checks to decide whether to fill the fields from saved values.
        sp.saveString("SERVER_DEFAULT", URLConstants.SERVER_DEFAULT);
        Log.w("rjh", "SERVER_DEFAULT=" + URLConstants.SERVER_DEFAULT);

        // The tables are cleared only when the server changes from the one in use, so a first save
        // of that address, or a second save in the same visit, keeps them.
        if (!usedUrl.equals(URLConstants.SERVER_DEFAULT)) {
            deleteAllData();
        }
        // Sent after every save, whether or not tables were cleared.
        postGetSystemTime();
    }

    private void postGetSystemTime() {
        // GET to the new base address plus the time path; tagging with this activity lets OkGo
        // cancel the request by that tag.
        OkGo.<GetSystemTimeEntry>get(URLConstants.SERVER_DEFAULT + URLConstants.URL_GETSYSTEMTIME)
                .tag(this)
                .params(RequestData.postGetSystemTime())
                .execute(new DialogCallback<GetSystemTimeEntry>(GetSystemTimeEntry.class, this, true) {
                    @Override
                    public void onStart(Request<GetSystemTimeEntry, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<GetSystemTimeEntry> response) {
                        // Flag 0 shows the returned data as a toast; any other flag shows the
                        // server's message instead.
                        if (response.body().getFlag() == 0) {
                            showShortToast(response.body().getData());
                        } else {
                            showShortToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<GetSystemTimeEntry> response) {
                        super.onError(response);
                    }
                });

    }


    /**
     * 要切换服务器时，清空所有的表
     */
    private void deleteAllData() {
        // greenDAO's runInTx runs all the deletes in one transaction, so a failure part way rolls
        // back rather than leaving only some tables empty.
        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                GApp.getDaoInstant().getBasAreaDao().deleteAll();
                GApp.getDaoInstant().getBasCompDataDao().deleteAll();
                GApp.getDaoInstant().getBasEvltTypeDao().deleteAll();
                GApp.getDaoInstant().getBasEvltTypeLSDao().deleteAll();
                GApp.getDaoInstant().getBasIAreaDao().deleteAll();
                GApp.getDaoInstant().getBasIAreaTypeDao().deleteAll();
                GApp.getDaoInstant().getBasInspTabMDao().deleteAll();
                GApp.getDaoInstant().getBasInspTabSDao().deleteAll();
                GApp.getDaoInstant().getBasInspTabStepPrjSDao().deleteAll();
                GApp.getDaoInstant().getBasInspTabStepSDao().deleteAll();
                GApp.getDaoInstant().getBasPrjTypeDao().deleteAll();
                GApp.getDaoInstant().getBasResourceAppDao().deleteAll();
                GApp.getDaoInstant().getBasSystemParmAppDao().deleteAll();
                GApp.getDaoInstant().getBasUserDao().deleteAll();
                GApp.getDaoInstant().getBilMyEmailDao().deleteAll();
                GApp.getDaoInstant().getBilMyEmailAttachsDao().deleteAll();
                GApp.getDaoInstant().getBilMyMessageDao().deleteAll();
                GApp.getDaoInstant().getBilMyMessageAttachsDao().deleteAll();
                GApp.getDaoInstant().getBilMyTodoDao().deleteAll();
                GApp.getDaoInstant().getBilTaskRsltMDao().deleteAll();
                GApp.getDaoInstant().getBilTaskRsltSDao().deleteAll();
                GApp.getDaoInstant().getBilTaskRsltSADao().deleteAll();
                GApp.getDaoInstant().getBilTaskRsltSSDao().deleteAll();
                GApp.getDaoInstant().getBilTaskRsltSSSGDao().deleteAll();
                GApp.getDaoInstant().getBilTaskRsltSSSPDao().deleteAll();
                GApp.getDaoInstant().getLocalUserDao().deleteAll();
                GApp.getDaoInstant().getSignDataDao().deleteAll();
                GApp.getDaoInstant().getUpLoadLogDao().deleteAll();
                GApp.getDaoInstant().getUsableCompListDao().deleteAll();
                GApp.getDaoInstant().getViewTaskRsltSDao().deleteAll();
                GApp.getDaoInstant().getViewTaskRsltSSDao().deleteAll();
                GApp.getDaoInstant().getLoginCheckDao().deleteAll();
            }
        });
    }
}
