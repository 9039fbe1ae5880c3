/*
 * Click handler for a question cell in the answer-sheet grid. It reads the flat question index
 * stored as the view's tag and posts it inside a ProgressEvent on the default EventBus.
 */
package cn.galvevex.feiyuexuetang.module.examination.adapter;

import android.view.View;

import cn.galvevex.feiyuexuetang.event.ProgressEvent;

import de.greenrobot.event.EventBus;

final class QuestionClickListener implements View.OnClickListener {
    final QuestionGridAdapter adapter;

    QuestionClickListener(QuestionGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ProgressEvent progressEvent = new ProgressEvent((Integer) view.getTag());
        EventBus.getDefault().post(progressEvent);
    }
}
