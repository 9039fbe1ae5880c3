/*
 * Holds the image, name, description and date views of one course row. ButterKnife finds them once
 * in the constructor, so callers can fill them without repeated lookups.
 */
package cn.galvevex.feiyuexuetang.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;

public class CourseItemViewHolder {
    @Bind(R.id.image)
    public ImageView image;
    @Bind(R.id.name)
    public TextView name;
    @Bind(R.id.description)
    public TextView description;
    @Bind(R.id.date)
    public TextView date;
    @Bind(R.id.date_description)
    public TextView dateDescription;

    public CourseItemViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
