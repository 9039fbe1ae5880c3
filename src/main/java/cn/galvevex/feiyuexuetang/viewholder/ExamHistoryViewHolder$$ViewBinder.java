/*
 * Fills the seven view fields of an ExamHistoryViewHolder from a row and clears them again. bind
 * finds each view by its R.id with findRequiredView, which reports the quoted field name when the
 * view is missing. castView gives each view its field's declared type, so loadingMore becomes a
 * TextView and layoutExamination a LinearLayout. unbind nulls every field so the holder stops
 * referencing the views.
 */
package cn.galvevex.feiyuexuetang.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvevex.feiyuexuetang.R;

public class ExamHistoryViewHolder$$ViewBinder<T extends ExamHistoryViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.examination_name, "field 'examinationName'");
        target.examinationName = finder.castView(view, R.id.examination_name, "field 'examinationName'");
        view = finder.findRequiredView(source, R.id.examination_score, "field 'examinationScore'");
        target.examinationScore = finder.castView(view, R.id.examination_score, "field 'examinationScore'");
        view = finder.findRequiredView(source, R.id.examination_date, "field 'examinationDate'");
        target.examinationDate = finder.castView(view, R.id.examination_date, "field 'examinationDate'");
        // loadingMore is required like the other views, so a row layout without loading_more fails
        // to bind.
        view = finder.findRequiredView(source, R.id.loading_more, "field 'loadingMore'");
        target.loadingMore = finder.castView(view, R.id.loading_more, "field 'loadingMore'");
        view = finder.findRequiredView(source, R.id.layout_examination, "field 'layoutExamination'");
        target.layoutExamination = finder.castView(view, R.id.layout_examination, "field 'layoutExamination'");
        view = finder.findRequiredView(source, R.id.total_score, "field 'totalScore'");
        target.totalScore = finder.castView(view, R.id.total_score, "field 'totalScore'");
        view = finder.findRequiredView(source, R.id.date_description, "field 'dateDescription'");
        target.dateDescription = finder.castView(view, R.id.date_description, "field 'dateDescription'");
    }

    @Override
    public void unbind(T target) {
        target.examinationName = null;
        target.examinationScore = null;
        target.examinationDate = null;
        target.loadingMore = null;
        target.layoutExamination = null;
        target.totalScore = null;
        target.dateDescription = null;
    }
}
