/*
 * Turns a debounced click into a call to the viewer activity's back method; the butterknife base
 * class ignores further clicks that arrive before it resets.
 */
package cn.galvevex.feiyuexuetang.module.pdf.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackClickListener extends DebouncingOnClickListener {
    final SimpleMuPDFViewerActivity$$ViewBinder binder;
    final SimpleMuPDFViewerActivity activity;

    BackClickListener(SimpleMuPDFViewerActivity$$ViewBinder binder, SimpleMuPDFViewerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.back();
    }
}
