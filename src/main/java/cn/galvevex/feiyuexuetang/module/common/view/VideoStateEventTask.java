/*
 * Each time its Timer fires, posts a new VideoStateEvent to the default EventBus, from the timer's
 * background thread rather than the UI thread.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import java.util.TimerTask;

import cn.galvevex.feiyuexuetang.event.VideoStateEvent;

import de.greenrobot.event.EventBus;

final class VideoStateEventTask extends TimerTask {
  final FeiYueVideoPlayer player;

  VideoStateEventTask(FeiYueVideoPlayer player) {
    super();
    this.player = player;
  }

  @Override public final void run() {
    EventBus.getDefault().post(new VideoStateEvent());
  }
}
