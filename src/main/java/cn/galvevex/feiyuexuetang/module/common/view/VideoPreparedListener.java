/*
 * Once the media is prepared, pushes the duration into the seek bar maximum and the total-length
 * label. It then starts playback either from the beginning or from a point 5000 before the
 * requested start position.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.media.MediaPlayer;
import android.view.View;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  final Integer startPosition;
  final FeiYueVideoPlayer player;

  VideoPreparedListener(FeiYueVideoPlayer player, Integer startPosition) {
    this.player = player;
    this.startPosition = startPosition;
  }

  @Override public final void onPrepared(MediaPlayer mp) {
    player.duration = player.video.getDuration();
    player.mSeekBar.setMax(player.duration);
    player.mTotalLength.setText(FeiYueVideoPlayer.formatTime(player.duration));
    new StringBuilder("duration: ").append(player.duration);
    // For example, 65000 resolves to 60000, while 5000 or less resolves to 0.
    int position = (startPosition > 5000)
        ? startPosition - 5000
        : 0;
    // At 0, playback starts at once. Otherwise hiding the loading bar, enabling play and starting
    // playback all wait for VideoSeekCompleteListener to fire after the seek.
    if (position == 0) {
      player.video.start();
      player.mLoadingBar.setVisibility(View.GONE);
      player.mPlayButton.setEnabled(true);
    } else {
      VideoSeekCompleteListener completeListener;
      completeListener = new VideoSeekCompleteListener(this);
      mp.setOnSeekCompleteListener(completeListener);
      mp.seekTo(position);
    }
  }
}
