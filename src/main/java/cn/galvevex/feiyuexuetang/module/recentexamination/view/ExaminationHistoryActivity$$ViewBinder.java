/*
 * Binds the examination history layout's views to the activity's fields and attaches its click
 * listeners. ButterKnife.bind(this) in the activity's onCreate runs bind, so the fields are set
 * only after setContentView; unbind clears the five view fields again.
 */
package cn.galvevex.feiyuexuetang.module.recentexamination.view;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvevex.feiyuexuetang.R;

public class ExaminationHistoryActivity$$ViewBinder<T extends ExaminationHistoryActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is missing from the layout,
    // naming the field or method it serves.
    view = finder.findRequiredView(source, R.id.examinationList, "field 'mExaminationList' and method 'onLoadingMore'");
    target.mExaminationList = finder.castView(view, R.id.examinationList, "field 'mExaminationList'");
    ((AdapterView<?>) view).setOnItemClickListener(new ExaminationItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.load_indicator, "field 'mLoadIndicator'");
    target.mLoadIndicator = finder.castView(view, R.id.load_indicator, "field 'mLoadIndicator'");
    view = finder.findRequiredView(source, R.id.no_entry_hint, "field 'mNoEntryHint'");
    target.mNoEntryHint = finder.castView(view, R.id.no_entry_hint, "field 'mNoEntryHint'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The back view is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mExaminationList = null;
    target.mLoadIndicator = null;
    target.mNoEntryHint = null;
    target.mToolbar = null;
    target.mTitle = null;
  }
}
