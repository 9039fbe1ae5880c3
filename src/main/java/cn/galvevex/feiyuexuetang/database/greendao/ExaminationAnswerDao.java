/*
 * Maps ExaminationAnswer entities, one saved answer per question of an exam paper for a user, to
 * and from the EXAMINATION_ANSWER table. Properties ordinals, the createTable column order, the
 * cursor offsets in readEntity and the bind indexes (ordinal plus one) in bindValues must stay
 * aligned. DbManager reads these rows by EXAM_PAPER_ID and USER_CODE through the Properties
 * defined here.
 */
package cn.galvevex.feiyuexuetang.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * 考试答案 数据访问对象
 */
public class ExaminationAnswerDao extends AbstractDao<ExaminationAnswer, Long> {

    public static final String TABLENAME = "EXAMINATION_ANSWER";

    /**
     * examPaperId and questionId are declared with Integer.TYPE, meaning primitive int fields.
     * That is why their columns are NOT NULL and no null checks are made for them below.
     */
    public static class Properties {
        public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public static final Property examPaperIdProperty = new Property(1, Integer.TYPE, "examPaperId", false, "EXAM_PAPER_ID");
        public static final Property questionIdProperty = new Property(2, Integer.TYPE, "questionId", false, "QUESTION_ID");
        public static final Property answersProperty = new Property(3, String.class, "answers", false, "ANSWERS");
        public static final Property userCodeProperty = new Property(4, String.class, "userCode", false, "USER_CODE");
        public static final Property lastUpdateProperty = new Property(5, Date.class, "lastUpdate", false, "LAST_UPDATE");
    }

    public ExaminationAnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fails if the table already exists. The NOT NULL columns match the fields that bindValues
     * always binds: both ids and USER_CODE.
     */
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
        // Does nothing when the table is absent.
        String sql = "DROP TABLE IF EXISTS 'EXAMINATION_ANSWER'";
        db.execSQL(sql);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The key column is the first of this entity's columns in the cursor, at offset + 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public final Long getKey(ExaminationAnswer entity) {
        // Null for a null entity and for one not yet inserted.
        return entity != null ? entity.id : null;
    }

    @Override
    public final ExaminationAnswer readEntity(Cursor cursor, int offset) {
        // Only id, answers and lastUpdate can be NULL. The int columns are read with getInt
        // directly, which would turn a stray NULL into 0.
        ExaminationAnswer entity = new ExaminationAnswer(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // examPaperId
                cursor.getInt(offset + 2), // questionId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answers
                cursor.getString(offset + 4), // userCode
                cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)) // lastUpdate
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, ExaminationAnswer entity, int offset) {
        // Overwrites every field of the given instance, following the same layout as the
        // constructor path.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0); // id
        entity.examPaperId = cursor.getInt(offset + 1); // examPaperId
        entity.questionId = cursor.getInt(offset + 2); // questionId
        entity.answers = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3); // answers
        entity.userCode = cursor.getString(offset + 4); // userCode
        entity.lastUpdate = cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)); // lastUpdate
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, ExaminationAnswer entity) {
        // The statement is reused between rows. Clearing it ensures that answers or lastUpdate
        // left unbound become NULL rather than the previous row's values.
        statement.clearBindings();

        Long id = entity.id;
        if (id != null) {
            statement.bindLong(1, id);
        }
        // Bound unconditionally because these are primitives and can never be null.
        statement.bindLong(2, entity.examPaperId);
        statement.bindLong(3, entity.questionId);

        String answers = entity.answers;
        if (answers != null) {
            statement.bindString(4, answers);
        }

        // userCode must not be null, since bindString throws IllegalArgumentException for null.
        statement.bindString(5, entity.userCode);

        Date lastUpdate = entity.lastUpdate;
        if (lastUpdate != null) {
            // The Date goes in as epoch milliseconds from getTime().
            statement.bindLong(6, lastUpdate.getTime());
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(ExaminationAnswer entity, long rowId) {
        // Copies the rowid SQLite generated into the entity so it now has its key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
