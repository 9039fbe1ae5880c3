/*
 * Binds RecentCourseFragment's list, load indicator and empty-state views from the inflated
 * fragment view. Item taps on the list are routed to openCourseDetail through
 * CourseItemClickListener. All three ids are required, so a layout lacking one fails during bind,
 * and unbind nulls only the view fields.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;

public class RecentCourseFragment$$ViewBinder<T extends RecentCourseFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recent_course_list, "field 'mRecentCourseListView' and method 'openCourseDetail'");
        target.mRecentCourseListView = finder.castView(view, R.id.recent_course_list, "field 'mRecentCourseListView'");
        ((AdapterView<?>) view).setOnItemClickListener(new CourseItemClickListener(this, target));
        target.mLoadIndicator = finder.castView(finder.findRequiredView(source, R.id.load_indicator, "field 'mLoadIndicator'"), R.id.load_indicator, "field 'mLoadIndicator'");
        target.mNoCourseHint = finder.castView(finder.findRequiredView(source, R.id.no_result, "field 'mNoCourseHint'"), R.id.no_result, "field 'mNoCourseHint'");
    }

    @Override public void unbind(T target) {
        target.mRecentCourseListView = null;
        target.mLoadIndicator = null;
        target.mNoCourseHint = null;
    }
}
