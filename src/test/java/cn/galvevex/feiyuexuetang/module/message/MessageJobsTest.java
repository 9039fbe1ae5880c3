/*
 * Checks the system-message row, index 3 of the my-page menu, against the server. Opening the row
 * fetches the messages, stores them in the greenDAO database and clears the new-message indicator,
 * and the list then pages with a load-more footer. store inserts messages straight into the
 * database to control which is the newest one stored per user. newMarkShown reads a freshly built
 * row view each time.
 */
package cn.galvevex.feiyuexuetang.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import cn.galvevex.feiyuexuetang.AppRunner;
import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.database.DbManager;
import cn.galvevex.feiyuexuetang.database.greendao.UserMessage;
import cn.galvevex.feiyuexuetang.module.message.view.SystemMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** System messages, from the my-page row against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.useServer();
        AppRunner.freshEventBus();
    }

    @Test
    public void theMessageListIsFetchedStoredAndPagedAndOpeningItClearsTheNewMark() throws Exception {
        Activity home = AppRunner.login("13900139000", "abc123");
        // The server has messages that are not stored yet, so the mark shows right after login.
        assertTrue(newMarkShown(home));

        Activity messages = openMessages(home);

        assertTrue(messages instanceof SystemMessageActivity);
        assertTrue(!newMarkShown(home));
        assertTrue(AppRunner.screen(messages).contains("考试通知"));
        ListView list = (ListView) messages.findViewById(R.id.system_message_list_view);
        // Four messages plus the load-more footer.
        assertEquals(4 + 1, list.getAdapter().getCount());
        List<UserMessage> stored = DbManager.getInstance().daoSession.userMessageDao.loadAll();
        assertEquals(4, stored.size());
        // Stored messages carry the logged-in user's code, 2016010002.
        assertEquals("2016010002", stored.get(0).userCode);

        // Position 4 is the footer; a null view is enough for this list's click handling.
        list.performItemClick(null, 4, 4);
        AppRunner.idle();
        assertEquals("已经没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(4 + 1, list.getAdapter().getCount());
        // The empty page neither adds rows nor stores anything more.
        assertEquals(4, DbManager.getInstance().daoSession.userMessageDao.loadAll().size());

        // With the newest message stored, the next start shows no mark.
        assertTrue(!newMarkShown(AppRunner.launch()));
    }

    @Test
    public void theMarkShowsWhenTheServerHasAMessageNewerThanTheNewestStored() throws Exception {
        AppRunner.login("13900139000", "abc123");
        // Id 3 is older than the server's newest, so the mark still shows.
        store(3, "2016010002");
        assertTrue(newMarkShown(AppRunner.launch()));

        // insertOrReplace keys on the id, so the later store of id 4 replaces this other user's
        // row.
        store(4, "2016010001");
        assertTrue("another user's message does not count", newMarkShown(AppRunner.launch()));

        store(4, "2016010002");
        // Once the newest id is stored for this user, the mark goes away.
        assertTrue(!newMarkShown(AppRunner.launch()));
    }

    static void store(long id, String userCode) {
        UserMessage message = new UserMessage();
        message.id = id;
        message.userCode = userCode;
        DbManager.getInstance().daoSession.userMessageDao.insertOrReplace(message);
    }

    public static Activity openMessages(Activity home) {
        ListView menu = (ListView) home.findViewById(R.id.my_page_menu);
        // Position 3 is the system-message row.
        menu.performItemClick(null, 3, 3);
        AppRunner.idle();
        return AppRunner.next(home);
    }

    public static boolean newMarkShown(Activity home) {
        ListView menu = (ListView) home.findViewById(R.id.my_page_menu);
        View row = menu.getAdapter().getView(3, null, menu);
        return row.findViewById(R.id.mypage_menu_item_new_indicator).getVisibility() == View.VISIBLE;
    }
}
