package cn.galvevex.feiyuexuetang.module.common.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class VideoPlayClickListener extends DebouncingOnClickListener {
  final FeiYueVideoPlayer player;
  final FeiYueVideoPlayer$$ViewBinder binder;

  VideoPlayClickListener(FeiYueVideoPlayer$$ViewBinder ___binding, FeiYueVideoPlayer target) {
    super();
    this.binder = ___binding;
    this.player = target;
  }

  @Override public final void doClick(View view) {
    player.onPlayClicked();
  }
}
