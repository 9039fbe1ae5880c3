/*
 * Sets the player's completed flag when the media player reports the end of playback, but only if
 * the current position is non-zero. A completion reported at position 0 leaves the flag unchanged.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  final FeiYueVideoPlayer player;

  VideoCompletionListener(FeiYueVideoPlayer player) {
    this.player = player;
  }

  @Override public final void onCompletion(MediaPlayer mp) {
    new StringBuilder("duration: ").append(player.duration);
    new StringBuilder("current position: ").append(player.video.getCurrentPosition());
    if (player.video.getCurrentPosition() != 0) {
      player.completed = true;
    }
  }
}
