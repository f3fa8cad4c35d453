/*
 * Keeps link navigation inside the same WebView by loading each requested URL itself and reporting
 * the load as handled.
 */
package com.teltator.dutchdictionary;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class InAppWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
