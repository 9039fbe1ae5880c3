/*
 * Confirm-button handler of the start-exam dialog. It opens ExamPaperActivity in "examination"
 * mode, passing the id of the exam at the stored list position.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.content.DialogInterface;
import android.content.Intent;

import cn.galvevex.feiyuexuetang.module.examination.view.ExamPaperActivity;

/**
 * 开始考试对话框中，点击确定后跳转考试页面的事件监听类。
 */
final class StartExamClickListener implements DialogInterface.OnClickListener {

    final int position;
    final ExaminationItemClickListener listener;

    StartExamClickListener(ExaminationItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(listener.fragment.getActivity(), ExamPaperActivity.class);
        intent.putExtra("mode", "examination");
        // The exam is looked up by position when the button is pressed, so it reads whatever the
        // adapter holds at that index at that moment.
        intent.putExtra("examination_id", listener.fragment.examAdapter.getExamination(position).getExaminationId());
        listener.fragment.getActivity().startActivity(intent);
    }
}
