package cn.galvevex.feiyuexuetang.module.common.view;

import java.util.TimerTask;

import cn.galvevex.feiyuexuetang.events.VideoStateEvent;

final class VideoStateEventTask extends TimerTask {
  final FeiYueVideoPlayer player;

  VideoStateEventTask(FeiYueVideoPlayer player) {
    super();
    this.player = player;
  }

  @Override public final void run() {
    de.a.b.c.a().c(new VideoStateEvent());
  }
}
