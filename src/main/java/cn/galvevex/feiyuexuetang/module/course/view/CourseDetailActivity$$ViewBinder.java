/*
 * Wires CourseDetailActivity to its layout. bind resolves seven views by numeric id into the
 * activity's fields, throwing if any is absent, and attaches click listeners to two further views.
 * unbind nulls the seven fields and does not touch the listeners.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvevex.feiyuexuetang.widget.SlidingTabLayout;

public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558493, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = finder.castView(view, 2131558493, "field 'mSlidingTabLayout'");
    view = finder.findRequiredView(source, 2131558494, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131558494, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131558488, "field 'mCourseThumbnail'");
    target.mCourseThumbnail = finder.castView(view, 2131558488, "field 'mCourseThumbnail'");
    view = finder.findRequiredView(source, 2131558489, "field 'mCourseNameTextView'");
    target.mCourseNameTextView = finder.castView(view, 2131558489, "field 'mCourseNameTextView'");
    view = finder.findRequiredView(source, 2131558492, "field 'mCoursePublishDate'");
    target.mCoursePublishDate = finder.castView(view, 2131558492, "field 'mCoursePublishDate'");
    view = finder.findRequiredView(source, 2131558700, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131558700, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131558693, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131558693, "field 'mTitle'");
    // This view is not stored in a field; it only receives a listener built from this binder and
    // the target, and the description names the back method.
    view = finder.findRequiredView(source, 2131558699, "method 'back'");
    view.setOnClickListener(new BackClickListener(this, target));
    // Same pattern for the second button, whose description names startTest.
    view = finder.findRequiredView(source, 2131558701, "method 'startTest'");
    view.setOnClickListener(new StartTestClickListener(this, target));
  }

  /**
   * Clearing the fields drops the activity's view references; the next bind looks every view up
   * again.
   */
  @Override public void unbind(T target) {
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mCourseThumbnail = null;
    target.mCourseNameTextView = null;
    target.mCoursePublishDate = null;
    target.mToolbar = null;
    target.mTitle = null;
  }
}
