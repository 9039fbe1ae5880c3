/*
 * Passes the tapped list position to SystemMessageActivity.onLoadingMore, which starts another
 * page request only for a footer tap while no request is running.
 */
package cn.galvevex.feiyuexuetang.module.message.view;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
  final SystemMessageActivity$$ViewBinder viewBinder;

  final SystemMessageActivity activity;

  ItemClickListener(SystemMessageActivity$$ViewBinder binder, SystemMessageActivity activity) {
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onLoadingMore(position);
  }
}
