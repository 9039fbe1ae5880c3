/*
 * Hosts the recent-learning screen: a toolbar with a back icon and a two-button selector that
 * swaps the content area between a course list and a test list. onCreate inflates and binds the
 * views, sets which toolbar items show, creates both fragments once and shows the course list.
 * Later taps on the selector pass the tapped view's id to showFragment, which picks the matching
 * fragment.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseActivity;

public class RecentCourseActivity extends BaseActivity {
    public static final String TAG = RecentCourseActivity.class.getSimpleName();
    /**
     * Created once in onCreate and reused on every switch, so fields such as each fragment's
     * adapter persist and its onViewCreated can reattach the list instead of reloading.
     */
    Fragment courseFragment, testFragment;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.page_title)
    TextView mTitle;

    @Bind(R.id.course_btn_group)
    LinearLayout mCourseSelection;

    @Bind(R.id.page_course)
    TextView mMenu;

    @Bind(R.id.page_back)
    ImageView mBack;


    @Override
    public final String getPageName() {
        return getString(R.string.activity_recent_course);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_course);
        ButterKnife.bind(this);

        // The selector takes the title's place, so the plain title and menu text are hidden while
        // the back icon and selector are shown.
        mTitle.setVisibility(View.GONE);
        mBack.setVisibility(View.VISIBLE);
        mCourseSelection.setVisibility(View.VISIBLE);
        mMenu.setVisibility(View.GONE);
        setSupportActionBar(mToolbar);

        courseFragment = new RecentCourseFragment();
        testFragment = new RecentTestFragment();
        showFragment(0);
    }

    @OnClick({R.id.radio_course, R.id.radio_test})
    public void menuCheckChanged(View view) {
        showFragment(view.getId());
    }

    @OnClick(R.id.page_back)
    public void back() {
        finish();
    }

    private void showFragment(int viewId){
        switch (viewId) {
            case R.id.radio_course:
            // 0 selects the course list on first start
            case 0:
                getSupportFragmentManager().beginTransaction().replace(R.id.content, courseFragment).commit();
                break;
            case R.id.radio_test:
                getSupportFragmentManager().beginTransaction().replace(R.id.content, testFragment).commit();
                break;
            // Any id other than the two radio buttons and 0 changes nothing, and the current
            // fragment stays shown.
            default:
                break;
        }
    }

}
