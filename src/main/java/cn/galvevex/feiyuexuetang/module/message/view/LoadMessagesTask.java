/*
 * Fetches the next page of system messages on a background thread, stores new ones locally and
 * updates the activity's list on the UI thread. onPreExecute shows either the full-screen loading
 * indicator or the footer's loading text. doInBackground requests page activity.page + 1, parses
 * it and saves it. onPostExecute reads the response and errorMessage fields set in the background
 * and shows an error, the empty hint or the appended rows. The task reads and writes the
 * activity's page, messages and adapter fields directly.
 */
package cn.galvevex.feiyuexuetang.module.message.view;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.base.ApiUrls;
import cn.galvevex.feiyuexuetang.util.GsonUtil;
import cn.galvevex.feiyuexuetang.util.HttpClientUtil;
import cn.galvevex.feiyuexuetang.database.DbManager;
import cn.galvevex.feiyuexuetang.database.greendao.UserMessage;
import cn.galvevex.feiyuexuetang.database.greendao.UserMessageDao;
import cn.galvevex.feiyuexuetang.models.SystemMessageModel;
import cn.galvevex.feiyuexuetang.module.message.adapter.SystemMessageAdapter;

import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.IOException;
import java.util.List;

final class LoadMessagesTask extends AsyncTask {

    final SystemMessageActivity activity;

    SystemMessageModel response;
    String errorMessage;

    LoadMessagesTask(SystemMessageActivity activity) {
        this.activity = activity;
    }

    private Boolean fetchPage() {
        // page counts the pages already loaded, so the first request asks for page 1. page is not
        // changed here, so a failed request can be retried for the same page.
        Request request = HttpClientUtil.buildRequest(ApiUrls.getPushMessagesUrl(activity.page + 1));

        try {
            Response httpResponse = HttpClientUtil.execute(request);
            // Any failure before saveToDatabase finishes returns false. The catch blocks map
            // network errors, malformed JSON and anything else to separate user-facing messages,
            // while an unsuccessful response uses the message it carries.
            response = GsonUtil.parseSystemMessage(httpResponse.body().string());
            if (response.isSuccess()) {
                saveToDatabase();
                return true;
            } else {
                errorMessage = response.getMsg();
            }
        } catch (IOException e) {
            errorMessage = "网络出错了";
            e.printStackTrace();
            e.getMessage();
        } catch (JsonSyntaxException e) {
            errorMessage = "服务器端出错了";
            e.getMessage();
        } catch (Exception e) {
            errorMessage = "应用出错了";
            e.getMessage();
        }
        return false;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchPage();
    }

    @Override
    protected final void onPostExecute(Object o) {
        boolean ok = (Boolean) o;
        if (!ok) {
            if (errorMessage != null) {
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
            // A null adapter means no page has been shown yet, so a failure falls back to the
            // no-entry hint; otherwise the footer returns to its load-more prompt so the user can
            // tap again.
            if (activity.adapter == null) {
                activity.mLoadIndicator.setVisibility(View.GONE);
                activity.mNoEntryHint.setVisibility(View.VISIBLE);
            } else {
                activity.adapter.loading = false;
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.mLoadIndicator.setVisibility(View.GONE);
            activity.mNoEntryHint.setVisibility(View.GONE);

            // An empty page on the first load shows the no-entry hint. On later loads it only ends
            // the footer's loading state and leaves page unchanged, so the next tap asks for the
            // same page again.
            if (response.getData() == null || response.getData().size() == 0) {
                if (activity.adapter == null) {
                    Toast.makeText(activity, "没有消息", Toast.LENGTH_SHORT).show();
                    activity.mNoEntryHint.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(activity, "已经没有更多了", Toast.LENGTH_SHORT).show();
                    activity.adapter.loading = false;
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                // page advances only here, after a non-empty successful page. The adapter is
                // created on the first such page and is given the activity's own list, so later
                // pages appended to messages appear after notifyDataSetChanged.
                activity.page += 1;
                activity.messages.addAll(response.getData());
                if(activity.adapter == null) {
                    activity.adapter = new SystemMessageAdapter(activity);
                    activity.mSystemMessageList.setAdapter(activity.adapter);
                } else {
                    activity.adapter.loading = false;
                }
                activity.adapter.messages = activity.messages;
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // At page 0, or with no adapter, nothing is listed yet, so the whole-screen indicator is
        // used instead of the footer.
        if(activity.page == 0 || activity.adapter == null) {
            activity.mLoadIndicator.setVisibility(View.VISIBLE);
            activity.mNoEntryHint.setVisibility(View.GONE);
        } else {
            activity.adapter.loading = true;
            activity.adapter.notifyDataSetChanged();
        }
    }

    // stores every message that is not yet in the local database
    private void saveToDatabase() {
        DbManager dbManager = DbManager.getInstance();
        List<SystemMessageModel.SystemMessage> list = response.getData();
        if(list != null) {
            UserMessageDao userMessageDao = dbManager.daoSession.userMessageDao;
            UserMessage userMessage;
            for (SystemMessageModel.SystemMessage systemMessage : list) {
                userMessage = QueryBuilder
                        .internalCreate(userMessageDao)
                        .where(UserMessageDao.Properties.idProperty.eq(systemMessage.getId()))
                        .build()
                        .unique();
                if(userMessage == null) {
                    userMessage = new UserMessage();
                    userMessage.id = systemMessage.getId();
                    userMessage.type = systemMessage.getType();
                    userMessage.title = systemMessage.getTitle();
                    userMessage.message = systemMessage.getMessage();
                    userMessage.pushDate = systemMessage.getPushDate();
                    userMessage.userCode = AppContext.getUserCode();
                    userMessageDao.insert(userMessage);
                }
            }
        }
    }
}
