/*
 * Handles taps on the examination list. An exam whose end date has passed only shows a toast. An
 * open exam shows a confirmation dialog: confirm starts it through StartExamClickListener and
 * cancel dismisses it.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.R;

import java.util.Date;

/**
 * 考试列表点击事件监听类。
 */
final class ExaminationItemClickListener implements AdapterView.OnItemClickListener {
    final ExaminationFragment fragment;

    ExaminationItemClickListener(ExaminationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        if (fragment.examAdapter.getExamination(position).getEndDate().before(new Date())) {
            Toast.makeText(fragment.getActivity(), R.string.end_time_reached_examination,
                    Toast.LENGTH_SHORT).show();
        } else {
            // Back press and outside touches cannot close this dialog, so only its two buttons do.
            // The tapped position is handed to StartExamClickListener to look up the exam again.
            AlertDialog startTestDialog = new AlertDialog.Builder(fragment.getActivity())
                    .setTitle("考试")
                    .setMessage("是否开始考试？")
                    .setCancelable(false)
                    .setPositiveButton("确认", new StartExamClickListener(this, position))
                    .setNegativeButton("取消", new CancelClickListener(this))
                    .create();
            startTestDialog.setCanceledOnTouchOutside(false);
            startTestDialog.show();
        }
    }
}
