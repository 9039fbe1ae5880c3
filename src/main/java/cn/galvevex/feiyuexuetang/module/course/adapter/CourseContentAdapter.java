/*
 * Backs a list of coursewares with one extra header row at position 0 that offers downloading all
 * of them, so courseware i sits at adapter position i+1. getView reuses recycled rows through
 * ViewHolder, whose views ButterKnife binds. On every call it resets the visibility, background
 * and click listener of the download widgets, because a recycled row still carries the previous
 * row's state. Download taps go to CoursewareDownloadClickListener or DownloadAllClickListener,
 * which post EventBus events. The adapter never changes a download status itself, so callers
 * update coursewares or selectedPosition and then have the list redrawn.
 */
package cn.galvevex.feiyuexuetang.module.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.models.bean.Courseware;
import cn.galvevex.feiyuexuetang.models.bean.DownloadStatus;

import java.util.List;

public final class CourseContentAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater inflater;
    /**
     * Set directly by callers; while it is null getCount is 0, so not even the header row shows.
     */
    public List<Courseware> coursewares;
    /**
     * Adapter position of the highlighted row, counted with the header; the initial -1 matches no
     * row.
     */
    public int selectedPosition;

    public CourseContentAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.selectedPosition = -1;
        this.context = context;
    }

    /**
     * Removes the header offset from the position: position 3 returns coursewares.get(2). Call it
     * only for positions 1 and up, since position 0 is the header.
     */
    public final Courseware getCourseware(int position) {
        return this.coursewares.get(position - 1);
    }

    @Override
    public final int getCount() {
        if (this.coursewares == null) {
            return 0;
        }
        // One more than the list size for the header row: three coursewares give a count of 4.
        return this.coursewares.size() + 1;
    }

    @Override
    public final Object getItem(int position) {
        // Uses the same header shift, so position 1 returns the first courseware.
        return getCourseware(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids follow the list index, so the header row gets id -1 and position 1 gets id 0.
        return position - 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A newly inflated row keeps its holder as the view tag, so later recycles skip the view
        // lookups.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.view_list_item_course_content_courseware, null);
            viewHolder = new ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The header row's state comes from the whole list rather than from one courseware.
        if (position == 0) {
            viewHolder.courseIcon.setBackgroundResource(R.drawable.icon_course_content_num);
            // The header icon shows no number.
            viewHolder.courseIcon.setText("");
            viewHolder.coursewareName.setText("\u8bfe\u4ef6\u5168\u4e0b\u8f7d");
            viewHolder.coursewareLearningStatus.setText("");
            viewHolder.coursewareDownloadingProgressbar.setVisibility(View.GONE);
            // If every courseware is downloaded, the header is disabled with the downloaded
            // marker. An empty list also ends up here, so it shows the marker too.
            boolean allDownloaded = true;
            for (Courseware courseware : this.coursewares) {
                if (!courseware.isDownloaded()) {
                    allDownloaded = false;
                    break;
                }
            }
            if (allDownloaded) {
                viewHolder.coursewareAlreadyDownloaded.setVisibility(View.VISIBLE);
                viewHolder.coursewareDownloadArea.setOnClickListener(null);
                viewHolder.coursewareDownloadArea.setBackgroundResource(R.color.courseware_download_disabled_bg);
                viewHolder.coursewareDownlaodIcon.setVisibility(View.GONE);
                viewHolder.coursewareDownloadingProgressbar.setVisibility(View.GONE);
                return convertView;
            }
            // every courseware is at least queued, waiting or downloading
            boolean noneNotDownload = true;
            for (Courseware courseware : this.coursewares) {
                if (courseware.getDownloadStatus() == DownloadStatus.NOT_DOWNLOAD) {
                    noneNotDownload = false;
                    break;
                }
            }
            // Nothing is left to start, so the header shows a spinner in place of a tappable
            // download area.
            if (noneNotDownload) {
                viewHolder.coursewareAlreadyDownloaded.setVisibility(View.GONE);
                viewHolder.coursewareDownloadArea.setOnClickListener(null);
                viewHolder.coursewareDownloadArea.setBackgroundResource(R.color.courseware_download_disabled_bg);
                viewHolder.coursewareDownlaodIcon.setVisibility(View.GONE);
                viewHolder.coursewareDownloadingProgressbar.setVisibility(View.VISIBLE);
                return convertView;
            }
            viewHolder.coursewareDownlaodIcon.setVisibility(View.VISIBLE);
            viewHolder.coursewareDownloadingProgressbar.setVisibility(View.GONE);
            viewHolder.coursewareAlreadyDownloaded.setVisibility(View.GONE);
            viewHolder.coursewareDownloadArea.setBackgroundResource(R.drawable.bg_courseware_download);
            // Only this last case, where at least one courseware is still NOT_DOWNLOAD, makes the
            // header tappable; the listener clears itself on the first tap.
            viewHolder.coursewareDownloadArea.setOnClickListener(new DownloadAllClickListener(this));
            return convertView;
        }
        Courseware courseware = getCourseware(position);
        viewHolder.courseIcon.setBackgroundResource(R.drawable.icon_course_content_num);
        // The number shown equals the adapter position: the third courseware is at position 3 and
        // shows "3".
        viewHolder.courseIcon.setText(String.valueOf(position));
        viewHolder.coursewareName.setText(courseware.getCoursewareName());
        viewHolder.coursewareLearningStatus.setText(courseware.getCurrentProgress());
        viewHolder.coursewareDownloadingProgressbar.setVisibility(View.GONE);
        // The colour is reset before the selection check because a recycled row may still hold the
        // selected colour.
        viewHolder.coursewareName.setTextColor(this.context.getResources().getColor(R.color.course_content_courseware_text_recommended_color));
        // The selected row swaps the icon drawable, replaces the number with a space and uses the
        // other name colour.
        if (position == this.selectedPosition) {
            viewHolder.courseIcon.setBackgroundResource(R.drawable.icon_course_content_num_selected);
            viewHolder.courseIcon.setText(" ");
            viewHolder.coursewareName.setTextColor(this.context.getResources().getColor(R.color.course_content_courseware_text_color));
        }
        // Each status sets all four download widgets and the listener again, so nothing leaks in
        // from a recycled row. Only NOT_DOWNLOAD attaches a listener, and DOWNLOADING and WAITING
        // look the same.
        switch (courseware.getDownloadStatus()) {
            case NOT_DOWNLOAD:
                viewHolder.coursewareAlreadyDownloaded.setVisibility(View.GONE);
                viewHolder.coursewareDownloadArea.setOnClickListener(new CoursewareDownloadClickListener(this, courseware));
                viewHolder.coursewareDownloadArea.setBackgroundResource(R.drawable.bg_courseware_download);
                viewHolder.coursewareDownlaodIcon.setVisibility(View.VISIBLE);
                viewHolder.coursewareDownloadingProgressbar.setVisibility(View.GONE);
                return convertView;
            case DOWNLOADING:
                viewHolder.coursewareAlreadyDownloaded.setVisibility(View.GONE);
                viewHolder.coursewareDownloadArea.setOnClickListener(null);
                viewHolder.coursewareDownloadArea.setBackgroundResource(R.color.courseware_download_disabled_bg);
                viewHolder.coursewareDownlaodIcon.setVisibility(View.GONE);
                viewHolder.coursewareDownloadingProgressbar.setVisibility(View.VISIBLE);
                return convertView;
            case DOWNLOADED:
                viewHolder.coursewareAlreadyDownloaded.setVisibility(View.VISIBLE);
                viewHolder.coursewareDownloadArea.setOnClickListener(null);
                viewHolder.coursewareDownloadArea.setBackgroundResource(R.color.courseware_download_disabled_bg);
                viewHolder.coursewareDownlaodIcon.setVisibility(View.GONE);
                viewHolder.coursewareDownloadingProgressbar.setVisibility(View.GONE);
                return convertView;
            case WAITING:
                viewHolder.coursewareAlreadyDownloaded.setVisibility(View.GONE);
                viewHolder.coursewareDownloadArea.setOnClickListener(null);
                viewHolder.coursewareDownloadArea.setBackgroundResource(R.color.courseware_download_disabled_bg);
                viewHolder.coursewareDownlaodIcon.setVisibility(View.GONE);
                viewHolder.coursewareDownloadingProgressbar.setVisibility(View.VISIBLE);
                return convertView;
            // Hides both the icon and the spinner and leaves the area disabled, so this row offers
            // no download action.
            case NOT_DOWNLOADABLE:
                viewHolder.coursewareAlreadyDownloaded.setVisibility(View.GONE);
                viewHolder.coursewareDownloadArea.setOnClickListener(null);
                viewHolder.coursewareDownloadArea.setBackgroundResource(R.color.courseware_download_disabled_bg);
                viewHolder.coursewareDownlaodIcon.setVisibility(View.GONE);
                viewHolder.coursewareDownloadingProgressbar.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }

    static class ViewHolder {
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

        public ViewHolder(CourseContentAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
}
