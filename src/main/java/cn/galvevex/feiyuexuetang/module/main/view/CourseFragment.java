/*
 * Shows the user's courses as an expandable list of groups, each group a list of CourseInfo. On
 * view creation it starts CourseLoadTask when no adapter exists yet; otherwise it reattaches the
 * existing adapter with showCourses. The fragment listens on EventBus from onCreate to onDestroy.
 * ShowCourseFilterEvent collects one name per group and opens CourseFilterActivity with request
 * code 1. HomePageActivity turns that screen's result into an IndexEvent, and this fragment
 * handles the event by narrowing the adapter to one group or restoring all of them.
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
import cn.galvevex.feiyuexuetang.models.bean.CourseInfo;
import cn.galvevex.feiyuexuetang.module.main.adapter.CourseExpandableAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment {
   static final String TAG = CourseFragment.class.getSimpleName();
   /**
    * Created once and kept as a field, so it outlives the fragment's view. Its presence tells
    * onCreateView that courses were already loaded.
    */
   CourseExpandableAdapter courseAdapter;
   /**
    * The full, unfiltered set of groups. The adapter's courses may point at this list or at a
    * one-group list built by the IndexEvent handler.
    */
   List<List<CourseInfo>> courseGroups = new ArrayList<>();
   boolean loading;
   @Bind(R.id.course_list)
   ExpandableListView mCourseList;
   @Bind(R.id.layout_loading)
   LinearLayout mLoadIndicator;
   @Bind(R.id.layout_no_course_hint)
   RelativeLayout mNoCourseHint;
   @Bind(R.id.layout_swipe_refresh)
   SwipeRefreshLayout mSwipeRefresh;

   /**
    * Points the adapter at the full list and attaches it. It then expands every group, hides the
    * loading indicator and sets the group and child click listeners. The adapter must be set
    * before expandGroup, so the groups exist when they are expanded.
    */
   final void showCourses() {
      if(this.courseAdapter == null) {
         this.courseAdapter = new CourseExpandableAdapter(this.getActivity());
      }

      this.courseAdapter.courses = this.courseGroups;
      this.mCourseList.setAdapter(this.courseAdapter);

      for(int i = 0; i < this.courseGroups.size(); ++i) {
         this.mCourseList.expandGroup(i);
      }

      this.mLoadIndicator.setVisibility(View.GONE);
      this.mCourseList.setOnGroupClickListener(new CourseGroupClickListener(this));
      this.mCourseList.setOnChildClickListener(new CourseChildClickListener(this));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(R.layout.fragment_course, container, false);
      ButterKnife.bind(this, view);
      this.mSwipeRefresh.setColorSchemeResources(R.color.refresh_progress_color);
      // Cleared on each new view, since a refresh in progress on the previous view does not carry
      // over.
      this.loading = false;
      this.mSwipeRefresh.setOnRefreshListener(new CourseRefreshListener(this));
      // The adapter field survives view recreation. This means switching back to this fragment
      // redisplays the kept data instead of loading it again.
      if(this.courseAdapter == null) {
         new CourseLoadTask(this).execute();
      } else {
         this.showCourses();
      }

      return view;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EventBus.getDefault().register(this);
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

   // An index of -1 shows all course groups.
   public void onEvent(IndexEvent event) {
      // Events can arrive while the fragment is detached. The guard skips them so no destroyed
      // views are touched.
      if(this.isAdded()) {
         int index = event.index;
         if(index == -1) {
            this.courseAdapter.courses = this.courseGroups;
            this.courseAdapter.notifyDataSetChanged();
         } else {
            // A non-negative index wraps that single group in a new list. For example, index 2
            // leaves only the third group visible, while courseGroups stays intact for a later -1.
            ArrayList filtered = new ArrayList();
            filtered.add(this.courseGroups.get(index));
            this.courseAdapter.courses = filtered;
            this.courseAdapter.notifyDataSetChanged();
         }

         // Changing the adapter's data can leave groups collapsed, so each visible group is
         // expanded again.
         for(int i = 0; i < this.courseAdapter.getGroupCount(); ++i) {
            this.mCourseList.expandGroup(i);
         }
      }

   }

   public void onEvent(ShowCourseFilterEvent event) {
      if(this.isAdded()) {
         ArrayList courseNames = new ArrayList();

         for(int i = 0; i < this.courseGroups.size(); ++i) {
            // Names are read in courseGroups order, which is why the index returned by the filter
            // screen maps straight back to courseGroups.
            courseNames.add(this.courseGroups.get(i).get(0).getGroupName());
         }

         // With no groups loaded, the filter screen is not opened.
         if(courseNames.size() != 0) {
            Intent intent = new Intent(this.getActivity(), CourseFilterActivity.class);
            intent.putStringArrayListExtra("course_names", courseNames);
            // Started from the activity, so the result arrives in
            // HomePageActivity.onActivityResult. Request code 1 is the value that method checks.
            this.getActivity().startActivityForResult(intent, 1);
         }
      }

   }

   @Override
   public final String getPageName() {
      return this.getString(R.string.page_fragment_course_list);
   }
}
