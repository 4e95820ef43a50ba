/*
 * Demo start screen: it loads its layout, wires the button to postInterface(), and shows a remote
 * image in the ImageView through ImageLoaderUtil.
 */
package com.ts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ts.base.BaseActivity;
import com.ts.utils.imagepicker.ImageLoaderUtil;

public class MainActivity extends BaseActivity {

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_activity_main);
        initView();
    }

    protected void initView() {
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postInterface();
            }
        });
        // The ImageView is looked up first because displayImage loads the picture into it.
        imageView = findViewById(R.id.imageView);
        ImageLoaderUtil.displayImage(this, "http://upload-images.jianshu.io/upload_images/1685558" +
                "-e2619f452afa52f8.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240", imageView);
    }

    private void postInterface() {
    }
}
