/*
 * Binds the six view fields of an ExaminationViewHolder and nulls them in unbind. Four lookups use
 * R.id constants, while dateDescription and totalScore use numeric ids. Each view is required, so
 * a missing one fails binding with the quoted field name, and castView turns each found view into
 * a TextView.
 */
package cn.galvevex.feiyuexuetang.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvevex.feiyuexuetang.R;

public class ExaminationViewHolder$$ViewBinder<T extends ExaminationViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.examination_name, "field 'examinationName'");
        target.examinationName = finder.castView(view, R.id.examination_name, "field 'examinationName'");
        view = finder.findRequiredView(source, R.id.question_count, "field 'questionCount'");
        target.questionCount = finder.castView(view, R.id.question_count, "field 'questionCount'");
        // This lookup uses the id written here, not the annotation on the holder field, so any
        // change to that field's id has to be mirrored here.
        view = finder.findRequiredView(source, 2131558637, "field 'dateDescription'");
        target.dateDescription = finder.castView(view, 2131558637, "field 'dateDescription'");
        view = finder.findRequiredView(source, R.id.end_date, "field 'endDate'");
        target.endDate = finder.castView(view, R.id.end_date, "field 'endDate'");
        view = finder.findRequiredView(source, 2131558640, "field 'totalScore'");
        target.totalScore = finder.castView(view, 2131558640, "field 'totalScore'");
        view = finder.findRequiredView(source, R.id.examination_status, "field 'examinationStatus'");
        target.examinationStatus = finder.castView(view, R.id.examination_status, "field 'examinationStatus'");
    }

    @Override
    public void unbind(T target) {
        target.examinationName = null;
        target.questionCount = null;
        target.dateDescription = null;
        target.endDate = null;
        target.totalScore = null;
        target.examinationStatus = null;
    }
}
