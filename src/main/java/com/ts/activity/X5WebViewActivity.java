/*
 * Hosts a web page in the WebView from com.tencent.smtt.sdk rather than android.webkit, with a
 * title bar, a progress indicator and a JavaScript bridge named "Android". toActivity passes the
 * URL path and title as extras. initView reads them, configures the settings, always prefixes the
 * path with URLConstants.SERVER_DEFAULT, loads the page and installs both clients. Every link
 * loads inside the same view, back presses walk its history first, and the progress dialog shown
 * in initView is hidden once loading reaches 100.
 */
package com.ts.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ts.GApp;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.constants.URLConstants;

public class X5WebViewActivity extends BaseActivity implements View.OnClickListener {
	private WebView mwv;
	private ProgressBar mprogressBar;
	private String baseUrl;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_x5_webview);
		GApp.getInstance().addActivity(this);
		initView();
	}

	/**
	 * @param context
	 *            ：上下文
	 * @param baseUrl
	 *            （需要跳转的url，）
	 * @param title
	 *            （页面标题名称）
	 */

	public static void toActivity(Context context, String baseUrl, String title) {
		Intent intent = new Intent(context, X5WebViewActivity.class);
		intent.putExtra("baseUrl", baseUrl);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivBack:// 返回
			finish();
			break;
		}
	}

	private void initView() {
		Intent intent = getIntent();
		baseUrl = intent.getExtras().getString("baseUrl");
		title = intent.getExtras().getString("title");
		Log.d(X5WebViewActivity.class.getName() + ",baseUrl：", baseUrl);
		findViewById(R.id.ivBack).setOnClickListener(this);
		mprogressBar = findViewById(R.id.webview_top_progressBar);
		mwv = findViewById(R.id.webView);
		((TextView) findViewById(R.id.tvTitle)).setText(title);
		initWebView();
		String userAgent = mwv.getSettings().getUserAgentString();
		// The marker is appended before loadUrl, so the first page request already carries it.
		mwv.getSettings().setUserAgentString(userAgent + ";tyj_mobile");
		mwv.loadUrl(URLConstants.SERVER_DEFAULT + baseUrl);
		Log.w("rjh", URLConstants.SERVER_DEFAULT + baseUrl);
		mwv.setWebViewClient(new MyWebViewClient());
		mwv.setWebChromeClient(new MyWebChromeClient());
		// Page scripts reach the annotated methods through window.Android; CloseMyWindow finishes
		// the activity.
		mwv.addJavascriptInterface(this, "Android");
		showProgressDialog(null);
	}

	@JavascriptInterface
	public void cmsDetail(String convinfoid, String entinfoid) {

	}

	@JavascriptInterface
	public void CloseMyWindow() {
		this.finish();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		WebSettings settings = mwv.getSettings();
		settings.setJavaScriptEnabled(true);
		// 支持js打开新的窗口
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 启用或禁止WebView访问文件数据
		settings.setAllowFileAccess(true);
		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(false);
		settings.setSupportZoom(true);
		// 支持缓存
		settings.setAppCacheEnabled(true);
		// 设置可以使用localStorage
		settings.setDomStorageEnabled(true);
		// 设置是否使用wide viewport模式
		settings.setUseWideViewPort(true);
		// 设置是否使用overview模式加载页面
		settings.setLoadWithOverviewMode(true);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// High, extra-high and TV densities map to FAR, low maps to CLOSE, and medium or any
		// unlisted density, such as 480 dpi, maps to MEDIUM.
		int density = metrics.densityDpi;
		if (density == DisplayMetrics.DENSITY_HIGH) {
			settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (density == DisplayMetrics.DENSITY_MEDIUM) {
			settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		} else if (density == DisplayMetrics.DENSITY_LOW) {
			settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		} else if (density == DisplayMetrics.DENSITY_XHIGH) {
			settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (density == DisplayMetrics.DENSITY_TV) {
			settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else {
			settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the page history. Only when there is none does a back press finish the
		// activity, and the event still goes to super afterwards.
		if (mwv.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			mwv.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	private class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// The dialog opened at the end of initView closes only when progress reaches exactly
			// 100; onPageFinished separately hides the web_client_progress view.
			if (newProgress == 100) {
				hideProgressDialog();
			}

		}
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every URL, whatever its host or scheme, loads into this view, and returning true
			// stops the default handling from loading it again.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView webView, String s) {
			findViewById(R.id.web_client_progress).setVisibility(View.GONE);
		}
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			findViewById(R.id.web_client_progress).setVisibility(View.GONE);
			// After a load error the page area stays empty, because the WebView itself is hidden
			// along with the progress view.
			mwv.setVisibility(View.GONE);
		}

	}
}
