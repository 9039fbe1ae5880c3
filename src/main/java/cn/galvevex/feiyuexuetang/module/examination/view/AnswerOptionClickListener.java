/*
 * Click handler for an exam question's answer options: it toggles the tapped option in the shared
 * paper session, then repaints every option button from the session's answers.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.view.View;
import android.widget.Button;

import cn.galvevex.feiyuexuetang.R;

final class AnswerOptionClickListener implements View.OnClickListener
{
    final QuestionItemFragment fragment;

    AnswerOptionClickListener( QuestionItemFragment fragment )
    {
        this.fragment = fragment;
    }

    public final void onClick( View view )
    {
        // The tag holds the option's index as an Integer, and it must equal the option's position
        // in optionViews, because the loop below uses that position as the option index.
        int checkedOption = ( (Integer)view.getTag() ).intValue();
        ( fragment.paperSession ).toggleAnswer( fragment.questionIndex, checkedOption );

        for ( int i = 0; i < fragment.optionViews.size(); ++i ) {
            View option = fragment.optionViews.get( i );
            Button optionLetter = (Button)option.findViewById( R.id.option_box );

            if ( ( fragment.paperSession ).hasAnswer( fragment.questionIndex, i ) ) {
                optionLetter.setBackgroundResource( R.drawable.exam_btn_selected );
            }
            else {
                optionLetter.setBackgroundResource( R.drawable.exam_btn_selector );
            }
        }
    }
}
