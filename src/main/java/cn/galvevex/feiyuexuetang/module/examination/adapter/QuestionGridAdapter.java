/*
 * Adapter for the answer sheet. Each row is one chapter of the paper session, showing its name,
 * question count and answered count, with a flowing group of numbered cells, one per question.
 * Each cell carries the question's paper-wide flat index as its tag, plus a QuestionClickListener
 * that posts that index when tapped. A cell's colour shows whether its question has a selection
 * and, once the session is paused, whether the answer is fully correct.
 */
package cn.galvevex.feiyuexuetang.module.examination.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.module.examination.session.PaperSession;
import cn.galvevex.feiyuexuetang.module.examination.model.Question;

import org.apmem.tools.layouts.FlowLayout;

public final class QuestionGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    PaperSession paper;

    public QuestionGridAdapter(Context context, PaperSession paper) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.paper = paper;
    }

    /**
     * Converts dp to pixels using the display density, rounded to the nearest pixel. At density
     * 2.0, 40 dp gives (int)(80 + 0.5) = 80 px. At density 1.5, 5 dp gives (int)(7.5 + 0.5) = 8
     * px.
     */
    private int dpToPx(int dp) {
        float f = context.getResources().getDisplayMetrics().density;
        return (int) (f * dp + 0.5F);
    }

    @Override
    public final int getCount() {
        return paper.getChapterCount();
    }

    @Override
    public final Object getItem(int position) {
        return paper.getChapterName(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {
        TextView questionView;
        QuestionViewHolder holder;
        // Row views are recycled. A new row inflates the layout once and caches its child views in
        // a holder kept as the row's tag.
        if (convertView == null) {
            holder = new QuestionViewHolder(this);
            convertView = inflater.inflate(R.layout.question_grid_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.chapter_title);
            holder.scoreView = (TextView) convertView.findViewById(R.id.chapter_score);
            holder.timeView = (TextView) convertView.findViewById(R.id.chapter_time);
            holder.countView = (TextView) convertView.findViewById(R.id.chapter_question_count);
            holder.flowLayout = ((FlowLayout) convertView.findViewById(R.id.question_items_group));
            convertView.setTag(holder);
        } else {
            holder = (QuestionViewHolder) convertView.getTag();
        }
        // Left padding is 25 raw pixels, unlike the cell sizes and margins, which are scaled from
        // dp.
        convertView.setPadding(25, 0, 0, 0);
        // A recycled row still holds the previous chapter's cells, so they are removed before new
        // ones are added.
        holder.flowLayout.removeAllViews();
        holder.titleView.setText(paper.getChapterName(pos));
        holder.countView.setText(paper.getQuestionCount(pos) + "");
        holder.scoreView.setText(paper.getAnsweredCount(pos) + "");
        int count = paper.getQuestionCount(pos);
        // Cell labels restart at 1 in every chapter, so the label is always j + 1. For example,
        // the third question of any chapter shows 3, while its tag holds the paper-wide index from
        // getFlatIndex.
        int index = 1;
        for (int j = 0; j < count; j++) {
            int flatIndex = index;


            // Each cell is a 40 dp square, with 5 dp margins on the left, top and bottom and 10 dp
            // on the right.
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(dpToPx(40), dpToPx(40));
            params.setMargins(dpToPx(5), dpToPx(5), dpToPx(10), dpToPx(5));

            questionView = new TextView(context);
            questionView.setLayoutParams(params);
            questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            questionView.setGravity(Gravity.CENTER);
            questionView.setClickable(true);
            questionView.setTag(Integer.valueOf(paper.getFlatIndex(pos, j)));
            questionView.setText(flatIndex + "");
            index = flatIndex + 1;
            // A new listener is made for every cell. It reads only the view tag, so the index set
            // above decides which question the event names.
            questionView.setOnClickListener(new QuestionClickListener(this));

            holder.flowLayout.addView(questionView);

            Question question = paper.getQuestionAt(pos, j);
            // Unanswered cells use the theme colour on the normal background. Answered cells get
            // white text: on the current marker while the session is not paused, and on the right
            // or error marker by correctness once it is paused.
            if (question.hasSelection()) {
                if (!paper.isPaused()) {
                    questionView.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    questionView.setBackgroundResource(R.drawable.currentq);
                } else if (question.isAllCorrect()) {
                    questionView.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    questionView.setBackgroundResource(R.drawable.rightq);
                } else {
                    questionView.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    questionView.setBackgroundResource(R.drawable.error_question);
                }
            } else {
                questionView.setTextColor(context.getResources().getColor(R.color.app_theme_color));
                questionView.setBackgroundResource(R.drawable.normal_question);
            }
        }
        return convertView;
    }
}
