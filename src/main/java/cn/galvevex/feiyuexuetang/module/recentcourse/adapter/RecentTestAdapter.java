/*
 * Backs a list of recent self-tests with the same trailing footer row. getCount adds one position
 * after the last test when any exist. getView then shows either the loading or load-more footer,
 * or fills the row with the test's name, score over total and exam date. Rows reuse an
 * ExamHistoryViewHolder kept in each row's tag.
 */
package cn.galvevex.feiyuexuetang.module.recentcourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.util.DateUtils;
import cn.galvevex.feiyuexuetang.models.RecentSelfTestModel;
import cn.galvevex.feiyuexuetang.viewholder.ExamHistoryViewHolder;

import java.util.List;

public final class RecentTestAdapter extends BaseAdapter{
    private final LayoutInflater inflater;
    public List<RecentSelfTestModel.RecentSelfTest> tests;
    public boolean loading;

    public RecentTestAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        // Starts false, so the footer first reads load more.
        this.loading = false;
    }

    // The position after the last test is the "load more" row
    public final RecentSelfTestModel.RecentSelfTest getTest(int index) {
        // With 2 tests, index 2 is the footer and returns null.
        if (index == this.tests.size()) {
            return null;
        }
        return this.tests.get(index);
    }

    @Override
    public final int getCount() {
        // No tests gives zero rows, with no footer.
        return this.tests == null || this.tests.size() == 0 ? 0 : this.tests.size() + 1;
    }

    @Override
    public final Object getItem(int index) {
        return this.getTest(index);
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    @Override
    public final View getView(final int index, View view, final ViewGroup parent) {
        ExamHistoryViewHolder holder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.list_item_my_examination, null);
            holder = new ExamHistoryViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (ExamHistoryViewHolder) view.getTag();
        }
        // Each branch sets both visibilities because a recycled row may last have been the other
        // kind.
        if (index == this.tests.size()) {
            holder.loadingMore.setVisibility(View.VISIBLE);
            if (this.loading) {
                holder.loadingMore.setText("正在加载");
            }
            else {
                holder.loadingMore.setText("加载更多");
            }
            holder.layoutExamination.setVisibility(View.GONE);
        }
        else {
            holder.layoutExamination.setVisibility(View.VISIBLE);
            holder.loadingMore.setVisibility(View.GONE);
            RecentSelfTestModel.RecentSelfTest test = this.getTest(index);
            holder.examinationName.setText(test.getExaminationName());
            holder.examinationScore.setText(test.getScore() + "");
            // The slash prefix pairs with the score above, so a score of 85 and a total of 100
            // read as 85/100.
            holder.totalScore.setText("/" + test.getTotalScore());
            holder.examinationDate.setText(DateUtils.formatDate(test.getExamDate()));
            // Fixed label meaning last self-test.
            holder.dateDescription.setText("上次自测");
        }
        return view;
    }
}
