/*
 * Dismisses the activity's loading dialog when a page finishes, and serves two script libraries
 * from bundled assets instead of loading them from the network.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;

final class WebViewInterceptClient extends WebViewClient {
  final WebViewActivity activity;

  public WebViewInterceptClient(WebViewActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public final void onPageFinished(WebView view, String url) {
    activity.loadingDialog.dismiss();
  }

  @Override public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
    // A URL without "js" anywhere in it goes straight to default handling.
    if (!url.contains("js")) return super.shouldInterceptRequest(view, url);
    try {
      InputStream newLocalContent = null;
      // Matching is by substring: a URL containing "jquery" gets the bundled jQuery file, and one
      // containing "highcharts" gets the bundled Highcharts file. Other script URLs fall through
      // to default loading.
      if (url.contains("jquery")) {
        newLocalContent = activity.getAssets().open("jquery-1.7.1.min.js");
      } else if (url.contains("highcharts")) {
        newLocalContent = activity.getAssets().open("highcharts.js");
      }
      if (newLocalContent != null) return new WebResourceResponse("text/javascript", "UTF-8", newLocalContent);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return super.shouldInterceptRequest(view, url);
  }
}
