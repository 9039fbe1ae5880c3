/*
 * Shows self-test entries as an expandable list with one group per course, plus pull-to-refresh, a
 * load indicator and event-driven filtering. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy, so it can still receive events while it has no view; both handlers
 * check isAdded first. onCreateView starts a SelfTestLoadTask while no adapter exists, and
 * otherwise calls refreshGroups to reattach the already loaded groups. IndexEvent narrows the list
 * to one group or restores them all, and ShowCourseFilterEvent collects the group names and opens
 * CourseFilterActivity.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseFragment;
import cn.galvevex.feiyuexuetang.event.IndexEvent;
import cn.galvevex.feiyuexuetang.event.ShowCourseFilterEvent;
import cn.galvevex.feiyuexuetang.module.main.adapter.SelfTestAdapter;
import cn.galvevex.feiyuexuetang.models.bean.SelfTestInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页-自测Fragment类
 */
public class SelfTestFragment extends BaseFragment {
    static final String TAG = SelfTestFragment.class.getSimpleName();
    @Bind(R.id.selftest_list) ExpandableListView mSelfTestList;
    @Bind(R.id.fragment_no_selftest_hint) RelativeLayout mNoSelfTestHint;
    @Bind(R.id.items_load_indicator) LinearLayout mLoadIndicator;
    @Bind(R.id.selftest_fragment_swipe_layout) SwipeRefreshLayout mSwipeRefresh;
    /**
     * Each inner list is one group; the course-filter handler reads a group's name from its
     * element 0.
     */
    List<List<SelfTestInfo>> groups = new ArrayList<List<SelfTestInfo>>();
    /**
     * Created only in refreshGroups and kept when the view is recreated, so a non-null adapter
     * tells onCreateView the data is already loaded.
     */
    SelfTestAdapter adapter;
    /**
     * Reset to false every time the view is created.
     */
    boolean loading;

    /**
     * view will be injected by ButterKnife
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_selftest, container, false);
        ButterKnife.bind(this, view);
        mSwipeRefresh.setColorSchemeResources(R.color.main_theme_color);
        loading = false;
        mSwipeRefresh.setOnRefreshListener(new SelfTestRefreshListener(this));
        // With no adapter, nothing has been shown yet, so data is fetched; otherwise the existing
        // groups are bound to the new list view without loading again.
        if (adapter == null) {
            new SelfTestLoadTask(this).execute();
        } else {
            refreshGroups();
        }
        return view;
    }

    /**
     * 初始化自测数据
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than with the view, so events are still delivered between
        // onDestroyView and onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * 对自测列表刷新
     */
    final void refreshGroups() {
        // Points adapter.testGroups back at the full group list, which drops any filter an
        // IndexEvent set. setAdapter runs each time because the list view may be a new instance
        // after the view is recreated.
        if (adapter == null) {
            adapter = new SelfTestAdapter(getActivity());
        }
        adapter.testGroups = groups;
        mSelfTestList.setAdapter(adapter);
        // Every group is expanded so all entries are visible without tapping the headers.
        for (int i=0; i<groups.size(); ++i) {
            mSelfTestList.expandGroup(i);
        }
        mLoadIndicator.setVisibility(View.GONE);
        mSelfTestList.setOnGroupClickListener(new GroupClickListener(this));
        mSelfTestList.setOnChildClickListener(new ChildClickListener(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needs the adapter from refreshGroups. An index of -1 restores all groups; any other value
     * shows only the group at that position, so index 2 shows just the third course group. The
     * current groups are expanded again afterwards.
     */
    public void onEvent(IndexEvent event) {
        if (isAdded()) {
            int selectedIndex = event.index;
            if (selectedIndex == -1) {
                adapter.testGroups = groups;
                adapter.notifyDataSetChanged();
            } else {
                List<List<SelfTestInfo>> filterGroups = new ArrayList<List<SelfTestInfo>>();
                filterGroups.add(groups.get(selectedIndex));
                adapter.testGroups = filterGroups;
                adapter.notifyDataSetChanged();
            }
            for(int i=0; i<adapter.getGroupCount(); ++i) {
                mSelfTestList.expandGroup(i);
            }
        }
    }

    /**
     * Names are collected in group order from each group's first entry. CourseFilterActivity opens
     * only if at least one group exists. It is started from the activity with code 1, so its
     * result goes to the activity's onActivityResult, not to this fragment.
     */
    public void onEvent(ShowCourseFilterEvent event) {
        if (isAdded()) {
            ArrayList<String> courseNames = new ArrayList<String>();
            for (int i = 0; i < groups.size(); ++i) {
                String groupName = groups.get(i).get(0).getGroupName();
                courseNames.add(groupName);
            }
            if (courseNames.size() != 0) {
                Intent intent = new Intent(getActivity(), CourseFilterActivity.class);
                intent.putStringArrayListExtra("course_names", courseNames);
                getActivity().startActivityForResult(intent, 1);
            }
        }
    }
    /**
     * 修改页面名称标题
     */
    @Override
    public final String getPageName() {
        return getString(R.string.fragment_title_selftest);
    }
}
