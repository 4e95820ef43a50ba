/*
 * Maps BilTaskRsltSS objects to the BIL_TASK_RSLT_SS SQLite table through greenDAO's AbstractDao,
 * but with no primary key: the key type is Void and every key method returns null or false. Ten
 * text columns are kept in the same order across the Property ordinals 0 to 9, the column list in
 * createTable, the 1-based bind positions and the offset-based cursor reads. Rows are written by
 * bindValues and read back by the two readEntity methods; since nothing identifies a row, the
 * key-based paths of the superclass have no key to work with.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BilTaskRsltSS;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Void as the key type means any call on this DAO that asks for an entity's key receives null.
 */
public class BilTaskRsltSSDao extends AbstractDao<BilTaskRsltSS, Void> {

    public static final String TABLENAME = "BIL_TASK_RSLT_SS";

    /**
     * Properties of entity BilTaskRsltSS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false flag makes id an ordinary column here, with no primary key or uniqueness
         * behind it.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Empid = new Property(1, String.class, "empid", false, "EMPID");
        public final static Property Taskrsltsteptimeid = new Property(2, String.class, "taskrsltsteptimeid", false, "TASKRSLTSTEPTIMEID");
        public final static Property Prjid = new Property(3, String.class, "prjid", false, "PRJID");
        public final static Property Taskrsltid = new Property(4, String.class, "taskrsltid", false, "TASKRSLTID");
        public final static Property Times = new Property(5, String.class, "times", false, "TIMES");
        public final static Property Score = new Property(6, String.class, "score", false, "SCORE");
        public final static Property Scoreexp = new Property(7, String.class, "scoreexp", false, "SCOREEXP");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property Outputflag = new Property(9, String.class, "outputflag", false, "OUTPUTFLAG");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session passed on.
     */
    public BilTaskRsltSSDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO and passes the DaoSession on to AbstractDao.
     */
    public BilTaskRsltSSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adding IF NOT EXISTS turns the call into a no-op when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY and no NOT NULL: every column, ID included, accepts NULL, and two rows
        // may be identical in every column.
        db.execSQL("CREATE TABLE " + constraint + "\"BIL_TASK_RSLT_SS\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"EMPID\" TEXT," + // 1: empid
                "\"TASKRSLTSTEPTIMEID\" TEXT," + // 2: taskrsltsteptimeid
                "\"PRJID\" TEXT," + // 3: prjid
                "\"TASKRSLTID\" TEXT," + // 4: taskrsltid
                "\"TIMES\" TEXT," + // 5: times
                "\"SCORE\" TEXT," + // 6: score
                "\"SCOREEXP\" TEXT," + // 7: scoreexp
                "\"REMARK\" TEXT," + // 8: remark
                "\"OUTPUTFLAG\" TEXT);"); // 9: outputflag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIL_TASK_RSLT_SS\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused statement for the Database wrapper; parameter n takes property ordinal n - 1,
     * so outputflag, ordinal 9, goes to parameter 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BilTaskRsltSS entity) {
        // Clearing first stops a field that is null in this entity from inheriting the value bound
        // for the previous one; unbound parameters go in as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String taskrsltsteptimeid = entity.getTaskrsltsteptimeid();
        if (taskrsltsteptimeid != null) {
            stmt.bindString(3, taskrsltsteptimeid);
        }
 
        String prjid = entity.getPrjid();
        if (prjid != null) {
            stmt.bindString(4, prjid);
        }
 
        String taskrsltid = entity.getTaskrsltid();
        if (taskrsltid != null) {
            stmt.bindString(5, taskrsltid);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(6, times);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(7, score);
        }
 
        String scoreexp = entity.getScoreexp();
        if (scoreexp != null) {
            stmt.bindString(8, scoreexp);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        String outputflag = entity.getOutputflag();
        if (outputflag != null) {
            stmt.bindString(10, outputflag);
        }
    }

    /**
     * Counterpart of the overload above for an Android SQLiteStatement; both must bind the same
     * fields to the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BilTaskRsltSS entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String taskrsltsteptimeid = entity.getTaskrsltsteptimeid();
        if (taskrsltsteptimeid != null) {
            stmt.bindString(3, taskrsltsteptimeid);
        }
 
        String prjid = entity.getPrjid();
        if (prjid != null) {
            stmt.bindString(4, prjid);
        }
 
        String taskrsltid = entity.getTaskrsltid();
        if (taskrsltid != null) {
            stmt.bindString(5, taskrsltid);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(6, times);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(7, score);
        }
 
        String scoreexp = entity.getScoreexp();
        if (scoreexp != null) {
            stmt.bindString(8, scoreexp);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        String outputflag = entity.getOutputflag();
        if (outputflag != null) {
            stmt.bindString(10, outputflag);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so the cursor is not touched and the key is
        // always null.
        return null;
    }    

    /**
     * Reads column offset + i into constructor argument i; with offset 0, remark comes from column
     * 8 and outputflag from column 9.
     */
    @Override
    public BilTaskRsltSS readEntity(Cursor cursor, int offset) {
        BilTaskRsltSS entity = new BilTaskRsltSS( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taskrsltsteptimeid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // prjid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // taskrsltid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // times
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // score
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // scoreexp
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // outputflag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BilTaskRsltSS entity, int offset) {
        // Overwrites all ten fields in place, turning SQL NULL into a null field instead of
        // keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskrsltsteptimeid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrjid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskrsltid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScore(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScoreexp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOutputflag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * The SQLite rowId is dropped because no entity field stores a key; the entity is left
     * unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(BilTaskRsltSS entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
     
    /**
     * Returns null for every entity, a null one included, so nothing can be looked up or matched
     * by key.
     */
    @Override
    public Void getKey(BilTaskRsltSS entity) {
        return null;
    }

    /**
     * Always false, so the entity counts as having no key whether or not its id field is set.
     */
    @Override
    public boolean hasKey(BilTaskRsltSS entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
