/*
 * Holds the group name and course count views of a group row, both bound by ButterKnife in the
 * constructor.
 */
package cn.galvevex.feiyuexuetang.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;

public class GroupViewHolder {
    @Bind(R.id.group_name)
    public TextView groupName;
    @Bind(R.id.course_count)
    public TextView courseCount;

    public GroupViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
