/*
 * Shows a settings list in which each SettingItem becomes a row with an icon and a label. It also
 * has a switch, a status text and an arrow, whose visibility and content come from the item's
 * flags. Rows are reused through a ViewHolder that ButterKnife binds once per inflated row.
 */
package cn.galvevex.feiyuexuetang.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.galvevex.feiyuexuetang.R;

import java.util.List;

public final class SettingAdapter extends BaseAdapter
{
    /**
     * Kept as passed in; a null list shows no rows.
     */
    List<SettingItem> items;
    LayoutInflater inflater;

    public SettingAdapter( Context context, List<SettingItem> items )
    {
        this.items = items;
        this.inflater = LayoutInflater.from( context );
    }

    private SettingItem getSettingItem( int position )
    {
        return items.get( position );
    }

    public final boolean areAllItemsEnabled()
    {
        return true;
    }

    public final int getCount()
    {
        return items == null ? 0 : items.size();
    }

    public final Object getItem( int position )
    {
        return getSettingItem( position );
    }

    public final long getItemId( int id )
    {
        return id;
    }

    public final View getView( int position, View view, ViewGroup parent )
    {
        SettingAdapter.ViewHolder viewHolder;

        // A reused row keeps its holder in the tag, and since rows are reused, each flag below
        // sets its view both ways.
        if ( view == null ) {
            view = inflater.inflate( R.layout.item_setting_item, null );
            viewHolder = new SettingAdapter.ViewHolder( this, view );
            view.setTag( viewHolder );
        }
        else {
            viewHolder = (SettingAdapter.ViewHolder)view.getTag();
        }

        SettingItem item = getSettingItem( position );
        viewHolder.settingName.setText( item.label );
        viewHolder.icon.setImageDrawable( item.icon );

        // checked decides whether the switch shows, while selected separately decides its state,
        // which is set even while the switch is hidden.
        if ( item.checked ) {
            viewHolder.pushSwitch.setVisibility( View.VISIBLE );
        }
        else {
            viewHolder.pushSwitch.setVisibility( View.GONE );
        }

        if ( item.selected ) {
            viewHolder.pushSwitch.setChecked( true );
        }
        else {
            viewHolder.pushSwitch.setChecked( false );
        }

        // enabled shows the status text with the item's description; when it is false the old text
        // stays but the view is gone.
        if ( item.enabled ) {
            viewHolder.settingStatus.setVisibility( View.VISIBLE );
            viewHolder.settingStatus.setText( item.description );
        }
        else {
            viewHolder.settingStatus.setVisibility( View.GONE );
        }

        // visible controls only the arrow.
        if ( item.visible ) {
            viewHolder.arrow.setVisibility( View.VISIBLE );
        }
        else {
            viewHolder.arrow.setVisibility( View.GONE );
        }

        return view;
    }

    /**
     * Holder for one row's five views, filled by the generated binder when it is constructed, so
     * its field names must match that binder.
     */
    static class ViewHolder
    {
        final SettingAdapter adapter;

        @Bind( R.id.setting_item_icon )
        ImageView icon;

        @Bind( R.id.setting_item_name )
        TextView settingName;

        @Bind( R.id.setting_item_status )
        TextView settingStatus;

        @Bind( R.id.setting_item_arrow )
        ImageView arrow;

        @Bind( R.id.setting_push_switch )
        Switch pushSwitch;

        public ViewHolder( SettingAdapter adapter, View view )
        {
            this.adapter = adapter;
            ButterKnife.bind( this, view );
        }
    }
}
