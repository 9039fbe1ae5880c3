/*
 * Click handler for closing, which finishes the result activity it holds, the same action as the
 * back listener.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.view.View;

final class ResultCloseListener implements View.OnClickListener
{
    final ResultActivity activity;

    ResultCloseListener( ResultActivity activity )
    {
        this.activity = activity;
    }

    public final void onClick( View view )
    {
        activity.finish();
    }
}
