package cn.galvevex.feiyuexuetang.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

/**
 * 考试答案 数据访问对象
 */
public class ExaminationAnswerDao extends de.a.a.a_2 {

    public static final String TABLENAME = "EXAMINATION_ANSWER";

    public ExaminationAnswerDao(de.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db) {
        String builder = "CREATE TABLE " +
                "'EXAMINATION_ANSWER' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'EXAM_PAPER_ID' INTEGER NOT NULL ," + // 1: examPaperId
                "'QUESTION_ID' INTEGER NOT NULL ," + // 2: questionId
                "'ANSWERS' TEXT," + // 3: answers
                "'USER_CODE' TEXT NOT NULL ," + // 4: userCode
                "'LAST_UPDATE' INTEGER);";
        db.execSQL(builder);
    }

    public static void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS 'EXAMINATION_ANSWER'";
        db.execSQL(sql);
    }

    @Override
    public final Object a(Cursor cursor) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final Object a(Object entity) {
        ExaminationAnswer answer = (ExaminationAnswer) entity;
        return answer != null ? answer.id : null;
    }

    @Override
    public final Object b(Cursor cursor) {
        ExaminationAnswer entity = new ExaminationAnswer(
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.getInt(1), // examPaperId
                cursor.getInt(2), // questionId
                cursor.isNull(3) ? null : cursor.getString(3), // answers
                cursor.getString(4), // userCode
                cursor.isNull(5) ? null : new Date(cursor.getLong(5)) // lastUpdate
        );
        return entity;
    }

    @Override
    protected final void a(SQLiteStatement statement, Object entity) {
        ExaminationAnswer answer = (ExaminationAnswer) entity;
        statement.clearBindings();

        Long id = answer.id;
        if (id != null) {
            statement.bindLong(1, id);
        }
        statement.bindLong(2, answer.examPaperId);
        statement.bindLong(3, answer.questionId);

        String answers = answer.answers;
        if (answers != null) {
            statement.bindString(4, answers);
        }

        statement.bindString(5, answer.userCode);

        Date lastUpdate = answer.lastUpdate;
        if (lastUpdate != null) {
            statement.bindLong(6, lastUpdate.getTime());
        }
    }

    @Override
    protected final Object a(Object entity, long rowId) {
        ((ExaminationAnswer) entity).id = rowId;
        return rowId;
    }
}
