/*
 * Connects QuestionItemFragment's seven annotated fields to views in the inflated question layout
 * and clears them on unbind. It covers the type heading, the question text, the analysis
 * container, the status icon, the answer text, the comment, and the container that option rows are
 * added to. All of them are required, so a missing id fails while the view is being bound.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.galvevex.feiyuexuetang.R;

public class QuestionItemFragment$$ViewBinder<T extends cn.galvevex.feiyuexuetang.module.examination.view.QuestionItemFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found in the source and cast to its field's type. A missing or wrongly typed view
   * gives an error that names the field.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_type_title, "field 'mQuestionTypeTitle'");
    target.mQuestionTypeTitle = finder.castView(view, R.id.question_type_title, "field 'mQuestionTypeTitle'");
    view = finder.findRequiredView(source, R.id.question_content, "field 'mQuestionContent'");
    target.mQuestionContent = finder.castView(view, R.id.question_content, "field 'mQuestionContent'");
    view = finder.findRequiredView(source, R.id.question_analyse_container, "field 'mQuestionAnalyseContainer'");
    target.mQuestionAnalyseContainer = finder.castView(view, R.id.question_analyse_container, "field 'mQuestionAnalyseContainer'");
    view = finder.findRequiredView(source, R.id.question_answer_right_status, "field 'mQuestionAnswerRightStatus'");
    target.mQuestionAnswerRightStatus = finder.castView(view, R.id.question_answer_right_status, "field 'mQuestionAnswerRightStatus'");
    view = finder.findRequiredView(source, R.id.question_answer, "field 'mQuestionAnswer'");
    target.mQuestionAnswer = finder.castView(view, R.id.question_answer, "field 'mQuestionAnswer'");
    view = finder.findRequiredView(source, R.id.question_comment, "field 'mQuestionComment'");
    target.mQuestionComment = finder.castView(view, R.id.question_comment, "field 'mQuestionComment'");
    // The optionItems id goes to optionListContainer. addOptions appends its rows here, so the
    // view has to be bound before addOptions runs.
    view = finder.findRequiredView(source, R.id.optionItems, "field 'optionListContainer'");
    target.optionListContainer = finder.castView(view, R.id.optionItems, "field 'optionListContainer'");
  }

  /**
   * After this runs, the event handler and the rendering code would find null views, so unbind
   * must come after the fragment's view use is over.
   */
  @Override public void unbind(T target) {
    target.mQuestionTypeTitle = null;
    target.mQuestionContent = null;
    target.mQuestionAnalyseContainer = null;
    target.mQuestionAnswerRightStatus = null;
    target.mQuestionAnswer = null;
    target.mQuestionComment = null;
    target.optionListContainer = null;
  }
}
