/*
 * Fills and clears CourseDescriptionFragment's two TextView fields. bind finds each view by
 * numeric id and casts it, throwing if one is missing; unbind sets both fields back to null.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CourseDescriptionFragment$$ViewBinder<T extends CourseDescriptionFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted description only labels the field in the failure message.
    view = finder.findRequiredView(source, 2131558568, "field 'mCourseNameView'");
    target.mCourseNameView = finder.castView(view, 2131558568, "field 'mCourseNameView'");
    view = finder.findRequiredView(source, 2131558569, "field 'mCourseDescView'");
    target.mCourseDescView = finder.castView(view, 2131558569, "field 'mCourseDescView'");
  }

  @Override public void unbind(T target) {
    target.mCourseNameView = null;
    target.mCourseDescView = null;
  }
}
