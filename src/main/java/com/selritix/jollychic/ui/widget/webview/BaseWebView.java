/*
 * WebView base class that applies shared settings in both constructors and routes URLs. A URL
 * starting with the environment's base URL goes to DeepLinkManager for the current activity
 * instead of being loaded. Any other URL is loaded and kept in mLoadUrl. setOverScrollMode
 * swallows exceptions whose stack trace names a missing WebView provider and rethrows all others.
 */
package com.selritix.jollychic.ui.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;

public class BaseWebView extends WebView {

	/**
	 * The last URL loaded through loadUrl; the subclass compares failing URLs against it and
	 * reloads it on request from page script.
	 */
	protected String mLoadUrl;

	public BaseWebView(Context context) {
		super(context);
		initWebViewSettings();
	}

	public BaseWebView(Context context, AttributeSet attr) {
		super(context, attr);
		initWebViewSettings();
	}

	@Override
	public void loadUrl(String url) {
		// Null or empty URLs are ignored.
		if(TextUtils.isEmpty(url)){
			return;
		}
		if (url.startsWith(ToolAppExt.getEnvHome().getBaseUrl())) {
			// If the current activity is not an IBaseView, the in-app URL is neither handled nor
			// loaded.
			if (MyActivityManager.getInstance().getCurrent() instanceof IBaseView) {
				DeepLinkManager.processDeepLink4AppInner((IBaseView) MyActivityManager.getInstance().getCurrent(), url);
			}
		}else {
			mLoadUrl = url;
			super.loadUrl(url);
		}
	}

	/**
	 * 优化android.content.pm.PackageManager$NameNotFoundException
	 */
	@Override
	public void setOverScrollMode(int mode) {
		try{
			super.setOverScrollMode(mode);
		}catch (Throwable throwable){
			String stackTrace = Log.getStackTraceString(throwable);
			// Matching is by substring of the full stack trace text, so any cause in the chain
			// counts.
			if(stackTrace.contains("android.content.pm.PackageManager$NameNotFoundException")
					|| stackTrace.contains("java.lang.RuntimeException: Cannot load WebView")
					|| stackTrace.contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")){
				throwable.printStackTrace();
			}else {
				throw throwable;
			}
		}
	}

	@SuppressLint("NewApi")
	private void initWebViewSettings() {
	    // Removes these named objects from the page's JavaScript bridge before any page loads.
	    this.removeJavascriptInterface("searchBoxJavaBridge_");
		this.removeJavascriptInterface("accessibility");
		this.removeJavascriptInterface("accessibilityTraversal");
		this.setHorizontalScrollBarEnabled(false);

		WebSettings webSetting = this.getSettings();
		webSetting.setJavaScriptEnabled(true);
	    webSetting.setAllowFileAccess(true);
	    webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
	    // Network images start blocked; WebViewWithProgressBar turns this back off in its own
	    // settings.
	    webSetting.setBlockNetworkImage(true);
		if (Build.VERSION.SDK_INT >= 16) {
			webSetting.setAllowUniversalAccessFromFileURLs(false);
			webSetting.setAllowFileAccessFromFileURLs(false);
		}
		webSetting.setSaveFormData(false);
		webSetting.setSavePassword(false);
	}

}
