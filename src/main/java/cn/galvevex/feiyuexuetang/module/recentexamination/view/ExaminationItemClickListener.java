/*
 * Item-click listener the view binder attaches to the examination list; it forwards each tapped
 * position to the activity's onLoadingMore, which ignores every row but the footer.
 */
package cn.galvevex.feiyuexuetang.module.recentexamination.view;

import android.view.View;
import android.widget.AdapterView;

final class ExaminationItemClickListener implements AdapterView.OnItemClickListener {
    final ExaminationHistoryActivity$$ViewBinder binder;

    final ExaminationHistoryActivity activity;

    ExaminationItemClickListener(ExaminationHistoryActivity$$ViewBinder viewBinder, ExaminationHistoryActivity target) {
        binder = viewBinder;
        activity = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onLoadingMore(position);
    }
}
