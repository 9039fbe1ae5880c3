/*
 * Allows dragging the seek bar backwards only. On release, a position earlier than current
 * playback seeks the video there; any later position snaps the bar back to the current position.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.widget.SeekBar;

final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  /**
   * Holds the last user-driven progress. setProgress calls made from code arrive with fromUser
   * false, so they leave it untouched.
   */
  int progress;
  boolean tracking;
  final FeiYueVideoPlayer player;

  VideoSeekBarListener(FeiYueVideoPlayer player) {
    this.player = player;
  }

  @Override public final void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
    if (fromUser) {
      progress = newProgress;
    }
  }

  @Override public final void onStartTrackingTouch(SeekBar seekBar) {
    tracking = false;
  }

  @Override public final void onStopTrackingTouch(SeekBar seekBar) {
    tracking = true;
    new StringBuilder("onStopTrackingTouch and tracking stopped, progress:").append(progress);
    if (progress < player.video.getCurrentPosition()) {
      seekBar.setProgress(progress);
      player.video.seekTo(progress);
    } else {
      seekBar.setProgress(player.video.getCurrentPosition());
    }
    // Each release restarts the hide-controls timer, whichever branch ran.
    player.restartHideControlsTimer();
  }
}
