/*
 * Checks in the background whether the server holds a system message newer than the newest one
 * stored locally for the current user. checkNewMessages fetches the first page of push messages
 * and compares the first item's id with the largest stored id. onPostExecute then either posts a
 * NewMessageEvent or clears the new-message indicator on the fragment's fourth menu item and
 * refreshes the menu adapter.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import android.os.AsyncTask;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.base.ApiUrls;
import cn.galvevex.feiyuexuetang.event.NewMessageEvent;
import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.database.DbManager;
import cn.galvevex.feiyuexuetang.database.greendao.UserMessage;
import cn.galvevex.feiyuexuetang.database.greendao.UserMessageDao;
import cn.galvevex.feiyuexuetang.models.SystemMessageModel;

import com.squareup.okhttp.Request;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

final class SystemMessageCheckTask extends AsyncTask<Void, Void, Boolean> {
    final MyPageFragment fragment;
    SystemMessageModel model;

    SystemMessageCheckTask(MyPageFragment fragment) {
        this.fragment = fragment;
    }

    private Boolean checkNewMessages() {
        final Request request = HttpClientUtil.buildRequest(ApiUrls.getPushMessagesUrl(1));
        try {
            model = GsonUtil.parseSystemMessage(HttpClientUtil.execute(request).body().string());
            if (model.isSuccess()) {
                // 取本地保存的最新一条消息
                QueryBuilder<UserMessage> queryBuilder = QueryBuilder.internalCreate(DbManager.getInstance().daoSession.userMessageDao)
                        .where(UserMessageDao.Properties.userCodeProperty.eq(AppContext.getUserCode()))
                        .orderDesc(UserMessageDao.Properties.idProperty);
                // Sorted by id in descending order with a limit of one, so unique() returns the
                // stored message with the largest id, or null when none exists.
                queryBuilder.limit(1);
                UserMessage storedMessage = queryBuilder.build().unique();
                // No stored message counts as id 0 and an empty server page counts as -1. So an
                // empty page never signals news, while with nothing stored any server id above 0
                // does; for example, stored 0 and server 5 returns true.
                long storedId = storedMessage == null ? 0 : storedMessage.id;
                long serverMessageId;
                if (model.getData().size() == 0)
                    serverMessageId = -1;
                else
                    serverMessageId = model.getData().get(0).getId();
                if (serverMessageId > storedId) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure, whether network, parsing or database, is treated as having no new
            // message.
            e.getMessage();
        }

        return false;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return checkNewMessages();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            EventBus.getDefault().post(new NewMessageEvent());
        } else {
            fragment.menuItems.get(3).showNewIndicator = false;
            fragment.menuAdapter.notifyDataSetChanged();
        }
    }
}
