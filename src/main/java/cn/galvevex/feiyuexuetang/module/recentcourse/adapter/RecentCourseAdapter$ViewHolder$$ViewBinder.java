package cn.galvevex.feiyuexuetang.module.recentcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RecentCourseAdapter$ViewHolder$$ViewBinder<T extends RecentCourseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        target.image = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131558628, "field 'image'"), 2131558628, "field 'image'");
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558629, "field 'name'"), 2131558629, "field 'name'");
        target.description = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558630, "field 'description'"), 2131558630, "field 'description'");
        target.publishDate = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558492, "field 'publishDate'"), 2131558492, "field 'publishDate'");
        target.dateDescription = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558632, "field 'dateDescription'"), 2131558632, "field 'dateDescription'");
        target.contentContainier = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131558523, "field 'contentContainier'"), 2131558523, "field 'contentContainier'");
        target.loadingMore = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558645, "field 'loadingMore'"), 2131558645, "field 'loadingMore'");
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
