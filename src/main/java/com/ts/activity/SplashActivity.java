/*
 * Shows a full-screen splash, loads the stored server address into URLConstants.SERVER_DEFAULT,
 * asks for camera, phone-state, storage and location permissions, and then opens the login screen
 * after a two-second delay.
 */
package com.ts.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.constants.URLConstants;
import com.ts.utils.SharedPreferencesUtil;

import io.reactivex.functions.Consumer;

public class SplashActivity extends BaseActivity {
    private SharedPreferencesUtil sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        sp = new SharedPreferencesUtil(this);
        // When nothing is stored, the current built-in default is passed back as the fallback and
        // kept.
        URLConstants.SERVER_DEFAULT = sp.getString("SERVER_DEFAULT", URLConstants.SERVER_DEFAULT);

        requestPermissions();
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // A denial only shows a message; startup continues either way.
                        if (!permission.granted) {
                            Toast.makeText(SplashActivity.this, "请允许授权，才能正常使用", Toast.LENGTH_LONG).show();
                        }
                        onNext();
                    }
                });
    }


    private void onNext() {
        // Each permission answer schedules its own delayed runnable, so up to five can be queued.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return; // requestEach answers once per permission: open the login screen once
                LoginActivity.toActivity(SplashActivity.this);
                finish();
            }
        }, 2000);
    }

}
