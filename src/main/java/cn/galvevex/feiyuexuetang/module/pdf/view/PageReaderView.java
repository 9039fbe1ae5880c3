/*
 * Keeps the viewer activity's title in step with the MuPDF page being shown, and reports reading
 * to the end when the last page is reached; the motion and tap callbacks are left empty.
 */
package cn.galvevex.feiyuexuetang.module.pdf.view;

import android.content.Context;

import com.artifex.mupdflib.MuPDFReaderView;

final class PageReaderView extends MuPDFReaderView {
    final SimpleMuPDFViewerActivity activity;

    PageReaderView(SimpleMuPDFViewerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onDocMotion() {
    }

    @Override
    protected final void onMoveToChild(int page) {
        super.onMoveToChild(page);
        // The page is zero-based, so page 0 of a 12-page document reads as "name 1 / 12 ".
        this.activity.mTitle.setText(String.format("%s %s / %s ", this.activity.courseware.getCoursewareName(), Integer.valueOf(page + 1), Integer.valueOf(this.activity.pageCount)));
        // Reached the last page
        if (page + 1 == this.activity.pageCount) {
                this.activity.reportReadToEnd();
        }
    }

    @Override
    protected final void onTapMainDocArea() {
    }
}
