/*
 * Shows system messages as a paged list. onCreate binds the views, sets up the toolbar and starts
 * the first LoadMessagesTask, which reads and updates page, messages and adapter here. Tapping the
 * footer row calls onLoadingMore to fetch the next page.
 */
package cn.galvevex.feiyuexuetang.module.message.view;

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
import cn.galvevex.feiyuexuetang.models.SystemMessageModel;
import cn.galvevex.feiyuexuetang.module.message.adapter.SystemMessageAdapter;

import java.util.LinkedList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {

    static final String TAG = SystemMessageActivity.class.getSimpleName();

    @Bind(R.id.ListView_system_message)
    ListView mSystemMessageList;
    @Bind(R.id.LinearLayout_load_indicator)
    LinearLayout mLoadIndicator;
    @Bind(R.id.RelativeLayout_no_entry_hint)
    RelativeLayout mNoEntryHint;
    @Bind(R.id.TextView_title)
    TextView mTitle;
    @Bind(R.id.Toolbar)
    Toolbar mToolbar;

    /**
     * Stays null until the first non-empty page arrives; the task uses null to tell a first load
     * from a later one.
     */
    SystemMessageAdapter adapter;
    /**
     * Number of pages loaded so far; the next request asks for page + 1.
     */
    int page;
    List<SystemMessageModel.SystemMessage> messages;

    @Override
    public final String getPageName() {
        return getString(R.string.page_activity_system_message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getBooleanExtra("INTENT_RELOAD_SYSTEM_MESSAGE", false);

        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);

        mTitle.setText(R.string.title_activity_system_message);
        setupToolbar(mToolbar);

        page = 0;
        messages = new LinkedList<>();
        new LoadMessagesTask(this).execute();
    }

    @OnClick(R.id.ImageView_back)
    public void back() {
        this.finish();
    }

    @OnItemClick(R.id.ListView_system_message)
    public void onLoadingMore(int position) {
        // A position equal to messages.size() is the footer row; the loading check keeps a second
        // request from starting while one is running.
        if(position == messages.size() && !adapter.loading){
            new LoadMessagesTask(this).execute();
        }
    }

}
