package cn.galvevex.feiyuexuetang.module.message.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvevex.feiyuexuetang.R;

class SystemMessageAdapter$ViewHolder {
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

    public SystemMessageAdapter$ViewHolder(SystemMessageAdapter adapter, View view) {
        this.adapter = adapter;

        ButterKnife.bind(this, view);
    }
}
