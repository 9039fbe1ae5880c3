/*
 * Binds RecentCourseActivity's annotated fields to views found in the source and wires taps to its
 * methods, then clears those fields on unbind. Every id goes through findRequiredView, so a layout
 * missing any of them fails during bind rather than later. page_back both fills mBack and gets a
 * listener calling back(). The two radio buttons each get their own listener calling
 * menuCheckChanged.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;

public class RecentCourseActivity$$ViewBinder<T extends RecentCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one lookup result is used both for the field cast and for the listener below.
        view = finder.findRequiredView(source, R.id.page_back, "field 'mBack' and method 'back'");
        target.mBack = finder.castView(view, R.id.page_back, "field 'mBack'");
        view.setOnClickListener(new BackClickListener(this, target));
        target.mTitle = finder.castView(finder.findRequiredView(source, R.id.page_title, "field 'mTitle'"), R.id.page_title, "field 'mTitle'");
        target.mCourseSelection = finder.castView(finder.findRequiredView(source, R.id.course_btn_group, "field 'mCourseSelection'"), R.id.course_btn_group, "field 'mCourseSelection'");
        target.mMenu = finder.castView(finder.findRequiredView(source, R.id.page_course, "field 'mMenu'"), R.id.page_course, "field 'mMenu'");
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.radio_course, "method 'menuCheckChanged'");
        view.setOnClickListener(new MenuCheckClickListener(this, target));
        view = finder.findRequiredView(source, R.id.radio_test, "method 'menuCheckChanged'");
        view.setOnClickListener(new MenuCheckClickListenerSecond(this, target));
    }

    /**
     * Only the view fields are cleared here, and the click listeners set during bind stay attached
     * to their views.
     */
    @Override public void unbind(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.mCourseSelection = null;
        target.mMenu = null;
        target.mToolbar = null;
    }
}
