/*
 * Holds the name, question count, date description, end date, total score and status views of one
 * exam row. ButterKnife looks them up once in the constructor, so callers can fill them directly.
 */
package cn.galvevex.feiyuexuetang.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;

public class ExaminationViewHolder {
    @Bind(R.id.examination_name)
    public TextView examinationName;
    @Bind(R.id.question_count)
    public TextView questionCount;
    @Bind(R.id.text_view_date_desc)
    public TextView dateDescription;
    @Bind(R.id.end_date)
    public TextView endDate;
    @Bind(R.id.exam_total_score)
    public TextView totalScore;
    @Bind(R.id.examination_status)
    public TextView examinationStatus;
    public ExaminationViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
