/*
 * Handles taps on a self-test entry in the fragment's expandable list. An expired test only shows
 * a hint toast; otherwise a confirmation dialog opens, and its buttons and key handling are
 * separate listener classes that receive this instance.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.models.bean.SelfTestInfo;

import java.util.Date;

final class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final SelfTestFragment fragment;

    ChildClickListener(SelfTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                final int groupPosition, final int childPosition, final long id) {

        final SelfTestInfo info = fragment.adapter.getTest(groupPosition, childPosition);
        // A test whose end date is already before the device's current time cannot be started.
        if (info.getEndDate().before(new Date())) {
            Toast.makeText(fragment.getActivity(), R.string.hint_task_expired, Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity())
                    .setTitle("自测")
                    .setMessage("是否开始自测？")
                    .setCancelable(false)
                    .setPositiveButton("确认", new StartSelfTestListener(this, info))
                    .setNegativeButton("取消", new DismissDialogListener(this))
                    .setOnKeyListener(new KeyDismissListener(this))
                    .create();
            // Together with setCancelable(false), this keeps the dialog open until a button or the
            // back key, handled by KeyDismissListener, closes it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        // Returning true marks the child click as handled.
        return true;
    }
}
