/*
 * Binding code for SettingAdapter's row holder: bind finds five row views by id in the source and
 * stores them, cast to each field's type, in the holder, and unbind sets all five to null.
 * ButterKnife.bind in the holder's constructor runs bind with the row view.
 */
package cn.galvevex.feiyuexuetang.module.main.adapter;

import android.view.View;

import butterknife.ButterKnife;
import cn.galvevex.feiyuexuetang.R;

public class SettingAdapter$ViewHolder$$ViewBinder<T extends SettingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind( ButterKnife.Finder finder, T target, Object source )
    {
        View view;
        view = finder.findRequiredView( source, R.id.setting_item_icon, "field 'icon'" );
        target.icon = finder.castView( view, R.id.setting_item_icon, "field 'icon'" );
        view = finder.findRequiredView( source, R.id.setting_item_name, "field 'settingName'" );
        target.settingName = finder.castView( view, R.id.setting_item_name, "field 'settingName'" );
        view = finder.findRequiredView( source, R.id.setting_item_status, "field 'settingStatus'" );
        target.settingStatus = finder.castView( view, R.id.setting_item_status, "field 'settingStatus'" );
        view = finder.findRequiredView( source, R.id.setting_item_arrow, "field 'arrow'" );
        target.arrow = finder.castView( view, R.id.setting_item_arrow, "field 'arrow'" );
        // The switch is required like the other views, so every setting row layout must include it
        // even when the row hides it.
        view = finder.findRequiredView( source, R.id.setting_push_switch, "field 'pushSwitch'" );
        target.pushSwitch = finder.castView( view, R.id.setting_push_switch, "field 'pushSwitch'" );
    }

    @Override
    public void unbind( T target )
    {
        target.icon = null;
        target.settingName = null;
        target.settingStatus = null;
        target.arrow = null;
        target.pushSwitch = null;
    }
}
