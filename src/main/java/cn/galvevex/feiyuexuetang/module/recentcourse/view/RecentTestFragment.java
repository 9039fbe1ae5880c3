/*
 * Shows the user's recent self-tests as a paged list and asks for confirmation before starting an
 * open test. Paging mirrors the course list: onCreate resets page and tests, and RecentTestLoadTask
 * fetches and appends pages. A tap on the footer row loads the next page. A tap on a test row
 * either shows an ended toast or opens a modal dialog whose confirm button starts the test through
 * ExamStartListener.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseFragment;
import cn.galvevex.feiyuexuetang.models.RecentSelfTestModel;
import cn.galvevex.feiyuexuetang.module.recentcourse.adapter.RecentTestAdapter;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class RecentTestFragment extends BaseFragment {
    public static final String TAG = RecentCourseFragment.class.getSimpleName();
    RecentTestAdapter adapter;

    int page;
    /**
     * Rows from all loaded pages; a tapped position equal to its size is the footer row.
     */
    List<RecentSelfTestModel.RecentSelfTest> tests;

    @Bind(R.id.recent_test_list) ListView mRecentTestListView;
    @Bind(R.id.load_indicator) LinearLayout mLoadIndicator;
    @Bind(R.id.no_content) RelativeLayout mNoContentHint;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_recent_test, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A load starts only when no adapter exists yet; otherwise the existing adapter is
        // reattached so a recreated view keeps its tests.
        if(adapter==null) new RecentTestLoadTask(this).execute();
        else mRecentTestListView.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page=1;
        tests = new LinkedList<>();
    }

    @Override
    public final String getPageName() {
        return getString(R.string.fragment_recent_test);
    }


    @OnItemClick(R.id.recent_test_list)
    public void onItemClick(int position) {
        // The row after the last test is the "load more" footer
        if(position==tests.size() && !adapter.loading) {
            new RecentTestLoadTask(this).execute();
        } else if(position<tests.size()) {
            RecentSelfTestModel.RecentSelfTest test = adapter.getTest(position);
            if(test.getEndDate().before(new Date())) {
                Toast.makeText(getActivity(), R.string.test_ended, Toast.LENGTH_SHORT).show();
            } else {
                // The dialog is non-cancelable and ignores outside taps, so it closes only through
                // its two buttons or the back key that DialogKeyListener handles.
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle("自测")
                        .setMessage("是否开始自测？")
                        .setCancelable(false)
                        .setPositiveButton("确认", new ExamStartListener(this, test))
                        .setNegativeButton("取消", new DialogCancelListener(this))
                        .setOnKeyListener(new DialogKeyListener(this))
                        .create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }
}
