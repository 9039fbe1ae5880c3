package cn.galvevex.feiyuexuetang.module.recentcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;

class RecentCourseAdapter$ViewHolder {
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

    public RecentCourseAdapter$ViewHolder(RecentCourseAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
