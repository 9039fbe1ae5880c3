/*
 * Receives callbacks from the Baidu push SDK and turns the bind, unbind and notification ones into
 * app actions. A successful bind stores the push user and channel ids in preferences, sets the
 * has_push_bind flag and starts RegisterPushTask to send both ids to the server. A successful
 * unbind while that flag is set clears the flag and starts UnregisterPushTask with the stored
 * login credentials. An arriving notification whose title contains 消息提醒 posts a NewMessageEvent,
 * and a tapped notification opens SystemMessageActivity with a reload flag. The tag and
 * pass-through message callbacks take no further action.
 */
package cn.galvevex.feiyuexuetang.pushservice;

import android.content.Context;
import android.content.Intent;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.event.NewMessageEvent;
import cn.galvevex.feiyuexuetang.util.PrefsUtil;
import cn.galvevex.feiyuexuetang.module.message.view.SystemMessageActivity;

import com.baidu.android.pushservice.PushMessageReceiver;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 继承方式实现的Receiver for push service
 */
public class FeiyueReceiver extends PushMessageReceiver {
    public static final String TAG = FeiyueReceiver.class.getSimpleName();

    /**
     * An errorCode of 0 counts as success. For any other code nothing is stored or sent, so
     * has_push_bind keeps its previous value.
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode
                + " appid=" + appid
                + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;

        if (errorCode == 0) {
            // 绑定成功
            PrefsUtil.putBoolean("has_push_bind", true);
            // The ids are saved before the task runs, so they stay in preferences even if the
            // server call later fails.
            PrefsUtil.putString("push_user_id", userId);
            PrefsUtil.putString("push_channel_id", channelId);
            // 将userId和channelId保存到本地，同时发给服务器端
            RegisterPushTask registerPushTask = new RegisterPushTask();
            // The userId-then-channelId order matters because RegisterPushTask reads them by
            // position; AsyncTask runs the request off the main thread.
            registerPushTask.execute(userId, channelId);
        }
    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> successTags,
                          List<String> failTags, String requestId) {
        String responseString = "onSetTags: " + errorCode + "  :  " + successTags;
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onSetTags: " + errorCode + "  :  " + tags;
    }

    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        String messageString = "透传消息 title=\"" + message
                + "\" description=\"" + customContentString
                + "\" customContent=" + customContentString;
    }

    /**
     * The match is a substring test on the title, so any title containing 消息提醒 posts the event. A
     * null title would throw NullPointerException here.
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        // 消息提醒通知，收到此条通知时发布事件
        String notifyString = "onNotificationArrived: " + title + "  :  " + description;
        if (title.contains("消息提醒")) {
            // The event goes to the default EventBus, so only subscribers registered there receive
            // it.
            EventBus.getDefault().post(new NewMessageEvent());
        }
    }

    /**
     * Every tap opens the system message screen, whatever the title or custom content.
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\"" + description
                + "\" customContent=" + customContentString;

        Intent intent = new Intent(context, SystemMessageActivity.class);
        // 从非Activity的Context启动Activity需要设置FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 强制刷新消息列表
        intent.putExtra("INTENT_RELOAD_SYSTEM_MESSAGE",true);
        context.startActivity(intent);
    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> successTags,
                          List<String> failTags, String requestId) {
        String responseString = "onSetTags: " + errorCode + "  :  " + successTags;
    }

    /**
     * Both conditions are required: an unbind with no recorded bind, or one with a nonzero
     * errorCode, changes nothing.
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        if (PrefsUtil.getPrefs().getBoolean("has_push_bind", false) &&
                errorCode == 0) {
            // 解绑成功
            String userId = PrefsUtil.getString("push_user_id");
            String channelId = PrefsUtil.getString("push_channel_id");
            // The flag is cleared before the server answers, so a failed unregister request still
            // leaves the device marked unbound. The stored ids are blanked later, and only when
            // UnregisterPushTask succeeds.
            PrefsUtil.putBoolean("has_push_bind", false);
            // 通知服务器端解除这台设备的推送绑定
            UnregisterPushTask unregisterPushTask = new UnregisterPushTask();
            // The task receives the user code and password, not the push ids, and it rejects the
            // call if either one is null.
            unregisterPushTask.execute(AppContext.getUserCode(), AppContext.getUserPassword());
        }
    }
}
