/*
 * Connects AboutActivity to its layout: each id is looked up as a required view and cast into the
 * matching field, and the back view gets a click listener that calls back(). unbind clears the
 * fields again.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvevex.feiyuexuetang.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_version_name, "field 'mVersionName'");
    target.mVersionName = finder.castView(view, R.id.about_version_name, "field 'mVersionName'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    // The listener keeps both this binder and the activity, but a click only calls the activity's
    // back().
    view.setOnClickListener(new AboutBackClickListener(this, target));
  }

  /**
   * Only the three fields are nulled; the back view keeps its listener.
   */
  @Override public void unbind(T target) {
    target.mVersionName = null;
    target.mTitle = null;
    target.mToolbar = null;
  }
}
