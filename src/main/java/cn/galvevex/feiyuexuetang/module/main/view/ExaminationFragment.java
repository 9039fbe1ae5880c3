/*
 * Shows the exam list with pull-to-refresh. onCreateView only inflates and binds views.
 * onViewCreated then starts ExaminationLoadTask when no adapter exists yet, or reattaches the kept
 * adapter, and in both cases sets the refresh and item click listeners. The fragment is registered
 * on EventBus from onCreate to onDestroy, and an ExaminationRefreshEvent starts a new load.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.BaseFragment;
import cn.galvevex.feiyuexuetang.event.ExaminationRefreshEvent;
import cn.galvevex.feiyuexuetang.models.bean.ExaminationInfo;
import cn.galvevex.feiyuexuetang.module.main.adapter.ExaminationAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ExaminationFragment extends BaseFragment {
   static final String TAG = ExaminationFragment.class.getSimpleName();
   /**
    * Kept across view recreation. It is null only until the first load has created it.
    */
   ExaminationAdapter examAdapter;
   List<ExaminationInfo> exams;
   boolean loading;
   @Bind(R.id.exam_list)
   ListView mExamList;
   @Bind(R.id.layout_loading)
   LinearLayout mLoadIndicator;
   @Bind(R.id.layout_no_exam_hint)
   RelativeLayout mNoExamHint;
   @Bind(R.id.layout_swipe_refresh)
   SwipeRefreshLayout mSwipeRefresh;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(R.layout.fragment_examination, container, false);
      ButterKnife.bind(this, view);
      this.mSwipeRefresh.setColorSchemeResources(R.color.refresh_progress_color);
      return view;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Reset for each new view, since any refresh in progress belonged to the previous view.
      this.loading = false;
      this.mSwipeRefresh.setOnRefreshListener(new ExaminationRefreshListener(this));
      // No adapter means nothing has been loaded in this fragment instance yet, so a load is
      // started.
      if(this.examAdapter == null) {
         new ExaminationLoadTask(this).execute();
      } else {
         new StringBuilder("using initialized adapter, size: ").append(this.examAdapter.getCount());
         // The recreated ListView has no adapter, so the kept one is attached again and told to
         // redraw.
         this.mExamList.setAdapter(this.examAdapter);
         this.examAdapter.notifyDataSetChanged();
      }

      // Set on both paths, so rows are clickable whether the data was just loaded or reused.
      this.mExamList.setOnItemClickListener(new ExaminationItemClickListener(this));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EventBus.getDefault().register(this);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   /**
    * EventBus calls onEventMainThread on the main thread. Each event starts a fresh load task.
    */
   public void onEventMainThread(ExaminationRefreshEvent event) {
      new ExaminationLoadTask(this).execute();
   }

   @Override
   public final String getPageName() {
      return this.getString(R.string.page_fragment_examination_list);
   }
}
