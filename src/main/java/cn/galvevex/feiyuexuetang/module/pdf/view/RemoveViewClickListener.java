/*
 * Dismisses an overlay view: clicking it removes that view from the activity's content frame and
 * clears the activity's overlayShowing flag.
 */
package cn.galvevex.feiyuexuetang.module.pdf.view;

import android.view.View;
import android.widget.FrameLayout;

final class RemoveViewClickListener implements View.OnClickListener {
    final SimpleMuPDFViewerActivity activity;

    RemoveViewClickListener(SimpleMuPDFViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((FrameLayout) activity.findViewById(android.R.id.content)).removeView(v);
        // Keeps the flag matching the removal just made.
        activity.overlayShowing = false;
    }
}
