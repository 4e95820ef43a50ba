/*
 * Runs the login screen: it checks that a username and password were typed, then posts them to the
 * server when a network is connected, or offers a local login when offline. The local login checks
 * the password against records and hashes saved by earlier logins. Both a successful server reply
 * and a passing local check go through setInstanceData. That method fills the shared LoginInstance
 * session and saves the username and a salted PBKDF2 password hash in SharedPreferences, then
 * opens MainActivity and closes this screen. The screen also persists the partial/full download
 * choice and toggles password visibility.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ts.GApp;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.bean.LoginCheck;
import com.ts.bean.LoginCheckEntry;
import com.ts.bean.LoginInstance;
import com.ts.callback.DialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;
import com.ts.gen.LoginCheckDao;
import com.ts.utils.NetWorkUtils;
import com.ts.utils.SharedPreferencesUtil;
import com.ts.view.CommonDialog;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = "LoginActivity";
    private TextView mTvVersion;
    private EditText mEtUsername, mEtPassword;
    private RadioGroup mRadioGroup;
    private RadioButton mRbSectionDownLoad, mRbAllDownLoad;//部分下载和全部下载
    /**
     * 0 selects partial download and 1 selects full download; the value is read from preferences
     * in initView and rewritten by the radio group listener.
     */
    private int downloadFlag;
    private LoginInstance loginInstance;
    private SharedPreferencesUtil sharedPreferencesUtil;
    private ImageView mpasswordSeeImage;
    /**
     * Tracks which input type the password field currently has, so each tap on the eye icon flips
     * to the other one.
     */
    private boolean isShowPassword=false;
    /**
     * Filled on each login tap; setInstanceData and the offline dialog read these fields later, so
     * both rely on a login tap having set them first.
     */
    String userName;
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        initView();
    }


    public static void toActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }


    private void initView() {
        mTvVersion = findViewById(R.id.tvVersion);

        mEtUsername = findViewById(R.id.etUsername);
        mEtPassword = findViewById(R.id.etPassword);
        mRadioGroup = findViewById(R.id.radioGroup);
        mRbSectionDownLoad = findViewById(R.id.rbSectionDownLoad);
        mRbAllDownLoad = findViewById(R.id.rbAllDownLoad);
        mpasswordSeeImage=findViewById(R.id.passwordSeeImage);
        mpasswordSeeImage.setOnClickListener(this);

        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.tvConnect).setOnClickListener(this);
        findViewById(R.id.tvUpdatePwd).setOnClickListener(this);
        loginInstance = LoginInstance.getLoginInstance();

        mTvVersion.setText("©Example Co. V" + getVersionName() + "(" + getVersionCode() + ")");

        // With no saved value the default 1 applies, so a fresh install starts with full download
        // checked.
        downloadFlag = new SharedPreferencesUtil(this).getInt("downloadFlag", 1);
        if (downloadFlag == 0) {
            mRbSectionDownLoad.setChecked(true);
        } else {
            mRbAllDownLoad.setChecked(true);
        }

        // Prefills the username that setInstanceData saved after the last successful login; empty
        // on first run.
        mEtUsername.setText(sharedPreferencesUtil.getString("userName",""));

        // Writes the choice to preferences as soon as it changes, so it persists even if login
        // never completes.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mRbSectionDownLoad.getId() == checkedId) {
                    new SharedPreferencesUtil(LoginActivity.this).saveInt("downloadFlag", 0);
                } else if (mRbAllDownLoad.getId() == checkedId) {
                    new SharedPreferencesUtil(LoginActivity.this).saveInt("downloadFlag", 1);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogin:
                userName = mEtUsername.getText().toString();
                password = mEtPassword.getText().toString();
                // The empty checks run on the raw text; trimming happens only when the values are
                // passed on.
                if (TextUtils.isEmpty(userName)) {
                    showShortToast("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showShortToast("请输入密码");
                    return;
                }
                // With a connection the server decides; without one the user is asked whether to
                // fall back to the locally stored account data.
                if (NetWorkUtils.isNetworkConnected(this)) {
                    postLoginCheck(userName.trim(), password.trim());

                } else {
                    showNotNetWordTipsDialog(userName);
                }
                break;

            case R.id.tvConnect:

                ConnectionSettingActivity.toActivity(this);
                break;

            case R.id.tvUpdatePwd:
                UpdatePasswordActivity.toActivity(this);

                break;
            case R.id.passwordSeeImage:
                // Switching between the visible-password and password variations shows or masks
                // the text, and the icon is swapped to match the new state.
                if(!isShowPassword) {
                    isShowPassword=true;
                    mpasswordSeeImage.setImageResource(R.mipmap.check_the_password);
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    isShowPassword=false;
                    mpasswordSeeImage.setImageResource(R.mipmap.close_the_password);
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    private void startUpApplication() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("v6app://com.rjh.testapp1?" + "tgt=" + loginInstance.getTgt() + "&requesttype=2&tpname=tprtl"));
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        PackageManager packageManager = getPackageManager();

        boolean isValid = !packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
        if (isValid) {
            startActivity(intent);
        } else {
            showShortToast("没有安装该应用");
        }
    }

    private void postLoginCheck(String account, String pwd) {
        // Tagging the request with this activity ties it to the screen, so OkGo can cancel it by
        // that tag.
        OkGo.<LoginCheckEntry>post(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_LOGINCHECK)
                .tag(this)
                .params(RequestData.postLoginCheck(account, pwd))
                .execute(new DialogCallback<LoginCheckEntry>(LoginCheckEntry.class, this, true) {

                    @Override
                    public void onStart(Request<LoginCheckEntry, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<LoginCheckEntry> response) {
                        // A flag of 0 means the server accepted the credentials; any other flag
                        // shows the server's message and the user stays on this screen.
                        if (response.body().getFlag() == 0) {

                            showShortToast("登录成功");
                            LoginCheck loginCheck = response.body().getData();
                            initData(loginCheck);


                        }  else{
                            showShortToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<LoginCheckEntry> response) {
                        super.onError(response);
                    }
                });
    }

    //保存登录信息到本地数据库
    private void initData(LoginCheck loginCheck) {
        // The stored row is what the offline dialog later queries by EmpCode; insertOrReplace
        // overwrites an existing row with the same key instead of failing on a repeat login.
        GApp.getDaoInstant().getLoginCheckDao().insertOrReplaceInTx(loginCheck);
        setInstanceData(loginCheck, true);
    }

    private void setInstanceData(LoginCheck loginCheck,boolean isOnline) {
        // Clearing the previous session first keeps values from another user or an earlier login
        // from surviving in fields this method does not set.
        loginInstance.logout();

        loginInstance.setLogin(true);
        loginInstance.setId(loginCheck.getId());
        loginInstance.setEmpName(loginCheck.getEmpName());
        loginInstance.setEmpCode(loginCheck.getEmpCode());
        loginInstance.setOrgId(loginCheck.getOrgId());
        loginInstance.setOrgName(loginCheck.getOrgName());
        loginInstance.setToken(loginCheck.getToken());
        loginInstance.setTgt(loginCheck.getTgt());
        // True when reached from the server reply, false when reached from the offline dialog.
        loginInstance.setOnline(isOnline);

        sharedPreferencesUtil.saveString("userName",userName);
        // 密码不存明文（清掉旧版本存的明文），只存本地登录校验用的加盐散列，每个用户一条
        sharedPreferencesUtil.saveString("password","");
        // A new random salt is drawn on every call, so the stored value changes on each successful
        // login even with the same password; for empCode "E01" the key is "passwordE01".
        sharedPreferencesUtil.saveString("password" + loginCheck.getEmpCode(), passwordHash(password.trim(), null));

        // Finishing here means the back button from the main screen does not return to the login
        // form.
        MainActivity.toActivity(this);
        finish();
    }

    public void showTipsDialog(String tipsMessage) {
        CommonDialog commonDialog = new CommonDialog(this);
        // Tapping outside or pressing back does not close the dialog; the user must use its single
        // button.
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setContent(tipsMessage);
        commonDialog.setUniqueButton("我知道了", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                return true;
            }
        });
        commonDialog.show();
    }


    public void showNotNetWordTipsDialog(String userName) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setContent("当前没有可用网络，是否本地登录");
        commonDialog.setPositiveButton("确定", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                // The typed username is matched against EmpCode, the same value that names the
                // per-user hash key, and only the first match is used.
                List<LoginCheck> loginCheckList = GApp.getDaoInstant()
                        .getLoginCheckDao()
                        .queryBuilder()
                        .where(LoginCheckDao.Properties.EmpCode.eq(userName))
                        .list();
                // No stored record, a wrong password and a success each give a different result;
                // only success enters the app.
                if (loginCheckList.isEmpty()) {
                    showTipsDialog("该用户没有本地数据");
                } else if (!isPasswordRight(loginCheckList.get(0).getEmpCode(), password.trim())) {
                    showShortToast("密码错误");
                } else {
                    setInstanceData(loginCheckList.get(0), false);
                }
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

    /** 本地登录：输入的密码与该用户上次在线登录时存下的散列相符 */
    private boolean isPasswordRight(String empCode, String pwd) {
        // A user with no stored hash gets the default "", which has no colon, so the check fails
        // before any hashing is done.
        String saved = sharedPreferencesUtil.getString("password" + empCode, "");
        // The salt is the text before the first colon; rehashing the entered password with it and
        // comparing the full "salt:hash" strings byte for byte succeeds only if the password
        // matches.
        return saved.contains(":") && MessageDigest.isEqual(saved.getBytes(),
                passwordHash(pwd, saved.substring(0, saved.indexOf(":"))).getBytes());
    }

    /** "盐:散列"（PBKDF2），salt 为 null 时生成新盐 */
    private static String passwordHash(String pwd, String salt) {
        // A null salt means a new hash is being stored, so 16 random bytes are drawn; otherwise
        // the Base64 salt from the stored value is decoded.
        byte[] saltBytes = new byte[16];
        if (salt == null) {
            new SecureRandom().nextBytes(saltBytes);
        } else {
            saltBytes = Base64.decode(salt, Base64.NO_WRAP);
        }
        try {
            // PBKDF2 with HMAC-SHA1 runs 10000 iterations and requests a 256-bit key, which yields
            // 32 hash bytes.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(pwd.toCharArray(), saltBytes, 10000, 256)).getEncoded();
            // In Base64, 16 salt bytes encode to 24 characters and 32 hash bytes to 44, giving a
            // 69-character stored value with the colon.
            return Base64.encodeToString(saltBytes, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Turns the checked exception into an unchecked one, so a device missing this
            // algorithm fails the login with a runtime exception.
            throw new IllegalStateException(e);
        }
    }
}
