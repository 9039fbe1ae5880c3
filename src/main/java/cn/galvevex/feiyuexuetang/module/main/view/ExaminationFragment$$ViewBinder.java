/*
 * Binds ExaminationFragment's exam list, swipe-refresh container, loading indicator and
 * empty-state layout from the given source through the finder. unbind nulls the same four fields.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class ExaminationFragment$$ViewBinder<T extends ExaminationFragment> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, T fragment, Object source) {
      // Each view is looked up as required and then cast to its field's type. The quoted field
      // name is used in the error if either step fails.
      fragment.mExamList = (ListView)finder.castView((View)finder.findRequiredView(source, 2131558570, "field 'mExamList'"), 2131558570, "field 'mExamList'");
      fragment.mSwipeRefresh = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, 2131558562, "field 'mSwipeRefresh'"), 2131558562, "field 'mSwipeRefresh'");
      fragment.mLoadIndicator = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131558517, "field 'mLoadIndicator'"), 2131558517, "field 'mLoadIndicator'");
      fragment.mNoExamHint = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131558571, "field 'mNoExamHint'"), 2131558571, "field 'mNoExamHint'");
   }

   @Override
   public void unbind(T fragment) {
      fragment.mExamList = null;
      fragment.mSwipeRefresh = null;
      fragment.mLoadIndicator = null;
      fragment.mNoExamHint = null;
   }
}
