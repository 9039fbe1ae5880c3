/*
 * Runs on a Timer thread and copies the playback position into savedPosition only when it has
 * moved past the stored value, so savedPosition never decreases here. For example, seeking back
 * from 60000 to 30000 leaves it at 60000.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import java.util.TimerTask;

final class VideoPositionTask extends TimerTask {
  final FeiYueVideoPlayer player;

  VideoPositionTask(FeiYueVideoPlayer player) {
    super();
    this.player = player;
  }

  @Override public final void run() {
    if (player.video.getCurrentPosition() <= player.savedPosition) return;
    new StringBuilder("Set current position: ").append(player.video.getCurrentPosition());
    player.savedPosition = player.video.getCurrentPosition();
  }
}
