/*
 * Loads a paper through loadPaper and checks the result, which comes from a zip on disk unzipped,
 * decrypted with the paper's key and parsed. One test uses the shared sample paper and reads the
 * chapters and questions the session builds from it. Another builds a small paper with PaperZip to
 * cover a video element in place of a comment. Two more check that a missing file and a wrong key
 * both end in PaperParseException.
 */
package cn.galvevex.feiyuexuetang.module.examination;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import cn.galvevex.feiyuexuetang.module.examination.exception.PaperParseException;
import cn.galvevex.feiyuexuetang.module.examination.session.PaperSessionImpl;
import cn.galvevex.feiyuexuetang.module.examination.model.Question;
import cn.galvevex.feiyuexuetang.module.examination.model.QuestionType;
import cn.galvevex.feiyuexuetang.util.StoragePaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * loadPaper: the downloaded zip is unzipped, decrypted with the paper's key and parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperLoadingTest {
    /**
     * A new session is created before each test, so none of them share loaded state.
     */
    private PaperSessionImpl session;

    @Before
    public void setUp() {
        session = new PaperSessionImpl();
        session.setMode("self_test");
    }

    @Test
    public void loadPaper_groupsQuestionsByTypeWithOptionsAndAnswers() throws Exception {
        SamplePaper.download(SamplePaper.PAPER_ID, SamplePaper.KEY);
        session.setPaperModel(SamplePaper.model(SamplePaper.PAPER_ID, SamplePaper.KEY));

        session.loadPaper();

        assertEquals(4, session.getTotalQuestions());
        assertEquals(3, session.getChapterCount());
        assertEquals("单选题", session.getChapterName(0));
        assertEquals("多选题", session.getChapterName(1));
        assertEquals("判断题", session.getChapterName(2));
        assertEquals(2, session.getQuestionCount(0));
        assertEquals(101, session.getQuestionAt(0, 0).id);
        assertEquals(104, session.getQuestionAt(0, 1).id);
        // Flat index 1 is 104, the second of chapter 0's two questions, which gives the label 2/2.
        assertEquals("2/2", session.getPageLabel(1));

        // Chapter 1, position 0 comes after chapter 0's two questions, so it maps to flat index 2,
        // which is question 102.
        Question multi = session.getQuestion(session.getFlatIndex(1, 0));
        assertEquals(102, multi.id);
        assertEquals(QuestionType.MULTI_CHOICE, multi.getQuestionType());
        assertEquals("Which are fruits?", multi.content);
        assertEquals(3, multi.options.size());
        assertEquals(1023, multi.options.get(2).id);
        // The option's name number 3 is shown as the letter C.
        assertEquals("C", multi.options.get(2).getLetter());
        assertEquals("Pear", multi.options.get(2).content);
        // The correct flags follow each option's isAnswer value.
        assertTrue(multi.options.get(0).correct);
        assertFalse(multi.options.get(1).correct);
        assertTrue(multi.options.get(2).correct);

        Question trueOrFalse = session.getQuestionAt(2, 0);
        assertEquals(QuestionType.TRUE_OR_FALSE, trueOrFalse.getQuestionType());
        // The extracted question files stay under getUnzipPath after loading.
        assertTrue(new File(session.getUnzipPath(), "q103.xml").exists());
    }

    @Test
    public void loadPaper_questionWithVideoAndWithoutComment() throws Exception {
        // The question's comment element is replaced with a video element, so remark has nothing
        // to read.
        new PaperZip("Short paper")
                .add("q201.xml", PaperZip.question(201, "02", "Ice is cold.",
                        PaperZip.option(2011, 1, true, "True"), PaperZip.option(2012, 2, false, "False"))
                        .replaceFirst("<comment>.*</comment>", "<video src=\"ice.png\">Ice melts at 0 degrees.</video>"))
                .writeTo(new File(StoragePaths.getTestPaperDownloadDir() + "10.epub"), SamplePaper.KEY);
        session.setPaperModel(SamplePaper.model(10, SamplePaper.KEY));

        session.loadPaper();

        Question question = session.getQuestionAt(0, 0);
        assertEquals("Ice is cold.", question.content);
        // Without a comment element, remark stays null. The video's src fills imageUrl and its
        // text fills analysis.
        assertNull(question.remark);
        assertEquals("ice.png", question.imageUrl);
        assertEquals("Ice melts at 0 degrees.", question.analysis);
    }

    @Test
    public void loadPaper_withoutDownloadedFile_fails() {
        // Nothing was written for paper 8, so the load has no file to read.
        session.setPaperModel(SamplePaper.model(8, SamplePaper.KEY));
        assertLoadFails();
    }

    @Test
    public void loadPaper_withWrongKey_fails() throws Exception {
        SamplePaper.download(9, SamplePaper.KEY);
        // The file was encrypted with KEY but is opened with a different 16-character key, so
        // loading must fail and not return a paper.
        session.setPaperModel(SamplePaper.model(9, "another16charKey"));
        assertLoadFails();
    }

    /**
     * Only PaperParseException is caught, so any other exception escapes and fails the test, and a
     * load that succeeds reaches fail.
     */
    private void assertLoadFails() {
        try {
            session.loadPaper();
            fail("PaperParseException expected");
        } catch (PaperParseException expected) {
        }
    }
}
