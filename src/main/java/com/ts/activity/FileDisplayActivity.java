/*
 * Takes a URL string from the intent and turns it into an http(s) address through resolve, or
 * shows the string as text when it cannot. The download writes the response body to the cache
 * directory in convertResponse, naming the file through fileName, before onSuccess hands that file
 * to open. open tries an in-page TbsReaderView first and falls back to an ACTION_VIEW intent.
 * mReaderView is kept so onDestroy can stop it.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.TbsReaderView;
import com.ts.GApp;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.constants.URLConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Locale;

/**
 * 文件预览：下载到缓存目录后用X5的TbsReaderView打开，不能打开的类型交给其它应用
 */
public class FileDisplayActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout mFlReader;
    private TbsReaderView mReaderView;
    private TextView mTvContent;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display);
        GApp.getInstance().addActivity(this);
        // Null when started without the extra; resolve then returns null and the text view stays
        // empty.
        url = getIntent().getStringExtra("url");
        initView();
    }

    public static void show(Context context, String url) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("文件预览");
        findViewById(R.id.ivBack).setOnClickListener(this);
        mFlReader = findViewById(R.id.flReader);
        mTvContent = findViewById(R.id.tvContent);

        String fileUrl = resolve(url);
        if (fileUrl == null) {
            //不是文件地址，按文本显示
            mFlReader.setVisibility(View.GONE);
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(url);
        } else {
            downLoad(fileUrl);
        }
    }

    /**
     * http(s)地址原样返回，相对地址拼上服务器地址，其它返回null
     */
    private String resolve(String url) {
        // Example: "/file?id=1" has no scheme and becomes SERVER_DEFAULT plus that; a string with
        // a space is not a valid URI, throws, and returns null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String scheme;
        try {
            scheme = new URI(url).getScheme();
        } catch (Exception e) {
            return null;
        }
        if (scheme == null) {
            return URLConstants.SERVER_DEFAULT + url;
        }
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return url;
        }
        return null;
    }

    private void downLoad(String fileUrl) {
        showProgressDialog("");
        OkGo.<File>get(fileUrl)
                .tag(this)
                .execute(new AbsCallback<File>() {
                    @Override
                    public File convertResponse(okhttp3.Response response) throws Throwable {
                        // Files land in the cache directory, and an existing file with the same
                        // name is overwritten.
                        File file = new File(getCacheDir(), fileName(response));
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(file);
                        try {
                            // Copies in 8 KB chunks, so a large file is never held in memory
                            // whole.
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                        } finally {
                            // Both streams are closed before the file is returned, so onSuccess
                            // gets a fully written file.
                            out.close();
                            in.close();
                        }
                        return file;
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        hideProgressDialog();
                        open(response.body());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // The screen stays open with nothing shown; only the dialog is closed and
                        // a toast appears.
                        hideProgressDialog();
                        showShortToast("文件下载失败");
                    }
                });
    }

    /**
     * TbsReaderView能打开该类型（需X5内核）时在页面内显示，否则交给其它应用
     */
    private void open(File file) {
        String name = file.getName();
        // The lowercased text after the last dot; a name with no dot gives the whole name as ext.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        // isSupportExt and then preOpen must both succeed; if either fails, control falls through
        // to the external viewer below.
        if (TbsReaderView.isSupportExt(this, ext)) {
            // The callback ignores every reader action.
            mReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer actionType, Object args, Object result) {
                }
            });
            if (mReaderView.preOpen(ext, false)) {
                mFlReader.addView(mReaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Bundle bundle = new Bundle();
                bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getAbsolutePath());
                // The reader gets the cache directory as its temp folder.
                bundle.putString(TbsReaderView.KEY_TEMP_PATH, getCacheDir().getAbsolutePath());
                mReaderView.openFile(bundle);
                return;
            }
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FileProvider Uri with authority packageName + ".provider", the same one ImagePicker
        // uses; FileProvider throws unless the cache directory is among that provider's paths.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", file), type == null ? "*/*" : type);
        // The read grant lets the chosen app open a file in this app's private cache.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Checked first because startActivity throws when no app matches.
        if (!getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            startActivity(intent);
        } else {
            showShortToast("没有安装该应用");
        }
    }

    /**
     * 文件名取Content-Disposition的filename，没有则取地址最后一段
     */
    private String fileName(okhttp3.Response response) {
        String name = null;
        String disposition = response.header("Content-Disposition");
        if (disposition != null && disposition.contains("filename=")) {
            // 9 is the length of "filename=". Example: attachment; filename="a b.pdf"; size=9
            // gives "a b.pdf" after the split at ;, then a b.pdf once the quotes are removed.
            name = disposition.substring(disposition.indexOf("filename=") + 9).split(";")[0].replace("\"", "").trim();
        }
        if (TextUtils.isEmpty(name)) {
            // Falls back to the last path segment of the requested URL; for a URL ending in / that
            // segment is empty.
            name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        }
        // Keeps only the last path element, e.g. "../x.pdf" becomes "x.pdf", so the file goes
        // straight into the cache directory.
        name = new File(name).getName();
        // An empty name becomes "file", which has no dot, so open then uses "file" as the
        // extension.
        return TextUtils.isEmpty(name) ? "file" : name;
    }

    @Override
    protected void onDestroy() {
        if (mReaderView != null) {
            // mReaderView is non-null once open has created a reader, even if preOpen then failed.
            mReaderView.onStop();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
