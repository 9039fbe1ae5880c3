/*
 * On a playback error, hides the loading bar and returns false. By the MediaPlayer contract, false
 * means the error is unhandled, so the completion listener is invoked next.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.media.MediaPlayer;
import android.view.View;

final class VideoErrorListener implements MediaPlayer.OnErrorListener {
  final FeiYueVideoPlayer player;

  VideoErrorListener(FeiYueVideoPlayer player) {
    this.player = player;
  }

  @Override public final boolean onError(MediaPlayer mp, int what, int extra) {
    player.mLoadingBar.setVisibility(View.GONE);
    new StringBuilder("error position: ").append(player.video.getCurrentPosition());
    return false;
  }
}
