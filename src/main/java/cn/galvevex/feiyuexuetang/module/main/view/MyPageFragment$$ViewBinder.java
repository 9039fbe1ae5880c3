/*
 * Connects the views of a MyPageFragment to its fields and listeners, and later releases them.
 * bind looks up each required view in the source by id and casts it into the matching target
 * field. It also attaches a click listener to the avatar and an item-click listener to the menu,
 * each built with this binder and the target. unbind sets the same five fields back to null.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPageFragment$$ViewBinder<T extends MyPageFragment> implements ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. The description string in each
   * findRequiredView call goes into the error raised when the view is missing, so it names the
   * field and, where one exists, the bound method.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558573, "field 'mAvatar' and method 'showReplaceAvatar'");
    target.mAvatar = finder.castView(view, 2131558573, "field 'mAvatar'");
    // Avatar clicks go through AvatarClickListener, which gets both this binder and the target.
    view.setOnClickListener(
      new AvatarClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131558574, "field 'mUserName'");
    target.mUserName = finder.castView(view, 2131558574, "field 'mUserName'");
    view = finder.findRequiredView(source, 2131558575, "field 'mPhone'");
    target.mPhone = finder.castView(view, 2131558575, "field 'mPhone'");
    // The menu view is cast to AdapterView so an item-click listener can be attached, so the view
    // found at this id has to be an adapter view.
    view = finder.findRequiredView(source, 2131558576, "field 'mMenu' and method 'onMenuClick'");
    target.mMenu = finder.castView(view, 2131558576, "field 'mMenu'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new MenuItemClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131558572, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, 2131558572, "field 'mMainLayout'");
  }

  /**
   * Clears exactly the fields that bind filled, so the target keeps no view references.
   */
  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mUserName = null;
    target.mPhone = null;
    target.mMenu = null;
    target.mMainLayout = null;
  }
}
