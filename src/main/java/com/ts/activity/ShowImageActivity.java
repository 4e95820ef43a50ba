/*
 * Full-screen preview of one image whose location arrives as the url extra. Glide loads it into
 * the view, with a default drawable shown while it loads and if it fails. The back button closes
 * the screen.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.utils.imagepicker.GlideApp;

/**
 * 显示图片
 */
public class ShowImageActivity extends BaseActivity implements View.OnClickListener{

    private ImageView photoView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        url = getIntent().getStringExtra("url");
        initView();
    }

    public static void toActivity(Context context,String url){
        Intent intent = new Intent(context,ShowImageActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    private void initView() {
        ((TextView)findViewById(R.id.tvTitle)).setText("文件预览");

        findViewById(R.id.ivBack).setOnClickListener(this);
        photoView = findViewById(R.id.photoView);

        // The default drawable is both the placeholder and the error image, so a failed load looks
        // the same as one still in progress. DiskCacheStrategy.ALL keeps both the original and the
        // resized image on disk, so reopening the same url can skip the download.
        GlideApp
                .with(this)
                .load(url)
                .error(R.drawable.bg_default)
                .placeholder(R.drawable.bg_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(photoView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
