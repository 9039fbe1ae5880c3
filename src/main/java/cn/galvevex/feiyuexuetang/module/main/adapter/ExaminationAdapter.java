/*
 * Binds a list of examinations to rows showing name, question count, end date, total score and a
 * started marker. Callers assign examinations directly, and a null list shows no rows.
 */
package cn.galvevex.feiyuexuetang.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.util.DateUtils;
import cn.galvevex.feiyuexuetang.models.bean.ExaminationInfo;
import cn.galvevex.feiyuexuetang.viewholder.ExaminationViewHolder;

import java.util.List;

public final class ExaminationAdapter extends BaseAdapter
{
    private LayoutInflater inflater;

    public List<ExaminationInfo> examinations;

    public ExaminationAdapter( Context context )
    {
        this.inflater = LayoutInflater.from( context );
    }

    public final ExaminationInfo getExamination( int position )
    {
        return examinations.get( position );
    }

    public final int getCount()
    {
        return examinations == null ? 0 : examinations.size();
    }

    public final Object getItem( int position )
    {
        return getExamination( position );
    }

    /**
     * The id is the position itself.
     */
    public final long getItemId( int id )
    {
        return id;
    }

    public final View getView( int position, View view, ViewGroup parent )
    {
        ExaminationViewHolder holder;
        // Rows are reused through the holder kept in the view's tag, so each field is set on every
        // call.
        if ( view == null ) {
            view = inflater.inflate( R.layout.item_examination, null );
            holder = new ExaminationViewHolder( view );
            view.setTag( holder );
        }
        else {
            holder = (ExaminationViewHolder)view.getTag();
        }

        ExaminationInfo examination = this.getExamination( position );
        holder.examinationName.setText( examination.getExaminationName() );
        // Appending an empty string makes the number text, so setText does not take it as a string
        // resource id.
        holder.questionCount.setText( examination.getTotalNum() + "" );
        holder.endDate.setText( DateUtils.formatDate( examination.getEndDate() ) );
        holder.totalScore.setText( examination.getTotalScore() + "" );
        // Both branches set visibility, so a reused row from a started examination does not keep
        // its marker.
        if ( examination.getStarted() ) {
            holder.examinationStatus.setVisibility( View.VISIBLE );
        } else {
            holder.examinationStatus.setVisibility( View.GONE );
        }

        return view;
    }
}
