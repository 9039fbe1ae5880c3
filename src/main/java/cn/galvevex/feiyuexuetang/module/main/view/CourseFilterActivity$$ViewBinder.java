/*
 * Binds CourseFilterActivity's views from the given source through the finder and stores them in
 * the activity's package-visible fields. It wires two listeners: an item click on the list and a
 * click on the back image. findRequiredView receives text naming the field, and for two of the
 * views the method, which is used in the error when the view is absent. unbind clears the same
 * four fields but leaves the listeners attached.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CourseFilterActivity$$ViewBinder<T extends CourseFilterActivity> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, final T activity, Object source) {
      // The list view is kept in a local because it is both cast into the field and given the item
      // click listener.
      View listView = (View)finder.findRequiredView(source, 2131558495, "field 'mCourseFilterList' and method 'returnFilterResult'");
      activity.mCourseFilterList = (ListView)finder.castView(listView, 2131558495, "field 'mCourseFilterList'");
      ((AdapterView)listView).setOnItemClickListener(new CourseFilterItemClickListener(this, activity));
      activity.mToolbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, 2131558703, "field 'mToolbar'"), 2131558703, "field 'mToolbar'");
      // The back image is handled the same way as the list: one lookup is reused for the field and
      // for the click listener.
      View backView = (View)finder.findRequiredView(source, 2131558699, "field 'mBack' and method 'goBack'");
      activity.mBack = (ImageView)finder.castView(backView, 2131558699, "field 'mBack'");
      backView.setOnClickListener(new BackClickListener(this, activity));
      activity.mTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131558693, "field 'mTitle'"), 2131558693, "field 'mTitle'");
   }

   @Override
   public void unbind(T activity) {
      activity.mCourseFilterList = null;
      activity.mToolbar = null;
      activity.mBack = null;
      activity.mTitle = null;
   }
}
