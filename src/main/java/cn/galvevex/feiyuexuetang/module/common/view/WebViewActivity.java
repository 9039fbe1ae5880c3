/*
 * Shows a web page in a WebView under a toolbar. The title and address come from intent extras.
 * onCreate shows a loading dialog, installs the chrome and client callbacks, applies the settings
 * and loads the address, and the back view finishes the activity.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseActivity;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;

/**
 * 显示WEB内容的组件
 */
public class WebViewActivity extends BaseActivity {
    static final String TAG = WebViewActivity.class.getSimpleName();

    @Override
    public final String getPageName() {
        return getString(R.string.page_webview);
    }

    @Bind(R.id.title)
    TextView mTitle;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.webView)
    WebView mWebView;

    ProgressDialog loadingDialog;

    private String title;

    private String url;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("INTENT_WEB_VIEW_TITLE");
        url = getIntent().getStringExtra("INTENT_WEB_URL");
        // A missing title or address only shows a toast; setup still runs with the values as they
        // are.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
        }

        mTitle.setText(title);
        setupToolbar(mToolbar);
        // Shows an indeterminate dialog with an empty title and a loading message.
        loadingDialog = ProgressDialog.show(this, "", "正在加载", true);

        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setWebChromeClient(new WebViewChromeClient(this));
        mWebView.setWebViewClient(new WebViewInterceptClient(this));
        // History is cleared before the first load, so going back has no earlier page to return
        // to.
        mWebView.clearHistory();

        WebSettings settings = mWebView.getSettings();

        // Disable file access.
        settings.setAllowFileAccess(false);

        // Enable DOM storage.
        settings.setDomStorageEnabled(true);

        // Enable JavaScript
        settings.setJavaScriptEnabled(true);

        // Disable open new window by javascript.
        settings.setJavaScriptCanOpenWindowsAutomatically(false);

        // The page lays out at its viewport width and is zoomed out to fit the screen, and user
        // zoom is turned off.
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);

        mWebView.loadUrl(HttpClientUtil.toServer(url));
    }
}
