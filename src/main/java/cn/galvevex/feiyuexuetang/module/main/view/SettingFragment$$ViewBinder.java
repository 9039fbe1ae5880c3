/*
 * Binds the settings list, the logout button and the main layout of a SettingFragment. It attaches
 * an item-click listener and a click listener that carry the target, and unbind sets all three
 * fields back to null.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The settings view is cast to AdapterView to attach an item-click listener, so the view at
    // this id must be an adapter view.
    view = finder.findRequiredView(source, 2131558593, "field 'mSettings' and method 'setting'");
    target.mSettings = finder.castView(view, 2131558593, "field 'mSettings'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new SettingItemClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131558594, "field 'mLogout' and method 'logout'");
    target.mLogout = finder.castView(view, 2131558594, "field 'mLogout'");
    // Logout clicks go through LogoutClickListener, which is built with this binder and the
    // target.
    view.setOnClickListener(
      new LogoutClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131558592, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, 2131558592, "field 'mMainLayout'");
  }

  @Override public void unbind(T target) {
    target.mSettings = null;
    target.mLogout = null;
    target.mMainLayout = null;
  }
}
