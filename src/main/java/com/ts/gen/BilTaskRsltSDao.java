/*
 * Maps BilTaskRsltS objects to rows of the BIL_TASK_RSLT_S SQLite table through greenDAO's
 * AbstractDao, with the text column ID as the key. Nineteen text columns are described three times
 * in lockstep: as Property ordinals 0 to 18, as the column list in createTable, and as the
 * parameter and cursor positions used by the bind and read methods. Writes go from the entity
 * through bindValues into a prepared statement, and reads go from a cursor through readEntity into
 * a new or reused entity. Adding, removing or reordering a column means changing all of these
 * places in the same order.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BilTaskRsltS;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument String is the key type, so getKey, readKey and updateKeyAfterInsert all
 * work with the entity's id text.
 */
public class BilTaskRsltSDao extends AbstractDao<BilTaskRsltS, String> {

    /**
     * The same table name is written literally into the SQL of createTable and dropTable, so the
     * three must stay equal.
     */
    public static final String TABLENAME = "BIL_TASK_RSLT_S";

    /**
     * Properties of entity BilTaskRsltS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must match the first column in createTable, cursor position offset + 0 and
         * bind index 1; the true flag marks this property as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Empid = new Property(1, String.class, "empid", false, "EMPID");
        public final static Property Taskrsltid = new Property(2, String.class, "taskrsltid", false, "TASKRSLTID");
        public final static Property Stepid = new Property(3, String.class, "stepid", false, "STEPID");
        public final static Property Times = new Property(4, String.class, "times", false, "TIMES");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Taskstartdate = new Property(6, String.class, "taskstartdate", false, "TASKSTARTDATE");
        public final static Property Taskenddate = new Property(7, String.class, "taskenddate", false, "TASKENDDATE");
        public final static Property Inspdatetime = new Property(8, String.class, "inspdatetime", false, "INSPDATETIME");
        public final static Property Inspuserid = new Property(9, String.class, "inspuserid", false, "INSPUSERID");
        public final static Property Score = new Property(10, String.class, "score", false, "SCORE");
        public final static Property Updatetime = new Property(11, String.class, "updatetime", false, "UPDATETIME");
        public final static Property Upflag = new Property(12, String.class, "upflag", false, "UPFLAG");
        public final static Property Lstiareaid = new Property(13, String.class, "lstiareaid", false, "LSTIAREAID");
        public final static Property Lstiareaiddate = new Property(14, String.class, "lstiareaiddate", false, "LSTIAREAIDDATE");
        public final static Property Offlineflag = new Property(15, String.class, "offlineflag", false, "OFFLINEFLAG");
        public final static Property Tempflag = new Property(16, String.class, "tempflag", false, "TEMPFLAG");
        public final static Property Makeupflag = new Property(17, String.class, "makeupflag", false, "MAKEUPFLAG");
        /**
         * The property name viewFlag maps to column VIEW_FLAG, with an underscore unlike the other
         * columns, so queries should use this Property rather than a hand-written column name.
         */
        public final static Property ViewFlag = new Property(18, String.class, "viewFlag", false, "VIEW_FLAG");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session passed on to AbstractDao.
     */
    public BilTaskRsltSDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO and passes the DaoSession on to AbstractDao along with the config.
     */
    public BilTaskRsltSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL and PRIMARY KEY; every other column is nullable TEXT, so a row may
        // carry nulls in all of them, while inserting a second row with an ID already present
        // fails on the key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"BIL_TASK_RSLT_S\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EMPID\" TEXT," + // 1: empid
                "\"TASKRSLTID\" TEXT," + // 2: taskrsltid
                "\"STEPID\" TEXT," + // 3: stepid
                "\"TIMES\" TEXT," + // 4: times
                "\"STATUS\" TEXT," + // 5: status
                "\"TASKSTARTDATE\" TEXT," + // 6: taskstartdate
                "\"TASKENDDATE\" TEXT," + // 7: taskenddate
                "\"INSPDATETIME\" TEXT," + // 8: inspdatetime
                "\"INSPUSERID\" TEXT," + // 9: inspuserid
                "\"SCORE\" TEXT," + // 10: score
                "\"UPDATETIME\" TEXT," + // 11: updatetime
                "\"UPFLAG\" TEXT," + // 12: upflag
                "\"LSTIAREAID\" TEXT," + // 13: lstiareaid
                "\"LSTIAREAIDDATE\" TEXT," + // 14: lstiareaiddate
                "\"OFFLINEFLAG\" TEXT," + // 15: offlineflag
                "\"TEMPFLAG\" TEXT," + // 16: tempflag
                "\"MAKEUPFLAG\" TEXT," + // 17: makeupflag
                "\"VIEW_FLAG\" TEXT);"); // 18: viewFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; with true the
        // call succeeds either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIL_TASK_RSLT_S\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused insert or update statement from the entity for the greenDAO Database wrapper;
     * the overload below does the same for a raw Android SQLiteStatement, and the two must bind
     * identically.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BilTaskRsltS entity) {
        // The statement is reused between entities, so old bindings are cleared first; a null
        // field is then simply left unbound and goes in as SQL NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // Bind positions are 1-based while Property ordinals are 0-based: id, ordinal 0, goes to
        // parameter 1.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            // empid, ordinal 1, goes to parameter 2; the same shift by one holds for every field
            // down the list.
            stmt.bindString(2, empid);
        }
 
        String taskrsltid = entity.getTaskrsltid();
        if (taskrsltid != null) {
            stmt.bindString(3, taskrsltid);
        }
 
        String stepid = entity.getStepid();
        if (stepid != null) {
            stmt.bindString(4, stepid);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(5, times);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String taskstartdate = entity.getTaskstartdate();
        if (taskstartdate != null) {
            stmt.bindString(7, taskstartdate);
        }
 
        String taskenddate = entity.getTaskenddate();
        if (taskenddate != null) {
            stmt.bindString(8, taskenddate);
        }
 
        String inspdatetime = entity.getInspdatetime();
        if (inspdatetime != null) {
            stmt.bindString(9, inspdatetime);
        }
 
        String inspuserid = entity.getInspuserid();
        if (inspuserid != null) {
            stmt.bindString(10, inspuserid);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(11, score);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(12, updatetime);
        }
 
        String upflag = entity.getUpflag();
        if (upflag != null) {
            stmt.bindString(13, upflag);
        }
 
        String lstiareaid = entity.getLstiareaid();
        if (lstiareaid != null) {
            stmt.bindString(14, lstiareaid);
        }
 
        String lstiareaiddate = entity.getLstiareaiddate();
        if (lstiareaiddate != null) {
            stmt.bindString(15, lstiareaiddate);
        }
 
        String offlineflag = entity.getOfflineflag();
        if (offlineflag != null) {
            stmt.bindString(16, offlineflag);
        }
 
        String tempflag = entity.getTempflag();
        if (tempflag != null) {
            stmt.bindString(17, tempflag);
        }
 
        String makeupflag = entity.getMakeupflag();
        if (makeupflag != null) {
            stmt.bindString(18, makeupflag);
        }
 
        String viewFlag = entity.getViewFlag();
        if (viewFlag != null) {
            // Last parameter, 19, for ordinal 18; the statement therefore needs exactly 19
            // placeholders in column order.
            stmt.bindString(19, viewFlag);
        }
    }

    /**
     * Same binding as the overload above, field for field and position for position, for callers
     * that hand over an Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BilTaskRsltS entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String taskrsltid = entity.getTaskrsltid();
        if (taskrsltid != null) {
            stmt.bindString(3, taskrsltid);
        }
 
        String stepid = entity.getStepid();
        if (stepid != null) {
            stmt.bindString(4, stepid);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(5, times);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String taskstartdate = entity.getTaskstartdate();
        if (taskstartdate != null) {
            stmt.bindString(7, taskstartdate);
        }
 
        String taskenddate = entity.getTaskenddate();
        if (taskenddate != null) {
            stmt.bindString(8, taskenddate);
        }
 
        String inspdatetime = entity.getInspdatetime();
        if (inspdatetime != null) {
            stmt.bindString(9, inspdatetime);
        }
 
        String inspuserid = entity.getInspuserid();
        if (inspuserid != null) {
            stmt.bindString(10, inspuserid);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(11, score);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(12, updatetime);
        }
 
        String upflag = entity.getUpflag();
        if (upflag != null) {
            stmt.bindString(13, upflag);
        }
 
        String lstiareaid = entity.getLstiareaid();
        if (lstiareaid != null) {
            stmt.bindString(14, lstiareaid);
        }
 
        String lstiareaiddate = entity.getLstiareaiddate();
        if (lstiareaiddate != null) {
            stmt.bindString(15, lstiareaiddate);
        }
 
        String offlineflag = entity.getOfflineflag();
        if (offlineflag != null) {
            stmt.bindString(16, offlineflag);
        }
 
        String tempflag = entity.getTempflag();
        if (tempflag != null) {
            stmt.bindString(17, tempflag);
        }
 
        String makeupflag = entity.getMakeupflag();
        if (makeupflag != null) {
            stmt.bindString(18, makeupflag);
        }
 
        String viewFlag = entity.getViewFlag();
        if (viewFlag != null) {
            stmt.bindString(19, viewFlag);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at the first column of the entity's range in the cursor; a NULL there gives
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a fresh entity from the cursor row, reading column offset + i for property ordinal i;
     * the offset lets the entity's columns start anywhere in a wider row.
     */
    @Override
    public BilTaskRsltS readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor in ordinal order, so the constructor's parameter order
        // must match the column order. Example: with offset 5, id comes from column 5 and viewFlag
        // from column 23.
        BilTaskRsltS entity = new BilTaskRsltS( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taskrsltid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stepid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // times
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // taskstartdate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // taskenddate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // inspdatetime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // inspuserid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // score
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // updatetime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // upflag
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lstiareaid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lstiareaiddate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // offlineflag
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tempflag
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // makeupflag
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // viewFlag
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place, using the same offset rule as the
     * constructor path; a SQL NULL sets the field to null rather than leaving the old value.
     */
    @Override
    public void readEntity(Cursor cursor, BilTaskRsltS entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskrsltid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStepid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimes(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskstartdate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTaskenddate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInspdatetime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInspuserid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setScore(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdatetime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpflag(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLstiareaid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLstiareaiddate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOfflineflag(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTempflag(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMakeupflag(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setViewFlag(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BilTaskRsltS entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId from the insert is ignored and
        // the id is returned unchanged.
        return entity.getId();
    }
     
    @Override
    public String getKey(BilTaskRsltS entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BilTaskRsltS entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null; an entity
        // whose id is still null reports that it has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
