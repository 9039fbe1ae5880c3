/*
 * Fills the seven view fields of a recent-course ViewHolder and clears them again. bind looks up
 * each required child of source by id, casts it to the field's type and assigns it; unbind nulls
 * the same fields. ButterKnife.bind finds this class by the holder's class name.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.adapter;

import butterknife.ButterKnife;

public class RecentCourseAdapter$ViewHolder$$ViewBinder<T extends RecentCourseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        // Each line passes the same id to the lookup and to the cast, and the quoted field name
        // labels the error if the view is missing or has the wrong type.
        target.image = finder.castView(finder.findRequiredView(source, 2131558628, "field 'image'"), 2131558628, "field 'image'");
        target.name = finder.castView(finder.findRequiredView(source, 2131558629, "field 'name'"), 2131558629, "field 'name'");
        target.description = finder.castView(finder.findRequiredView(source, 2131558630, "field 'description'"), 2131558630, "field 'description'");
        target.publishDate = finder.castView(finder.findRequiredView(source, 2131558492, "field 'publishDate'"), 2131558492, "field 'publishDate'");
        target.dateDescription = finder.castView(finder.findRequiredView(source, 2131558632, "field 'dateDescription'"), 2131558632, "field 'dateDescription'");
        target.contentContainier = finder.castView(finder.findRequiredView(source, 2131558523, "field 'contentContainier'"), 2131558523, "field 'contentContainier'");
        target.loadingMore = finder.castView(finder.findRequiredView(source, 2131558645, "field 'loadingMore'"), 2131558645, "field 'loadingMore'");
    }

    @Override
    public void unbind(final T target) {
        target.image = null;
        target.name = null;
        target.description = null;
        target.publishDate = null;
        target.dateDescription = null;
        target.contentContainier = null;
        target.loadingMore = null;
    }
}
