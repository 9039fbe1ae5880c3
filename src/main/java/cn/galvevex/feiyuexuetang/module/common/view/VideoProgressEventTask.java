package cn.galvevex.feiyuexuetang.module.common.view;

import java.util.TimerTask;

import cn.galvevex.feiyuexuetang.event.HideVideoControlEvent;

import de.greenrobot.event.EventBus;

final class VideoProgressEventTask extends TimerTask {
  final FeiYueVideoPlayer player;

  VideoProgressEventTask(FeiYueVideoPlayer player) {
    super();
    this.player = player;
  }

  @Override public final void run() {
    EventBus.getDefault().post(new HideVideoControlEvent());
  }
}
