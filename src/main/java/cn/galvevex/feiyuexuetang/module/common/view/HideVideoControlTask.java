/*
 * Timer task that, each time its Timer runs it, posts a new HideVideoControlEvent on the default
 * EventBus; the post happens on the Timer's thread, not the main thread.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import java.util.TimerTask;

import cn.galvevex.feiyuexuetang.event.HideVideoControlEvent;

import de.greenrobot.event.EventBus;

final class HideVideoControlTask extends TimerTask {
  final FeiYueVideoPlayer player;

  HideVideoControlTask(FeiYueVideoPlayer player) {
    super();
    this.player = player;
  }

  @Override public final void run() {
    EventBus.getDefault().post(new HideVideoControlEvent());
  }
}
