/*
 * Sets the groupName and courseCount fields of a GroupViewHolder from numeric view ids, failing
 * with the quoted field name when either view is missing, and nulls both fields in unbind.
 */
package cn.galvevex.feiyuexuetang.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GroupViewHolder$$ViewBinder<T extends GroupViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558595, "field 'groupName'");
    target.groupName = finder.castView(view, 2131558595, "field 'groupName'");
    view = finder.findRequiredView(source, 2131558596, "field 'courseCount'");
    target.courseCount = finder.castView(view, 2131558596, "field 'courseCount'");
  }

  @Override public void unbind(T target) {
    target.groupName = null;
    target.courseCount = null;
  }
}
