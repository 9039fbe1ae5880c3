/*
 * Holds one paper's questions and answer state, built by loadPaper from an epub that is unzipped,
 * decrypted and parsed into a QuestionSet. Questions are reached by chapter (a name in typeNames
 * mapped to a list in questionsByType) or by a flat index running across chapters in order;
 * questionsById drives counting, persistence and the answer card. A state field gates behaviour:
 * loadPaper sets READY, startAnswering sets ANSWERING, the only state in which toggleAnswer
 * changes selections, and showResult sets SHOW_RESULT. In examination mode progress is saved to
 * and restored from the database by paper id.
 */
package cn.galvevex.feiyuexuetang.module.examination.session;

import cn.galvevex.feiyuexuetang.AppContext;
import cn.galvevex.feiyuexuetang.util.StoragePaths;
import cn.galvevex.feiyuexuetang.util.DateUtils;
import cn.galvevex.feiyuexuetang.util.FileUtil;
import cn.galvevex.feiyuexuetang.database.DbManager;
import cn.galvevex.feiyuexuetang.database.greendao.ExaminationAnswer;
import cn.galvevex.feiyuexuetang.database.greendao.ExaminationAnswerDao;
import cn.galvevex.feiyuexuetang.database.greendao.UserExaminationInfo;
import cn.galvevex.feiyuexuetang.database.greendao.UserExaminationInfoDao;
import cn.galvevex.feiyuexuetang.models.ExaminationPaperModel;
import cn.galvevex.feiyuexuetang.module.examination.exception.PaperFileException;
import cn.galvevex.feiyuexuetang.module.examination.exception.PaperParseException;
import cn.galvevex.feiyuexuetang.module.examination.parser.PaperParser;
import cn.galvevex.feiyuexuetang.module.examination.parser.ZipExtractor;
import cn.galvevex.feiyuexuetang.module.examination.model.Question;
import cn.galvevex.feiyuexuetang.module.examination.model.QuestionSet;
import cn.galvevex.feiyuexuetang.module.examination.model.json.AnswerCardModel;

import com.google.gson.Gson;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 一个新的PaperSession对象封装一套新的试卷试题状态（答题进度）
 */
public class PaperSessionImpl implements PaperSession {

    private static final String TAG = PaperSessionImpl.class.getSimpleName();
    //试卷信息
    private ExaminationPaperModel.PaperModel paperModel;

    //试题组
    private QuestionSet paper;

    //试卷资源路径
    private String unzipPath;

    // 结束时间
    private Date endTime;

    //开始时间
    private Date startTime;

    //耗时
    private long elapsedTime;

    //答卷模式 - 练习/考试
    private String mode;

    /**
     * Starts as PAPER_STATE_NULL, so restoreProgress and saveProgress do nothing until loadPaper
     * has succeeded.
     */
    private int state = PaperState.PAPER_STATE_NULL;


    @Override
    public Question getQuestion(int flatIndex) {
        return this.paper.getQuestionAt(flatIndex);
    }

    @Override
    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    @Override
    public void setPaperModel(ExaminationPaperModel.PaperModel paperModel) {
        this.paperModel = paperModel;
    }

    @Override
    public void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    public boolean isExamination() {
        // Only the exact string "examination" counts; a null or any other mode is treated as
        // practice by isPractice.
        return mode != null && mode.equals("examination");
    }

    @Override
    public boolean hasAnswer(int questionIndex, int optionIndex) {
        Question question = this.paper.getQuestionAt(questionIndex);
        // An option index at or past the end of the option list reports no answer instead of being
        // looked up.
        if (question.options.size() <= optionIndex)
            return false;
        return question.userSelection.contains(optionIndex);
    }

    @Override
    public String getPageLabel(int i) {
        // Walks the chapters in order, subtracting each chapter's size until the index falls
        // inside one. Example: chapters of 3 and 5 questions, i = 4: 4 is not below 3, so index
        // becomes 3; in the second chapter 4 - 3 = 1 is below 5, giving "2/5". An index past the
        // last question returns null.
        int index = 0;
        for (int j = 0; j < paper.typeNames.size(); j++) {
            String str = paper.typeNames.get(j);
            if (paper.questionsByType.get(str).size() > i - index)
                return (i - index + 1) + "/" + paper.questionsByType.get(str).size();
            index += paper.questionsByType.get(str).size();
        }
        return null;
    }

    @Override
    public void toggleAnswer(int questionIndex, int optionIndex) {
        // Selections change only while answering; in any other state, including after submission,
        // the call is ignored.
        if (this.state != PaperState.PAPER_STATE_ANSWERING)
            return;
        Question question = this.paper.getQuestionAt(questionIndex);
        if (question.options.size() <= optionIndex)
            return;
        // An already selected option is removed and an unselected one is added through select, so
        // repeated calls flip the option.
        if (question.userSelection.contains(optionIndex)) {
            if (question.userSelection.contains(optionIndex)) {
                question.userSelection.remove(optionIndex);
            }
        } else {
            question.select(optionIndex);
        }
    }


    @Override
    public boolean isPractice() {
        return !isExamination();
    }

    @Override
    public int getFlatIndex(int chapterIndex, int questionIndex) {
        // Sums the sizes of all chapters before chapterIndex and adds the in-chapter position;
        // with a first chapter of 3 questions, (1, 2) gives 3 + 2 = 5.
        int index = 0;
        for (int i = 0; i < chapterIndex; i++) {
            String str = paper.typeNames.get(i);
            index += paper.questionsByType.get(str).size();
        }
        return index + questionIndex;
    }

    @Override
    public long getElapsedTime() {
        return elapsedTime;
    }

    @Override
    public String getChapterName(int index) {
        return this.paper.typeNames.get(index);
    }

    @Override
    public int getQuestionCount(int chapterIndex) {
        return this.paper.questionsByType.get(getChapterName(chapterIndex)).size();
    }

    @Override
    public Question getQuestionAt(int chapterIndex, int questionIndex) {
        String chapterName = this.paper.typeNames.get(chapterIndex);
        return this.paper.questionsByType.get(chapterName).get(questionIndex);
    }

    @Override
    public void loadPaper() throws PaperParseException {
        // The parser gets a fresh QuestionSet to fill, and both the epub file and the unzip
        // directory are named by its paperId.
        PaperParser mPaperParser = new PaperParser(this.paperModel);
        try {
            mPaperParser.paper = new QuestionSet();
            // epub path
            String epubPath = StoragePaths.getTestPaperDownloadDir() + mPaperParser.paperId + ".epub";
            String unzipDir = StoragePaths.getTestPaperUnzipDir() + mPaperParser.paperId + "/";
            if (!FileUtil.exists(epubPath)) {
                mPaperParser.basePath = null;
                throw new PaperFileException("epub file doesn't exists: " + epubPath);
            }
            // Any earlier extraction is deleted first so stale files from a previous unzip cannot
            // mix with the new one.
            if (FileUtil.exists(unzipDir)) {
                FileUtil.deleteRecursively(new File(unzipDir));
            }
            File localFile = new File(unzipDir);
            if (!localFile.exists()) {
                localFile.mkdirs();
            }
            //unzip
            if (!ZipExtractor.getInstance().unzip(epubPath, unzipDir)) {
                mPaperParser.basePath = null;
                throw new PaperFileException("unzip file failed: " + epubPath);
            }
            mPaperParser.basePath = unzipDir;
            // The ncx file found in the extracted tree is decrypted and drives parseNcx; an empty
            // decryption result is rejected before parsing.
            String ncxPath = mPaperParser.findNcxFile();
            if (ncxPath == null)
                throw new PaperParseException("Paper parse failed, ncx file path is null");
            String ncxContent = mPaperParser.decrypt(ncxPath);
            if (ncxContent.isEmpty()){
                mPaperParser.basePath = null;
                throw new PaperParseException(
                        "content of Ncx File - " + ncxPath +
                                " is empty, may be wrong encrypt key");
            }
            mPaperParser.parseNcx(ncxContent);
            // Session fields are assigned only after parsing succeeds, so a failed load leaves the
            // previous paper, path and state as they were.
            this.paper = mPaperParser.paper;
            this.unzipPath = mPaperParser.basePath;
            this.state = PaperState.PAPER_STATE_READY;
            return;
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            throw new PaperParseException("解析试卷失败");
        }
    }


    @Override
    public int getTotalQuestions() {
        return this.paper.getQuestionCount();
    }

    @Override
    public int getAnsweredCount(int chapterIndex) {
        int index = 0;
        // A question counts as answered once it has at least one selected option, whether right or
        // wrong.
        for (Question question : paper.questionsByType.get(getChapterName(chapterIndex)))
            index = question.userSelection.size() > 0 ? index + 1 : index;
        return index;
    }

    @Override
    public int getChapterCount() {
        return this.paper.typeNames.size();
    }

    @Override
    public int getCompletedCount() {
        int index = 0;
        // Counts only questions whose isAllCorrect returns true, across all chapters.
        for (Question question : this.paper.questionsById.values())
            index = question.isAllCorrect() ? index + 1 : index;
        return index;
    }

    @Override
    public ExaminationPaperModel.PaperModel getPaperModel() {
        return this.paperModel;
    }

    @Override
    public boolean isAllAnswered() {
        // True when the paper's question count equals the number of questions with a selection
        // summed over every chapter.
        int totalQuestions = getTotalQuestions();
        int totalAnswered = 0;
        for (int i = 0; i < this.paper.typeNames.size(); i++) {
            totalAnswered += this.getAnsweredCount(i);
        }
        return totalQuestions == totalAnswered;
    }


    @Override
    public void startExam() {
        // Stamps endTime, later written as the answer card's end time, and moves to the submitted
        // state, in which toggleAnswer ignores changes.
        this.endTime = new Date();
        this.state = PaperState.PAPER_STATE_ANSWER_SUBMITED;
    }

    @Override
    public void restoreProgress() {

        // Nothing is restored before a paper is loaded, in practice mode, or once results are
        // shown.
        if (this.state == PaperState.PAPER_STATE_NULL || isPractice() || this.state == PaperState.PAPER_STATE_SHOW_RESULT)
            return;
        // The countdown starts from the paper's full duration and is replaced by the stored
        // countdown when a saved record exists. Saved answers are then reapplied by question id;
        // ids not present in the paper are skipped.
        this.elapsedTime = this.paperModel.getDuration();

        DbManager manager = DbManager.getInstance();
        UserExaminationInfo userExaminationInfo = manager.queryUserExaminationInfo(paperModel.getId());

        if (userExaminationInfo != null)
            this.elapsedTime = userExaminationInfo.lastCountDownValue;

        for (ExaminationAnswer examinationAnswer : manager.queryExaminationAnswers(paperModel.getId())) {
            Question question = this.paper.questionsById.get(examinationAnswer.questionId);
            if (question != null)
                question.selectByCodes(examinationAnswer.answers);
        }
    }

    @Override
    public void saveProgress() {
        // Practice sessions and sessions with no loaded paper keep nothing; once results are
        // shown, stored progress is deleted instead of saved.
        if (this.state == PaperState.PAPER_STATE_NULL || isPractice())
            return;
        if (this.state == PaperState.PAPER_STATE_SHOW_RESULT) {
            clearProgress();
            return;
        }
        if (paperModel == null || paper == null) {
            return;
        }
        // Old rows are cleared first because every question's answer is inserted as a new row
        // below; without this each save would add another copy per question.
        clearProgress();
        DbManager dbManager = DbManager.getInstance();
        Integer examinationId = paperModel.getExamination().getExaminationId();
        Integer paperId = paperModel.getId();
        long duration = elapsedTime;

        /**
         * 保存答题试卷信息
         */
        UserExaminationInfo userExaminationInfo = dbManager.queryUserExaminationInfo(paperId);
        // A new info row is inserted when none is found; the update that follows runs in both
        // cases so an existing row also takes the current countdown.
        if (userExaminationInfo == null) {

            userExaminationInfo = new UserExaminationInfo();
            userExaminationInfo.examinationId = (examinationId);
            userExaminationInfo.examPaperId = (paperId);
            userExaminationInfo.userCode = (AppContext.getUserCode());
            userExaminationInfo.lastCountDownValue = (duration);
            userExaminationInfo.lastUpdate = (new Date());
            dbManager.daoSession.userExaminationInfoDao.insert(userExaminationInfo);
        }
        userExaminationInfo.lastCountDownValue = (duration);
        dbManager.daoSession.userExaminationInfoDao.update(userExaminationInfo);
        /**
         * 保存试卷答卷进度
         */
        Iterator<Question> iterator = this.paper.questionsById.values().iterator();
        // Writes one ExaminationAnswer per question, including questions with no selection,
        // storing the selection as the string from getSelectionString.
        while (iterator.hasNext()) {
            Question question = iterator.next();
            DbManager answerManager = DbManager.getInstance();
            Integer answerPaperId = paperModel.getId();
            int questionId = question.id;
            String answerCodes = question.getSelectionString();
            ExaminationAnswerDao examinationAnswerDao = answerManager.daoSession.examinationAnswerDao;
            ExaminationAnswer examinationAnswer = new ExaminationAnswer();
            examinationAnswer.userCode = AppContext.getUserCode();
            examinationAnswer.examPaperId = answerPaperId;
            examinationAnswer.answers = answerCodes;
            examinationAnswer.questionId = questionId;
            examinationAnswer.lastUpdate = new Date();
            examinationAnswerDao.insert(examinationAnswer);
        }
    }

    @Override
    public void clearProgress() {
        // Deletes only for examination sessions with a loaded paper; info rows are matched by
        // paper id together with the current user code.
        if (isPractice() || this.paperModel == null || paper == null) {
            return;
        }
        DbManager dbManager = DbManager.getInstance();
        Integer paperId = this.paperModel.getId();

        /**
         * 删除试卷信息
         */
        UserExaminationInfoDao userExaminationInfoDao = dbManager.daoSession.userExaminationInfoDao;
        userExaminationInfoDao.deleteInTx(QueryBuilder.internalCreate(userExaminationInfoDao)
                .where(UserExaminationInfoDao.Properties.examPaperIdProperty.eq(paperId),
                        UserExaminationInfoDao.Properties.userCodeProperty.eq(AppContext.getUserCode()))
                .build().list());

        /**
         * 删除试卷答题进度
         */
        List<ExaminationAnswer> answerList = dbManager.queryExaminationAnswers(paperId);
        dbManager.daoSession.examinationAnswerDao.deleteInTx(answerList);
    }

    @Override
    public void startAnswering() {
        // Records the start time used in the answer card and enables toggleAnswer.
        this.startTime = new Date();
        this.state = PaperState.PAPER_STATE_ANSWERING;
    }

    @Override
    public boolean isAnswering() {
        return this.state == PaperState.PAPER_STATE_ANSWERING;
    }

    @Override
    public String buildAnswerCard() {
        // Builds the submission from the paper's key and id, both timestamps, the user code and
        // one answer model per question, then serializes it with Gson and URL-encodes it as UTF-8.
        AnswerCardModel answerCardModel = new AnswerCardModel();
        answerCardModel.setPrivateKey(paperModel.getPrivateKey());
        answerCardModel.setBookId(Integer.parseInt(paperModel.getId().toString()));
        answerCardModel.setExam_begin_time(DateUtils.format(startTime));
        answerCardModel.setExam_end_time(DateUtils.format(endTime));
        answerCardModel.setHaveImageZip(false);
        answerCardModel.setSubmit(true);
        answerCardModel.setUserCode(AppContext.getUserCode());
        answerCardModel.setAnswerList(new ArrayList<>());
        // Exam paper type is 0 for examination mode and 1 for practice.
        answerCardModel.setExamPaperType(isExamination() ? 0 : 1);
        Iterator<Question> iterator = this.paper.questionsById.values().iterator();
        while (iterator.hasNext()) {
            answerCardModel.getAnswerList().add(iterator.next().toAnswerModel());
        }
        // On an exception the error is printed and whatever answerString holds is returned: null
        // if toJson failed, the unencoded JSON if only encoding failed.
        String answerString = null;
        try {
            answerString = new Gson().toJson(answerCardModel);
            answerString = URLEncoder.encode(answerString, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

        return answerString;
    }

    @Override
    public String getUnzipPath() {
        return unzipPath;
    }

    @Override
    public void pause() {
        // Sets the same submitted state that startExam uses, so toggleAnswer stops accepting
        // changes.
        this.state = PaperState.PAPER_STATE_ANSWER_SUBMITED;
    }

    @Override
    public boolean isPaused() {
        // Reports true only for SHOW_RESULT, the state set by showResult.
        return this.state == PaperState.PAPER_STATE_SHOW_RESULT;
    }

    @Override
    public void stopExam() {
        // In the submitting state toggleAnswer ignores changes, while saveProgress and
        // restoreProgress still run in examination mode.
        this.state = PaperState.PAPER_STATE_SUBMITING;
    }

    @Override
    public void showResult() {
        this.state = PaperState.PAPER_STATE_SHOW_RESULT;
    }

    @Override
    public int getMarkedCount() {
        int index = 0;
        // A question is marked when hasSelection is true; getRemainingCount subtracts this count
        // from the total.
        for (Question question : this.paper.questionsById.values())
            index = question.hasSelection() ? index + 1 : index;
        return index;
    }

    @Override
    public int getWrongCount() {
        int index = 0;
        // Counts only questions that have a selection and are not all correct, so unanswered
        // questions are never counted as wrong.
        for (Question question : this.paper.questionsById.values())
            if (question.hasSelection()) {
                if (!question.isAllCorrect())
                    index++;
            }
        return index;
    }

    @Override
    public int getRemainingCount() {
        // Example: 20 questions with 15 marked leaves 5 remaining.
        return getTotalQuestions() - getMarkedCount();
    }

}
