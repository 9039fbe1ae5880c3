/*
 * Confirm-button handler of the self-test dialog built by ChildClickListener. It opens
 * ExamPaperActivity in "self_test" mode with the course id of the SelfTestInfo captured when the
 * dialog was created.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.content.DialogInterface;
import android.content.Intent;

import cn.galvevex.feiyuexuetang.models.bean.SelfTestInfo;
import cn.galvevex.feiyuexuetang.module.examination.view.ExamPaperActivity;

/**
 * 自测列表中点击确定后启动考试的监听类。
 */
final class StartSelfTestListener implements DialogInterface.OnClickListener {
    final SelfTestInfo info;
    final ChildClickListener listener;

    StartSelfTestListener(ChildClickListener listener, SelfTestInfo info) {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(listener.fragment.getActivity(), ExamPaperActivity.class);
        // The mode extra tells ExamPaperActivity which launch path applies. On this path the id
        // sent is a course id rather than an examination id.
        intent.putExtra("mode", "self_test");
        intent.putExtra("course_id", info.getCourseId());
        listener.fragment.getActivity().startActivity(intent);
    }
}
