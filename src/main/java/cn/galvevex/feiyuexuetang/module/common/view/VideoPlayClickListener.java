/*
 * Forwards a tap on the play control to FeiYueVideoPlayer.onPlayClicked. The debouncing base class
 * drops a tap that lands before it re-enables clicks.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class VideoPlayClickListener extends DebouncingOnClickListener {
  final FeiYueVideoPlayer player;
  final FeiYueVideoPlayer$$ViewBinder binder;

  VideoPlayClickListener(FeiYueVideoPlayer$$ViewBinder binder, FeiYueVideoPlayer target) {
    super();
    this.binder = binder;
    this.player = target;
  }

  @Override public final void doClick(View view) {
    player.onPlayClicked();
  }
}
