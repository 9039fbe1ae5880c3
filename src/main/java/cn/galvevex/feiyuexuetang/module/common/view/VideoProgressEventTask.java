package cn.galvevex.feiyuexuetang.module.common.view;

import java.util.TimerTask;

import cn.galvevex.feiyuexuetang.events.VideoProgressEvent;

final class VideoProgressEventTask extends TimerTask {
  final FeiYueVideoPlayer player;

  VideoProgressEventTask(FeiYueVideoPlayer player) {
    super();
    this.player = player;
  }

  @Override public final void run() {
    de.a.b.c.a().c(new VideoProgressEvent());
  }
}
