/*
 * Binds CourseFragment's course list, loading indicator, empty-state layout and swipe-refresh
 * container from the given source, casting each found view to its field's type. unbind sets all
 * four fields back to null.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class CourseFragment$$ViewBinder<T extends CourseFragment> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, T fragment, Object source) {
      // findRequiredView gets the message used when the view cannot be found, and castView reports
      // the same field name if the view is of the wrong type.
      fragment.mCourseList = (ExpandableListView)finder.castView((View)finder.findRequiredView(source, 2131558563, "field 'mCourseList'"), 2131558563, "field 'mCourseList'");
      fragment.mLoadIndicator = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131558517, "field 'mLoadIndicator'"), 2131558517, "field 'mLoadIndicator'");
      fragment.mNoCourseHint = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131558564, "field 'mNoCourseHint'"), 2131558564, "field 'mNoCourseHint'");
      fragment.mSwipeRefresh = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, 2131558562, "field 'mSwipeRefresh'"), 2131558562, "field 'mSwipeRefresh'");
   }

   @Override
   public void unbind(T fragment) {
      fragment.mCourseList = null;
      fragment.mLoadIndicator = null;
      fragment.mNoCourseHint = null;
      fragment.mSwipeRefresh = null;
   }
}
