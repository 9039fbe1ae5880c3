/*
 * Completes the deferred start set up by VideoPreparedListener. Once the seek to the resume point
 * lands, it hides the loading bar, enables play and starts the video, reaching the player through
 * that listener.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.media.MediaPlayer;
import android.view.View;

final class VideoSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
  final VideoPreparedListener preparedListener;

  VideoSeekCompleteListener(VideoPreparedListener preparedListener) {
    this.preparedListener = preparedListener;
  }

  @Override public final void onSeekComplete(MediaPlayer mp) {
    preparedListener.player.mLoadingBar.setVisibility(View.GONE);
    preparedListener.player.mPlayButton.setEnabled(true);
    preparedListener.player.video.start();
  }
}
