/*
 * Connects AnswerCardFragment's two annotated view fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.galvevex.feiyuexuetang.R;

public class AnswerCardFragment$$ViewBinder<T extends cn.galvevex.feiyuexuetang.module.examination.view.AnswerCardFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.answer_list, "field 'mAnswerList'");
    target.mAnswerList = finder.castView(view, R.id.answer_list, "field 'mAnswerList'");
    view = finder.findRequiredView(source, R.id.answer_description, "field 'mAnswerDescription'");
    target.mAnswerDescription = finder.castView(view, R.id.answer_description, "field 'mAnswerDescription'");
  }

  /**
   * Nulling the fields releases the views once the fragment's view is gone.
   */
  @Override public void unbind(T target) {
    target.mAnswerList = null;
    target.mAnswerDescription = null;
  }
}
