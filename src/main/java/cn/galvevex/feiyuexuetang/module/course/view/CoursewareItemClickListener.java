/*
 * Handles taps on the course content list. Video items play at once on Wi-Fi, or only after a
 * confirmation dialog on other networks. PDF items open in the PDF viewer only once they are
 * downloaded. The fragment's adapter supplies the tapped courseware, then records that row as
 * selected and redraws. The confirm and cancel listeners receive this instance so the dialog can
 * reach the same fragment.
 */
package cn.galvevex.feiyuexuetang.module.course.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.models.bean.Courseware;
import cn.galvevex.feiyuexuetang.models.bean.CoursewareType;
import cn.galvevex.feiyuexuetang.models.bean.DownloadStatus;
import cn.galvevex.feiyuexuetang.module.pdf.view.SimpleMuPDFViewerActivity;

final class CoursewareItemClickListener implements AdapterView.OnItemClickListener {
    final CourseContentFragment fragment;

    CoursewareItemClickListener(CourseContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is ignored entirely and never becomes the selected row. Every other position
        // is passed unchanged to the adapter's getCourseware.
        if (position != 0) {
            Courseware courseware = this.fragment.adapter.getCourseware(position);
            if (courseware.getCoursewareType() == CoursewareType.VIDEO) {
                // Network type 1 is Wi-Fi; ask before playing video on other connections
                if (((ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                    CourseContentFragment.playVideo(this.fragment, courseware);
                } else {
                    // Because the dialog is not cancelable, the back key cannot close it. The user
                    // must choose confirm, which makes ConfirmClickListener play the video, or
                    // cancel, which only dismisses.
                    AlertDialog dialog = new AlertDialog.Builder(this.fragment.getActivity()).setTitle("确认").setMessage("在非WIFI连接下观看视频，会消耗较多流量， 是否继续？").setCancelable(false).setPositiveButton("确认", new ConfirmClickListener(this, courseware)).setNegativeButton("取消", new CancelClickListener(this)).create();
                    // Touching outside the dialog is also blocked, so the two buttons are the only
                    // way out.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            } else if (courseware.getCoursewareType() == CoursewareType.PDF) {
                // An undownloaded PDF only shows a toast and returns early, so the selected row
                // stays as it was.
                if (courseware.getDownloadStatus() != DownloadStatus.DOWNLOADED) {
                    Toast.makeText(this.fragment.getActivity(), "请先下载课件", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this.fragment.getActivity(), SimpleMuPDFViewerActivity.class);
                // The viewer gets the courseware object and the fragment's course id under these
                // two extra keys.
                intent.putExtra("INTENT_COURSEWARE", courseware);
                intent.putExtra("INTENT_COURSE_ID", this.fragment.courseId);
                StringBuilder progressMessage = new StringBuilder("Current pdf progress: ").append(courseware.getCurrentProgress());
                this.fragment.getActivity().startActivity(intent);
            }
            // This step is reached by video items, including those still waiting on the dialog,
            // and by downloaded PDFs. Items that are neither video nor PDF skip both branches but
            // are still marked selected.
            this.fragment.adapter.selectedPosition = position;
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
