/*
 * Consumes every group-header click by returning true, so the expandable list never runs its
 * default expand or collapse handling for a group.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final SelfTestFragment fragment;

    GroupClickListener(SelfTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
