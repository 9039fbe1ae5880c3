/*
 * Copies seven child views of an inflated course-content row into the fields of
 * CourseContentAdapter.ViewHolder, and clears them again on unbind. For each id, bind looks the
 * view up and fails with the quoted field description if the layout lacks it, then casts it to the
 * field's declared type. ButterKnife finds this class by its name when ViewHolder calls
 * ButterKnife.bind, so the class name and field names must match the holder.
 */
package cn.galvevex.feiyuexuetang.module.course.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;

public class CourseContentAdapter$ViewHolder$$ViewBinder<T extends CourseContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Here the source is the row view passed to ButterKnife.bind, and the finder decides how ids
     * are looked up in it; a wrong view type fails at the cast step with the same description.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.course_content_course_icon, "field 'courseIcon'");
        target.courseIcon = finder.castView(view, R.id.course_content_course_icon, "field 'courseIcon'");
        view = finder.findRequiredView(source, R.id.course_content_courseware_name, "field 'coursewareName'");
        target.coursewareName = finder.castView(view, R.id.course_content_courseware_name, "field 'coursewareName'");
        view = finder.findRequiredView(source, R.id.course_content_courseware_learning_status, "field 'coursewareLearningStatus'");
        target.coursewareLearningStatus = finder.castView(view, R.id.course_content_courseware_learning_status, "field 'coursewareLearningStatus'");
        view = finder.findRequiredView(source, R.id.course_content_courseware_download_icon, "field 'coursewareDownlaodIcon'");
        target.coursewareDownlaodIcon = finder.castView(view, R.id.course_content_courseware_download_icon, "field 'coursewareDownlaodIcon'");
        view = finder.findRequiredView(source, R.id.course_content_courseware_download_area, "field 'coursewareDownloadArea'");
        target.coursewareDownloadArea = finder.castView(view, R.id.course_content_courseware_download_area, "field 'coursewareDownloadArea'");
        view = finder.findRequiredView(source, R.id.course_content_courseware_downloading_progress_bar, "field 'coursewareDownloadingProgressbar'");
        target.coursewareDownloadingProgressbar = finder.castView(view, R.id.course_content_courseware_downloading_progress_bar, "field 'coursewareDownloadingProgressbar'");
        view = finder.findRequiredView(source, R.id.course_content_courseware_already_downloaded, "field 'coursewareAlreadyDownloaded'");
        target.coursewareAlreadyDownloaded = finder.castView(view, R.id.course_content_courseware_already_downloaded, "field 'coursewareAlreadyDownloaded'");
    }

    /**
     * Nulls exactly the fields that bind set, so a field added to ViewHolder needs a line in both
     * methods.
     */
    @Override public void unbind(T target) {
        target.courseIcon = null;
        target.coursewareName = null;
        target.coursewareLearningStatus = null;
        target.coursewareDownlaodIcon = null;
        target.coursewareDownloadArea = null;
        target.coursewareDownloadingProgressbar = null;
        target.coursewareAlreadyDownloaded = null;
    }
}
