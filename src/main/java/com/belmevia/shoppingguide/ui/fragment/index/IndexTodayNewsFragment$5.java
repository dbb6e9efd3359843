package com.belmevia.shoppingguide.ui.fragment.index;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that ignores progress updates and leaves title handling to the default.
 */
public class IndexTodayNewsFragment$5 extends WebChromeClient {
  public IndexTodayNewsFragment$5(IndexTodayNewsFragment paramIndexTodayNewsFragment) {
  }

  @Override
  public void onProgressChanged(WebView paramWebView, int paramInt) {
  }

  @Override
  public void onReceivedTitle(WebView paramWebView, String paramString) {
    super.onReceivedTitle(paramWebView, paramString);
  }
}
