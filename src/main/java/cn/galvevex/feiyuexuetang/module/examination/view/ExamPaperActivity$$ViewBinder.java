/*
 * Connects ExamPaperActivity's eight annotated fields to the views in its content layout: the
 * answer card container, the question pager, the countdown text, the card button, and the four
 * toolbar parts. unbind clears them again. Every view is required, so a layout that lacks any of
 * these ids fails during bind rather than later.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.galvevex.feiyuexuetang.R;

public class ExamPaperActivity$$ViewBinder<T extends cn.galvevex.feiyuexuetang.module.examination.view.ExamPaperActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each pair looks a view up by id and then casts it to the field's type. The quoted field name
    // appears in the error if either step fails.
    view = finder.findRequiredView(source, R.id.exam_answer_card_container, "field 'mAnswerCardContainer'");
    target.mAnswerCardContainer = finder.castView(view, R.id.exam_answer_card_container, "field 'mAnswerCardContainer'");
    view = finder.findRequiredView(source, R.id.exam_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.exam_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.exam_count_down, "field 'mCountDown'");
    target.mCountDown = finder.castView(view, R.id.exam_count_down, "field 'mCountDown'");
    view = finder.findRequiredView(source, R.id.exam_answer_card, "field 'mAnswerCardButton'");
    target.mAnswerCardButton = finder.castView(view, R.id.exam_answer_card, "field 'mAnswerCardButton'");
    // The toolbar and its title, menu and back views must all be present. The activity's onCreate
    // sets text and click listeners on them right after binding.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.toolbar_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_menu, "field 'mMenu'");
    target.mMenu = finder.castView(view, R.id.toolbar_menu, "field 'mMenu'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.toolbar_back, "field 'mBack'");
  }

  /**
   * Nulling every field lets the activity drop its view references. Any later use of these fields
   * would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mAnswerCardContainer = null;
    target.mViewPager = null;
    target.mCountDown = null;
    target.mAnswerCardButton = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mMenu = null;
    target.mBack = null;
  }
}
