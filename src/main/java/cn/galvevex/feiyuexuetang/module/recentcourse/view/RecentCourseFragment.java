/*
 * Shows the user's recent courses as a paged list and opens a course's detail page when a row is
 * tapped. The list state lives in the page and courses fields, which onCreate resets.
 * RecentCourseLoadTask reads page, fetches that page, appends the rows to courses, advances page
 * and creates or refreshes the adapter. A tap on the footer row starts another load, while a tap
 * on a course either shows an ended toast or opens CourseDetailActivity.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.content.Intent;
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
import cn.galvevex.feiyuexuetang.models.RecentCourseModel;
import cn.galvevex.feiyuexuetang.models.bean.CourseInfo;
import cn.galvevex.feiyuexuetang.module.course.view.CourseDetailActivity;
import cn.galvevex.feiyuexuetang.module.recentcourse.adapter.RecentCourseAdapter;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class RecentCourseFragment extends BaseFragment {
    public static final String TAG = RecentCourseFragment.class.getSimpleName();
    RecentCourseAdapter adapter;

    /**
     * Next page to request: starts at 1 and rises by one after each non-empty page.
     */
    int page;
    /**
     * The same list object is assigned to adapter.courses, so rows appended here show after
     * notifyDataSetChanged.
     */
    List<RecentCourseModel.RecentCourse> courses;

    @Bind(R.id.recent_course_list)
    ListView mRecentCourseListView;

    @Bind(R.id.load_indicator)
    LinearLayout mLoadIndicator;

    @Bind(R.id.no_result)
    RelativeLayout mNoCourseHint;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_recent_course, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter stays null until the first successful load, so a fresh fragment loads, while
        // a recreated view reattaches the rows already fetched.
        if(adapter==null) new RecentCourseLoadTask(this).execute();
        else mRecentCourseListView.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page=1;
        courses = new LinkedList<>();
    }

    @Override
    public final String getPageName() {
        return getString(R.string.fragment_recent_course);
    }


    @OnItemClick(R.id.recent_course_list)
    public void openCourseDetail(int position) {
        // The row after the last course is the "load more" footer
        if(position==courses.size() && !adapter.loading) {
            new RecentCourseLoadTask(this).execute();
        } else if(position<courses.size()) {
            RecentCourseModel.RecentCourse course = adapter.getCourse(position);
            // A course whose end time has passed only shows a toast.
            if(course.getEndTime().before(new Date())) {
                Toast.makeText(getActivity(), R.string.course_ended, Toast.LENGTH_SHORT).show();
            } else {
                // Only the book id, course id, name, description and publish date are copied, and
                // the result goes out as the course_model extra.
                CourseInfo target = new CourseInfo();
                target.setBookId(course.getBookId());
                target.setCourseId(course.getCourseId());
                target.setCourseName(course.getCourseName());
                target.setDescription(course.getDescription());
                target.setPublishDate(course.getPublishDate());

                Intent intent = new Intent();
                intent.setClass(getActivity(), CourseDetailActivity.class);
                intent.putExtra("course_model", target);

                startActivity(intent);
            }
        }
    }
}
