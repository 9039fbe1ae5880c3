/*
 * Wires FeiYueVideoPlayer's views: each id is looked up as a required view and cast into its
 * field. The back and play views also get click listeners that call onBack and onPlayClicked.
 * unbind nulls every field but leaves the listeners on the views.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvevex.feiyuexuetang.R;

public class FeiYueVideoPlayer$$ViewBinder<T extends FeiYueVideoPlayer> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video, "field 'video'");
    target.video = finder.castView(view, R.id.video, "field 'video'");
    view = finder.findRequiredView(source, R.id.video_controls, "field 'mVideoControl'");
    target.mVideoControl = finder.castView(view, R.id.video_controls, "field 'mVideoControl'");
    // One lookup serves both the field and the click handler, so the same view receives both.
    view = finder.findRequiredView(source, R.id.player_back, "field 'mBack' and method 'onBack'");
    target.mBack = finder.castView(view, R.id.player_back, "field 'mBack'");
    // The listener is debounced, so a quick second tap is dropped instead of calling onBack twice.
    view.setOnClickListener(new VideoBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.player_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.player_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.play, "field 'mPlayButton' and method 'onPlayClicked'");
    target.mPlayButton = finder.castView(view, R.id.play, "field 'mPlayButton'");
    // Also debounced, so a double tap cannot toggle play and pause twice in a row.
    view.setOnClickListener(new VideoPlayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.playedTime, "field 'mPlayedTime'");
    target.mPlayedTime = finder.castView(view, R.id.playedTime, "field 'mPlayedTime'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.seek_bar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.totalLength, "field 'mTotalLength'");
    target.mTotalLength = finder.castView(view, R.id.totalLength, "field 'mTotalLength'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingBar'");
    target.mLoadingBar = finder.castView(view, R.id.loading, "field 'mLoadingBar'");
    view = finder.findRequiredView(source, R.id.video_layer, "field 'mVideoLayer'");
    // Assigned without castView because the field is a plain View.
    target.mVideoLayer = view;
  }

  /**
   * After this, any handler that touches a view field throws NullPointerException, so nothing that
   * uses the views may run after unbind.
   */
  @Override public void unbind(T target) {
    target.video = null;
    target.mVideoControl = null;
    target.mBack = null;
    target.mTitle = null;
    target.mPlayButton = null;
    target.mPlayedTime = null;
    target.mSeekBar = null;
    target.mTotalLength = null;
    target.mLoadingBar = null;
    target.mVideoLayer = null;
  }
}
