package cn.galvevex.feiyuexuetang.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * 所有界面的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 界面名称
     */
    public abstract String getPageName();

    /**
     * The toolbar becomes the action bar; each page shows its own title view inside it.
     */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
