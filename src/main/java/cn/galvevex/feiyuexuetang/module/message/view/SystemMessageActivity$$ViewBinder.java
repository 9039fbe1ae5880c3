/*
 * Binds SystemMessageActivity's list, load indicator, no-entry hint, title and toolbar, and
 * attaches the click handlers. List item taps go through ItemClickListener to onLoadingMore, and
 * clicks on the back view go through BackClickListener to back. unbind nulls the five view fields.
 */
package cn.galvevex.feiyuexuetang.module.message.view;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The same list view is stored in the field and given the item-click listener;
    // findRequiredView fails if any bound id is missing from the activity's layout.
    view = finder.findRequiredView(source, 2131558536, "field 'mSystemMessageList' and method 'onLoadingMore'");
    target.mSystemMessageList = finder.castView(view, 2131558536, "field 'mSystemMessageList'");
    ((AdapterView<?>) view).setOnItemClickListener(new ItemClickListener(this, target));
    view = finder.findRequiredView(source, 2131558517, "field 'mLoadIndicator'");
    target.mLoadIndicator = finder.castView(view, 2131558517, "field 'mLoadIndicator'");
    view = finder.findRequiredView(source, 2131558520, "field 'mNoEntryHint'");
    target.mNoEntryHint = finder.castView(view, 2131558520, "field 'mNoEntryHint'");
    view = finder.findRequiredView(source, 2131558693, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131558693, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131558703, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131558703, "field 'mToolbar'");
    // The back view only receives a listener and is not kept in a field.
    view = finder.findRequiredView(source, 2131558699, "method 'back'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mSystemMessageList = null;
    target.mLoadIndicator = null;
    target.mNoEntryHint = null;
    target.mTitle = null;
    target.mToolbar = null;
  }
}
