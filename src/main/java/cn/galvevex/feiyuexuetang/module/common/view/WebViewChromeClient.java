/*
 * Keeps its activity but overrides nothing, so every chrome callback keeps WebChromeClient's
 * default behaviour.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.webkit.WebChromeClient;

final class WebViewChromeClient extends WebChromeClient {
  final WebViewActivity activity;

  public WebViewChromeClient(WebViewActivity activity) {
    super();
    this.activity = activity;
  }
}
