/*
 * Binds CourseContentFragment's four view fields to an inflated view and clears them again. bind
 * looks up each view by its numeric id, failing if the view is absent, and casts it to the field's
 * type. unbind nulls the same four fields so the fragment stops referring to those views.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CourseContentFragment$$ViewBinder<T extends CourseContentFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, and the quoted
    // description names the field in that failure.
    view = finder.findRequiredView(source, 2131558566, "field 'mCourseContentListView'");
    target.mCourseContentListView = finder.castView(view, 2131558566, "field 'mCourseContentListView'");
    view = finder.findRequiredView(source, 2131558562, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, 2131558562, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, 2131558517, "field 'mLoadIndicator'");
    target.mLoadIndicator = finder.castView(view, 2131558517, "field 'mLoadIndicator'");
    view = finder.findRequiredView(source, 2131558567, "field 'mNoCoursewareHint'");
    target.mNoCoursewareHint = finder.castView(view, 2131558567, "field 'mNoCoursewareHint'");
  }

  @Override public void unbind(T target) {
    target.mCourseContentListView = null;
    target.mSwipeRefresh = null;
    target.mLoadIndicator = null;
    target.mNoCoursewareHint = null;
  }
}
