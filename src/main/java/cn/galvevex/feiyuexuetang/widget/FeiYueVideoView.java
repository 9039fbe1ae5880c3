/*
 * A VideoView whose size follows the parent's measure specs alone, not the video's dimensions.
 */
package cn.galvevex.feiyuexuetang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 全屏播放用的VideoView：不按视频比例缩放，始终铺满父布局给出的大小。
 */
public class FeiYueVideoView extends VideoView {

    public FeiYueVideoView(Context context) {
        super(context);
    }

    public FeiYueVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeiYueVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 returns the spec's size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED, so the view fills the bounds it is offered.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
