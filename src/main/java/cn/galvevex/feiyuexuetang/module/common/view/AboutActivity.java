/*
 * Shows the About page: it inflates the layout, binds views, sets the toolbar title and fills the
 * version label from the app's own package info.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
    private static final String TAG = AboutActivity.class.getSimpleName();

    /**
     * The page name comes from a string resource, so it follows the device locale.
     */
    @Override
    public final String getPageName() {
        return getString(R.string.page_about);
    }

    @Bind(R.id.about_version_name)
    TextView mVersionName;

    @Bind(R.id.title)
    TextView mTitle;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        mTitle.setText(R.string.about_title);
        setupToolbar(mToolbar);
        try {
            // Looks up this app's own package with no extra flags; only versionName is read from
            // the result.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            mVersionName.setText(getString(R.string.about_version_name_tint) + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
