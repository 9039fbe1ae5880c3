/*
 * Drives an exam session the way the exam screen does and checks what it keeps between openings
 * and what it reports. Each test opens sessions through openExam, so setMode, setPaperModel,
 * loadPaper, restoreProgress and startAnswering always run in that order. The first test saves
 * answers and elapsed time, reopens the paper to see them come back from the database, then clears
 * them. The second checks the counts and the URL-encoded JSON answer card built from the chosen
 * options.
 */
package cn.galvevex.feiyuexuetang.module.examination;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.AppRunner;
import cn.galvevex.feiyuexuetang.database.DbManager;
import cn.galvevex.feiyuexuetang.database.greendao.User;
import cn.galvevex.feiyuexuetang.module.examination.session.PaperSessionImpl;
import cn.galvevex.feiyuexuetang.module.examination.model.json.AnswerCardModel;
import cn.galvevex.feiyuexuetang.module.examination.model.json.AnswerModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * An examination in progress: its answers and remaining time go through the database, and the
 * answer card reports what was chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamSessionTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts on an empty database, so progress saved by another test cannot show up
        // in a new session.
        AppRunner.freshDatabase();

        User user = new User();
        user.phoneNumber = "13800000000";
        user.password = "secret";
        user.serialNumber = "S1001";
        // The user's serialNumber comes back as the answer card's userCode, as the second test
        // checks.
        AppContext.login(user);
        // The paper file must be on disk before openExam, because loadPaper reads it from there.
        SamplePaper.download(SamplePaper.PAPER_ID, SamplePaper.KEY);
    }

    /** A session as the exam screen opens it: fetched, parsed, progress restored, answering. */
    private static PaperSessionImpl openExam() throws Exception {
        PaperSessionImpl session = new PaperSessionImpl();
        session.setMode("examination");
        session.setPaperModel(SamplePaper.model(SamplePaper.PAPER_ID, SamplePaper.KEY));
        session.loadPaper();
        session.restoreProgress();
        session.startAnswering();
        return session;
    }

    @Test
    public void progress_isSavedRestoredAndCleared() throws Exception {
        PaperSessionImpl session = openExam();
        // A session with nothing saved reports 3600, and this is the value the fresh session
        // checks against after clearing.
        assertEquals(3600, session.getElapsedTime());
        session.toggleAnswer(0, 0);
        session.toggleAnswer(2, 0);
        session.toggleAnswer(2, 2);
        session.setElapsedTime(1500);
        session.saveProgress();

        // A second session object sees the first one's answers, so the saved state is read back
        // from the database and not held in the session.
        PaperSessionImpl resumed = openExam();
        assertTrue(resumed.hasAnswer(0, 0));
        assertTrue(resumed.hasAnswer(2, 0));
        assertFalse(resumed.hasAnswer(2, 1));
        assertTrue(resumed.hasAnswer(2, 2));
        // Three toggles on two questions give a count of 2, so the count is per question and not
        // per option.
        assertEquals(2, resumed.getMarkedCount());
        assertEquals(1500, resumed.getElapsedTime());

        resumed.clearProgress();
        // Clearing deletes the stored answer rows for this paper id.
        assertTrue(DbManager.getInstance().queryExaminationAnswers(SamplePaper.PAPER_ID).isEmpty());
        PaperSessionImpl fresh = openExam();
        assertEquals(0, fresh.getMarkedCount());
        assertEquals(3600, fresh.getElapsedTime());

        // signed out: nobody's answers are read
        AppContext.logout();
        // Progress was already cleared, so this shows that a session can open with no user signed
        // in and marks nothing.
        assertEquals(0, openExam().getMarkedCount());
    }

    @Test
    public void answerCard_namesChosenOptionsAndWhetherRight() throws Exception {
        PaperSessionImpl session = openExam();
        // The first index is the position in the flattened paper order 101, 104, 102, 103, so 0 is
        // 101, 2 is 102 and 3 is 103.
        session.toggleAnswer(0, 0); // 101: Red, right
        session.toggleAnswer(2, 0); // 102: Apple without Pear, wrong
        session.toggleAnswer(3, 1); // 103: False, wrong
        session.toggleAnswer(3, 1); // 103: taken back
        session.toggleAnswer(3, 1); // 103: False again
        session.startExam();

        // One right answer (101), two wrong (102, 103) and one untouched (104), so 1 + 2 + 1
        // covers all four questions.
        assertEquals(1, session.getCompletedCount());
        assertEquals(2, session.getWrongCount());
        assertEquals(1, session.getRemainingCount());

        // The card is URL-encoded, so it is decoded as UTF-8 before Gson parses it.
        AnswerCardModel card = new Gson().fromJson(
                URLDecoder.decode(session.buildAnswerCard(), "UTF-8"), AnswerCardModel.class);
        assertEquals(AnswerCardModel.TYPE_EXAMINATION, card.getExamPaperType());
        assertEquals("S1001", card.getUserCode());
        assertEquals(SamplePaper.KEY, card.getPrivateKey());
        assertEquals(SamplePaper.PAPER_ID, card.getBookId());
        Map<Integer, AnswerModel> answers = new HashMap<>();
        for (AnswerModel answer : card.getAnswerList()) {
            answers.put(answer.getQuestionId(), answer);
        }
        // The card has four entries, so the unanswered question 104 is still listed.
        assertEquals(4, answers.size());
        assertAnswer(answers.get(101), true, true, 1011);
        assertAnswer(answers.get(102), true, false, 1021);
        assertAnswer(answers.get(103), true, false, 1032);
        assertAnswer(answers.get(104), false, false);
    }

    /**
     * With no option ids, the expected list is empty, as it is for question 104.
     */
    private static void assertAnswer(AnswerModel answer, boolean answered, boolean right, Integer... optionIds) {
        assertEquals(answered, answer.isAnswered());
        assertEquals(right, answer.isRight());
        assertEquals(Arrays.asList(optionIds), answer.getAnswerOptionArray());
    }
}
