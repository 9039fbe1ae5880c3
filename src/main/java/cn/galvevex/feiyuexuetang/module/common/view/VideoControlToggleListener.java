/*
 * Each tap toggles the control overlay. Showing the overlay also calls restartHideControlsTimer,
 * while hiding it does not touch the timer.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.view.View;

final class VideoControlToggleListener implements View.OnClickListener {
  final FeiYueVideoPlayer player;

  VideoControlToggleListener(FeiYueVideoPlayer player) {
    this.player = player;
  }

  @Override public final void onClick(View view) {
    if (player.mVideoControl.getVisibility() == View.VISIBLE) {
      player.mVideoControl.setVisibility(View.GONE);
    } else {
      player.mVideoControl.setVisibility(View.VISIBLE);
      player.restartHideControlsTimer();
    }
  }
}
