/*
 * Holds one answer-sheet row's child views. QuestionGridAdapter fills it once when a row is
 * inflated and stores it as the row's tag, so recycled rows skip findViewById.
 */
package cn.galvevex.feiyuexuetang.module.examination.adapter;

import android.widget.TextView;

import org.apmem.tools.layouts.FlowLayout;

public final class QuestionViewHolder {
    public FlowLayout flowLayout;
    public TextView timeView;
    public TextView scoreView;
    public TextView countView;
    public TextView titleView;
    final QuestionGridAdapter adapter;

    public QuestionViewHolder(QuestionGridAdapter adapter) {
        this.adapter = adapter;
    }
}
