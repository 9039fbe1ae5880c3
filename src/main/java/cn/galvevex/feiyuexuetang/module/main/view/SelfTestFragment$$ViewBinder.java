/*
 * Binds four views of a SelfTestFragment to its fields by id and releases them by setting those
 * fields back to null; unlike the other binders, it attaches no listeners.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelfTestFragment$$ViewBinder<T extends SelfTestFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the field if the view is absent, and castView
   * converts the view to the field's declared type.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558591, "field 'mSelfTestList'");
    target.mSelfTestList = finder.castView(view, 2131558591, "field 'mSelfTestList'");
    view = finder.findRequiredView(source, 2131558517, "field 'mLoadIndicator'");
    target.mLoadIndicator = finder.castView(view, 2131558517, "field 'mLoadIndicator'");
    view = finder.findRequiredView(source, 2131558590, "field 'mNoSelfTestHint'");
    target.mNoSelfTestHint = finder.castView(view, 2131558590, "field 'mNoSelfTestHint'");
    view = finder.findRequiredView(source, 2131558562, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, 2131558562, "field 'mSwipeRefresh'");
  }

  /**
   * Nulls the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mSelfTestList = null;
    target.mLoadIndicator = null;
    target.mNoSelfTestHint = null;
    target.mSwipeRefresh = null;
  }
}
