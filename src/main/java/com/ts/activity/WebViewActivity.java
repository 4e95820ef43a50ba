/*
 * Hosts a web page in a platform WebView with a title bar, a progress indicator and a JavaScript
 * bridge named "Android". toActivity sets the URL and title as Intent extras; initView reads them,
 * configures the settings, loads the page and installs both clients. MyWebViewClient keeps links
 * on the start page's scheme and host inside the view and hands the rest to the system.
 * MyWebChromeClient hides the progress dialog at full progress and forwards file-chooser requests
 * through WebCall to this activity, which opens an image picker and returns the picked Uri in
 * onActivityResult.
 */
package com.ts.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ts.GApp;
import com.ts.R;
import com.ts.base.BaseActivity;
import com.ts.constants.URLConstants;
import com.ts.utils.ImageViewTool;
import com.ts.utils.WebCall;

public class WebViewActivity extends BaseActivity implements View.OnClickListener, WebCall {
	private WebView mwv;
	private ProgressBar mprogressBar;
	private String baseUrl;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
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
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("baseUrl", baseUrl);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}
	private boolean isAddPre;
	/**
	 * @param context
	 *            ：上下文
	 * @param baseUrl
	 *            （需要跳转的url，）
	 * @param title
	 *            （页面标题名称）
	 * @param isAddPre
	 *            是否加前缀
	 */
	public static void toActivity(Context context, String baseUrl, String title, boolean isAddPre) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("baseUrl", baseUrl);
		intent.putExtra("title", title);
		intent.putExtra("isAddPre", isAddPre);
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
		// getBoolean defaults to true, so the three-argument toActivity, which never sets this
		// extra, loads URLConstants.SERVER_DEFAULT + baseUrl. Only the four-argument form can pass
		// false to load baseUrl as given.
		isAddPre=intent.getExtras().getBoolean("isAddPre",true);
		Log.d(WebViewActivity.class.getName() + ",baseUrl：", baseUrl);
		findViewById(R.id.ivBack).setOnClickListener(this);
		mprogressBar = findViewById(R.id.webview_top_progressBar);
		mwv = findViewById(R.id.webView);
		((TextView) findViewById(R.id.tvTitle)).setText(title);
		initWebView();
		String userAgent = mwv.getSettings().getUserAgentString();
		// The marker is appended before loadUrl, so the first page request already carries it.
		mwv.getSettings().setUserAgentString(userAgent + ";tyj_mobile");
		if (isAddPre) {
			mwv.loadUrl(URLConstants.SERVER_DEFAULT + baseUrl);
		} else {
			mwv.loadUrl(baseUrl);
		}
		Log.w("rjh", URLConstants.SERVER_DEFAULT + baseUrl);
		mwv.setWebViewClient(new MyWebViewClient());
		MyWebChromeClient myWebChromeClient = new MyWebChromeClient();
		myWebChromeClient.setWebCall(this);
		mwv.setWebChromeClient(myWebChromeClient);
		// Page scripts call this activity's annotated methods through window.Android, for example
		// Android.CloseMyWindow().
		mwv.addJavascriptInterface(this, "Android");
		showProgressDialog(null);
	}

	/**
	 * The JSON string from the page is passed unchanged to FileDisplayActivity.show.
	 */
	@JavascriptInterface
	public void postMessage(String json) {
		FileDisplayActivity.show(this, json);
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
		// High, extra-high and TV densities get FAR, low gets CLOSE, and medium or any unlisted
		// value gets MEDIUM, so a 480 dpi screen ends up MEDIUM.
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
		// Back first walks the WebView history. Only when there is no history does a back press
		// close the activity, and the event is still passed to super afterwards.
		if (mwv.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			mwv.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 处理返回结果 2个方法
	 */
	public static final int FILECHOOSER_RESULTCODE = 1;
	/**
	 * onActivityResult uses these request codes to decide which pending callback to answer: 1 for
	 * the single-Uri callback and 2 for the Uri-array callback.
	 */
	public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
	// 2个返回对象
	public ValueCallback<Uri> mUploadMessage;
	/**
	 * Each callback is held from the moment the picker opens until onActivityResult delivers a
	 * value, then reset to null so a repeated result is ignored.
	 */
	public ValueCallback<Uri[]> mUploadMessageForAndroid5;

	@Override
	public void fileChose(ValueCallback<Uri> uploadMessage) {
		openFileChooserImpl(uploadMessage);
	}

	@Override
	public void fileChose5(ValueCallback<Uri[]> filePathCallback) {
		openFileChooserImplForAndroid5(filePathCallback);
	}

	/**
	 * 处理方式一
	 * 
	 * @param uploadMsg
	 */
	private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
		// The callback must be stored before the picker launches, because its value arrives later
		// in onActivityResult.
		mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
	}

	/***
	 * 处理方式2
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
		mUploadMessageForAndroid5 = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
		startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
	}

	class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			if (newProgress == 100) {
				hideProgressDialog();
			}
		}

		// 设置回调
		private WebCall webCall;

		public void setWebCall(WebCall webCall) {
			this.webCall = webCall;
		}

		// 2 个参数
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
			if (webCall != null) {
				webCall.fileChose(uploadMsg);
			}
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback) {
			this.openFileChooser(valueCallback, "");
		}

		// 3 个参数
		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
			this.openFileChooser(valueCallback, acceptType);
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
				FileChooserParams fileChooserParams) {
			if (webCall != null) {
				webCall.fileChose5(filePathCallback);
			}
			// Returning true tells the WebView that the request is handled and filePathCallback
			// will be answered later, here from onActivityResult.
			return true;
		}
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 只有起始页所在的站点留在本页（页面可调用 Android 接口），其他链接交给浏览器
			Uri start = Uri.parse(isAddPre ? URLConstants.SERVER_DEFAULT + baseUrl : baseUrl);
			Uri link = Uri.parse(url);
			if (!TextUtils.equals(start.getScheme(), link.getScheme()) || !TextUtils.equals(start.getAuthority(), link.getAuthority())) {
				Intent intent = new Intent(Intent.ACTION_VIEW, link);
				// Without this check startActivity would throw when no installed app handles the
				// link; a toast is shown instead.
				if (intent.resolveActivity(getPackageManager()) != null) {
					startActivity(intent);
				} else {
					showShortToast("没有安装该应用");
				}
				return true;
			}
			// Same-site links are loaded into this view, and returning true stops the default
			// handling from loading them a second time.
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
			// On a load error both the progress view and the WebView are hidden.
			mwv.setVisibility(View.GONE);
		}

		@Override
		public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
			// 证书无效时不继续加载
			handler.cancel();
		}
	}

	/**
	 * 回调结果展示
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == FILECHOOSER_RESULTCODE) {
			if (null == mUploadMessage)
				return;
			// A missing Intent or any result other than RESULT_OK, such as a cancelled picker,
			// yields null. That null is still delivered, so the page's pending request completes.
			Uri result = intent != null && resultCode == RESULT_OK ? intent.getData() : null;
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		} else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
			if (null == mUploadMessageForAndroid5)
				return;
			Uri result = intent != null && resultCode == RESULT_OK ? intent.getData() : null;
			// The array callback gets an empty array, not null, when nothing was picked, and a
			// one-element array otherwise.
			if (result != null) {
				mUploadMessageForAndroid5.onReceiveValue(new Uri[] { result });
			} else {
				mUploadMessageForAndroid5.onReceiveValue(new Uri[] {});
			}
			mUploadMessageForAndroid5 = null;
		}
	}

	/**
	 * 上传图片之前先对图片进行压缩
	 * 
	 * @param paramUri
	 * @return
	 */
	private Uri compressPic(Uri paramUri) {
		// Resolves the Uri to a file path and passes it to ImageViewTool.getimage. The returned
		// Bitmap is inserted into MediaStore images, and the new entry's Uri is returned.
		String imagePath = getAbsoluteImagePath(paramUri);
		Bitmap bm = ImageViewTool.getimage(imagePath);
		String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, null, null);
		return Uri.parse(path);
	}

	public String getAbsoluteImagePath(Uri uri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		// Reads the MediaStore DATA column from the first row for the given Uri through a cursor
		// that managedQuery ties to the activity.
		Cursor cursor = managedQuery(uri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}
}
