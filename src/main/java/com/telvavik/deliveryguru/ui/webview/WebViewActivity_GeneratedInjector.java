package com.telvavik.deliveryguru.ui.webview;

/**
 * Implemented by the activity component. Hilt_WebViewActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a WebViewActivity.
 */
public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
