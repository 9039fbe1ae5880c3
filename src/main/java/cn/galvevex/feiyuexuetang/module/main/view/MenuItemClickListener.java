/*
 * Passes only the position of each tapped list item to the fragment's onMenuClick; the clicked
 * view, the parent and the row id are not passed on.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.view.View;
import android.widget.AdapterView;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MyPageFragment$$ViewBinder binder;
    final MyPageFragment fragment;

    MenuItemClickListener(MyPageFragment$$ViewBinder viewBinder, MyPageFragment fragment) {
        this.binder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onMenuClick(position);
    }
}
