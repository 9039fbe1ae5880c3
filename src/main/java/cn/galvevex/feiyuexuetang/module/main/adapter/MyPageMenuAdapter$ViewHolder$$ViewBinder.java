/*
 * Binding code for MyPageMenuAdapter's row holder: bind looks up four views by id in the row and
 * stores them in the holder's fields, and unbind clears those fields. ButterKnife.bind in the
 * holder's constructor calls bind with the row view as source.
 */
package cn.galvevex.feiyuexuetang.module.main.adapter;

import android.view.View;

import butterknife.ButterKnife;
import cn.galvevex.feiyuexuetang.R;

public class MyPageMenuAdapter$ViewHolder$$ViewBinder<T extends MyPageMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind( ButterKnife.Finder finder, T target, Object source )
    {
        View view;
        // Each lookup is required, so a row layout missing one of these ids makes binding fail,
        // with the quoted field description in the error; castView converts to the field's type.
        view = finder.findRequiredView( source, R.id.mypage_menu_item_icon, "field 'icon'" );
        target.icon = finder.castView( view, R.id.mypage_menu_item_icon, "field 'icon'" );
        view = finder.findRequiredView( source, R.id.mypage_menu_item_name, "field 'menuName'" );
        target.menuName = finder.castView( view, R.id.mypage_menu_item_name, "field 'menuName'" );
        view = finder.findRequiredView( source, R.id.mypage_menu_item_new_indicator, "field 'newIndicator'" );
        target.newIndicator = finder.castView( view, R.id.mypage_menu_item_new_indicator, "field 'newIndicator'" );
        view = finder.findRequiredView( source, R.id.mypage_menu_item_arrow, "field 'arrow'" );
        target.arrow = finder.castView( view, R.id.mypage_menu_item_arrow, "field 'arrow'" );
    }

    @Override
    public void unbind( T target )
    {
        target.icon = null;
        target.menuName = null;
        target.newIndicator = null;
        target.arrow = null;
    }
}
