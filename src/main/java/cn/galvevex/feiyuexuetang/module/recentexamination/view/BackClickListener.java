/*
 * Click listener that the view binder attaches to the back button; each click it lets through from
 * its debouncing base calls the activity's back(), which finishes the activity.
 */
package cn.galvevex.feiyuexuetang.module.recentexamination.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackClickListener extends DebouncingOnClickListener {
    final ExaminationHistoryActivity$$ViewBinder binder;

    final ExaminationHistoryActivity activity;

    BackClickListener(ExaminationHistoryActivity$$ViewBinder viewBinder, ExaminationHistoryActivity target) {
        binder = viewBinder;
        activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.back();
    }
}
