/*
 * Wires the six widgets of one system-message list row into a SystemMessageAdapter.ViewHolder and
 * clears them again. bind looks up each view by resource id inside the row view and casts it to
 * the field's type. unbind sets the same fields back to null, so the holder no longer refers to
 * the row's views.
 */
package cn.galvevex.feiyuexuetang.module.message.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class SystemMessageAdapter$ViewHolder$$ViewBinder<T extends SystemMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the row
    // layout, so every widget bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, 2131558656, "field 'messageType'");
    target.messageType = finder.castView(view, 2131558656, "field 'messageType'");
    view = finder.findRequiredView(source, 2131558657, "field 'messageTitle'");
    target.messageTitle = finder.castView(view, 2131558657, "field 'messageTitle'");
    view = finder.findRequiredView(source, 2131558658, "field 'messageBody'");
    target.messageBody = finder.castView(view, 2131558658, "field 'messageBody'");
    view = finder.findRequiredView(source, 2131558659, "field 'messageDate'");
    target.messageDate = finder.castView(view, 2131558659, "field 'messageDate'");
    view = finder.findRequiredView(source, 2131558655, "field 'layoutMessage'");
    target.layoutMessage = finder.castView(view, 2131558655, "field 'layoutMessage'");
    view = finder.findRequiredView(source, 2131558645, "field 'loadingMore'");
    target.loadingMore = finder.castView(view, 2131558645, "field 'loadingMore'");
  }

  @Override public void unbind(T target) {
    target.messageType = null;
    target.messageTitle = null;
    target.messageBody = null;
    target.messageDate = null;
    target.layoutMessage = null;
    target.loadingMore = null;
  }
}
