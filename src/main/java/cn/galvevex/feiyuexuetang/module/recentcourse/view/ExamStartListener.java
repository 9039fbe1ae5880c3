/*
 * Confirm-button handler that starts ExamPaperActivity in self-test mode. The test captured when
 * the dialog was built supplies course_id, and mode is always self_test. The launch goes through
 * the fragment's startActivity.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.view;

import android.content.DialogInterface;
import android.content.Intent;

import cn.galvevex.feiyuexuetang.models.RecentSelfTestModel;
import cn.galvevex.feiyuexuetang.module.examination.view.ExamPaperActivity;

final class ExamStartListener implements DialogInterface.OnClickListener {
  final RecentTestFragment fragment;
  final RecentSelfTestModel.RecentSelfTest test;

  ExamStartListener(RecentTestFragment fragment, RecentSelfTestModel.RecentSelfTest test) {
    this.fragment = fragment;
    this.test = test;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(fragment.getActivity(), ExamPaperActivity.class);
    intent.putExtra("mode", "self_test");
    intent.putExtra("course_id", test.getCourseId());
    fragment.startActivity(intent);
  }
}
