/*
 * Click handler that asks the result activity it holds to show its share popup.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.view.View;

final class ResultActionListener implements View.OnClickListener
{
    final ResultActivity activity;

    ResultActionListener( ResultActivity activity )
    {
        this.activity = activity;
    }

    public final void onClick( View view )
    {
        activity.showSharePopup();
    }
}
