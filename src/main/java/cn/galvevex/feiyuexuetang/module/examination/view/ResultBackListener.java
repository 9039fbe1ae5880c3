/*
 * Click handler that closes the result activity it holds by calling finish on each click.
 */
package cn.galvevex.feiyuexuetang.module.examination.view;

import android.view.View;

final class ResultBackListener implements View.OnClickListener
{
    final ResultActivity activity;

    ResultBackListener( ResultActivity activity )
    {
        this.activity = activity;
    }

    public final void onClick( View view )
    {
        activity.finish();
    }
}
