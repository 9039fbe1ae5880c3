/*
 * Feeds a ListView with system messages followed by one footer row that acts as a load-more
 * control. The owner assigns messages, toggles loading and then calls notifyDataSetChanged.
 * getView uses a single row layout for both kinds of row and shows either the message block or the
 * footer text depending on the position.
 */
package cn.galvevex.feiyuexuetang.module.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.util.StoragePaths;
import cn.galvevex.feiyuexuetang.models.SystemMessageModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class SystemMessageAdapter extends BaseAdapter {

    LayoutInflater inflater;
    /**
     * When true, the footer shows the in-progress text instead of the load-more prompt; the
     * activity also checks it before starting another page request.
     */
    public boolean loading;
    public List<SystemMessageModel.SystemMessage> messages;

    public SystemMessageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * With three messages the count is 4: positions 0 to 2 are messages and position 3 is the
     * footer. A null list gives 0 rows, so no footer appears before the first page is assigned.
     */
    @Override
    public int getCount() {
        // one extra row for the load-more footer
        return messages == null ? 0 : messages.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Every row comes from the same layout, which holds both the message block and the
            // footer text, so a recycled view can serve either role and each branch below sets
            // both visibilities.
            convertView = inflater.inflate(R.layout.list_item_system_message, null);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position == messages.size()) {
            holder.loadingMore.setVisibility(View.VISIBLE);
            if (loading) {
                holder.loadingMore.setText("正在加载");
            } else {
                holder.loadingMore.setText("加载更多");
            }
            holder.layoutMessage.setVisibility(View.GONE);
        } else {
            holder.layoutMessage.setVisibility(View.VISIBLE);
            holder.loadingMore.setVisibility(View.GONE);

            SystemMessageModel.SystemMessage systemMessage = getMessageAt(position);
            holder.messageType.setText(StoragePaths.getMessageTypeName(systemMessage.getType()));
            holder.messageTitle.setText(systemMessage.getTitle());
            holder.messageBody.setText(systemMessage.getMessage());
            Date date = systemMessage.getPushDate();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd   HH:mm", Locale.CHINA);
            holder.messageDate.setText(sdf.format(date));
        }

        return convertView;
    }

    /**
     * Returns null for the footer position, where the index equals the list size, so getItem
     * yields null there instead of reading past the list.
     */
    private SystemMessageModel.SystemMessage getMessageAt(int position) {
        return (position < messages.size() ? messages.get(position) : null);
    }

    static class ViewHolder {
        @Bind(R.id.TextView_system_message_type)
        TextView messageType;
        @Bind(R.id.TextView_system_message_title)
        TextView messageTitle;
        @Bind(R.id.TextView_system_message_body)
        TextView messageBody;
        @Bind(R.id.TextView_system_message_date)
        TextView messageDate;
        @Bind(R.id.LinearLayout_layout_message)
        LinearLayout layoutMessage;
        @Bind(R.id.TextView_loading_more)
        TextView loadingMore;

        final SystemMessageAdapter adapter;

        public ViewHolder(SystemMessageAdapter adapter, View view) {
            this.adapter = adapter;

            ButterKnife.bind(this, view);
        }
    }
}
