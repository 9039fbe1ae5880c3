/*
 * Binds ResultActivity's view fields. bind looks up each required view in the source by its
 * numeric id, casts it to the field's type and assigns it. unbind sets all eleven fields back to
 * null.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Type-safe utility for injecting views, using the ButterKnife annotation processor.
 **/
public class ResultActivity$$ViewBinder<T extends ResultActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails the bind if the layout lacks an id, and castView fails if the view has
   * the wrong type. The quoted field text is used in that failure's description, and fields after
   * the failing one stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each id here must equal the value in the matching @Bind annotation on ResultActivity; each
    // id appears twice, once for the lookup and once for the cast's error text.
    view = finder.findRequiredView(source, 2131558524, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, 2131558524, "field 'mMainLayout'");
    view = finder.findRequiredView(source, 2131558527, "field 'mConclusion'");
    target.mConclusion = finder.castView(view, 2131558527, "field 'mConclusion'");
    view = finder.findRequiredView(source, 2131558532, "field 'mUserScore'");
    target.mUserScore = finder.castView(view, 2131558532, "field 'mUserScore'");
    view = finder.findRequiredView(source, 2131558531, "field 'mTotalScore'");
    target.mTotalScore = finder.castView(view, 2131558531, "field 'mTotalScore'");
    view = finder.findRequiredView(source, 2131558529, "field 'mExamName'");
    target.mExamName = finder.castView(view, 2131558529, "field 'mExamName'");
    view = finder.findRequiredView(source, 2131558534, "field 'mFinishedButton'");
    target.mFinishedButton = finder.castView(view, 2131558534, "field 'mFinishedButton'");
    view = finder.findRequiredView(source, 2131558533, "field 'mUserLevelIcon'");
    target.mUserLevelIcon = finder.castView(view, 2131558533, "field 'mUserLevelIcon'");
    view = finder.findRequiredView(source, 2131558700, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131558700, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131558699, "field 'mBack'");
    target.mBack = finder.castView(view, 2131558699, "field 'mBack'");
    view = finder.findRequiredView(source, 2131558693, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131558693, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131558702, "field 'mMenu'");
    target.mMenu = finder.castView(view, 2131558702, "field 'mMenu'");
  }

  /**
   * After this the fields are null, so the views must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mMainLayout = null;
    target.mConclusion = null;
    target.mUserScore = null;
    target.mTotalScore = null;
    target.mExamName = null;
    target.mFinishedButton = null;
    target.mUserLevelIcon = null;
    target.mToolbar = null;
    target.mBack = null;
    target.mTitle = null;
    target.mMenu = null;
  }
}
