package cn.galvevex.feiyuexuetang.module.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;

class CourseContentAdapter$ViewHolder {
    @Bind({R.id.course_content_course_icon})
    TextView courseIcon;
    @Bind({R.id.course_content_courseware_already_downloaded})
    TextView coursewareAlreadyDownloaded;
    @Bind({R.id.course_content_courseware_download_icon})
    ImageView coursewareDownlaodIcon;
    @Bind({R.id.course_content_courseware_download_area})
    RelativeLayout coursewareDownloadArea;
    @Bind({R.id.course_content_courseware_downloading_progress_bar})
    ProgressBar coursewareDownloadingProgressbar;
    @Bind({R.id.course_content_courseware_learning_status})
    TextView coursewareLearningStatus;
    @Bind({R.id.course_content_courseware_name})
    TextView coursewareName;
    final CourseContentAdapter adapter;

    public CourseContentAdapter$ViewHolder(CourseContentAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
