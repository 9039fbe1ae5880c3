/*
 * Lists recent examinations in a ListView, with one extra footer row at the end that reads as
 * loading or load-more. The owning screen assigns items and toggles loadingMore directly, then
 * calls notifyDataSetChanged so getCount and getView pick up the change.
 */
package cn.galvevex.feiyuexuetang.module.recentexamination.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.util.DateUtils;
import cn.galvevex.feiyuexuetang.models.MyExaminationModel;
import cn.galvevex.feiyuexuetang.viewholder.ExamHistoryViewHolder;

import java.util.List;

/**
 * 最近考试列表适配器
 */
public final class ExaminationHistoryAdapter extends BaseAdapter {
    LayoutInflater inflater;
    public List<MyExaminationModel.RecentExamination> items;
    /**
     * Chooses the footer text; true while a further page is being fetched.
     */
    public boolean loadingMore;

    public ExaminationHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null for the footer position, e.g. index 3 when three items exist.
     */
    private MyExaminationModel.RecentExamination getExamination(int index) {
        return index < items.size() ? items.get(index) : null;
    }

    /**
     * items的count+1，最后一项是loading more之类的提示
     */
    @Override
    public final int getCount() {
        // A null list gives zero rows, so no footer shows before the first load.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public final Object getItem(int position) {
        return getExamination(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ExamHistoryViewHolder holder;
        // Every row inflates the same layout, so a recycled view may have been a footer or an
        // entry; both branches set both visibilities.
        if (convertView == null) {
            view = inflater.inflate(R.layout.cell_exam_history, null);
            holder = new ExamHistoryViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ExamHistoryViewHolder) view.getTag();
        }

        // Position items.size() is the footer, the row getCount adds.
        if (position == items.size()) {
            // last item, loading more
            holder.loadingMore.setVisibility(View.VISIBLE);
            if (loadingMore) {
                holder.loadingMore.setText("正在加载");
            } else {
                holder.loadingMore.setText("加载更多");
            }
            holder.layoutExamination.setVisibility(View.GONE);
        } else {
            holder.layoutExamination.setVisibility(View.VISIBLE);
            holder.loadingMore.setVisibility(View.GONE);

            MyExaminationModel.RecentExamination item = getExamination(position);
            holder.examinationName.setText(item.getExaminationName());
            // Appending an empty string passes the score as text.
            holder.examinationScore.setText(item.getScore() + "");

            holder.totalScore.setText("/" + item.getTotalScore());
            holder.examinationDate.setText(DateUtils.formatDate(item.getExamDate()));
            holder.dateDescription.setText("上次考试");
        }

        return view;
    }
}
