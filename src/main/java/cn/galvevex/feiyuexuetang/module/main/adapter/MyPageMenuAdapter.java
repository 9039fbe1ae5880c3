/*
 * Shows the my-page menu as a list, where each MyPageMenuItem becomes a row with an icon, a label,
 * an optional new badge and an arrow image. Rows are reused through a ViewHolder whose fields
 * ButterKnife fills from the row layout.
 */
package cn.galvevex.feiyuexuetang.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.galvevex.feiyuexuetang.R;

import java.util.List;

public final class MyPageMenuAdapter extends BaseAdapter
{
    /**
     * Kept as passed in; a null list shows no rows.
     */
    List<MyPageMenuItem> items;
    LayoutInflater inflater;

    public MyPageMenuAdapter( Context context, List<MyPageMenuItem> items )
    {
        this.items = items;
        this.inflater = LayoutInflater.from( context );
    }

    private MyPageMenuItem getMenuItem( int position )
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
        return getMenuItem( position );
    }

    public final long getItemId( int id )
    {
        // The id is the position itself.
        return id;
    }

    public final View getView( int position, View view, ViewGroup parent )
    {
        MyPageMenuAdapter.ViewHolder viewHolder;

        // A new row gets a holder that is bound once and stored in its tag; a reused row brings
        // that holder back, so every field below is reset each time.
        if ( view == null ) {
            view = inflater.inflate( R.layout.item_mypage_menu_item, null );
            viewHolder = new MyPageMenuAdapter.ViewHolder( this, view );
            view.setTag( viewHolder );
        }
        else {
            viewHolder = (MyPageMenuAdapter.ViewHolder)view.getTag();
        }

        MyPageMenuItem menuItem = getMenuItem( position );
        viewHolder.icon.setImageResource( menuItem.iconRes );
        viewHolder.menuName.setText( menuItem.label );
        // The badge is VISIBLE or GONE, so a hidden badge takes no space.
        viewHolder.newIndicator.setVisibility( menuItem.showNewIndicator ? View.VISIBLE : View.GONE );
        viewHolder.arrow.setImageResource( menuItem.arrowRes );

        return view;
    }

    /**
     * Holds one row's views; the constructor binds them through the generated binder, so the field
     * names and ids must match that binder's bind method.
     */
    static class ViewHolder
    {
        final MyPageMenuAdapter adapter;
        @Bind( R.id.mypage_menu_item_icon )
        ImageView icon;
        @Bind( R.id.mypage_menu_item_name )
        TextView menuName;
        @Bind( R.id.mypage_menu_item_new_indicator )
        TextView newIndicator;
        @Bind( R.id.mypage_menu_item_arrow )
        ImageView arrow;

        public ViewHolder( MyPageMenuAdapter adapter, View view )
        {
            this.adapter = adapter;
            ButterKnife.bind( this, view );
        }
    }
}
