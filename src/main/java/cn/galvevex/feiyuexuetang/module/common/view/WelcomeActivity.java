/*
 * Shows the start screen, turns on encryption in the analytics config, measures the screen in
 * density-independent units and runs WelcomeNavigationTask after a delay.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.os.Bundle;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

/**
 * 应用开始界面
 */
public class WelcomeActivity extends BaseActivity {

    private static final String TAG = WelcomeActivity.class.getSimpleName();

    @Override
    public final String getPageName() {
        return getString(R.string.page_welcome);
    }

    /**
     * The navigation Timer is not stored, so it cannot be cancelled, and its task runs on the
     * Timer's own thread rather than the UI thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        MobclickAgent.enableEncrypt(true);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Dividing pixels by density gives dp; for example, a 1920 px tall screen at density 3.0
        // is 640 dp.
        float height = metrics.heightPixels / metrics.density;
        float width = metrics.widthPixels / metrics.density;
        new StringBuilder("Display metrics for current device: ").append((int) width).append(" * ").append((int) height);
        new StringBuilder("Display densityDpi: ").append(metrics.densityDpi);
        new StringBuilder("Display density: ").append(metrics.density);

        // 延迟2秒执行导航任务
        new Timer().schedule(new WelcomeNavigationTask(this), 2000L);
    }
}
