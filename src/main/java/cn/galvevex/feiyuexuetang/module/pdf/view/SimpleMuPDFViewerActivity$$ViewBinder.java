/*
 * Fills the viewer activity's annotated view fields from its inflated layout and attaches a click
 * listener to the back control, then clears those fields again in unbind. bind has to run after
 * the content view is set, because findRequiredView throws when an id is missing from the layout.
 * The string given with each lookup names the field or method in that error message.
 */
package cn.galvevex.feiyuexuetang.module.pdf.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvevex.feiyuexuetang.R;

public class SimpleMuPDFViewerActivity$$ViewBinder<T extends SimpleMuPDFViewerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.pdf_doc_view_container, "field 'mDocViewContainer'");
    target.mDocViewContainer = finder.castView(view, R.id.pdf_doc_view_container, "field 'mDocViewContainer'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  /**
   * Only the three view fields are set to null here; the listener on the back view is not removed.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTitle = null;
    target.mDocViewContainer = null;
  }
}
