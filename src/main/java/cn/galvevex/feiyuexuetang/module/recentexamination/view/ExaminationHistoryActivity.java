/*
 * Shows the user's recent examinations as a paged list. onCreate binds views, resets the page
 * state and starts the first ExaminationLoadTask; the task then fills examinations and creates
 * adapter, and tapping the footer row starts the next load.
 */
package cn.galvevex.feiyuexuetang.module.recentexamination.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseActivity;
import cn.galvevex.feiyuexuetang.models.MyExaminationModel;
import cn.galvevex.feiyuexuetang.module.recentexamination.adapter.ExaminationHistoryAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 最近考试列表
 *
 */
public class ExaminationHistoryActivity extends BaseActivity {
    static final String TAG = ExaminationHistoryActivity.class.getSimpleName();

    @Bind(R.id.examinationList)
    ListView mExaminationList;
    @Bind(R.id.load_indicator)
    LinearLayout mLoadIndicator;
    @Bind(R.id.no_entry_hint)
    RelativeLayout mNoEntryHint;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.title)
    TextView mTitle;

    /**
     * Number of non-empty pages loaded so far; the load task requests page + 1 and increments it.
     */
    int page;
    /**
     * Accumulates every loaded page; the adapter holds this same list.
     */
    List<MyExaminationModel.RecentExamination> examinations;
    /**
     * Null until the first non-empty page arrives.
     */
    ExaminationHistoryAdapter adapter;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_examination_history);
        ButterKnife.bind(this);

        mTitle.setText(R.string.recent_examination);
        setupToolbar(mToolbar);

        page = 0;
        examinations = new LinkedList<>();
        new ExaminationLoadTask(this).execute();
    }

    @OnItemClick(R.id.examinationList)
    public void onLoadingMore(int position) {
        // Only the footer row, at index examinations.size(), loads more, and not while a load is
        // already running; adapter is set whenever rows exist.
        if (position == examinations.size() && !adapter.loadingMore) {
            new ExaminationLoadTask(this).execute();
        }
    }

    @Override
    public final String getPageName() {
        return getString(R.string.examination_history_page);
    }
}
