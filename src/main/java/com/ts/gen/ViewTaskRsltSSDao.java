/*
 * Persists ViewTaskRsltSS objects in a twelve-column SQLite table whose columns are all nullable
 * TEXT, using greenDAO's AbstractDao with a Void key since no property carries the primary-key
 * flag, including the one named Id. createTable and dropTable build and remove the table; the two
 * bindValues overloads copy the twelve getters into prepared-statement parameters, and the two
 * readEntity overloads rebuild an entity from twelve consecutive cursor columns. Every method
 * depends on the same position scheme: property ordinal n maps to cursor column offset + n and to
 * statement parameter n + 1. Because that order is repeated by hand in six places, a column change
 * has to be made identically in the Properties list, the CREATE TABLE string, both binders and
 * both readers.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.ViewTaskRsltSS;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VIEW_TASK_RSLT_SS".
*/
public class ViewTaskRsltSSDao extends AbstractDao<ViewTaskRsltSS, Void> {

    /**
     * Must stay identical to the quoted name inside the CREATE and DROP statements.
     */
    public static final String TABLENAME = "VIEW_TASK_RSLT_SS";

    /**
     * Properties of entity ViewTaskRsltSS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Despite its name, Id has the primary-key flag false, so it is an ordinary nullable TEXT
         * column and the DAO's key type stays Void.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Empid = new Property(1, String.class, "empid", false, "EMPID");
        public final static Property Steptimeid = new Property(2, String.class, "steptimeid", false, "STEPTIMEID");
        public final static Property Rowno = new Property(3, String.class, "rowno", false, "ROWNO");
        public final static Property Taskrsltsteptimeid = new Property(4, String.class, "taskrsltsteptimeid", false, "TASKRSLTSTEPTIMEID");
        public final static Property Prjid = new Property(5, String.class, "prjid", false, "PRJID");
        public final static Property Taskrsltid = new Property(6, String.class, "taskrsltid", false, "TASKRSLTID");
        public final static Property Times = new Property(7, String.class, "times", false, "TIMES");
        public final static Property Score = new Property(8, String.class, "score", false, "SCORE");
        public final static Property Scoreexp = new Property(9, String.class, "scoreexp", false, "SCOREEXP");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        /**
         * Outputflag is ordinal 11, the last of twelve; it binds to parameter 12 and reads from
         * cursor column offset + 11.
         */
        public final static Property Outputflag = new Property(11, String.class, "outputflag", false, "OUTPUTFLAG");
    }


    /**
     * Both constructors delegate entirely to AbstractDao; this class holds no fields.
     */
    public ViewTaskRsltSSDao(DaoConfig config) {
        super(config);
    }
    
    public ViewTaskRsltSSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True yields CREATE TABLE IF NOT EXISTS so a second call on an existing schema is a no-op
        // rather than an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIEW_TASK_RSLT_SS\" (" +
                "\"ID\" TEXT," + // 0: id
                "\"EMPID\" TEXT," + // 1: empid
                "\"STEPTIMEID\" TEXT," + // 2: steptimeid
                "\"ROWNO\" TEXT," + // 3: rowno
                "\"TASKRSLTSTEPTIMEID\" TEXT," + // 4: taskrsltsteptimeid
                "\"PRJID\" TEXT," + // 5: prjid
                "\"TASKRSLTID\" TEXT," + // 6: taskrsltid
                "\"TIMES\" TEXT," + // 7: times
                "\"SCORE\" TEXT," + // 8: score
                "\"SCOREEXP\" TEXT," + // 9: scoreexp
                "\"REMARK\" TEXT," + // 10: remark
                "\"OUTPUTFLAG\" TEXT);"); // 11: outputflag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // True yields DROP TABLE IF EXISTS so a missing table does not make the call fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIEW_TASK_RSLT_SS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ViewTaskRsltSS entity) {
        // Null fields are skipped instead of bound, so clearing first is what leaves them NULL; a
        // reused statement would otherwise keep the previous entity's values in those parameters.
        stmt.clearBindings();
 
        // Parameters are 1-based and ordinals 0-based, so id at ordinal 0 binds to parameter 1,
        // and each later field is one higher.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String steptimeid = entity.getSteptimeid();
        if (steptimeid != null) {
            stmt.bindString(3, steptimeid);
        }
 
        String rowno = entity.getRowno();
        if (rowno != null) {
            stmt.bindString(4, rowno);
        }
 
        String taskrsltsteptimeid = entity.getTaskrsltsteptimeid();
        if (taskrsltsteptimeid != null) {
            stmt.bindString(5, taskrsltsteptimeid);
        }
 
        String prjid = entity.getPrjid();
        if (prjid != null) {
            stmt.bindString(6, prjid);
        }
 
        String taskrsltid = entity.getTaskrsltid();
        if (taskrsltid != null) {
            stmt.bindString(7, taskrsltid);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(8, times);
        }
 
        // Score is ordinal 8, so it goes to parameter 9; the value is bound as text like every
        // other column here.
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(9, score);
        }
 
        String scoreexp = entity.getScoreexp();
        if (scoreexp != null) {
            stmt.bindString(10, scoreexp);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        // Last field: ordinal 11 becomes parameter 12, which must equal the number of columns in
        // the CREATE TABLE string.
        String outputflag = entity.getOutputflag();
        if (outputflag != null) {
            stmt.bindString(12, outputflag);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement type; both must list
     * the same fields with the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ViewTaskRsltSS entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String steptimeid = entity.getSteptimeid();
        if (steptimeid != null) {
            stmt.bindString(3, steptimeid);
        }
 
        String rowno = entity.getRowno();
        if (rowno != null) {
            stmt.bindString(4, rowno);
        }
 
        String taskrsltsteptimeid = entity.getTaskrsltsteptimeid();
        if (taskrsltsteptimeid != null) {
            stmt.bindString(5, taskrsltsteptimeid);
        }
 
        String prjid = entity.getPrjid();
        if (prjid != null) {
            stmt.bindString(6, prjid);
        }
 
        String taskrsltid = entity.getTaskrsltid();
        if (taskrsltid != null) {
            stmt.bindString(7, taskrsltid);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(8, times);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(9, score);
        }
 
        String scoreexp = entity.getScoreexp();
        if (scoreexp != null) {
            stmt.bindString(10, scoreexp);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        String outputflag = entity.getOutputflag();
        if (outputflag != null) {
            stmt.bindString(12, outputflag);
        }
    }

    /**
     * There is no key column, so each row yields a null key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ViewTaskRsltSS readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset through offset + 11; for example, with offset 3,
        // id comes from column 3, score from column 11 and outputflag from column 14. SQL NULL
        // values are passed to the constructor as null.
        ViewTaskRsltSS entity = new ViewTaskRsltSS(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // steptimeid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rowno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // taskrsltsteptimeid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // prjid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // taskrsltid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // times
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // score
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // scoreexp
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // outputflag
        );
        // The constructor argument order must match the Properties ordinals, since the values are
        // passed by position.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ViewTaskRsltSS entity, int offset) {
        // Fills an existing instance through its setters, using the same offsets as the
        // constructing overload so both readers yield equal field values for a row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSteptimeid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRowno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskrsltsteptimeid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrjid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskrsltid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimes(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setScore(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setScoreexp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Final column at offset + 11; a cursor with fewer than offset + 12 columns cannot supply
        // it.
        entity.setOutputflag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ViewTaskRsltSS entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ViewTaskRsltSS entity) {
        // The entity has no key property, so null is returned for every instance.
        return null;
    }

    /**
     * Reports that no entity has a key, in line with getKey returning null.
     */
    @Override
    public boolean hasKey(ViewTaskRsltSS entity) {
        return false;
    }

    /**
     * True, matching the setters that the in-place readEntity overload relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
