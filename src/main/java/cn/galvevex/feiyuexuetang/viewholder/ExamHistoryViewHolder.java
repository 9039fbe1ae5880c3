/*
 * Keeps references to the views of one exam history row: name, score, date, total score, date
 * description, a loading-more label and the layout_examination container. The constructor binds
 * all of them at once through ButterKnife.
 */
package cn.galvevex.feiyuexuetang.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;

public class ExamHistoryViewHolder {
    @Bind(R.id.examination_name)
    public TextView examinationName;
    @Bind(R.id.examination_score)
    public TextView examinationScore;
    @Bind(R.id.examination_date)
    public TextView examinationDate;
    @Bind(R.id.loading_more)
    public TextView loadingMore;
    @Bind(R.id.layout_examination)
    public LinearLayout layoutExamination;
    @Bind(R.id.total_score)
    public TextView totalScore;
    @Bind(R.id.date_description)
    public TextView dateDescription;

    public ExamHistoryViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
