/*
 * Fills the five view fields of a CourseItemViewHolder from a row by numeric id, and clears them
 * on unbind. bind looks up each view with findRequiredView, which fails if the view is absent, and
 * castView converts it to the field's declared type. unbind sets all five fields back to null so
 * the holder no longer references the views.
 */
package cn.galvevex.feiyuexuetang.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CourseItemViewHolder$$ViewBinder<T extends CourseItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when a lookup or cast fails.
    view = finder.findRequiredView(source, 2131558628, "field 'image'");
    target.image = finder.castView(view, 2131558628, "field 'image'");
    view = finder.findRequiredView(source, 2131558629, "field 'name'");
    target.name = finder.castView(view, 2131558629, "field 'name'");
    view = finder.findRequiredView(source, 2131558630, "field 'description'");
    target.description = finder.castView(view, 2131558630, "field 'description'");
    view = finder.findRequiredView(source, 2131558633, "field 'date'");
    target.date = finder.castView(view, 2131558633, "field 'date'");
    view = finder.findRequiredView(source, 2131558632, "field 'dateDescription'");
    target.dateDescription = finder.castView(view, 2131558632, "field 'dateDescription'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.name = null;
    target.description = null;
    target.date = null;
    target.dateDescription = null;
  }
}
