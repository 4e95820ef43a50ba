/*
 * Lets a user change a password by entering a user name, the old password, a new password and a
 * confirmation, checking them locally and posting them to the server. onClick dispatches every
 * button. The update button reads the four fields into the String fields and validates them in
 * order; only if every check passes does it call postUpdatePwd, whose callback closes the screen
 * on success. Three eye icons each toggle one password field between hidden and visible text, with
 * one boolean per field holding its current state.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.bean.ResultBase;
import com.ts.callback.DialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;

import java.util.regex.Pattern;

public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEtUsername;
    private EditText mEtOldPassword;
    private EditText mEtNewPassword;
    private EditText mEtConfirmPassword;
    private String userName;
    private String password;
    private String newPassword;
    private String confirmPassword;
    private ImageView mpasswordSeeImage;
    /**
     * Each flag starts false, matching a hidden field; flag 1 goes with the old password, 2 with
     * the new one and 3 with the confirmation.
     */
    private boolean isShowPassword = false;
    private ImageView mpasswordSeeImage2;
    private boolean isShowPassword2 = false;
    private ImageView mpasswordSeeImage3;
    private boolean isShowPassword3 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        initView();
    }


    public static void toActivity(Context context) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("修改密码");// 设置页面标题
        findViewById(R.id.ivBack).setOnClickListener(this);
        mEtUsername = findViewById(R.id.etUsername);
        mEtOldPassword = findViewById(R.id.etOldPassword);
        mEtNewPassword = findViewById(R.id.etNewPassword);
        mEtConfirmPassword = findViewById(R.id.etConfirmPassword);
        mpasswordSeeImage = findViewById(R.id.passwordSeeImage);
        mpasswordSeeImage.setOnClickListener(this);
        mpasswordSeeImage2 = findViewById(R.id.passwordSeeImage2);
        mpasswordSeeImage2.setOnClickListener(this);
        mpasswordSeeImage3 = findViewById(R.id.passwordSeeImage3);
        mpasswordSeeImage3.setOnClickListener(this);

        findViewById(R.id.tvUpdatePwd).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:// 返回
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvUpdatePwd:
                // Checks run in field order and stop at the first failure with a toast, so the
                // user sees one message at a time. The strength rule is tested last, only after
                // both new entries are equal.
                userName = mEtUsername.getText().toString();
                password = mEtOldPassword.getText().toString();
                newPassword = mEtNewPassword.getText().toString();
                confirmPassword = mEtConfirmPassword.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    showShortToast("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showShortToast("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    showShortToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    showShortToast("请再次输入新密码");
                    return;
                }
                // The comparison is exact and case-sensitive, with no trimming, so "Abc12_ " and
                // "Abc12_" count as different.
                if (!newPassword.equals(confirmPassword)) {
                    showShortToast("新密码输入不一致");
                    return;
                }
                if (!checkPassword(newPassword)) {
                    showLongToast("首位为字母，至少包括小写字母、大写字母、特殊符号、数字四种类型的字符，长度为6至20位");
                    return;
                }
                postUpdatePwd(userName, password, newPassword);
                break;
            case R.id.passwordSeeImage:
                // Switching the input type between the visible-password and password variations is
                // what shows or hides the characters. The icon is swapped in the same step so it
                // reflects the new state; the other two icons follow the same pattern for their
                // own fields.
                if (!isShowPassword) {
                    isShowPassword = true;
                    mpasswordSeeImage.setImageResource(R.mipmap.check_the_password);
                    mEtOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else {
                    isShowPassword = false;
                    mpasswordSeeImage.setImageResource(R.mipmap.close_the_password);
                    mEtOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.passwordSeeImage2:
                if (!isShowPassword2) {
                    isShowPassword2 = true;
                    mpasswordSeeImage2.setImageResource(R.mipmap.check_the_password);
                    mEtNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else {
                    isShowPassword2 = false;
                    mpasswordSeeImage2.setImageResource(R.mipmap.close_the_password);
                    mEtNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.passwordSeeImage3:
                if (!isShowPassword3) {
                    isShowPassword3 = true;
                    mpasswordSeeImage3.setImageResource(R.mipmap.check_the_password);
                    mEtConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else {
                    isShowPassword3 = false;
                    mpasswordSeeImage3.setImageResource(R.mipmap.close_the_password);
                    mEtConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    private void postUpdatePwd(String userName, String password, String newPassword) {
        // The request is tagged with this activity, and its parameters are built by
        // RequestData.postUpdatePassword from only the user name, old password and new password;
        // the confirmation is not sent.
        OkGo.<ResultBase>post(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_UPDATEPWD) //
                .tag(this)//
                .params(RequestData.postUpdatePassword(userName, password, newPassword))//
                .execute(new DialogCallback<ResultBase>(ResultBase.class, this, true) {
                    @Override
                    public void onStart(Request<ResultBase, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<ResultBase> response) {
                        // A flag of 0 means success: the screen shows a toast and finishes. Any
                        // other flag keeps the screen open and shows the server's msg text.
                        if (response.body().getFlag() != 0) {
                            UpdatePasswordActivity.this.showShortToast(response.body().getMsg());
                        } else {
                            UpdatePasswordActivity.this.showShortToast("修改成功");
                            UpdatePasswordActivity.this.finish();
                        }
                    }

                    // Errors go only to DialogCallback's own handling; this screen stays open with
                    // its fields unchanged, so the user can submit again.
                    @Override
                    public void onError(Response<ResultBase> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Returns true only when the whole string matches. The first character must be an ASCII
     * letter, followed by 5 to 19 letters, digits, underscores or !@#$^&*()\, giving a length of 6
     * to 20. Lookaheads also require at least one lowercase letter, one uppercase letter, one
     * digit and one of !@#$^&*()\_. For example, "Abc12_" passes because the underscore counts as
     * the symbol, "1Abc_2" fails on its first character, and "Abc123" fails for lacking a symbol.
     */
    public static boolean checkPassword(String passwordStr) {
        String regex = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#$^&*()\\\\_])[a-zA-Z]{1}[\\w!@#$^&*()\\\\_]{5,19}$";
        return Pattern.matches(regex, passwordStr);

    }
}
