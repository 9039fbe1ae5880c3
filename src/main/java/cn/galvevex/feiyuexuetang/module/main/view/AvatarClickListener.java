/*
 * Handles clicks on the avatar view by calling the fragment's showReplaceAvatar; the ButterKnife
 * DebouncingOnClickListener base drops rapid repeated taps so that only one gets through.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AvatarClickListener extends DebouncingOnClickListener {
    final MyPageFragment$$ViewBinder binder;
    final MyPageFragment fragment;

    AvatarClickListener(MyPageFragment$$ViewBinder viewBinder, MyPageFragment fragment) {
        this.binder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.showReplaceAvatar();
    }
}
