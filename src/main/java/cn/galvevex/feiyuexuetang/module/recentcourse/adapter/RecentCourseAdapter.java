/*
 * Backs a list of recent courses followed by a single footer row for loading more. getCount adds
 * one position after the last course whenever the list is non-empty, and getCourse and getView
 * treat the position equal to courses.size() as that footer. Callers assign courses and loading
 * directly. getView reads both fields each time a row is drawn, and recycled rows keep their child
 * views in a ViewHolder stored in the row's tag.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.ApiUrls;
import cn.galvevex.feiyuexuetang.util.DateUtils;
import cn.galvevex.feiyuexuetang.models.RecentCourseModel;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class RecentCourseAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * A null or empty list gives zero rows, so no footer shows.
     */
    public List<RecentCourseModel.RecentCourse> courses;
    /**
     * Chooses the footer text: true shows the loading label, false shows the load-more label.
     */
    public boolean loading;

    public RecentCourseAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    // The position after the last course is the "load more" row
    public final RecentCourseModel.RecentCourse getCourse(int i) {
        // With 3 courses, index 3 returns null rather than reaching get; courses must be non-null
        // here.
        if (i == courses.size()) {
            return null;
        }
        return courses.get(i);
    }

    @Override
    public final int getCount() {
        // 5 courses give 6 positions: 0 to 4 for the courses and 5 for the footer.
        return this.courses == null || this.courses.size() == 0 ? 0 : this.courses.size() + 1;
    }

    @Override
    public final Object getItem(int index) {
        return this.getCourse(index);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.list_item_recent_course, null);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both visibilities are set on each branch because a recycled row may last have shown the
        // other kind.
        if (index == this.courses.size()) {
            holder.loadingMore.setVisibility(View.VISIBLE);
            if (this.loading) {
                holder.loadingMore.setText("正在加载");
            }
            else {
                holder.loadingMore.setText("加载更多");
            }

            holder.contentContainier.setVisibility(View.GONE);
        }
        else {
            holder.contentContainier.setVisibility(View.VISIBLE);
            holder.loadingMore.setVisibility(View.GONE);
            RecentCourseModel.RecentCourse course = this.getCourse(index);
            holder.name.setText(course.getCourseName());
            holder.description.setText(course.getDescription());
            holder.publishDate.setText(DateUtils.formatDate(course.getLearnTime()));
            // Fixed label meaning last watched, shown beside the learn time.
            holder.dateDescription.setText("上次观看");

            // The cover URL is built from the book id, which is unboxed here and so must be
            // non-null.
            ImageLoader.getInstance().displayImage(ApiUrls.getBookCoverUrl(course.getBookId().intValue()), holder.image);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind({R.id.image})
        public ImageView image;
        @Bind({R.id.name})
        public TextView name;
        @Bind({R.id.description})
        public TextView description;
        @Bind({R.id.publishDate})
        public TextView publishDate;
        @Bind({R.id.dateDescription})
        public TextView dateDescription;
        @Bind({R.id.contentContainier})
        LinearLayout contentContainier;
        @Bind({R.id.loadingMore})
        TextView loadingMore;
        final RecentCourseAdapter adapter;

        public ViewHolder(RecentCourseAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
}
